/*
 * Runs Runnables on the main thread through one lazily created Handler; postInterval repeats a
 * task until removeMainCallbacks cancels it.
 */
package com.evtavo.baseres.util

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

object HandlerUtils {
    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }


    /**
     * 发送一个普通任务
     *
     * @param runnable
     */
    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    /**
     * 延迟发送一个任务
     *
     * @param runnable
     * @param delayMillis
     */
    fun postDelayed(runnable: Runnable, delayMillis: Long) {
        mainHandler.postDelayed(runnable, delayMillis)
    }

    /**
     * 间隔发送一个任务
     *
     * @param runnable
     * @param periodMillis 间隔时间（单位毫秒）
     */
    fun postInterval(runnable: Runnable, periodMillis: Long) {
        mainHandler.postAtTime(object : Runnable {
            override fun run() {
                runnable.run()
                // The wrapper reposts itself with the caller's runnable as token, so the first run
                // comes one period after the call and cancelling by that runnable stops the loop.
                mainHandler.postAtTime(this, runnable, SystemClock.uptimeMillis() + periodMillis)
            }
        }, runnable, SystemClock.uptimeMillis() + periodMillis)
    }

    /**
     * 移除任务
     *
     * @param runnable
     */
    fun removeMainCallbacks(runnable: Runnable) {
        mainHandler.removeCallbacks(runnable)
        // removeCallbacks alone misses the interval wrapper, so removing by token clears it too.
        mainHandler.removeCallbacksAndMessages(runnable)
    }


}

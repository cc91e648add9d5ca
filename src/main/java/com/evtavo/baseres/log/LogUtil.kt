/*
 * Gates android.util.Log calls behind a debug flag that starts from AppConfig and can be replaced
 * at startup through init.
 */
package com.evtavo.baseres.log

import android.util.Log

import com.evtavo.baseres.constant.AppConfig

object LogUtil {
    private var isDebug = AppConfig.isDebug()

    /**
     * 应用启动时设置是否输出日志
     */
    @JvmStatic
    fun init(debug: Boolean) {
        isDebug = debug
    }

    @JvmStatic
    fun e(tag: String, content: Any?) {
        // Any value is logged through toString, so a null content prints the text null.
        if (checkIsDebug()) Log.e(tag, content.toString())
    }

    fun d(tag: String, content: String) {
        if (checkIsDebug()) Log.d(tag, content)
    }
    private fun checkIsDebug():Boolean{
        return isDebug
    }
}

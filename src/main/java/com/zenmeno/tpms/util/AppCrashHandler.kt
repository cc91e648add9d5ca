package com.zenmeno.tpms.util

import android.content.Context
import android.util.Log
import java.io.File

/**
 * Writes the stack trace of an uncaught exception to crash.log in the app's external files folder,
 * then hands the exception on to the handler that was installed before.
 */
class AppCrashHandler private constructor() : Thread.UncaughtExceptionHandler {

    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private var logFile: File? = null

    fun init(context: Context) {
        logFile = File(context.getExternalFilesDir(null) ?: context.filesDir, "crash.log")
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        try {
            logFile?.appendText("${System.currentTimeMillis()} ${thread.name}\n${Log.getStackTraceString(throwable)}\n")
        } catch (e: Exception) {
            Log.e("AppCrashHandler", "crash log not written", e)
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        private val instance = AppCrashHandler()

        fun getInstance(): AppCrashHandler = instance
    }
}

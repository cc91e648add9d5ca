package com.evtavo.baseres.log

import android.util.Log

import com.evtavo.baseres.constant.AppConfig

object LogUtil {
    fun e(tag: String, content: String) {
        if (checkIsDebug()) Log.e(tag, content)
    }

    fun d(tag: String, content: String) {
        if (checkIsDebug()) Log.d(tag, content)
    }
    private fun checkIsDebug():Boolean{
        return AppConfig.isDebug()
    }
}

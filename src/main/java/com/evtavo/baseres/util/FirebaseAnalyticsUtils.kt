/*
 * Top-level helpers that log an analytics event and run code only when the CN check fails.
 */
package com.evtavo.baseres.util

import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.google.firebase.analytics.FirebaseAnalytics

/**
 *  FirebaseAnalyticsUtils.kt
 *  描述 埋点
 */

fun logEvent(type:String,vararg args:String){
    FirebaseAnalytics.getInstance(ActivityUtils.getTopActivity()).logEvent(type, Bundle().apply {
        // Needs at least two args, used as item id and name; fewer throw, and extra args are
        // ignored.
        putString(FirebaseAnalytics.Param.ITEM_ID, args[0])
        putString(FirebaseAnalytics.Param.ITEM_NAME, args[1])
    })
}


//检查是否是美版
inline fun checkUs( crossinline func: () -> Unit ){
    if (!CommonUtils.isCN()){
        func()
    }
}

/*
 * Sets the status bar's background colour directly on the window and chooses dark or light
 * status-bar icons and text through WindowInsetsControllerCompat.
 */
package com.evtavo.baseres.util

import android.app.Activity
import androidx.annotation.ColorInt
import androidx.core.view.WindowInsetsControllerCompat

/**
 * 状态栏颜色与文字颜色
 */
object StatusBarUtil {

    fun setStatusBarColor(activity: Activity, @ColorInt color: Int) {
        activity.window.statusBarColor = color
    }

    /**
     * @param dark true 深色文字（浅色状态栏），false 浅色文字
     */
    fun setStatusBarText(activity: Activity, dark: Boolean) {
        WindowInsetsControllerCompat(activity.window, activity.window.decorView)
            .isAppearanceLightStatusBars = dark
    }
}

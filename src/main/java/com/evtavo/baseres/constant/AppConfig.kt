/*
 * Holds app-wide constants, plus a debug flag that is fixed at false and exposed only through
 * isDebug().
 */
package com.evtavo.baseres.constant

object AppConfig {

    //用于FileProvider相关配置文件中
    const val VALUE_FILE_PROVIDER = "com.venu.tpms.fileProvider"

    // intent type: install apk
    const val VALUE_INTENT_TYPE_INSTALL_APK = "application/vnd.android.package-archive"

    // Bugly appId
    const val VALUE_BUGLY_APP_ID = "YOUR_BUGLY_APP_ID"
    const val VALUE_BUGLY_DEVICE_ID = "YOUR_BUGLY_DEVICE_ID"

    // debug模式
    private val isDebug: Boolean = false
    /**
     * Always returns false, because the backing flag is a private val set to false.
     */
    fun isDebug(): Boolean = isDebug
}

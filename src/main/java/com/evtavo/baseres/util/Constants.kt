/*
 * Holds the app's fixed strings and numbers in one place. Most entries are key names or labels,
 * and a few are Int or Boolean settings. logPath is the only value computed at runtime, and
 * nothing here changes after that.
 */
package com.evtavo.baseres.util

object Constants {

    /**
     * Not const: the path is built once, when Constants is first used, from what
     * FileUtil.getAppPath() returns at that moment.
     */
    val logPath = FileUtil.getAppPath() + "/编程命令.log"
    const val HTTP_CONTENT_TYPE: String = "application/json; charset=utf-8"


    const val NET_REQUEST_HEADER_TYPE: String = "Bearer"
    const val APPNAME: String = "i-VENU"

    const val APPID: String = "YOUR_APP_ID"

    const val KEY_APP_CLIENT: String = "APP_SS_TPMS"

    const val PROGRAMME_REMIND = "PROGRAMME_REMIND"

    const val USER_BEAN = "user_bean"

    const val AUTO_LOGIN = "AUTO_LOGIN"

    const val KEY_LOGIN_PHONE: String = "KEY_LOGIN_PHONE"
    const val KEY_LOGIN_PASSWORD: String = "KEY_LOGIN_PASSWORD"

    const val KEY_INSTALL_APK = "install_apk"

    const val KEY_SHOW_GUIDE = "KEY_SHOW_GUIDE"

    const val KEY_ACTIVATE_IS_SHOW = "KEY_ACTIVATE_IS_SHOW"

    const val AUTH_BEAN = "auth_bean"

    const val LOGIN_BEAN = "login_bean"
    const val LOGIN_PASSWORD = "login_password"

    const val LOGIN_KEY = "login_key"

    const val SN = "sn"
    const val REPAIR_SHOP_INFO = "REPAIR_SHOP_INFO"
    const val MERCHANT_INFO = "MERCHANT_INFO"
    const val ACTIVATE_REMIND = "ACTIVATE_REMIND"
    const val GO_TO_REGISTER_PAGE_TYPE = "GO_TO_REGISTER_PAGE_TYPE"
    /**
     * The two Int values stored under GO_TO_REGISTER_PAGE_TYPE separate the register case from the
     * forgotten-password case.
     */
    const val GO_TO_REGISTER_PAGE_TYPE_REGISTER = 0
    const val GO_TO_REGISTER_PAGE_TYPE_FORGET_PASSWORD = 1
    /**
     * Grouped with the two keys below; their string values differ from their constant names.
     */
    const val NEED_AUTO_INPUT_RESULT_CODE: Int = 666
    const val NEED_AUTO_INPUT_RESULT_PHONE: String = "REGISTER_SUCCESS_RESULT_PHONE"
    const val NEED_AUTO_INPUT_RESULT_PASSWORD: String = "REGISTER_SUCCESS_RESULT_PASSWORD"
    const val DEVICE_CONNECT_TYPE:String = "DEVICE_CONNECT_TYPE"
    const val ALL_CAR_BRAND_UI_IS_GRID: Boolean = true
    const val IS_NIGHT: String = "is_night"
    const val PRESSURE_SHOW_STYLE: String = "PRESSURE_SHOW_STYLE"
    const val TEMPERATURE_SHOW_STYLE: String = "TEMPERATURE_SHOW_STYLE"
    const val SENSOR_ID_SHOW_STYLE: String = "SENSOR_ID_SHOW_STYLE"
    const val FLAG_TPMS_OE_DATA: String = "TpmsOrOEData"
    const val FLAG_IS_OE: String = "isOE"
    const val AREA_CAR: String = "AREA_CAR"
    const val AREA: String = "AREA"
}

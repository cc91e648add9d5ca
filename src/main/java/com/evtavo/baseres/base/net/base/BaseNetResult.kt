/*
 * Gson-mapped response wrapper; success means the numeric code equals 200, and data stays null
 * when the field is absent.
 */
package com.evtavo.baseres.base.net.base

import com.google.gson.annotations.SerializedName

/**
 * 协程接口（ApiService）的返回体，code 为 200 时成功
 */
open class BaseNetResult<T> {
    @SerializedName("code")
    var code: Int = 0

    @SerializedName("msg")
    var msg: String? = null

    @SerializedName("data")
    var data: T? = null

    fun isAskSuccess(): Boolean = code == 200
}

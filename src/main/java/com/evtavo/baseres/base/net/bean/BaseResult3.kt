/*
 * Same shape as BaseResult: isOk needs the code string to equal "200" exactly, and msg may be
 * null.
 */
package com.evtavo.baseres.base.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 资料列表接口（ApiConfig.getPdf）的返回体，code 为 "200" 时成功
 */
class BaseResult3<T>(
    @SerializedName("code")
    val code: String,
    @SerializedName("msg")
    val msg: String?,
    @SerializedName("data")
    val data: T
) {
    val isOk: Boolean
        get() = code == "200"
}

/*
 * Same shape as BaseResult: isOk is true only for the exact string "200", and msg may be null.
 */
package com.evtavo.baseres.base.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 商户、APP更新、软件下载登录与固件接口（ApiConfig）的返回体，code 为 "200" 时成功
 */
class BaseResult2<T>(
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

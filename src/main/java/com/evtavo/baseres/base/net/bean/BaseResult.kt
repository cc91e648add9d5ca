/*
 * Gson-mapped response wrapper whose isOk compares the code string exactly with "200", so "0200"
 * counts as failure.
 */
package com.evtavo.baseres.base.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 旧版接口（NetApi）以及固件、下载包接口（ApiConfig）的返回体，code 为 "200" 时成功
 */
class BaseResult<T>(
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

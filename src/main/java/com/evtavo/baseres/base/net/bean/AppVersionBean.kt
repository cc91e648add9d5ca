package com.evtavo.baseres.base.net.bean

import com.google.gson.annotations.SerializedName

/**
 * 最新APP版本（ApiService.getAppVersion）
 */
data class AppVersionBean(
    @SerializedName("remark")
    var remark: String? = null
)

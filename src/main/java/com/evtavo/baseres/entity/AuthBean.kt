package com.evtavo.baseres.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * 登录/刷新令牌接口返回的凭证；token_request_time 由客户端在取得令牌时记下
 */
@Serializable
data class AuthBean(
    @SerializedName("access_token")
    val access_token: String = "",
    // 有效期，秒
    @SerializedName("expires_in")
    val expires_in: Long = 0,
    @SerializedName("token_request_time")
    var token_request_time: Long = 0
) {
    /**
     * 令牌是否已过有效期
     */
    val tokenIsExpired: Boolean
        get() = expires_in > 0 && System.currentTimeMillis() - token_request_time >= expires_in * 1000
}

/*
 * Holds a login reply's config and token strings and its User, mapped for both Gson and
 * kotlinx.serialization.
 */
package com.evtavo.baseres.entity.soap

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class LoginBean(
    @SerializedName("config")
    val config: String,
    @SerializedName("token")
    val token: String,
    @SerializedName("user")
    val user: User
)

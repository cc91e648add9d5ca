/*
 * Avatar metadata readable by Gson or kotlinx.serialization; under kotlinx, a missing url decodes
 * to an empty string.
 */
package com.evtavo.baseres.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Avatar(
    @SerializedName("mime")
    val mime: String,
    @SerializedName("size")
    val size: Int,
    @SerializedName("url")
    val url: String = "",
    val vendor: String
)

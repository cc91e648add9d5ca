/*
 * Firmware update description that Gson or kotlinx serialization maps from JSON, giving the
 * download location, license, size and version string.
 */
package com.zenmeno.tpms.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class NewFirmwareBean(
        @SerializedName("downloadUrl")
        val downloadUrl: String,
        @SerializedName("license")
        val license: String,
        @SerializedName("softSize")
        val softSize: Int,
        @SerializedName("version")
        val version: String
)

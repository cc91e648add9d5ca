/*
 * Describes a software package with download links, file size, inner and display versions,
 * language, name, package id and vehicle type, readable through Gson or kotlinx serialization.
 */
package com.zenmeno.tpms.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SoftBean(
    @SerializedName("downloadLink")
    val downloadLink: String,
    @SerializedName("downloadListLink")
    val downloadListLink: String,
    @SerializedName("fileSize")
    val fileSize: Int,
    @SerializedName("innerVersion")
    val innerVersion: Int,
    @SerializedName("lanId")
    val lanId: String,
    @SerializedName("softName")
    val softName: String,
    @SerializedName("softPackageID")
    val softPackageID: String,
    @SerializedName("versionNo")
    val versionNo: String,
    @SerializedName("diagVehicleType")
    val diagVehicleType: String
)

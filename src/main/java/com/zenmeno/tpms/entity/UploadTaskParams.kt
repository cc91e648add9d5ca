/*
 * An immutable serializable record of one file's details. Every field except size defaults to an
 * empty string, so callers must always pass size.
 */
package com.zenmeno.tpms.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UploadTaskParams(
    @SerializedName("filename")
    val filename: String = "",
    @SerializedName("hash")
    val hash: String = "",
    @SerializedName("size")
    val size: Long,
    @SerializedName("mime_type")
    val mime_type: String = "",
    @SerializedName("storage")
    val storage: String = "",
    @SerializedName("file")
    val file: String = ""
)

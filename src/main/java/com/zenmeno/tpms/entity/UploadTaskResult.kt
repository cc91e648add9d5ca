/*
 * Describes an upload target: the URI and HTTP method to use, extra headers and form fields, and
 * the stored file's key and node.
 */
package com.zenmeno.tpms.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Since headers and form have no defaults, kotlinx.serialization needs both present when decoding;
 * the JSON name file_key maps to key.
 */
@Serializable
data class UploadTaskResult(
    @SerializedName("uri")
    val uri:String = "",
    @SerializedName("method")
    val method:String = "",
    @SerializedName("headers")
    val headers:Map<String, String>,
    @SerializedName("form")
    val form:Map<String, String>,
    @SerializedName("file_key")
    val key:String = "",
    @SerializedName("node")
    val node:String = ""
)

/*
 * Describes one downloadable file entry with its label, source, local path, download type and
 * progress state.
 */
package com.zenmeno.tpms.entity

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Gson reads the snake_case keys from SerializedName, while kotlinx.serialization ignores that
 * annotation and uses property names; the key "name" fills fileName.
 */
@Parcelize
@Serializable
data class AcademyDataBean(
    @SerializedName("car_brand_name") var name: String = "",
    @SerializedName("file") var url: String = "",
    @SerializedName("progress") var progress: Float = 0f,
    @SerializedName("downloaded") var isDownloaded: Boolean = false,
    @SerializedName("type") var type: Int = 1,
    @SerializedName("name") var fileName: String = "",
    @SerializedName("path") var path: String = "",
) : Parcelable

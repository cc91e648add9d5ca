/*
 * Holds a single id string, mapped by both Gson and kotlinx serialization annotations.
 */
package com.zenmeno.tpms.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class SaveImageBean(
    @SerializedName("id")
    val id:String = ""
)

/*
 * Holds one currency record; Gson maps its snake_case JSON keys to these properties, and both
 * timestamps stay as unparsed strings.
 */
package com.evtavo.baseres.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class Currency(
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("owner_id")
    val ownerId: Int,
    @SerializedName("sum")
    val sum: Int,
    @SerializedName("type")
    val type: Int,
    @SerializedName("updated_at")
    val updatedAt: String
)

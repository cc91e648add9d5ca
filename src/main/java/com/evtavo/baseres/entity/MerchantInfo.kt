/*
 * Holds a merchant's shop details under snake_case Gson keys; every property is mutable and
 * defaults to empty, so construction needs no arguments.
 */
package com.evtavo.baseres.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class MerchantInfo(
    @SerializedName("address")
    var address: String = "",

    @SerializedName("phone_number")
    var phoneNumber: String = "",

    @SerializedName("shop_name")
    var shopName: String = "",

    @SerializedName("logo_id")
    var logo_id: String = ""
)

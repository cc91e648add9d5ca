/*
 * Holds one user's profile and account flags as a flat record, with every value kept as a String.
 * The snake_case keys from @SerializedName apply only to Gson, while kotlinx.serialization keys
 * each field by its Kotlin property name.
 */
package com.evtavo.baseres.entity.soap

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so kotlinx.serialization decoding requires all twenty-two keys to be
 * present and fails if any one is absent. Equality and copy() compare and carry every field.
 */
@Serializable
data class User(
    @SerializedName("city")
    val city: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("email")
    val email: String,
    @SerializedName("face_url")
    val faceUrl: String,
    @SerializedName("is_365")
    val is365: String,
    @SerializedName("is_agree_clause")
    val isAgreeClause: String,
    @SerializedName("is_bind_email")
    val isBindEmail: String,
    @SerializedName("is_bind_mobile")
    val isBindMobile: String,
    @SerializedName("is_pwd")
    val isPwd: String,
    @SerializedName("mobile")
    val mobile: String,
    @SerializedName("nation_id")
    val nationId: String,
    @SerializedName("nick_name")
    val nickName: String,
    @SerializedName("province")
    val province: String,
    @SerializedName("reg_source")
    val regSource: String,
    @SerializedName("reg_zone")
    val regZone: String,
    @SerializedName("roles")
    val roles: String,
    @SerializedName("set_face_time")
    val setFaceTime: String,
    @SerializedName("sex")
    val sex: String,
    @SerializedName("signature")
    val signature: String,
    @SerializedName("tech_status")
    val techStatus: String,
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("user_name")
    val userName: String
)

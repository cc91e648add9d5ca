/*
 * Holds a user's profile, verification, login and wallet data as an immutable value decoded from
 * JSON, with one property per key.
 */
package com.evtavo.baseres.entity

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserBean(
    @SerializedName("avatar")
    val avatar: Avatar? = null,
    @SerializedName("bg")
    val bg: String = "",
    @SerializedName("bio")
    val bio: String = "",
    @SerializedName("certification")
    val certification: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("currency")
    val currency: Currency? = null,
    @SerializedName("deleted_at")
    val deletedAt: String = "",
    @SerializedName("email")
    val email: String = "",
    @SerializedName("email_verified_at")
    val emailVerifiedAt: String = "",
    @SerializedName("extra")
    val extra: String = "",
    @SerializedName("friends_count")
    val friendsCount: Int = 0,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("initial_password")
    val initialPassword: Boolean = true,
    @SerializedName("last_login_ip")
    val lastLoginIp: String = "",
    @SerializedName("location")
    val location: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("new_wallet")
    val newWallet: NewWallet? = null,
    @SerializedName("phone")
    val phone: String = "",
    @SerializedName("phone_verified_at")
    val phoneVerifiedAt: String = "",
    @SerializedName("pref_list")
    val prefList: String = "",
    @SerializedName("register_ip")
    val registerIp: String = "",
    @SerializedName("sex")
    val sex: Int = 0,
    @SerializedName("updated_at")
    val updatedAt: String = "",
    @SerializedName("verified")
    val verified: String = "",
    @SerializedName("wallet")
    val wallet: Wallet? = null
)

/*
 * Holds a user's profile text fields, each defaulting to empty so it can be absent when decoded.
 */
package com.zenmeno.tpms.entity

import kotlinx.serialization.Serializable

@Serializable
data class UserInfoBean(
    val bio:String = "",
    val name:String = "",
    val phone:String = "",
    val avatar:String = ""
)

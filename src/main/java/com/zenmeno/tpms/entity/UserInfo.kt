package com.zenmeno.tpms.entity

/**
 * A signed-in user's session: token and uid go into the request headers.
 */
class UserInfo(val token: String? = null, val uid: String? = null)

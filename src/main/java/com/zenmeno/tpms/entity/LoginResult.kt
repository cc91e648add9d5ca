package com.zenmeno.tpms.entity

/**
 * Answer of the phone login: the signed-in user's session.
 */
class LoginResult(val userInfo: UserInfo? = null)

package com.evtavo.baseres.entity

import kotlinx.serialization.Serializable

/**
 * 用户信息中的钱包对象（UserBean.wallet），应用内不读取其字段
 */
@Serializable
class Wallet

/*
 * Carries one firmware package's fields as an immutable data class, so equality, hashing and copy
 * use all nineteen constructor values.
 */
package com.zenmeno.tpms.entity

import java.io.Serializable

data class TpmsDownloadBinBean(
    val checked: Boolean,
    val configId: Any,
    val createTime: String,
    val createUser: String,
    val downloadLink: String,
    val firmwareDisplayName: String,
    val id: Int,
    val innerVersion: Int,
    val isDel: Int,
    val language: Any,
    val modifyTime: String,
    val modifyUser: String,
    val oldConfigIds: Any,
    val remark: Any,
    val softPackageName: String,
    val softSize: Int,
    val softType: String,
    val state: Int,
    val version: String
) : Serializable

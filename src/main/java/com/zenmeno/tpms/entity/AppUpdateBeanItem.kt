package com.zenmeno.tpms.entity

import kotlinx.serialization.Serializable

/**
 * One app in the update list: its package name, newest version (dotted digits), what is new and
 * where the APK is downloaded.
 */
@Serializable
data class AppUpdateBeanItem(
    val packageName: String = "",
    val version: String = "",
    val description: String = "",
    val link: String = ""
)

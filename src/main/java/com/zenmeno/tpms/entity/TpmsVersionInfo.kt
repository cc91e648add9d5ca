package com.zenmeno.tpms.entity

/**
 * The version strings the tool answers to command 2105, in the order it lists them. The first is
 * the version of the firmware the tool runs (its download image).
 */
class TpmsVersionInfo(list: List<String>) {
    val downloadVersion: String? = list.firstOrNull()
}

/*
 * Same area, mfrsCode and code key string as OE builds.
 */
@file:JvmName("OEStatisticsKt")

package com.zenmeno.tpms.db.bean

fun OEStatistics.primaryKeysToString(): String = "$area $mfrsCode $code"

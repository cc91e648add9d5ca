/*
 * Builds a space-joined key from area, manufacturer code and code.
 */
@file:JvmName("OEKt")

package com.zenmeno.tpms.db.bean

fun OE.primaryKeysToString(): String = "$area $mfrsCode $code"

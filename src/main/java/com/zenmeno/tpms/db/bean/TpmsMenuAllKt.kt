/*
 * Joins eight TpmsMenuAll properties with single spaces into one key string.
 */
@file:JvmName("TpmsMenuAllKt")

package com.zenmeno.tpms.db.bean

fun TpmsMenuAll.primaryKeysToString(): String = "$area $make $make_cn $model $model_cn $year $frequency $type"

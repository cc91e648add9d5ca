package com.zenmeno.tpms.db.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * updateDate defaults to the time the object is constructed.
 */
@Parcelize
data class TpmsMenuAllStatistics(val area: String,
                                 val make: String,
                                 val make_cn: String,
                                 val model: String,
                                 val model_cn: String,
                                 val year: String,
                                 val frequency: String,
                                 val type: String,
                                 override val token: String,
                                 override val count: Int,
                                 val updateDate: Date = Date()
) : Statistics, Parcelable


/**
 * Joins the key fields in declaration order with single spaces; token, count and updateDate are
 * left out.
 */
fun TpmsMenuAllStatistics.primaryKeysToString():String{
    return area + " "  + make + " " + make_cn + " " + model + " " + model_cn + " " + year + " " + frequency + " " + type
}

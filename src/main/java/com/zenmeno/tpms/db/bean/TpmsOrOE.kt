/*
 * Parcelable holder for a menu entry or an OE; isOE defaults to whether oe is non-null.
 */
package com.zenmeno.tpms.db.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TpmsOrOE(val tpmsMenuAll: TpmsMenuAll? = null,
                    val oe: OE? = null,
                    val isOE : Boolean = oe !== null
) : Parcelable

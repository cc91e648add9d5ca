/*
 * Defines a Room table row that stores a token and a count for one combination of vehicle menu
 * fields, and is also Parcelable. The Statistics interface supplies token and count. UpdateDate
 * defaults to the time the object is built.
 */
package com.zenmeno.tpms.db.bean

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@Entity(
    tableName = "TPMS_MENU_ALL_STATISTICS",
    primaryKeys = ["Area", "Make", "Make(CN)", "Model", "Model(CN)", "Year", "Frequency", "Type", "Token"]
)
/**
 * Count and UpdateDate are not part of the primary key, so two rows that differ only in those
 * columns map to the same key.
 */
data class TpmsMenuAllStatistics(@ColumnInfo(name = "Area") val area: String,
                                 @ColumnInfo(name = "Make") val make: String,
                                 @ColumnInfo(name = "Make(CN)") val make_cn: String,
                                 @ColumnInfo(name = "Model") val model: String,
                                 @ColumnInfo(name = "Model(CN)") val model_cn: String,
                                 @ColumnInfo(name = "Year") val year: String,
                                 @ColumnInfo(name = "Frequency") val frequency: String,
                                 @ColumnInfo(name = "Type") val type: String,
                                 @ColumnInfo(name = "Token") override val token: String,
                                 @ColumnInfo(name = "Count") override val count: Int,
                                 @ColumnInfo(name = "UpdateDate") val updateDate: Date = Date()
) : Statistics, Parcelable


/**
 * Joins eight of the nine key fields with single spaces and leaves out token; an empty field
 * produces two spaces in a row.
 */
fun TpmsMenuAllStatistics.primaryKeysToString():String{
    return area + " "  + make + " " + make_cn + " " + model + " " + model_cn + " " + year + " " + frequency + " " + type
}

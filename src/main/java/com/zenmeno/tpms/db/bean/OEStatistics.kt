/*
 * Room entity and Parcelable that records how often an OE entry is used, keyed per area,
 * manufacturer code and code. It meets the Statistics contract through token and count. The
 * Converters registered on MyDatabase turn updateDate into text for storage.
 */
package com.zenmeno.tpms.db.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import java.util.Date

/**
 * The composite key allows one row per area, mfrs_code and code, so the same code under another
 * area is a separate row.
 */
@Entity(tableName = "OE_STATISTICS", primaryKeys = ["area", "mfrs_code", "code"])
data class OEStatistics(
    @ColumnInfo(name = "area", index = true)
    val area: String,
    @ColumnInfo(name = "area_index", index = true)
    val index: String,
    @ColumnInfo(name = "mfrs_code", index = true)
    val mfrsCode: String,
    @ColumnInfo(name = "mfrs_name")
    val mfrsName: String,
    val code: String,
    override val token: String,
    override val count: Int,
    @ColumnInfo(name = "update_date")
    val updateDate: Date = Date(),
) : Statistics, Parcelable {

    override fun describeContents() = 0

    /**
     * Field order here must match createFromParcel exactly, and the Date travels as a
     * Serializable.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(area)
        dest.writeString(index)
        dest.writeString(mfrsCode)
        dest.writeString(mfrsName)
        dest.writeString(code)
        dest.writeString(token)
        dest.writeInt(count)
        dest.writeSerializable(updateDate)
    }


    companion object CREATOR : Parcelable.Creator<OEStatistics> {
        /**
         * Each string is asserted with !!, so a parcel holding null throws.
         */
        override fun createFromParcel(parcel: Parcel): OEStatistics {
            return OEStatistics(
                area = parcel.readString()!!,
                index = parcel.readString()!!,
                mfrsCode = parcel.readString()!!,
                mfrsName = parcel.readString()!!,
                code = parcel.readString()!!,
                token = parcel.readString()!!,
                count = parcel.readInt(),
                updateDate = parcel.readSerializable() as Date
            )
        }

        override fun newArray(size: Int): Array<OEStatistics?> {
            return arrayOfNulls(size)
        }
    }


}

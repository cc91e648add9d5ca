/*
 * Carries one page of academy rows plus a page number and total, filled from JSON through Gson
 * names and passed between Android components as a Parcelable. The parcel holds the row count,
 * each row, then currentPage and total, which the Creator reads back in that order.
 */
package com.zenmeno.tpms.entity

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

@Serializable
data class AcademyData(
    @SerializedName("rows")
    val data: MutableList<AcademyDataBean>,
    @SerializedName("currentPage")
    val currentPage: Int = 0,
    @SerializedName("total")
    val total: Int = 0): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(data.size)
        data.forEach {
            it.writeToParcel(parcel, flags)
        }
        parcel.writeInt(currentPage)
        parcel.writeInt(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AcademyData> = Creator()
    }

    class Creator : Parcelable.Creator<AcademyData> {
        override fun createFromParcel(parcel: Parcel): AcademyData {
            val data = mutableListOf<AcademyDataBean>().apply {
                // The count is read once, when the range is built, before any row is read.
                for (i in 0 until parcel.readInt()) {
                    add(parcelableCreator<AcademyDataBean>().createFromParcel(parcel))
                }
            }
            // Arguments evaluate left to right, so currentPage is read before total.
            return AcademyData(
                data,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<AcademyData?> {
            return arrayOfNulls(size)
        }
    }

}

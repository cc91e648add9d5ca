/*
 * Parcelable value describing an OE entry by area, manufacturer and code, so it can be passed
 * between Android components.
 */
package com.zenmeno.tpms.db.bean

import android.os.Parcel
import android.os.Parcelable

data class OE(
    val area: String,   // 长地区
    val index: String,  // 短地区
    val mfrsCode: String,
    val mfrsName: String,
    val code: String,   // oe号
) : Parcelable {

    /**
     * Declared outside the constructor, so equals, hashCode, copy and parceling ignore these, and
     * an unparceled OE has both empty.
     */
    var pinyin = ""
    var firstLetter = ""

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(area)
        dest.writeString(index)
        dest.writeString(mfrsCode)
        dest.writeString(mfrsName)
        dest.writeString(code)
    }

    companion object CREATOR : Parcelable.Creator<OE> {
        /**
         * Reads the strings in the exact order writeToParcel writes them; a null entry makes the
         * !! throw.
         */
        override fun createFromParcel(parcel: Parcel): OE {
            return OE(
                    area = parcel.readString()!!,
                    index = parcel.readString()!!,
                    mfrsCode = parcel.readString()!!,
                    mfrsName = parcel.readString()!!,
                    code = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<OE?> {
            return arrayOfNulls(size)
        }
    }

}

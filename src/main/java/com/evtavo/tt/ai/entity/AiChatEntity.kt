/*
 * Describes one stored chat message row in ai_chat_table and lets it cross process boundaries as a
 * Parcelable. Room maps each constructor property to its named column. writeToParcel and CREATOR
 * flatten and rebuild the same thirteen fields in one fixed order, which both sides must share.
 */
package com.evtavo.tt.ai.entity

import android.os.Parcel
import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 is generated on insert. A given id must be unique, because the insert aborts on a
 * row with the same id.
 */
@Entity(tableName = "ai_chat_table")
data class AiChatEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    @ColumnInfo(name = "sn") val sn: String = "",
    @ColumnInfo(name = "state") val state: Int = 0,
    @ColumnInfo(name = "chat_content") var chatContent: String = "",
    @ColumnInfo(name = "role") val role: Int = 0,
    @ColumnInfo(name = "message_type") val messageType: Int = 0,
    @ColumnInfo(name = "chat_time") val chatTime: Long = 0,
    // 扩展字段
    @ColumnInfo(name = "extra") val extra: String = "",
    @ColumnInfo(name = "paths") val paths: String = "",
    @ColumnInfo(name = "ending") val ending: Int = 0,
    @ColumnInfo(name = "navigation") val navigation: Int = 0,
    @ColumnInfo(name = "conversationId") val conversationId: String = "",
    @ColumnInfo(name = "like_flag") val likeFlag: Int = 0
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes fields in constructor order. Any added, removed or reordered field must change
     * createFromParcel the same way, or later reads shift into the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(id)
        parcel.writeString(sn)
        parcel.writeInt(state)
        parcel.writeString(chatContent)
        parcel.writeInt(role)
        parcel.writeInt(messageType)
        parcel.writeLong(chatTime)
        parcel.writeString(extra)
        parcel.writeString(paths)
        parcel.writeInt(ending)
        parcel.writeInt(navigation)
        parcel.writeString(conversationId)
        parcel.writeInt(likeFlag)
    }

    /**
     * The name CREATOR lets Android's Parcelable lookup find this companion as the static creator
     * field.
     */
    companion object CREATOR : Parcelable.Creator<AiChatEntity> {
        /**
         * Reads values by position, in the exact order writeToParcel wrote them. Each string is
         * asserted non-null with !!, so a parcel holding a null string throws
         * NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): AiChatEntity {
            return AiChatEntity(
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readLong(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls for Parcel to fill with entities.
         */
        override fun newArray(size: Int): Array<AiChatEntity?> {
            return arrayOfNulls(size)
        }
    }
}

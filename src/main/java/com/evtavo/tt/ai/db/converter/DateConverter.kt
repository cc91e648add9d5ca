/*
 * Maps Date to epoch milliseconds and back for Room, keeping null as null.
 */
package com.evtavo.tt.ai.db.converter

import androidx.room.TypeConverter
import java.util.Date

class DateConverter {

    @TypeConverter
    fun revertDate(value: Long?) = if (value == null) null else Date(value)

    @TypeConverter
    fun converterDate(value: Date?) = if (value != null) value.time else null
}

/*
 * Room type converters that store Date values as text in one fixed pattern with millisecond
 * precision.
 */
package com.zenmeno.tpms.db

import androidx.room.TypeConverter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class Converters {

    /**
     * SimpleDateFormat is not thread-safe, so each thread lazily creates and keeps its own
     * formatter here.
     */
    private val threadLocal = ThreadLocal<SimpleDateFormat>()

    @TypeConverter
    fun fromTimestamp(value: String?): Date? {
        var sdf: SimpleDateFormat? = threadLocal.get()
        if (sdf == null) {
            sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)
            threadLocal.set(sdf)
        }
        // Null passes through as null, and a string not matching the pattern makes parse throw.
        return value?.let {
            sdf.parse(it)
        }
    }

    @TypeConverter
    fun dateToTimestamp(date: Date?): String? {
        var sdf: SimpleDateFormat? = threadLocal.get()
        if (sdf == null) {
            sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.CHINA)
            threadLocal.set(sdf)
        }
        return date?.let {
            sdf.format(it)
        }
    }
}

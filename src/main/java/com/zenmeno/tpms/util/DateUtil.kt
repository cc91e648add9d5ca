/*
 * Formats millisecond timestamps as text and rewrites year-first "yyyy-MM-dd HH:mm:ss" strings
 * into month-first forms. Every call builds its own SimpleDateFormat, so no formatter is shared
 * between threads.
 */
package com.zenmeno.tpms.util

import com.blankj.utilcode.util.TimeUtils
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateUtil {
    /**
     * Milliseconds follow a colon here, not a dot.
     */
    fun formatDate_yyyy_MM_dd_HH_mm_ss_SSS(timestamp: Long): String {
        return SimpleDateFormat("yyyy-MM-dd HH:mm:ss:SSS", Locale.getDefault()).format(
            Date(timestamp)
        )
    }

    fun formatDate_MM_dd_yyyy_HH_mm_ss(timestamp: Long): String {
        return SimpleDateFormat("MM-dd-yyyy HH:mm:ss", Locale.getDefault()).format(
            Date(timestamp)
        )
    }

    fun strToUsDate(strDate: String): String {
        val strFormat = "yyyy-MM-dd HH:mm:ss"
        val usFormat = "MM-dd-yyyy HH:mm:ss"
        // Parsing with a ParsePosition returns null instead of throwing when the text does not
        // match the pattern.
        return TimeUtils.date2String(
            SimpleDateFormat(strFormat).parse(strDate, ParsePosition(0)),
            SimpleDateFormat(usFormat)
        )
    }

    fun strToUsMonth(strDate: String): String {
        val strFormat = "yyyy-MM-dd HH:mm:ss"
        val usFormat = "MM-yyyy"
        return TimeUtils.date2String(
            SimpleDateFormat(strFormat).parse(strDate, ParsePosition(0)),
            SimpleDateFormat(usFormat)
        )
    }
}

package com.zenmeno.tpms.util

import com.evtavo.baseres.constant.EnumArea
import com.evtavo.baseres.constant.EnumLocale
import com.evtavo.baseres.util.MmkvUtils

/**
 * Which language the user chose for the app, and which vehicle area, as far as Chinese names are
 * concerned.
 */
object LanguageUtil {

    /**
     * True when the chosen app language is Chinese (simplified or traditional).
     */
    @JvmStatic
    fun isLocaleZh(): Boolean {
        val locale = MmkvUtils.getInstance().locale
        return locale == EnumLocale.CN.localeString || locale == EnumLocale.TW.localeString
    }

    /**
     * True when the chosen vehicle area is China, whose menu shows the Chinese make and model names.
     */
    @JvmStatic
    fun isCarAreaZh(): Boolean = MmkvUtils.getInstance().areaCar == EnumArea.CN.area
}

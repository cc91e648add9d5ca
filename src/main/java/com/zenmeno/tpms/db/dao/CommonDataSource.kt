/*
 * Exposes the stored car area and locale from MmkvUtils as read-only properties, read again on
 * every access instead of being cached.
 */
package com.zenmeno.tpms.db.dao

import android.content.Context
import com.evtavo.baseres.util.MmkvUtils
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommonDataSource @Inject constructor(@ApplicationContext private val appContext: Context) {

    val area: String get() = MmkvUtils.getInstance().areaCar

    val language: String get() = MmkvUtils.getInstance().locale
}

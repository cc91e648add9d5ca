/*
 * A singleton that reads and records OE statistics through OEStatisticsDao. It also looks up OE
 * lists by manufacturer code through OEDataSource.
 */
package com.zenmeno.tpms.repository

import android.content.Context
import android.os.Parcelable

import com.zenmeno.tpms.db.bean.OE
import com.zenmeno.tpms.db.dao.OEDataSource
import com.zenmeno.tpms.db.dao.OEStatisticsDao

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

@Singleton
class OERepository @Inject constructor(
    @ApplicationContext private val appContext: Context,
    internal val oeDataSource: OEDataSource,
    private val oeStatisticsDao: OEStatisticsDao
) {
    fun queryStatistics(): Flow<List<OE>> = oeStatisticsDao.queryStatistics()

    /**
     * Runs on the IO dispatcher so a caller on the main thread is not blocked by the DAO call.
     */
    suspend fun statistics(oe: OE) {
        withContext(Dispatchers.IO) { oeStatisticsDao.statistics(oe) }
    }

    /**
     * transformLatest drops the running query when a new OEMinimal arrives, so only the latest
     * mfrsCode's results flow on. code is ignored here.
     */
    fun query(q: Flow<OEMinimal>): Flow<List<OE>> = q.transformLatest { emitAll(oeDataSource.query(it.mfrsCode)) }

    /**
     * Parcelable, so it can travel in a Bundle.
     */
    @Parcelize
    data class OEMinimal(
        var mfrsCode: String? = null,
        var code: String? = null
    ) : Parcelable
}

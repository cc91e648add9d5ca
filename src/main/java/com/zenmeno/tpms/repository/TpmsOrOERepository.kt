/*
 * Builds the tyre-pressure sensor menu and OE part lists that the screens observe as Flows, always
 * scoped to the upper-cased area from CommonDataSource. Menu rows from TpmsMenuAllDao are joined
 * to OE entries from OEDataSource by matching OE codes against the slash-separated
 * number_on_sensor and oe_part_number fields. The click history merges two statistics tables, one
 * for menu rows and one for OE entries, and orders them newest first. The statistics queries and
 * recordClick both use the token held in _token, so setToke should run before history is read or
 * clicks are recorded.
 */
package com.zenmeno.tpms.repository

import android.content.Context
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.db.bean.primaryKeysToString
import com.zenmeno.tpms.db.dao.CommonDataSource
import com.zenmeno.tpms.db.dao.OEDataSource
import com.zenmeno.tpms.db.dao.OEStatisticsDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

@Singleton
class TpmsOrOERepository @Inject constructor(
    @ApplicationContext private val appContext: Context,
    private val commonDataSource: CommonDataSource,
    private val tpmsMenuAllDao: TpmsMenuAllDao,
    private val tpmsMenuAllStatisticsDao: TpmsMenuAllStatisticsDao,
    private val oeDataSource: OEDataSource,
    private val oeStatisticsDao: OEStatisticsDao,
) {

    /**
     * Starts as an empty string, so history queries and click records made before setToke use that
     * empty token.
     */
    private val _token = MutableStateFlow("")

    /**
     * Emitting a new token restarts both statistics queries in getHistory through flatMapLatest.
     */
    suspend fun setToke(token: String) = _token.emit(token)


    /**
     * Drill-down list in which every null filter marks a level the user has not chosen yet, and
     * each result row stands for one distinct entry at the first unchosen level.
     */
    fun getTpmsList(
        make: String? = null,
        make_cn: String? = null,
        model: String? = null,
        model_cn: String? = null,
        year: String? = null,
        frequency: String? = null,
        type: String? = null,
    ): Flow<List<TpmsOrOE>> {
        return tpmsMenuAllDao.queryAll(
            commonDataSource.area.uppercase(),
            make,
            make_cn,
            model,
            model_cn,
            year,
            frequency,
            type
        ).map {
            // Locale equality needs language and country to match exactly, so zh and zh_CN match,
            // and zh_TW matches TRADITIONAL_CHINESE, but a locale such as zh_HK falls back to the
            // non-Chinese names.
            val isChina = (Locale.getDefault() as Locale? in listOf(
                Locale.CHINESE,
                Locale.SIMPLIFIED_CHINESE,
                Locale.TRADITIONAL_CHINESE,
                Locale.CHINA
            ))
            // Picks the grouping key from the first level that is still unset. With make set and
            // model and model_cn null, rows are keyed by model name, so one row is kept per model.
            val itemTitle: (TpmsMenuAll) -> String = { item ->
                when {
                    (make == null && make_cn == null) -> {
                        String.format(
                            "%s",
                            if (isChina) item.make_cn else item.make
                        )
                    }

                    (model == null && model_cn == null) -> {
                        String.format(
                            "%s",
                            if (isChina) item.model_cn else item.model
                        )
                    }

                    (year == null) -> {
                        // A row with a blank frequency is keyed by year alone. Otherwise, year Y
                        // with frequency F and type T gives the key "Y(F)T".
                        if (item.frequency.isEmpty()) {
                            String.format(
                                "%s",
                                item.year
                            )
                        } else {
                            String.format(
                                "%s(%s)%s",
                                item.year,
                                item.frequency,
                                item.type
                            )
                        }
                    }

                    else -> {
                        // With every level chosen, only rows whose whole toString is equal are
                        // merged.
                        item.toString()
                    }
                }
            }
            // distinctBy keeps the first row for each key, in the order the DAO returned them.
            it.distinctBy(itemTitle).map { TpmsOrOE(it) }
        }
    }

    /**
     * Unlike the other queries, this returns raw menu rows for one OE code without wrapping or
     * de-duplicating them.
     */
    fun getTpmsListByOE(oe: String): Flow<List<TpmsMenuAll>> {
        return tpmsMenuAllDao.queryAllForOE(
            commonDataSource.area.uppercase(),
            oe,
        )
    }

    /**
     * Keeps one OE entry per mfrsCode before matching, so each manufacturer appears at most once
     * in the result.
     */
    fun getMfrs(): Flow<List<TpmsOrOE>> {
        val oeFlow = this.oeDataSource.query().map {
            it.distinctBy {
                it.mfrsCode
            }
        }
        val tpmsFlow = tpmsMenuAllDao.queryAll(
            commonDataSource.area.uppercase()
        )
        return combine(oeFlow, tpmsFlow) { oeData, tpmsData ->
            val oeSet = oeData.map { it.code }
            val relationList = mutableListOf<TpmsOrOE>()
            // Spaces are removed before splitting on "/", so "A1 / B2" yields the candidates "A1"
            // and "B2". Codes are compared exactly after that.
            tpmsData.forEach { item ->
                item.number_on_sensor?.replace(" ", "")?.split("/")?.forEach { oePrintNum ->
                    if (oeSet.contains(oePrintNum)) {
                        oeData.find { it.code == oePrintNum }?.let { find ->
                            relationList.add(TpmsOrOE(item, find))
                        }
                    }
                }
            }
            // This second pass runs after the sensor-number pass. Because of that order, a
            // sensor-number match wins when distinctBy drops later duplicates.
            tpmsData.forEach { item ->
                item.oe_part_number?.replace(" ", "")?.split("/")?.forEach { oePrintNum ->
                    oeData.find { it.code == oePrintNum }?.let { find ->
                        relationList.add(TpmsOrOE(item, find))
                    }
                }
            }
            // Leaves one relation per OE code, taking the first one added.
            relationList.distinctBy { it.oe?.code }
        }
    }

    /**
     * Uses the same two-pass matching as getMfrs, but over OE entries filtered by mfrsCode, or all
     * of them when it is null.
     */
    fun getOEList(mfrsCode: String? = null): Flow<List<TpmsOrOE>> {
        val oeFlow = this.oeDataSource.query(mfrsCode)
        val tpmsFlow = tpmsMenuAllDao.queryAll(
            commonDataSource.area.uppercase()
        )
        return combine(oeFlow, tpmsFlow) { oeData, tpmsData ->
            val oeSet = oeData.map { it.code }
            val relationList = mutableListOf<TpmsOrOE>()
            tpmsData.forEach { item ->
                item.number_on_sensor?.replace(" ", "")?.split("/")?.forEach { oePrintNum ->
                    if (oeSet.contains(oePrintNum)) {
                        oeData.find { it.code == oePrintNum }?.let { find ->
                            relationList.add(TpmsOrOE(item, find))
                        }
                    }
                }
            }
            tpmsData.forEach { item ->
                item.oe_part_number?.replace(" ", "")?.split("/")?.forEach { oePrintNum ->
                    oeData.find { it.code == oePrintNum }?.let { find ->
                        relationList.add(TpmsOrOE(item, find))
                    }
                }
            }
            relationList.distinctBy { it.oe?.code }
        }
    }

    fun getHistory(): Flow<List<TpmsOrOE>> {
        // Re-queries the menu statistics for the current area each time the token changes.
        val tpmsStatisticsFlow = _token.flatMapLatest {
            tpmsMenuAllStatisticsDao.query(
                commonDataSource.area.uppercase(),
                it
            )
        }
        val tpmsFlow = tpmsMenuAllDao.queryAll(
            commonDataSource.area.uppercase()
        )
        val flow1 = tpmsStatisticsFlow.combine(tpmsFlow) { statistics, tpmsData ->
            val tpmsMap = tpmsData.associateBy { it.primaryKeysToString() }
            statistics.map {
                val item = tpmsMap[it.primaryKeysToString()]
                // Statistics whose menu row is no longer present give a null tpmsMenuAll and are
                // filtered out.
                Pair(
                    it.updateDate, TpmsOrOE(
                        item
                    )
                )
            }.filter { it.second.tpmsMenuAll != null }
        }

        val oeStatisticsFlow = _token.flatMapLatest {
            oeStatisticsDao.query(
                commonDataSource.area.uppercase(),
                it
            )
        }
        val oeFlow = this.oeDataSource.query(null)
        val oeTpmsFlow = tpmsMenuAllDao.queryAll(
            commonDataSource.area.uppercase()
        )
        val flow2 = combine(oeStatisticsFlow, oeFlow, oeTpmsFlow) { statistics, oeData, tpmsData ->
            val oeMap = oeData.associateBy { it.primaryKeysToString() }
            // groupBy matches the whole field exactly, so combined values such as "A1/B2" are
            // found only by the substring fallback below.
            val oeToTpmsRelation = tpmsData.groupBy { it.oe_part_number }
            val sensorNumToTpmsRelation = tpmsData.groupBy { it.number_on_sensor }
            statistics.mapNotNull {
                // Statistics with no matching OE entry are skipped.
                val oe = oeMap[it.primaryKeysToString()] ?: return@mapNotNull null
                // Looks for a menu row in this order: exact oe_part_number, then exact
                // number_on_sensor, then a substring match in either field. If nothing matches,
                // the entry is kept with a null menu row.
                Pair(
                    it.updateDate,
                    TpmsOrOE(
                        oeToTpmsRelation[oe?.code]?.firstOrNull() ?: sensorNumToTpmsRelation[oe?.code]?.firstOrNull() ?:
                        (tpmsData.find {
                            // This is a plain substring test, so a code "12" also matches
                            // "A123/B4".
                            it.oe_part_number?.contains(
                                oe?.code ?: ""
                            ) == true || it.number_on_sensor?.contains(oe?.code ?: "") == true
                        }),
                        oe
                    )
                )
            }
        }

        // sortedByDescending is stable, so on equal update dates the menu entries stay ahead of
        // the OE entries.
        return flow1.combine(
            flow2
        ) { tpmsList, oeList ->
            (tpmsList + oeList).sortedByDescending { // order by update date desc
                it.first
            }.map { it.second }
        }
    }

    /**
     * Records against the current token. If the expected inner item is null, nothing is written.
     */
    fun recordClick(tpmsOrOE: TpmsOrOE) {
        when (tpmsOrOE.isOE) {
            false -> tpmsOrOE.tpmsMenuAll?.let { tpmsMenuAllStatisticsDao.statistics(it, _token.value) }
            true -> tpmsOrOE.oe?.let { oeStatisticsDao.statistics(it, _token.value) }
        }
    }

}

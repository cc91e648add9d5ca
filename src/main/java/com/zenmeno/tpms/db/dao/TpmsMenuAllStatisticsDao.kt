/*
 * Counts how often each vehicle menu entry is used, keyed by area, make, model, year, frequency
 * and type, along with their CN variants and a token. statistics() looks up the matching count row
 * and either rewrites it with the count raised by one or inserts a new row starting at one. The
 * Flow queries let callers observe those counts, either per token or per area and token.
 */
package com.zenmeno.tpms.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsMenuAllStatistics
import kotlinx.coroutines.flow.Flow

@Dao
abstract class TpmsMenuAllStatisticsDao {
    /**
     * Reads every row of TPMS_MENU_ALL rather than the statistics table, and re-emits whenever
     * that table changes.
     */
    @Query("select * from TPMS_MENU_ALL")
    abstract fun queryStatistics(token: String = ""): Flow<List<TpmsMenuAll>>

    @Query("select * from TpmsMenuAllStatistics where token is :token")
    abstract fun queryAll(token: String = ""): Flow<List<TpmsMenuAllStatistics>>

    @Query("select * from TpmsMenuAllStatistics where area is :area and token is :token")
    abstract fun query(area: String, token: String = ""): Flow<List<TpmsMenuAllStatistics>>

    /**
     * Exact match on all eight vehicle fields plus token. A null result, meaning no row matched,
     * sends statistics() down the insert branch.
     */
    @Query("select * from TpmsMenuAllStatistics where area = :area and make = :make and make_cn = :make_cn and model = :model and model_cn = :model_cn and year = :year and frequency = :frequency and type = :type and token is :token")
    abstract fun query(area: String, make: String, make_cn: String, model: String, model_cn: String, year: String, frequency: String, type: String, token: String = ""): TpmsMenuAllStatistics?

    @Insert
    abstract fun insert(vararg tpmsMenuAllStatistics: TpmsMenuAllStatistics): List<Long>

    @Delete
    abstract fun delete(vararg tpmsMenuAllStatistics: TpmsMenuAllStatistics)

    @Update
    abstract fun update(vararg tpmsMenuAllStatistics: TpmsMenuAllStatistics)

    /**
     * Example: an entry already counted 2 times under the same token is rewritten with count 3,
     * while an entry not seen before is inserted with count 1.
     */
    fun statistics(tpmsMenuAll: TpmsMenuAll, token: String = "") {
        val statistics = query(
                area = tpmsMenuAll.area,
                make = tpmsMenuAll.make,
                make_cn = tpmsMenuAll.make_cn,
                model = tpmsMenuAll.model,
                model_cn = tpmsMenuAll.model_cn,
                year = tpmsMenuAll.year,
                frequency = tpmsMenuAll.frequency,
                type = tpmsMenuAll.type,
                token = token
        )
        if (statistics != null) {
            update(TpmsMenuAllStatistics(statistics.area, statistics.make, statistics.make_cn, statistics.model, statistics.model_cn, statistics.year, statistics.frequency, statistics.type, token, statistics.count + 1))
        } else {
            insert(TpmsMenuAllStatistics(tpmsMenuAll.area, tpmsMenuAll.make, tpmsMenuAll.make_cn, tpmsMenuAll.model, tpmsMenuAll.model_cn, tpmsMenuAll.year, tpmsMenuAll.frequency, tpmsMenuAll.type, token, 1))
        }
    }
}

/*
 * Keeps per-area usage counts for OE entries and joins them back onto the OE list supplied by an
 * injected OEDataSource. statistics() raises the counter for one OE by reading its matching row
 * and then updating or inserting it. queryStatistics() combines the counted rows for the data
 * source's area with the data source's OE flow to yield only the OE entries that have been
 * counted. injectOEDataSource() must run before queryStatistics(), which reads the lateinit field.
 */
package com.zenmeno.tpms.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zenmeno.tpms.db.bean.OE
import com.zenmeno.tpms.db.bean.OEStatistics
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

@Dao
abstract class OEStatisticsDao {
    private lateinit var oeDataSource: OEDataSource

    /**
     * Only the first injection sticks; later calls leave the field unchanged and just return this
     * for chaining.
     */
    fun injectOEDataSource(oeDataSource: OEDataSource): OEStatisticsDao {
        if (!this::oeDataSource.isInitialized) {
            this.oeDataSource = oeDataSource
        }
        return this
    }

    @Query("select * from TpmsOEStatistics where token is :token")
    abstract fun queryAll(token: String = ""): Flow<List<OEStatistics>>

    @Query("select * from TpmsOEStatistics where area is :area and token is :token")
    abstract fun query(area: String, token: String = ""): Flow<List<OEStatistics>>

    @Query("select * from TpmsOEStatistics where area = :area and mfrsCode = :mfrsCode and code = :code and token is :token")
    abstract fun query(area: String, mfrsCode: String, code: String, token: String = ""): OEStatistics?

    // Keeps the OE entries that have a statistics record with the same manufacturer and code
    fun queryStatistics(token: String = ""): Flow<List<OE>> {
        // combine re-runs the block with the latest list from each flow whenever either one emits,
        // and grouping statistics rows by mfrsCode lets each OE search only its maker's rows.
        // Example: counted (A,1),(B,2) and OE list (A,1),(A,2),(B,2) give (A,1),(B,2), in OE list
        // order.
        return query(area = oeDataSource.area, token = token).combine(oeDataSource.query()) { statisticsList, oeList ->
            val map = mutableMapOf<String, MutableList<OEStatistics>>()
            statisticsList.forEach { map.getOrPut(it.mfrsCode, { mutableListOf<OEStatistics>() }).add(it) }
            mutableListOf<OE>().apply {
                oeList.forEach {
                    val list = map[it.mfrsCode]
                    val item = list?.find { item -> item.code == it.code }
                    if (item != null) {
                        add(it)
                    }
                }
            }
        }
    }

    @Insert
    abstract fun insert(vararg oeStatistics: OEStatistics): List<Long>

    @Delete
    abstract fun delete(vararg oeStatistics: OEStatistics)

    @Update
    abstract fun update(vararg oeStatistics: OEStatistics)

    /**
     * Read-then-write counter: an existing row is rewritten with count + 1, so 4 becomes 5,
     * otherwise a new row starts at 1.
     */
    fun statistics(oe: OE, token: String = "") {
        val statistics = query(area = oe.area, mfrsCode = oe.mfrsCode, code = oe.code, token = token)
        if (statistics != null) {
            update(OEStatistics(statistics.area, statistics.index, statistics.mfrsCode, statistics.mfrsName, statistics.code, token, statistics.count + 1))
        } else {
            insert(OEStatistics(oe.area, oe.index, oe.mfrsCode, oe.mfrsName, oe.code, token, 1))
        }
    }
}

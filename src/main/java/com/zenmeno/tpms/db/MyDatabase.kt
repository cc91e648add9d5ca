/*
 * Room database combining the TpmsMenuAll table with two usage-statistics tables, at version 1
 * without schema export.
 */
package com.zenmeno.tpms.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.zenmeno.tpms.db.bean.OEStatistics
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsMenuAllStatistics
import com.zenmeno.tpms.db.dao.OEStatisticsDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao
import com.zenmeno.tpms.db.dao.TpmsMenuAllStatisticsDao

@Database(
    entities = [TpmsMenuAll::class, TpmsMenuAllStatistics::class, OEStatistics::class],
    version = 1,
    exportSchema = false,
)
/**
 * Registered so that Date fields such as OEStatistics.updateDate are stored as pattern-formatted
 * strings, which Room could not map otherwise.
 */
@TypeConverters(Converters::class)
abstract class MyDatabase : RoomDatabase() {
    abstract fun tpmsMenuAllStatisticsDao(): TpmsMenuAllStatisticsDao
    abstract fun oeStatisticsDao(): OEStatisticsDao
    abstract fun tpmsMenuAllDao(): TpmsMenuAllDao
}

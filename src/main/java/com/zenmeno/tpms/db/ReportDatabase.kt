/*
 * Room database caching ReportInfo rows at version 1, reached through its single DAO.
 */
package com.zenmeno.tpms.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.db.dao.ReportInfoDao

/**
 * 报告数据缓存表
 */

@Database(entities = [ReportInfo::class], version = 1)
abstract class ReportDatabase : RoomDatabase() {
    abstract fun reportInfoDao(): ReportInfoDao
}

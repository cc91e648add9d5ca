/*
 * Room database holding only the TpmsMenuAll table at schema version 3, reached through its single
 * DAO.
 */
package com.zenmeno.tpms.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.dao.TpmsMenuAllDao

/**
 * 新车型库
 */
@Database(entities = [TpmsMenuAll::class], version = 3)
abstract class CarDatabase : RoomDatabase() {
    abstract fun tpmsMenuAllDao(): TpmsMenuAllDao
}

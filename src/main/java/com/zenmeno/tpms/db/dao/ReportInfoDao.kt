/*
 * Room access to stored report rows, either all of them or only those for one area and phone.
 */
package com.zenmeno.tpms.db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.zenmeno.tpms.entity.ReportInfo
import com.evtavo.baseres.util.MmkvUtils

@Dao
abstract class ReportInfoDao {
    @Query("select * from ReportInfo")
    abstract fun queryAll(): List<ReportInfo>

    /**
     * Defaults are read from stored settings on each call that omits them; SQL is treats two NULLs
     * as equal, unlike =.
     */
    @Query("select * from ReportInfo where area is :area and phone is :phone")
    abstract fun query(area: String = MmkvUtils.getInstance().locale, phone: String = MmkvUtils.getInstance().loginPhone): List<ReportInfo>

    @Insert
    abstract fun insert(vararg reportInfo: ReportInfo): List<Long>

    @Delete
    abstract fun delete(vararg reportInfo: ReportInfo)

    @Update
    abstract fun update(vararg reportInfo: ReportInfo)
}

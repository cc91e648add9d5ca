/*
 * Inserts reportInfo through the report DAO of TpmsModule's database, so it must be called from a
 * coroutine.
 */
package com.zenmeno.tpms.future.mvvm.usb

import com.zenmeno.tpms.db.TpmsModule
import com.zenmeno.tpms.entity.ReportInfo

//存入数据库
suspend fun insertReport(reportInfo: ReportInfo) {
    TpmsModule.provideReportDatabase().reportInfoDao().insert(reportInfo)
}

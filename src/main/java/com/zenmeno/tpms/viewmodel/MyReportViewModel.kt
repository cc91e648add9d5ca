/*
 * Reads and deletes locally stored report records through the report DAO, running each call in its
 * own coroutine on Dispatchers.IO.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmeno.tpms.db.TpmsModule
import com.zenmeno.tpms.entity.ReportInfo
import com.evtavo.baseres.base.mvvm.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * 个人报表数据处理
 */
class MyReportViewModel : BaseViewModel() {

    var reportList = MutableLiveData<List<ReportInfo>>()

    /**
     * Queries the whole table off the main thread and posts the list, so observers receive it on
     * the main thread.
     */
    fun getReport() {
        MainScope().launch(Dispatchers.IO) {
            var list: MutableList<ReportInfo> = arrayListOf()
            list = TpmsModule.provideReportDatabase().reportInfoDao().queryAll() as ArrayList<ReportInfo>

            reportList.postValue(list)
        }
    }

    /**
     * Deleting does not refresh reportList; call getReport afterwards to show the change.
     */
    fun deleteReport(reportInfo: ReportInfo) {
        MainScope().launch(Dispatchers.IO) {
            var list: MutableList<ReportInfo> = arrayListOf()
            TpmsModule.provideReportDatabase().reportInfoDao().delete(reportInfo)
        }
    }

    fun deleteReport(reportInfo: List<ReportInfo>) {
        MainScope().launch(Dispatchers.IO) {
            reportInfo.apply {
                // Rows are deleted one DAO call at a time, in list order.
                forEach {
                    TpmsModule.provideReportDatabase().reportInfoDao().delete(it)
                }
            }
        }
    }
}

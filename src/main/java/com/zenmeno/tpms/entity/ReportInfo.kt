/*
 * Room row for a saved report that stores vehicle, activation results and repair shop as JSON
 * string columns; the @Ignore properties decode them on first read and re-encode them on every
 * assignment. Assign through these properties before saving, because only the string columns
 * persist. The other columns hold report time, file names, location and device details, and check
 * is an unsaved selection flag.
 */
package com.zenmeno.tpms.entity

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.gson.Gson
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.evtavo.baseres.entity.MerchantInfo
import org.json.JSONArray

@Entity(tableName = "REPORT_INFO")
class ReportInfo {
    @PrimaryKey(autoGenerate = true)
    var id = 0
    var date: Long = 0
    var strTime: String = ""
    var title: String = ""
    var reportName: String = ""
    var pdfFileName: String = ""
    var vehicleInfoString: String = ""
    var activateResultsString: String = ""
    var repairShopInfoString: String = ""

    @Ignore
    var vehicleInfo: TpmsMenuAll? = null
        get() {
            // Decodes only while the cached object is null, so a later change made only to
            // vehicleInfoString is not seen here.
            if (field == null) {
                field = Gson().fromJson(vehicleInfoString, TpmsMenuAll::class.java)
            }
            return field
        }
        set(value) {
            field = value
            vehicleInfoString = Gson().toJson(field)
        }

    @Ignore
    var activateResults: ArrayList<ActivateResult> = arrayListOf()
        get() {
            // Rebuilds from the string only while the list is empty, decoding each array element
            // on its own and appending it; a parse error is swallowed and keeps whatever was added
            // before it.
            if (field.isNullOrEmpty()) {
                try {
                    val jsonArray = JSONArray(activateResultsString)
                    if (jsonArray.length() > 0) {
                        for (i in 0 until jsonArray.length()) {
                            val activateResult = Gson().fromJson(
                                    jsonArray.getString(i),
                                    ActivateResult::class.java
                            )
                            field.add(activateResult)
                        }
                    }
                } catch (_: Exception) {
                }
            }
            return field
        }
        set(value) {
            field = value
            // The string is a snapshot of the list at assignment, so later add calls on the
            // returned list do not reach activateResultsString.
            activateResultsString = Gson().toJson(field)
        }

    @Ignore
    var repairShopInfo: MerchantInfo? = null
        get() {
            if (field == null) {
                field = Gson().fromJson(repairShopInfoString, MerchantInfo::class.java)
            }
            return field
        }
        set(value) {
            field = value
            repairShopInfoString = Gson().toJson(field)
        }

    var address: String = ""
    var province: String = ""
    var ip: String = ""
    var phone: String = ""

    var phoneModel: String = "" //手机型号
    var phoneBrand: String = "" //手机品牌
    var userName: String = ""
    var path: String = ""

    var area: String = "" //区域
    var latitude: Double = 0.0 //纬度
    var longitude: Double = 0.0 //经度

    @Ignore
    var check = false //是否选中 true选中
}

/*
 * Holds a mutable, all-text record of one software item, filled in place from one of three source
 * types by the matching convert overload. Each overload copies only the fields its source
 * provides, turns numeric sizes or ids into text, clears isCheck and returns the same instance, so
 * a new bean can be filled and used in one expression.
 */
package com.zenmeno.tpms.entity

import com.zenmeno.tpms.entity.soap.X431PadSoft

class ConvertSoftBean {

    var diagVehicleType: String = ""
    var fileSize: String = ""
    var freeEndTime: String = ""
    var freeUseEndTime: String = ""
    var lanId: String = ""
    var refType: String = ""
    var serverCurrentTime: String = ""
    var softApplicableArea: String = ""
    var softConfId: String = ""
    var softId: String = ""
    var softName: String = ""
    var softPackageID: String = ""
    var softUpdateTime: String = ""
    var versionDetailId: String = ""
    var versionNo: String = ""
    /**
     * No convert overload sets status or progress, so they stay at 0 until assigned elsewhere.
     */
    var status: Int = 0
    var progress: Int = 0
    var downloadLink: String = ""
    var isCheck: Boolean = false


    /**
     * Fields this overload does not copy, such as downloadLink, keep whatever value the instance
     * already held.
     */
    fun convert(x431PadSoft: X431PadSoft): ConvertSoftBean {
        diagVehicleType = x431PadSoft.diagVehicleType
        fileSize = x431PadSoft.fileSize
        softName = x431PadSoft.softName
        versionDetailId = x431PadSoft.versionDetailId
        versionNo = x431PadSoft.versionNo
        isCheck = false
        return this
    }

    fun convert(softBean: SoftBean): ConvertSoftBean {
        fileSize = softBean.fileSize.toString()
        softName = softBean.softName
        downloadLink = softBean.downloadLink
        versionNo = softBean.versionNo
        diagVehicleType = softBean.diagVehicleType
        isCheck = false
        return this
    }

    fun convert(firmwareBean: FirmwareBean): ConvertSoftBean {
        fileSize = firmwareBean.fileSize
        softName = firmwareBean.softName
        versionDetailId = firmwareBean.versionDetailId.toString()
        versionNo = firmwareBean.versionNO
        isCheck = false
        return this
    }

}

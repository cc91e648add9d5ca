/*
 * Handles a device reply, which must be a String. When the reply contains the marker, it downloads
 * the firmware bin for version to the local firmware path, passing random and the stored sn value,
 * and FixFileDownloadObserver watches the download.
 */
package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil

class FixFirmwareUrlCallback(
    private val version: String, private val random: String,
    private val viewModel: SendCommandViewModel
) : (Any) -> Unit {
    override fun invoke(data: Any) {
        LogUtil.e("agnb", data)
        data as String
        // A reply without this substring is only logged, and no download starts.
        if (data.contains("640600")) {
            HttpService.getInstance()
                .downLoadFirmware(
                    "https://firmware-api.example/api/api/softInfo/getApkFirmware",
                    SystemUtil.getFormatFirmwareBinPath(),
                    SystemUtil.getFormatFirmwareBinName(version),
                    random,
                    MmkvUtils.getInstance().sn,
                    FixFileDownloadObserver(viewModel)
                )
        }
    }
}

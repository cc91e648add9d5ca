package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.log.LogUtils
import com.evtavo.baseres.util.MmkvUtils

class RandomCallback(private val viewModel: SendCommandViewModel) :
    (Any) -> Unit {
    override fun invoke(data: Any) {
        LogUtils.e("agnb", data)
        data as String
        // An empty reply skips the server request, so no fix command follows.
        if (data.isNotEmpty()) {
            HttpService.getInstance()
                .getFirmware(
                    data,
                    MmkvUtils.getInstance().sn,
                    RandomFirmwareObserver(viewModel, data)
                )
        }
    }
}

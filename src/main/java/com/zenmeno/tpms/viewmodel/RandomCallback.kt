/*
 * Takes a String device reply. When the reply is non-empty, it requests firmware info using the
 * reply and the stored sn value, and RandomFirmwareObserver handles the response. An empty reply
 * is only logged.
 */
package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.MmkvUtils

class RandomCallback(private val viewModel: SendCommandViewModel) :
    (Any) -> Unit {
    override fun invoke(data: Any) {
        LogUtil.e("agnb", data)
        data as String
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

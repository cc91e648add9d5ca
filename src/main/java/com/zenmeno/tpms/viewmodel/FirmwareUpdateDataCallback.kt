/*
 * Forwards a firmware data reply, cast to Int, into sendFirmwareUpdateDataResult.
 */
package com.zenmeno.tpms.viewmodel

class FirmwareUpdateDataCallback(private val viewModel: SendCommandViewModel) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.sendFirmwareUpdateDataResult.postValue(p1 as Int)
    }
}

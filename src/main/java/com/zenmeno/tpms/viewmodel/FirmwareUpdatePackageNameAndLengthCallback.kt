/*
 * Forwards the package-name-and-length reply, cast to Int, into
 * sendFirmwareUpdatePackageNameAndLengthResult; a non-Int reply throws.
 */
package com.zenmeno.tpms.viewmodel

class FirmwareUpdatePackageNameAndLengthCallback(
    private val viewModel: SendCommandViewModel
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.sendFirmwareUpdatePackageNameAndLengthResult.postValue(p1 as Int)
    }
}

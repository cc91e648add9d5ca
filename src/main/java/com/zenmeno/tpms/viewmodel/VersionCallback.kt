/*
 * Forwards the version reply, cast to TpmsVersionInfo, into tpmsVersionResult; any other type
 * throws.
 */
package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.entity.TpmsVersionInfo

class VersionCallback(private val viewModel: SendCommandViewModel) :
    (Any) -> Unit {
    override fun invoke(data: Any) {
        viewModel.tpmsVersionResult.postValue(data as TpmsVersionInfo)
    }
}

/*
 * Turns the firmware info fetched by RandomCallback into a fix command. ByteHexHelper builds a
 * base command from the version and license, and that command is sent with the version and the
 * original reply.
 */
package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.entity.NewFirmwareBean
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.log.LogUtil

class RandomFirmwareObserver(
    private val viewModel: SendCommandViewModel, private val data: Any
) : BaseObserver<NewFirmwareBean>() {
    /**
     * Errors are logged and shown as a failed step; no fix command is sent.
     */
    override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
        LogUtil.e("agnb", e?.message)
        viewModel.tipDialogMsg.postValue(Pair(e?.message ?: "", false))
    }

    override fun onNext(t: NewFirmwareBean) {
        // For RandomCallback, data is the non-empty String it passed in, so this cast holds.
        viewModel.sendFixCommand(
            ByteHexHelper.baseCommand(
                t.version, t.license
            ),
            t.version, data as String
        )
    }
}

/*
 * Callable action that builds and sends the activation command from the entry stored under id in
 * TpmsUtil's activateMap, or logs and reports when there is no entry. Its results go into the
 * shared view model: loading message, COMMAND_ACTIVATE, the activation log and the tip dialog.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.util.Log

import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.util.DateUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.venu.tpms.R

class SendActivateCommandAction(
    private val id: Int, private val model: SendCommandUsbViewModel, private val position: Int
) : () -> Unit {
    override fun invoke() {
        TpmsUtil.getInstance().activateMap[id]?.let {
            model.loadingMsg.postValue(TpmsApplication.getString(R.string.loading))
            // position becomes two lowercase hex digits spliced into the fixed command text; for
            // example, 10 gives "0a", and values above 255 give more digits.
            val index = String.format("%02x", position)
            model.COMMAND_ACTIVATE =
                model.formatCommandHexString("2701612a03c80000" + index + "000027340000ea60", it)
            Log.e("发送激活指令", model.COMMAND_ACTIVATE)
            model.saveProgrammeAndActivateLog("激活\n发送时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n" + "指令：${model.COMMAND_ACTIVATE}\n\n")
            model.sendCommand(model.COMMAND_ACTIVATE)
        } ?: let {
            model.saveProgrammeAndActivateLog("激活\n发送时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n" + "没有匹配的激活文件\n\n")//激活日志
            model.tipDialogMsg.postValue(
                Pair(
                    TpmsApplication.getString(R.string.no_activate_file_match),
                    model.activateIsProgrammeSuccess
                )
            )
        }
    }
}

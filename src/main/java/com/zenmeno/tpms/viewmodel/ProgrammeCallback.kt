/*
 * Drives a six-step sensor programming sequence. Each successful ProgrammeResult sends the next
 * step through sendProgrammeCommand, so each command waits for the previous reply. Step 5 is
 * re-sent until nowPackageBytesIndex reaches programmeData.length. Success at step 6 posts
 * needActivate. A failure posts a step-specific message to tipDialogMsg.
 */
package com.zenmeno.tpms.viewmodel

import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.entity.ProgrammeResult
import com.venu.tpms.R

class ProgrammeCallback(
    private val viewModel: SendCommandViewModel,
    private val firmwareId: Int,
    private val sensorId: String
) : (Any) -> Unit {
    /**
     * The trailing fallback runs only when p1 is not a ProgrammeResult, and it posts the generic
     * failure message.
     */
    override fun invoke(p1: Any) {
        (p1 as? ProgrammeResult)?.let {
            val step = it.step
            if (it.getIsSuccess()) {
                // Step 1 proceeds only when exactly one sensor answered. With zero or several, the
                // else branch posts a generic failure, and the step 1 check below adds a specific
                // message.
                if ((it.sensorCount == 1 && step == 1) || step != 1) {
                    // Step 5 repeats until all programme data has been sent
                    val next = if (step == 5) {
                        // Example: an index of 200 with a length of 512 resends step 5, while an
                        // index of 512 moves on to step 6.
                        if (viewModel.nowPackageBytesIndex < viewModel.programmeData.length) {
                            step
                        } else {
                            step + 1
                        }
                    } else {
                        step + 1
                    }
                    // After step 6 succeeds, next is 7, so nothing more is sent.
                    if (next <= 6) {
                        viewModel.sendProgrammeCommand(
                            firmwareId,
                            next,
                            sensorId,
                            it.sensorType
                        )
                    }
                } else {
                    viewModel.tipDialogMsg.postValue(Pair("\u7f16\u7a0b\u5931\u8d25", true))
                }
            }
            if (it.getIsSuccess()) {
                if (step == 6) {
                    viewModel.needActivate.postValue(Unit)
                }
                // Neither branch fires when exactly one sensor was found.
                if (step == 1) {
                    if (it.sensorCount == 0) {
                        viewModel.tipDialogMsg.postValue(
                            Pair(
                                TpmsApplication.getString(R.string.program_fail_cannot_find_sensor),
                                true
                            )
                        )
                    } else if (it.sensorCount > 1) {
                        viewModel.tipDialogMsg.postValue(
                            Pair(
                                TpmsApplication.getString(R.string.program_fail_find_more_sensor),
                                true
                            )
                        )
                    }
                }
            } else {
                val reason = when (step) {
                    1 -> {
                        // The step 1 message is whatever postSensorExcept returns for this result.
                        viewModel.postSensorExcept(it)
                    }

                    2 -> "\u8fdb\u5165boot\u6a21\u5f0f\u5931\u8d25"
                    3 -> "\u8fdb\u5165Boot\u8fd0\u884c\u6a21\u5f0f\u5931\u8d25"
                    4 -> "\u64e6\u9664Flash\u533a\u5931\u8d25"
                    5 -> "\u5347\u7ea7Flash\u6587\u4ef6\u5931\u8d25"
                    6 -> "\u9000\u51faBoot\u6a21\u5f0f\u5931\u8d25"
                    else -> "fail"
                }
                viewModel.tipDialogMsg.postValue(Pair(reason, true))
            }
        } ?: viewModel.tipDialogMsg.postValue(Pair("\u7f16\u7a0b\u5931\u8d25", true))
    }
}

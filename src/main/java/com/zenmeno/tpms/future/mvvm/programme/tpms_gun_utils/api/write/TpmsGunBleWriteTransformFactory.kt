/*
 * Matches BLE reply frames to write commands sent earlier and hands each completed reply, parsed,
 * to that command's listener. Callers register each sent command with updateCommandAlreadySent,
 * then pass incoming chunks to updateDataReceived, which builds up currentData until
 * checkDataIsComplete finds a whole frame that a pending command matches at byte 6. analyzeData
 * then checks the reply with getContentData and passes the extracted payloads to a
 * TpmsGunBleDataTransformer parser. The pending list and the receive buffer are shared state
 * across these calls.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write

import com.zenmeno.tpms.entity.AnalysisData
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.TpmsGunBleDataTransformer
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.CommonUtils

class TpmsGunBleWriteTransformFactory {
    private val TAG = javaClass.simpleName + hashCode()

    /**
     * Listener for one sent command; onValue gets whatever analyzeData returned, which is null
     * when the reply fails its checks or the tag has no parser.
     */
    abstract class CommonFactoryWriteListener {
        open fun onValue(data: Any?) {}
    }

    /**
     * Pending commands in send order, each holding its tag, the exact bytes sent and its listener;
     * entries leave only on a matched reply or through removeCommandCache.
     */
    private val callBackMatchList: MutableList<Triple<EnumWriteTag, ByteArray, CommonFactoryWriteListener>> by lazy {
        mutableListOf()
    }

    /**
     * Reassembly buffer for the reply in progress; chunks are appended until they form one
     * complete frame.
     */
    @Volatile
    var currentData: ByteArray = byteArrayOf()

    private fun resetCallBackMatch() {
        LogUtil.d(TAG, "重置参数")
        currentData = byteArrayOf()
    }

    fun updateCommandAlreadySent(
        enumWriteTag: EnumWriteTag,
        sendBytes: ByteArray,
        callBack: CommonFactoryWriteListener
    ) {
        LogUtil.d(TAG, "发送命令 $enumWriteTag")
        // Duplicates are kept, so sending the same command twice adds two entries and each matched
        // reply consumes one.
        callBackMatchList.add(Triple(enumWriteTag, sendBytes, callBack))
    }

    fun removeCommandCache(
        enumWriteTag: EnumWriteTag,
        sendBytes: ByteArray,
    ) {
        // Compares bytes by content, so a copy of the sent array removes the entry too, and every
        // matching entry goes.
        callBackMatchList.removeIf { it.first == enumWriteTag && it.second.contentEquals(sendBytes) }
    }

    /**
     * Chunks are dropped while nothing is pending, so a reply that arrives after its command was
     * removed is never buffered.
     */
    fun updateDataReceived(data: ByteArray) {
        if (callBackMatchList.size == 0) {
            LogUtil.d(TAG, "无匹配返回")
            return
        }
        val bytesToHexString = ByteHexHelper.bytesToHexString(data)
        // A chunk that begins with the 55AA header starts a new frame and discards any partial
        // data already held.
        if (bytesToHexString.startsWith("55AA", true)) {
            resetCallBackMatch()
        }
        currentData = CommonUtils.concatByteArray(currentData, data)
        LogUtil.d(TAG, "currentData: ${ByteHexHelper.bytesToPrintHexString(currentData)}")
        // The tag passed on belongs to the oldest pending command, even when the frame ends up
        // matched to a different entry.
        val (state, commandAlreadySendData) =
            checkDataIsComplete(currentData, callBackMatchList.first().first.name)
        if (state) {
            LogUtil.d(TAG, "数据合法，开始解析")
            commandAlreadySendData?.let {
                LogUtil.d(TAG, "执行数据回调")
                it.third.onValue(
                    analyzeData(
                        it.first, it.second, currentData
                    )
                )
                // The entry is removed after its listener runs. A frame that fails parsing still
                // uses up its entry, and its listener receives null.
                callBackMatchList.remove(it)
            }
            resetCallBackMatch()
        } else {
            LogUtil.d(TAG, "数据未合法，继续等待")
        }
    }

    /**
     * Returns true together with the matched entry only when the buffer starts with 55AA, its size
     * equals the declared length, and a pending command carries the same byte at index 6. Buffers
     * of 9 bytes or fewer are rejected, except for COMMAND_RESET, COMMAND_VERIFY or
     * COMMAND_RANDOM, which need only 7 bytes.
     */
    private fun checkDataIsComplete(
        newReceivedData: ByteArray,
        tag: String = ""
    ): Pair<Boolean, Triple<EnumWriteTag, ByteArray, CommonFactoryWriteListener>?> {
        var currentState = false
        var commandAlreadySendData: Triple<EnumWriteTag, ByteArray, CommonFactoryWriteListener>? =
            null
        val hexString = ByteHexHelper.bytesToHexString(newReceivedData)
        if (newReceivedData.size > 9 ||
            ((tag == "COMMAND_RESET" || tag == "COMMAND_VERIFY" || tag == "COMMAND_RANDOM") &&
                    newReceivedData.size > COUNTER_INDEX)
        ) {
            // Declared length is byte 4 × 256 + byte 5 + 7. For example, bytes 0x01, 0x02 give 256
            // + 2 + 7 = 265, and the frame counts only when its total size is exactly that.
            var len: Int = ByteHexHelper.byteToInt(newReceivedData[4]) * 256
            len += ByteHexHelper.byteToInt(newReceivedData[5])
            len += 7
            //合法的数据，并且能和发送命令匹配上，才算是合法的
            val isComplete = hexString.startsWith("55AA", true) && newReceivedData.size == len
            for (command in callBackMatchList) {
                // The first match in send order wins; sent commands of 9 bytes or fewer never
                // match.
                if (command.second.size > 9 && command.second[6] == newReceivedData[6]) {
                    commandAlreadySendData = command
                    break
                }
            }
            currentState = isComplete && commandAlreadySendData != null
        } else {
            currentState = false
        }
        return Pair(currentState, commandAlreadySendData)
    }

    /**
     * Returns null when getContentData rejects the reply. Otherwise the tag picks the parser,
     * several tags share one parser, and a tag without a branch yields null.
     */
    private fun analyzeData(
        commandTag: EnumWriteTag,
        sendData: ByteArray,
        receiveData: ByteArray
    ): Any? {
        val analysisData = getContentData(sendData, receiveData)
        if (!analysisData.state) {
            return null
        }
        LogUtil.d(TAG, "解析命令回调 $commandTag")
        return when (commandTag) {
            EnumWriteTag.COMMAND_GET_VERSION -> {
                TpmsGunBleDataTransformer.getVersionData(analysisData)
            }

            EnumWriteTag.COMMAND_PROGRAMME -> {
                TpmsGunBleDataTransformer.getProgrammeData(analysisData)
            }

            EnumWriteTag.COMMAND_PROGRAMME88 -> {
                TpmsGunBleDataTransformer.getProgrammeData88(analysisData)
            }

            EnumWriteTag.COMMAND_GET_BOOT_MODE -> {
                TpmsGunBleDataTransformer.getBootModeData(analysisData)
            }

            EnumWriteTag.COMMAND_SWITCH_BOOT_MODE -> {
                TpmsGunBleDataTransformer.getBootModeData(analysisData)
            }

            EnumWriteTag.COMMAND_LOWER_COMPUTER_CONNECT -> {
                TpmsGunBleDataTransformer.getLowerComputerConnectData(analysisData)
            }

            EnumWriteTag.COMMAND_VERIFY_VERIFICATION_CODE -> {
                TpmsGunBleDataTransformer.getLowerComputerVerifyData(analysisData)
            }

            EnumWriteTag.COMMAND_SEND_FIRMWARE_UPDATE_INFO -> {
                TpmsGunBleDataTransformer.getCallbackStateData(analysisData)
            }

            EnumWriteTag.COMMAND_SEND_FIRMWARE_UPDATE_DATA -> {
                TpmsGunBleDataTransformer.getCallbackStateData(analysisData)
            }

            EnumWriteTag.COMMAND_SEND_MD5_VERIFY -> {
                TpmsGunBleDataTransformer.getCallbackStateData(analysisData)
            }

            EnumWriteTag.COMMAND_SEND_CHOOSE_TIRE -> {
                TpmsGunBleDataTransformer.getCallbackStateData(analysisData)
            }

            EnumWriteTag.COMMAND_SEND_CHOOSE_UNIT -> {
                TpmsGunBleDataTransformer.getCallbackStateData(analysisData)
            }

            EnumWriteTag.COMMAND_SWITCH_ACTIVATE_MODE -> {
                TpmsGunBleDataTransformer.getSwitchModeData(analysisData)
            }

            EnumWriteTag.COMMAND_ACTIVATE_AFTER_PROGRAMME -> {
                // Only the second element of the pair from getActivateReadData reaches the
                // listener.
                TpmsGunBleDataTransformer.getActivateReadData(analysisData).second
            }

            EnumWriteTag.COMMAND_SWITCH_PROGRAMME_MODE -> {
                TpmsGunBleDataTransformer.getSwitchModeData(analysisData)
            }

            EnumWriteTag.COMMAND_GET_SN -> {
                TpmsGunBleDataTransformer.getSn(analysisData)
            }

            EnumWriteTag.COMMAND_RESET -> {
                TpmsGunBleDataTransformer.getReset(analysisData)
            }

            EnumWriteTag.COMMAND_RANDOM -> {
                TpmsGunBleDataTransformer.getRandom(analysisData)
            }

            EnumWriteTag.COMMAND_VERIFY -> {
                TpmsGunBleDataTransformer.getVerify(analysisData, receiveData)
            }
            else -> {
                null
            }
        }
    }

    /**
     * 检查获取到的命令是否完整
     */
    private fun getContentData(
        sendCommand: ByteArray,
        receive: ByteArray
    ): AnalysisData {
        // The response word at bytes 7 and 8 must start with hex digit 6 and otherwise equal the
        // request word, so request 2101 accepts response 6101. Each payload is length minus 3
        // bytes taken from index 9, where length is what intPackLength gives for bytes 4 and 5.
        var pRequestBuffer: ByteArray? = null
        val analysisData = AnalysisData()
        try {
            val requestWord = byteArrayOf(sendCommand[7], sendCommand[8])
            val requestWordStr = ByteHexHelper.bytesToHexString(requestWord)
            var sendCommandPackLength =
                ByteHexHelper.intPackLength(byteArrayOf(sendCommand[4], sendCommand[5]))
            // If the sent frame is too short, pRequestBuffer stays null and the reply can still be
            // accepted.
            if (sendCommandPackLength > 0 && sendCommand.size >= sendCommandPackLength + 7) {
                pRequestBuffer = ByteArray(sendCommandPackLength - 3)
                sendCommandPackLength += 9
                var idx = 9
                var index = 0
                // With a length of 5 the buffer holds 2 bytes, and the loop runs while idx is
                // below 11, copying indices 9 and 10.
                while (idx < sendCommandPackLength - 3) {
                    pRequestBuffer[index] = sendCommand[idx]
                    index++
                    idx++
                }
            }

            var reciveCommandPackLength =
                ByteHexHelper.intPackLength(byteArrayOf(receive[4], receive[5]))
            val responseWordStr =
                ByteHexHelper.bytesToHexString(byteArrayOf(receive[7], receive[8]))
            val preChar = responseWordStr.substring(0, 1)
            if (preChar.equals("6", true) && responseWordStr.substring(1)
                    .equals(requestWordStr.substring(1), true)
            ) {
                // An exception here, such as a length below 3 or an index past the end of receive,
                // is caught below and leaves state false.
                val pReceiveBuffer = ByteArray(reciveCommandPackLength - 3)
                reciveCommandPackLength += 9
                var idx = 9
                var index = 0
                while (idx < reciveCommandPackLength - 3) {
                    pReceiveBuffer[index] = receive[idx]
                    index++
                    idx++
                }
                analysisData.state = true
                analysisData.pReceiveBuffer = pReceiveBuffer
                analysisData.pRequestBuffer = pRequestBuffer
                analysisData.requestWordStr = requestWordStr
            } else {

                analysisData.state = false
                LogUtil.e(TAG, "命令获取不完整 ")
            }
        } catch (e: Throwable) {
            analysisData.state = false
            LogUtil.e(TAG, "命令解析异常 ${e.message}")
        }
        return analysisData
    }

    companion object {
        private const val CODE_READ_END: Byte = 1
        private const val CODE_READ_START: Byte = 103
        private const val COMMAND_START_CODE = "55AA"
        /**
         * Used as the size threshold for the reset, verify and random tags: their buffers of 7
         * bytes or more go on to the length check.
         */
        private const val COUNTER_INDEX = 6
        private const val MIN_DATA_LENGTH = 9
    }
}

/*
 * Rebuilds response frames that may arrive split across several chunks, checks each frame is
 * whole, then classifies its payload and reports it through a listener. Each chunk goes to
 * updateDataReceived. A chunk that starts with the header resets the buffer, and every chunk is
 * then appended to currentData. Once checkDataIsComplete accepts the buffer, analyzeData has
 * getContentData cut out the payload and tries the TpmsGunBleDataTransformer readers in a fixed
 * order. The buffer is cleared after every complete frame, whether parsing succeeded or not, and
 * clearCache drops a partial one.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.read

import com.zenmeno.tpms.entity.AnalysisData
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.TpmsGunBleDataTransformer
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.CommonUtils

class TpmsGunBleReadTransformFactory {

    /**
     * The hashCode suffix keeps log lines from different instances apart.
     */
    private val TAG = javaClass.simpleName + hashCode()

    /**
     * For each complete frame onStart fires first, then either onValue on a successful parse or
     * onEnd on failure, never both.
     */
    interface CommonFactoryReadListener {

        fun onStart()

        fun onValue(tag: EnumReadTag, data: Any?)

        fun onEnd()

    }

    companion object {

        /**
         * Frames must reach index 8, because the completeness check reads the code bytes at
         * indices 7 and 8.
         */
        private const val MIN_DATA_LENGTH = 9

        private const val CODE_READ_START: Byte = 0x67
        private const val CODE_READ_END: Byte = 0X01

        /**
         * Hex text of the four header bytes, matched case-insensitively against hex-converted
         * data.
         */
        const val COMMAND_START_CODE = "55AAF8F0"
    }

    @Volatile
    var currentData: ByteArray = ByteArray(0)

    private fun resetCallBackMatch() {
        LogUtil.d(TAG, "重置参数")
        currentData = byteArrayOf()
    }

    /**
     * @param data 新收到的数据，可以为一条指令的部分数据
     * @param readCallback 数据完整后回调解析结果
     */
    fun updateDataReceived(
        data: ByteArray,
        readCallback: CommonFactoryReadListener
    ) {
        val x = ByteHexHelper.bytesToHexString(data)
        //以指令头开头，说明是新指令，清空之前的缓存
        if (x.startsWith(COMMAND_START_CODE, ignoreCase = true)) {
            resetCallBackMatch()
        }
        //拼接数据，继续积攒
        currentData = CommonUtils.concatByteArray(currentData, data)
        LogUtil.d(TAG, "currentData: ${ByteHexHelper.bytesToPrintHexString(currentData)}")
        //验证数据的完整性
        if (checkDataIsComplete(currentData)) {
            LogUtil.d(TAG, "数据合法，开始解析")
            readCallback.onStart()
            //数据完整，解析回传数据。
            val dataAnalysisResult = analyzeData(currentData)
            val isParseSuccess = dataAnalysisResult.first
            if (isParseSuccess) {
                dataAnalysisResult.second?.let {
                    readCallback.onValue(it, dataAnalysisResult.third)
                }
            } else {
                // onEnd is reached only on parse failure; a successful parse ends at onValue.
                readCallback.onEnd()
            }
            //清空缓存
            resetCallBackMatch()
        } else {
            LogUtil.d(TAG, "数据未合法，继续等待")
        }
    }

    fun clearCache() {
        resetCallBackMatch()
    }

    private fun checkDataIsComplete(newReceivedData: ByteArray): Boolean {
        //数据长度大于等于最小数据长度
        if (newReceivedData.size < MIN_DATA_LENGTH) return false
        val currentDataHex = ByteHexHelper.bytesToHexString(newReceivedData)
        // Bytes 4 and 5 form a big-endian length, and the whole frame is that length plus 7; for
        // example 0x00 0x05 gives 256*0+5+7 = 12 bytes.
        val firstStr = ByteHexHelper.byteToInt(newReceivedData[4])
        val lastStr = ByteHexHelper.byteToInt(newReceivedData[5])
        //返回包长度为，给定长度+7
        val dataLength = 256 * firstStr + lastStr + 7

        //数据起始位为55AAF8F0，
        //第7、8字节为67 01，
        //且长度与给定长度一致，则接收完整
        if (newReceivedData[7] == CODE_READ_START
            && newReceivedData[8] == CODE_READ_END
        ) {
            // A buffer that is longer than the expected length never matches, so it stays buffered
            // until a chunk starting with the header resets it.
            if (currentDataHex.startsWith(COMMAND_START_CODE, true)
                && newReceivedData.size == dataLength
            ) {
                return true
            }
        }

        return false
    }

    /**
     * @param receiveData 待解析数据，完整性已提前校验
     * @return Triple<是否解析成功，对应的EnumReadTag，待添加的数据实体类>
     */
    private fun analyzeData(receiveData: ByteArray):
        Triple<Boolean, EnumReadTag?, Any?> {

            // The first reader that reports success decides the tag, so a payload that several
            // readers accept always gets the earliest one's tag.
            val analysisResult = getContentData(receiveData)
            val analysisSuccess = analysisResult.state
            if (!analysisSuccess) {
                return Triple(false, null, null)
            }

            //解析开始激活
            val startActivate = TpmsGunBleDataTransformer.getStartActivateReadData(
                analysisResult
            )
            val startActivateSuccess = startActivate.first
            if (startActivateSuccess) {
                LogUtil.d(TAG, "解析为开始激活")
                return Triple(true, EnumReadTag.READ_START_ACTIVATE, startActivate.second)
            }

            //激活返回数据
            val activateData = TpmsGunBleDataTransformer.getActivateReadData(
                analysisResult
            )
            val readActivateDataSuccess = activateData.first
            if (readActivateDataSuccess) {
                LogUtil.d(TAG, "解析为激活返回数据")
                return Triple(true, EnumReadTag.READ_START_ACTIVATE_DATA, activateData.second)
            }

            //激活取消
            val activateCancel = TpmsGunBleDataTransformer.getActivateCancelData(
                analysisResult
            )
            val readActivateCancelSuccess = activateCancel.first
            if (readActivateCancelSuccess) {
                LogUtil.d(TAG, "解析为激活取消")
                return Triple(true, EnumReadTag.READ_ACTIVATE_CANCEL, activateCancel.second)
            }

            //选择轮胎
            val chooseTire = TpmsGunBleDataTransformer.getSwitchTireReadData(
                analysisResult
            )
            val readChooseTireSuccess = chooseTire.first
            if (readChooseTireSuccess) {
                LogUtil.d(TAG, "解析为选择轮胎返回")
                // The third element is used when present, and the second is the fallback.
                return Triple(
                    true,
                    EnumReadTag.READ_CHOOSE_TIRE,
                    chooseTire.third ?: chooseTire.second
                )
            }

            return Triple(false, null, null)

    }

    private fun getContentData(receive: ByteArray): AnalysisData {
        val analysis = AnalysisData()
        return try {
            val packLength = byteArrayOf(receive[4], receive[5])
            val intLength = ByteHexHelper.intPackLength(packLength)
            // The payload is the decoded length minus 3 bytes, taken from index 9; for a length of
            // 5 that copies indices 9 and 10.
            val temp = ByteArray(intLength - 3)

            //从第9字节开始截取内容数据
            var i = 9
            val j = intLength + 9 - 3
            var z = 0
            while (i < j) {
                temp[z] = receive[i]
                i++
                z++
            }
            analysis.state = true
            analysis.pReceiveBuffer = temp
            analysis
        } catch (e: Throwable) {
            analysis.state = false
            LogUtil.e(TAG, "命令解析异常 " + e.message)
            analysis
        }
    }


}

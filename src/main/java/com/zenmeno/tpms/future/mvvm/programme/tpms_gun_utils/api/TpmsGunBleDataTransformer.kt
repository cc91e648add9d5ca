/*
 * Turns raw BLE reply frames from a TPMS programming tool into typed results: version info, sensor
 * activation readings, programming progress, lower-computer handshake answers and mode switches.
 * Each function takes an AnalysisData and reads its reply bytes. The handshake checks also read
 * the sent command bytes. A function accepts a frame by its length, a fixed hex prefix or an
 * echoed first byte, then pulls fields from fixed byte offsets through ByteHexHelper. Frames that
 * fail these checks give null, false, -1, 0 or an empty string. The functions do not depend on one
 * another; the one piece of object state is byteArray, which getProgrammeData fills for
 * fast-refresh replies.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api

import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.AnalysisData
import com.zenmeno.tpms.entity.ProgrammeResult
import com.zenmeno.tpms.entity.TpmsVersionInfo
import com.zenmeno.tpms.util.ByteHexHelper
import com.evtavo.baseres.log.LogUtil

object TpmsGunBleDataTransformer {

    /**
     * Hex prefix of the read-reply frames. getSwitchTireReadData and getStartActivateReadData
     * compare the reply's hex text against it, ignoring case.
     */
    private const val COMMON_READ_START_CODE = "612C0002"


    /**
     * Cuts the reply down to the length its header declares and drops the final byte. The
     * remaining bytes go, as per-byte strings, into TpmsVersionInfo. A null reply or one shorter
     * than six bytes gives null.
     */
    fun getVersionData(analysisData: AnalysisData): TpmsVersionInfo? {
        val receiveBuffer = analysisData.pReceiveBuffer
        var pPureReceiver = receiveBuffer
        var pReceivePureData: TpmsVersionInfo? = null
        if (receiveBuffer == null || receiveBuffer.size < 6) {
            return null
        }
        // 第4、5字节为数据长度(高字节在前)，再加上固定的7个字节
        var pReceiveBufferLen = (receiveBuffer[5].toInt() and 0xff) or ((receiveBuffer[4].toInt() and 0xff) shl 8)
        pReceiveBufferLen += 7
        // Truncation happens only when the reply is longer than declared. For example, bytes 4..5
        // of 00 05 give 12, so a 15-byte reply keeps its first 12 bytes, while a 10-byte reply
        // stays whole.
        if (pReceiveBufferLen < pPureReceiver.size) {
            val dst = ByteArray(pReceiveBufferLen)
            for (j in 0 until pReceiveBufferLen) {
                dst[j] = pPureReceiver[j]
            }
            pPureReceiver = dst
        }
        // The last byte of the possibly truncated frame is left out, so a 12-byte frame yields 11
        // bytes of content.
        val copyLen = pPureReceiver.size - 1
        val pPureReceiveBuffer = ByteArray(copyLen)
        var j = 0
        for (k in 0 until copyLen) {
            pPureReceiveBuffer[j++] = pPureReceiver[k]
        }
        if (pPureReceiveBuffer.size >= 3) {
            val content = ByteHexHelper.toStringArray(pPureReceiveBuffer)
            pReceivePureData = TpmsVersionInfo(content)
        }
        return pReceivePureData
    }

    /**
     * Tries two layouts of the activation reply in order. The first that matches gives (true,
     * result); if neither matches the result is (false, null).
     */
    fun getActivateReadData(analysisData: AnalysisData): Pair<Boolean, ActivateResult?> {
        val pRequestBuffer = analysisData.pReceiveBuffer ?: return Pair(false, null)

        // Long layout: at least 45 bytes with hex text starting 612C. Position is byte 5, sensor
        // ID bytes 10..13, temperature byte 17, pressure bytes 18..21, low-voltage warning byte 22
        // and the four voltages bytes 23..26. A buffer that is long enough but has another prefix
        // falls through to the second layout.
        if (pRequestBuffer.size >= 45) {
            val byStrBuffer = ByteHexHelper.bytesToHexString(pRequestBuffer);
            if (byStrBuffer.startsWith("612C", true)) {
                val result = ActivateResult()
                result.position = ByteHexHelper.byteToInt(pRequestBuffer[5])
                result.sensorId = ByteHexHelper.hexStringToDec(
                    ByteHexHelper.bytesToHexString(
                        pRequestBuffer.copyOfRange(
                            10,
                            14
                        )
                    )
                )
                result.temperature = ByteHexHelper.hexStringToDec(
                    ByteHexHelper.bytesToHexString(
                        pRequestBuffer.copyOfRange(
                            17,
                            18
                        )
                    )
                ).toInt()
                result.pressure = ByteHexHelper.hexStringToDec(
                    ByteHexHelper.bytesToHexString(
                        pRequestBuffer.copyOfRange(
                            18,
                            22
                        )
                    )
                ).toInt()
                result.lowVoltageWarningValue = ByteHexHelper.byteToInt(pRequestBuffer[22])
                result.voltage1 = ByteHexHelper.byteToInt(pRequestBuffer[23])
                result.voltage2 = ByteHexHelper.byteToInt(pRequestBuffer[24])
                result.voltage3 = ByteHexHelper.byteToInt(pRequestBuffer[25])
                result.voltage4 = ByteHexHelper.byteToInt(pRequestBuffer[26])
                // A 0x3A at byte 27 marks a one-byte high-frequency-learning value at byte 28.
                // Without the marker, highFrequencyLearning keeps whatever ActivateResult starts
                // with.
                if (pRequestBuffer[27] == 0x3A.toByte()) {
                    result.highFrequencyLearning = pRequestBuffer.copyOfRange(28, 29)
                }
                return Pair(true, result)


            }
        }
        // Second layout: at least 43 bytes with 0x03 at byte 2. Position sits at byte 3, and every
        // later field is five bytes earlier than in the long layout, e.g. sensor ID at bytes 5..8
        // instead of 10..13.
        if (pRequestBuffer.size >= 43) {
            if (pRequestBuffer[2] == 0x03.toByte()) {

                val result = ActivateResult()
                result.position = ByteHexHelper.byteToInt(pRequestBuffer[3])
                result.sensorId =
                    ByteHexHelper.hexStringToDec(
                        ByteHexHelper.bytesToHexString(
                            pRequestBuffer.copyOfRange(
                                5,
                                9
                            )
                        )
                    )
                result.temperature =
                    ByteHexHelper.hexStringToDec(
                        ByteHexHelper.bytesToHexString(
                            pRequestBuffer.copyOfRange(
                                12,
                                13
                            )
                        )
                    ).toInt()
                result.pressure =
                    ByteHexHelper.hexStringToDec(
                        ByteHexHelper.bytesToHexString(
                            pRequestBuffer.copyOfRange(
                                13,
                                17
                            )
                        )
                    ).toInt()
                result.lowVoltageWarningValue = ByteHexHelper.byteToInt(pRequestBuffer[17])
                result.voltage1 = ByteHexHelper.byteToInt(pRequestBuffer[18])
                result.voltage2 = ByteHexHelper.byteToInt(pRequestBuffer[19])
                result.voltage3 = ByteHexHelper.byteToInt(pRequestBuffer[20])
                result.voltage4 = ByteHexHelper.byteToInt(pRequestBuffer[21])
                // Same 0x3A marker test, moved to byte 22, with the value at byte 23.
                if (pRequestBuffer[22] == 0x3A.toByte()) {
                    result.highFrequencyLearning = pRequestBuffer.copyOfRange(23, 24)
                }


                return Pair(true, result)
            }
        }
        return Pair(false, null)
    }

    /**
     * Accepts only an 8-byte reply whose hex starts 612C000401 and ends 01, returning (true, byte
     * 5). Byte 5 is the first byte after the five prefix bytes. Any other reply gives (false, -1).
     */
    fun getActivateCancelData(analysisData: AnalysisData): Pair<Boolean, Int> {
        val pRequestBuffer = analysisData.pReceiveBuffer ?: return Pair(false, -1)

        if (pRequestBuffer.size == 8) {
            val byStrBuffer = ByteHexHelper.bytesToHexString(pRequestBuffer)
            if (byStrBuffer.startsWith("612C000401", true) && byStrBuffer.endsWith("01", true)) {
                return Pair(true, ByteHexHelper.byteToInt(pRequestBuffer[5]))
            }
        }

        return Pair(false, -1)
    }

    /**
     * Decodes a programming-progress reply of six or more bytes. Byte 0 is not checked. Byte 1
     * must be mode 1 or 2 and byte 2 a raw step from 1 to 21; otherwise the result is null.
     */
    fun getProgrammeData(analysisData: AnalysisData): ProgrammeResult? {
        val pRequestBuffer = analysisData.pReceiveBuffer
        if (pRequestBuffer.size >= 6) {
            val isMode = (ByteHexHelper.byteToInt(pRequestBuffer[1])) in 1 until 3
            val isStep = (ByteHexHelper.byteToInt(pRequestBuffer[2])) in 1 until 22
            val byteToInt2 = ByteHexHelper.byteToInt(pRequestBuffer[4])

            if (isStep && isMode) {
                val result = ProgrammeResult()
                // Fast-refresh replies (raw step 0x0A) are exactly eight bytes long. Their bytes
                // 4..7 are copied into the object's byteArray, which is then assigned to fastMode.
                if (pRequestBuffer.size == 8) {
                    if (ByteHexHelper.byteToInt(pRequestBuffer[2]) == 0x0A) {
                        // 快刷命令返回长度为8，保存第4到第7个字节
                        result.fastMode = byteArray.apply {
                            System.arraycopy(analysisData.pReceiveBuffer, 4, this, 0, 4)
                        }
                    }
                }
                result.mode = ByteHexHelper.byteToInt(pRequestBuffer[1])
                result.sourceStep = ByteHexHelper.byteToInt(pRequestBuffer[2])
                // Raw step codes are remapped while sourceStep keeps the raw value: 0x0A becomes
                // 4, 0x0E becomes 5 and 0x0F becomes 6, and other codes pass through. Example:
                // reply xx 01 0F 00 02 04 gives mode 1, sourceStep 15, step 6, status 0,
                // sensorType 2 and sensorCount 4.
                val step = when (ByteHexHelper.byteToInt(pRequestBuffer[2])) {
                    0x0A.toInt()->4
                    0x0F.toInt() -> {
                        6
                    }
                    0x0E -> {
                        5
                    }
                    else -> {
                        ByteHexHelper.byteToInt(pRequestBuffer[2])
                    }
                }
                result.step = step
                result.status = ByteHexHelper.byteToInt(pRequestBuffer[3])
                result.sensorCount = ByteHexHelper.byteToInt(pRequestBuffer[5])
                result.sensorType = ByteHexHelper.byteToInt(pRequestBuffer[4])
                return result
            }
        }
        return null
    }

    /**
     * Uses the same mode and step checks, step mapping and field offsets as getProgrammeData. It
     * differs in needing at least eight bytes and in setting neither sourceStep nor fastMode.
     */
    fun getProgrammeData88(analysisData: AnalysisData): ProgrammeResult? {

        val pReceiveBuffer = analysisData.pReceiveBuffer
        if (pReceiveBuffer.size >= 8) {
            val isMode = (ByteHexHelper.byteToInt(pReceiveBuffer[1])) in 1 until 3
            val isStep = (ByteHexHelper.byteToInt(pReceiveBuffer[2])) in 1 until 22
            val byteToInt2 = ByteHexHelper.byteToInt(pReceiveBuffer[4])
            val csidBuffer = ByteHexHelper.bytesToHexString(pReceiveBuffer).substring(8, 12)
            val psidBuffer = ByteHexHelper.bytesToHexString(pReceiveBuffer).substring(12, 16)
            val requestBuffer88: ByteArray?
            requestBuffer88 = analysisData.pRequestBuffer
            val psdBuffer = ByteArray(1)
            if (requestBuffer88 != null && requestBuffer88.size > 20) {
                System.arraycopy(requestBuffer88, 20, psdBuffer, 0, 1)
            }
            if (isStep && isMode) {
                val result = ProgrammeResult()
                result.mode = ByteHexHelper.byteToInt(pReceiveBuffer[1])

                val step = when (ByteHexHelper.byteToInt(pReceiveBuffer[2])) {
                    0x0A.toInt() -> {
                        4
                    }
                    0x0F.toInt() -> {
                        6
                    }
                    0x0E -> {
                        5
                    }

                    else -> {
                        ByteHexHelper.byteToInt(pReceiveBuffer[2])
                    }
                }

                result.step = step
                result.status = ByteHexHelper.byteToInt(pReceiveBuffer[3])
                result.sensorCount = ByteHexHelper.byteToInt(pReceiveBuffer[5])
                result.sensorType = ByteHexHelper.byteToInt(pReceiveBuffer[4])
                return result
            }
        }
        return null
    }


    /**
     * Returns the first reply byte as an int, or null when the reply is null or empty.
     */
    fun getBootModeData(analysisData: AnalysisData): Int? {
        val pResponseBuffer = analysisData.pReceiveBuffer
        return pResponseBuffer?.takeIf { it.isNotEmpty() }?.let {
            ByteHexHelper.byteToInt(pResponseBuffer[0])
        }
    }

    /**
     * Returns the mode taken from request byte 0 and a software string. The string is filled only
     * when reply byte 0 echoes that mode: it is the hex of the reply's first 3 bytes for mode 0x01
     * or first 5 bytes for 0x02, mode byte included. mode is -1 only when either buffer is empty.
     * A mismatched echo, another mode or a too-short reply still returns the request mode with an
     * empty string.
     */
    fun getLowerComputerConnectData(analysisData: AnalysisData): Pair<Int, String> {
        val pRequestBuffer = analysisData.pRequestBuffer
        val pReceiveBuffer = analysisData.pReceiveBuffer

        var mode = -1
        var soft = ""
        if (pRequestBuffer.isNotEmpty() && pReceiveBuffer.isNotEmpty()) {
            mode = ByteHexHelper.byteToInt(pRequestBuffer[0])
            val returnMode = ByteHexHelper.byteToInt(pReceiveBuffer[0])
            if (mode == returnMode) {
                when (returnMode) {
                    0x01 -> {
                        if (pReceiveBuffer.size >= 3) {
                            soft = ByteHexHelper.bytesToHexString(pReceiveBuffer.copyOfRange(0, 3))
                        }
                    }

                    0x02 -> {
                        if (pReceiveBuffer.size >= 5) {
                            soft = ByteHexHelper.bytesToHexString(pReceiveBuffer.copyOfRange(0, 5))
                        }
                    }
                }

            }
        }


        return Pair(mode, soft)

    }

    /**
     * Returns reply byte 1 when reply byte 0 echoes request byte 0 and the reply has at least two
     * bytes; otherwise -1.
     */
    fun getLowerComputerVerifyData(analysisData: AnalysisData): Int {
        val pRequestBuffer = analysisData.pRequestBuffer
        val pReceiveBuffer = analysisData.pReceiveBuffer
        if (pRequestBuffer.isNotEmpty() && pReceiveBuffer.isNotEmpty()) {
            val byteToInt = ByteHexHelper.byteToInt(pRequestBuffer[0])
            val byteToInt2 = ByteHexHelper.byteToInt(pReceiveBuffer[0])
            if (byteToInt == byteToInt2) {
                if (pReceiveBuffer.size > 1) {
                    return ByteHexHelper.byteToInt(pReceiveBuffer[1])
                }

            }
        }

        return -1
    }

    /**
     * The state is the first reply byte; an empty reply gives -1.
     */
    fun getCallbackStateData(analysisData: AnalysisData): Int {
        val pReceiveBuffer = analysisData.pReceiveBuffer

        if (pReceiveBuffer.isEmpty()) {
            return -1
        }

        return ByteHexHelper.byteToInt(pReceiveBuffer[0])
    }

    /**
     * Needs at least six bytes, and byte 4 must be 1 or 2 for a true result.
     */
    fun getSwitchModeData(analysisData: AnalysisData): Boolean {
        val pReceiveBuffer = analysisData.pReceiveBuffer
        if (pReceiveBuffer.size > 5) {
            val byteToInt = ByteHexHelper.byteToInt(pReceiveBuffer[4])
            return byteToInt == 1 || byteToInt == 2

        }

        return false
    }

    /**
     * Decides from the request command word alone, without looking at the reply bytes.
     */
    fun getReset(analysisData: AnalysisData): Boolean {
        return analysisData.requestWordStr == "2407"
    }

    /**
     * Returns the reply's hex text without its first four characters. A text shorter than that
     * gives an empty string.
     */
    fun getRandom(analysisData: AnalysisData): String {
        val pReceiveBuffer88 = analysisData.pReceiveBuffer
        val psidBuffer = ByteHexHelper.bytesToHexString(pReceiveBuffer88)
        return psidBuffer.drop(4)
    }

    /**
     * Logs the hex text of receiveData under the tag agnb and returns that same text.
     */
    fun getVerify(analysisData: AnalysisData, receiveData: ByteArray): String {
        LogUtil.e("agnb", ByteHexHelper.bytesToHexString(receiveData))
        return ByteHexHelper.bytesToHexString(receiveData)
    }

    /**
     * Logs the reply hex and returns true whatever the reply contains.
     */
    fun getSn(analysisData: AnalysisData): Boolean {
        LogUtil.e("agnb", ByteHexHelper.bytesToHexString(analysisData.pReceiveBuffer))
        return true
    }

    /**
     * Returns (matched, position, activation result). A frame must have at least six bytes and
     * start with the common read prefix. Lengths other than 6, 8, 27 or 28, or a position outside
     * 1..8, give (false, 0, null).
     */
    fun getSwitchTireReadData(analysisData: AnalysisData): Triple<Boolean, Int, ActivateResult?> {
        /**
         *   辅助切换返回的信息:
         *   1.6位或8位长度，只带位置
         *   2.27位或28位长度的激活短帧
         */
        val pReceiveBuffer = analysisData.pReceiveBuffer

        var filterRule = false
        if (pReceiveBuffer.size >= 6) {
            val byStrBuffer = ByteHexHelper.bytesToHexString(pReceiveBuffer);
            filterRule = byStrBuffer.startsWith(COMMON_READ_START_CODE, true)
        }

        if (!filterRule) {
            return Triple(false, 0, null)
        }

        // Six-byte frame: the position is byte 5.
        if (pReceiveBuffer.size == 6) {
            val index = ByteHexHelper.byteToInt(pReceiveBuffer[5])
            if (index in 1..8) {
                return Triple(true, index, null)
            }
        }


        // Eight-byte frame: the position is the last byte, byte 7.
        if (pReceiveBuffer.size == 8) {
            val index = ByteHexHelper.byteToInt(pReceiveBuffer[7])
            if (index in 1..8) {
                return Triple(true, index, null)
            }
        }


        // The short activation frame uses the long-layout offsets of getActivateReadData. 27 bytes
        // is enough because voltage4 reads byte 26. This path reads no high-frequency-learning
        // marker.
        if (pReceiveBuffer.size == 28 || pReceiveBuffer.size == 27) {
            //激活短帧
            val index = ByteHexHelper.byteToInt(pReceiveBuffer[5])
            if (index in 1..8) {
                val result = ActivateResult()
                result.position = ByteHexHelper.byteToInt(pReceiveBuffer[5])
                result.sensorId = ByteHexHelper.hexStringToDec(
                    ByteHexHelper.bytesToHexString(
                        pReceiveBuffer.copyOfRange(
                            10,
                            14
                        )
                    )
                )
                result.temperature = ByteHexHelper.hexStringToDec(
                    ByteHexHelper.bytesToHexString(
                        pReceiveBuffer.copyOfRange(
                            17,
                            18
                        )
                    )
                ).toInt()
                result.pressure = ByteHexHelper.hexStringToDec(
                    ByteHexHelper.bytesToHexString(
                        pReceiveBuffer.copyOfRange(
                            18,
                            22
                        )
                    )
                ).toInt()
                // In this short activation frame the low voltage warning comes from byte 22, right
                // after pressure, as in getActivateReadData.
                result.lowVoltageWarningValue = ByteHexHelper.byteToInt(pReceiveBuffer[22])
                result.voltage1 = ByteHexHelper.byteToInt(pReceiveBuffer[23])
                result.voltage2 = ByteHexHelper.byteToInt(pReceiveBuffer[24])
                result.voltage3 = ByteHexHelper.byteToInt(pReceiveBuffer[25])
                result.voltage4 = ByteHexHelper.byteToInt(pReceiveBuffer[26])

                return Triple(true, result.position, result)
            }

        }

        return Triple(false, 0, null)

    }


    /**
     * Accepts only a six-byte reply that has the common read prefix and a byte 5 in 0xF1..0xF8.
     * That byte maps to a position 1..8 as the remainder after dividing by 0xF0: 0xF3 is 243, and
     * 243 % 240 = 3.
     */
    fun getStartActivateReadData(analysisData: AnalysisData): Pair<Boolean, Int> {
        val pReceiveBuffer = analysisData.pReceiveBuffer
        var filterRule = false
        if (pReceiveBuffer.size == 6) {
            val byStrBuffer = ByteHexHelper.bytesToHexString(pReceiveBuffer);
            filterRule = byStrBuffer.startsWith(COMMON_READ_START_CODE, true)
        }

        if (!filterRule) {
            return Pair(false, 0)
        }

        val index = ByteHexHelper.byteToInt(pReceiveBuffer[5])
        if (index in 0xf1..0xf8) {
            return Pair(true, index % 0xf0)
        }

        return Pair(false, 0)
    }

    /**
     * Four-byte buffer that getProgrammeData fills from bytes 4..7 of an eight-byte fast-refresh
     * reply and assigns to fastMode.
     */
    val byteArray = ByteArray(4)


}

/*
 * Drives a USB serial link to a TPMS tool: it builds framed hex commands, writes them through the
 * shared connection provider, and turns each reply into LiveData for the screen. Frames are built
 * by formatCommandHexString or its byte twin, each time with a new counter, and the hex of a frame
 * whose reply matters is kept in a COMMAND_ field. readData later matches the echoed request
 * against those fields, runs analysis to check header, length, counter and command word, and hands
 * the data area to the matching format method. checkUsb has to run first, so that permission is
 * held and the receive listener is in place before a command goes out. Firmware upgrade state (the
 * image bytes and a running offset) lives in fields that the frame builders advance call by call,
 * and the helpers at the end copy sensor, location and vehicle data into report and upload
 * objects.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.app.Activity
import android.hardware.usb.UsbDevice
import android.os.CountDownTimer
import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.google.gson.Gson
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.AnalysisData
import com.zenmeno.tpms.entity.ProgrammeResult
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.entity.TpmsVersionInfo
import com.zenmeno.tpms.entity.UploadProgrammeInfo
import com.zenmeno.tpms.net.HttpService
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.DateUtil
import com.zenmeno.tpms.util.MyLocationListener
import com.zenmeno.tpms.util.MyUsbComConnectProvider
import com.sjl.deviceconnector.device.usb.UsbHelper
import com.zenmeno.tpms.util.TpmsUtil
import com.sjl.deviceconnector.listener.UsbPermissionListener
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.util.Constants
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.venu.tpms.R

import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Arrays
import java.util.Date
import java.util.Locale

import kotlin.Pair
import kotlin.Unit

class SendCommandUsbViewModel2 : BaseViewModel() {
    var firmwareId: Int = 0

    /**
     * Whole firmware image read by formatUpdateFileBytes; while it is null, that method returns an
     * empty array.
     */
    var updateFirmwareBytes: ByteArray? = null//需要升级的固件文件的字节数组
    /**
     * Offset of the next image byte to send. formatUpdateFileBytes advances it after each frame,
     * and formatUpdateFileBytes2 writes its value from before the advance as the frame address, so
     * it has to be 0 when a new upgrade starts.
     */
    var nowUpdateFirmwareBytesIndex = 0//本次需要升级的固件文件的位置，用来做一个模拟分帧
    var nowPackageBytesIndex = 0//本条命令的字节数组需要从源数据的位置
    /**
     * Upgrade frame size: a 10000-byte image goes out as 4096 bytes at offset 0, 4096 bytes at
     * 4096, then the remaining 1808 bytes at 8192.
     */
    val UPDATE_FIRMWARE_FRAME_SIZE = 4096//升级固件每一帧的字节数
    /**
     * Fixed frame fields: every built frame begins with this start code, then target and source,
     * before the length, counter, command word, data and check value.
     */
    private val startCode = "55aa"
    private val target = "F0"
    private val source = "F8"
    /**
     * Counter hex of the last built frame. The next build draws again until it gets a different
     * value, so two frames built one after another never share a counter, and analysis can tell a
     * reply to the new frame from a reply to the previous one.
     */
    var counter = ""
    /**
     * Hex of the last frame passed to sendCommand; needFeedback reads it to decide how a failure
     * dialog is flagged.
     */
    var sendCommand = ""

    //编程
    var programmeData = ""
    val singlePackageBytes = 384 //每一帧的字节数
    var sensorId = "" //编程时的sensorId

    //验证码
    var verificationCode = ""

    //固件厂商命令
    var COMMAND_GET_VERSION = ""
    /**
     * Each COMMAND_ field holds the full hex of the latest frame of its kind, counter and check
     * value included. readData compares the echoed request against these fields, ignoring case, so
     * while a field is empty no reply is routed to its branch.
     */
    var COMMAND_GET_BOOT_MODE = ""
    var COMMAND_SWITCH_BOOT_MODE = ""
    var COMMAND_REQUEST_CONNECT = ""
    var COMMAND_VERIFY_VERIFICATION_CODE = ""
    var COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH = ""
    var COMMAND_SEND_FIRMWARE_UPDATE_DATA = ""
    var COMMAND_SEND_MD5_VERIFY = ""
    var COMMAND_ACTIVATE = ""
    var COMMAND_PROGRAMME = ""
    var COMMAND_LIGHT = ""
    var COMMAND_GET_SN = "" //获取单个传感器的sn号

    /**
     * Timer that sends the lights-off frame three seconds after a light command with isOff set;
     * sendActivateCommand cancels it so that a pending lights-off does not land during a new
     * activation.
     */
    private var countDownLight: CountDownTimer? = null
    /**
     * LiveData channels observed by the screen; every write in this class uses postValue, so the
     * USB callback and the network observer can update them off the main thread.
     */
    var loadingMsg = MutableLiveData<String>()
    var programmeLoadingMsg = MutableLiveData<Int>()
    var toastMsg = MutableLiveData<String>()
    var needActivate = MutableLiveData<Unit>()
    /**
     * Dialog text plus a flag: the flag is needFeedback() for write, parse and timeout errors, the
     * activation flag for a missing activate entry, and false for permission and missing-device
     * errors.
     */
    var tipDialogMsg = MutableLiveData<Pair<String, Boolean>>()
    /**
     * Receives null when the version reply fails analysis.
     */
    var tpmsVersionResult = MutableLiveData<TpmsVersionInfo?>()
    /**
     * Receives null when the activate reply fails analysis or its data area is shorter than 43
     * bytes.
     */
    var activateResult = MutableLiveData<ActivateResult?>()
    /**
     * Step results for boot mode and upgrade: -1 when the reply fails analysis or its data area is
     * empty (null for the boot mode query), otherwise the value chosen by the matching format
     * method.
     */
    var firmwareBootModeResult = MutableLiveData<Int>()
    var switchFirmwareBootModeResult = MutableLiveData<Int>()
    var firmwareConnectResult = MutableLiveData<Int>()
    var verifyVerificationCodeResult = MutableLiveData<Int>()
    var sendFirmwareUpdatePackageNameAndLengthResult = MutableLiveData<Int>()
    var sendFirmwareUpdateDataResult = MutableLiveData<Int>()
    var sendMD5VerifyResult = MutableLiveData<Int>()
    /**
     * Counts consecutive empty replies seen by analysis; any non-empty reply resets it to 0.
     */
    private var errCount = 0
    /**
     * Set by sendActivateCommand; together with COMMAND_ACTIVATE it makes needFeedback true for an
     * activation that follows a successful programming.
     */
    var activateIsProgrammeSuccess = false
    /**
     * Null after a successful upload, otherwise the server or error message.
     */
    val uploadFailProgrammeResult = MutableLiveData<String?>()

    /**
     * Builds and sends the activate frame for one wheel position. The data area comes from
     * TpmsUtil's activateMap by id, and the position is written as two lowercase hex digits inside
     * the command string, so 3 gives "03" and 12 gives "0c". The work runs inside checkUsb, so it
     * only happens once the device is present and permitted, and the reply comes back through the
     * COMMAND_ACTIVATE branch of readData.
     */
    fun sendActivateCommand(id: Int, position: Int, isProgrammeSuccess: Boolean = false) {
        // Stop a pending lights-off so it does not fire during the new activation.
        countDownLight?.cancel()
        // Recorded before sending, so needFeedback can flag a write failure of this frame.
        activateIsProgrammeSuccess = isProgrammeSuccess
        checkUsb {
            val activateMap = TpmsUtil.instance.activateMap
            val mb: String? = activateMap[id]
            // No entry for this id: nothing is sent; the attempt is only logged and reported, with
            // the dialog flag taken from isProgrammeSuccess.
            if (mb != null) {
                loadingMsg.postValue(TpmsApplication.getString(R.string.loading))
                // Stored so readData can recognise the reply to this exact frame.
                COMMAND_ACTIVATE = formatCommandHexString(
                    "2701612a03c80000${String.format("%02x", position)}000027340000ea60", mb
                )
                Log.e("发送激活指令", COMMAND_ACTIVATE)
                // Appends a timestamped entry with the frame hex to the shared log file before the
                // write.
                saveProgrammeAndActivateLog(
                    "激活\n发送时间：${
                        DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(
                            System.currentTimeMillis()
                        )
                    }\n指令：${COMMAND_ACTIVATE}\n\n"
                )
                sendCommand(COMMAND_ACTIVATE)
            } else {
                saveProgrammeAndActivateLog(
                    "激活\n发送时间：${
                        DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(
                            System.currentTimeMillis()
                        )
                    }\n没有匹配的激活文件\n\n"
                )
                tipDialogMsg.postValue(
                    Pair(
                        TpmsApplication.getString(R.string.no_activate_file_match),
                        activateIsProgrammeSuccess
                    )
                )
            }
        }
    }

    /**
     * Sends a light frame whose data is "00" for null, "01" for true and "02" for false. Unlike
     * checkUsb it never asks for permission: with no device or no permission it does nothing. With
     * isOff set, a three-second timer then sends the null (lights-off) frame, and that second call
     * passes isOff false, so the timer does not start itself again.
     */
    fun sendLightCommand(isSuccess: Boolean? = true, isOff: Boolean = false) {
        val device = UsbHelper.getDevice(1027, 24577)
        if (device != null && UsbHelper.getInstance().hasPermission(device)) {
            COMMAND_LIGHT = formatCommandHexString("2701612a035005", if (isSuccess == null) "00" else if (isSuccess) "01" else "02")
            Log.e("发送激活灯光指令${if (isSuccess == null) "灭灯" else if (isSuccess) "绿灯" else "红灯"}", COMMAND_LIGHT)

            saveProgrammeAndActivateLog(
                "编程步骤:激活灯光" +
                        "\n发送时间：${
                            DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(
                                System.currentTimeMillis()
                            )
                        }\n指令：${COMMAND_LIGHT}\n\n"
            )

            // needTip false: a failed write of a light frame raises no dialog.
            sendCommand(COMMAND_LIGHT, false)
            if (isOff) {
                // The timer is created on first use and reused by later calls.
                if (countDownLight == null) {
                    countDownLight = object : CountDownTimer(3000, 3000) {
                        override fun onTick(l: Long) {}
                        override fun onFinish() {
                            //发送灯光灭灯
                            sendLightCommand(null, false)
                        }
                    }
                }
                countDownLight?.start()
            }
        }
    }

    /**
     * Appends text to the file at Constants.logPath; activate, light and activate-reply entries
     * all go to this one file.
     */
    private fun saveProgrammeAndActivateLog(
        content: String
    ) {
        FileUtil.saveFileAppend(
            content,
            Constants.logPath
        )
    }

    /**
     * 格式化激活结果
     */
    fun formatActivateResult(responseBytes: ByteArray?): ActivateResult? {
        // Needs at least 43 bytes because the optional block ends at index 42; null or shorter
        // input skips the block and reaches the null return. Data-area offsets: 3 position, 5..8
        // sensor id, 9..12 temperature, 13..16 pressure, 17 warning value, 18..21 four voltages.
        responseBytes?.takeIf { it.size >= 43 }?.let {
            return ActivateResult().apply {
                position = ByteHexHelper.byteToInt(responseBytes[3])
                // Four bytes become hex and then decimal through hexStringToDec; the id keeps that
                // result as is, while temperature and pressure convert it with toInt.
                sensorId =
                    ByteHexHelper.hexStringToDec(
                        ByteHexHelper.bytesToHexString(
                            responseBytes.copyOfRange(
                                5,
                                9
                            )
                        )

                    )
                temperature =
                    ByteHexHelper.hexStringToDec(
                        ByteHexHelper.bytesToHexString(
                            responseBytes.copyOfRange(
                                9,
                                13
                            )
                        )
                    ).toInt()
                pressure =
                    ByteHexHelper.hexStringToDec(
                        ByteHexHelper.bytesToHexString(
                            responseBytes.copyOfRange(
                                13,
                                17
                            )
                        )
                    ).toInt()
                lowVoltageWarningValue = ByteHexHelper.byteToInt(responseBytes[17])
                voltage1 = ByteHexHelper.byteToInt(responseBytes[18])
                voltage2 = ByteHexHelper.byteToInt(responseBytes[19])
                voltage3 = ByteHexHelper.byteToInt(responseBytes[20])
                voltage4 = ByteHexHelper.byteToInt(responseBytes[21])
                // The 20 bytes from index 23 up to 43 are copied only when byte 22 equals 58;
                // otherwise highFrequencyLearning keeps its default.
                if (responseBytes[22].toInt() == 58) {
                    highFrequencyLearning = responseBytes.copyOfRange(23, 43)
                }
                Log.e("收到的激活数据", "格式化之后" + Gson().toJson(this))
            }

        }
        // Reached only for null input or input shorter than 43 bytes, since the apply block
        // returns directly.
        return null
    }

    /**
     * Byte-array twin of formatCommandHexString, with the same counter rule and frame layout,
     * converted by hexStringToBytes. It also replaces counter, so building one command with both
     * methods gives two different counters.
     */
    fun formatCommandBytes(
        commandWord: String,
        dataArea: String = ""
    ): ByteArray {
        var random = ByteHexHelper.RandomMethod()
        //防止计数器的位数在每次发送数据之前上一次和下一次的相同
        while (random.equals(counter, true)) {
            random = ByteHexHelper.RandomMethod()
        }
        counter = random
        // The length field covers counter, command word and data only; start code, target, source,
        // the length itself and the check value are not counted.
        val length = ByteHexHelper.packLength(counter + commandWord + dataArea)
        val verify = ByteHexHelper.packVerify(
            target,
            source,
            length,
            counter,
            commandWord,
            dataArea
        )
        return ByteHexHelper.hexStringToBytes(
            startCode + target + source + length + counter + commandWord + dataArea + verify
        )

    }

    fun formatUpdateFileNameAndLength(file: File): ByteArray {
        var bytes = byteArrayOf()
        if (file.exists() && !file.isDirectory) {
            // The NUL is appended before upper-casing and is counted in the length field.
            val firmwareFileName = (file.name + "\u0000").uppercase()
            val length = firmwareFileName.toByteArray().size
            val firmwareFileLength = file.length()

            val firmwareFileLengthBytes = byteArrayOf(
                (length shr 8).toByte(),
                length.toByte()
            )
            val firmwareFileNameBytes: ByteArray = firmwareFileName.toByteArray()
            // Only the low 32 bits of the size are sent; each shift followed by toByte keeps one
            // byte of the Long.
            val firmwareFileValueBytes = byteArrayOf(
                (firmwareFileLength shr 24).toByte(),
                (firmwareFileLength shr 16).toByte(),
                (firmwareFileLength shr 8).toByte(),
                firmwareFileLength.toByte()
            )
            bytes = ByteArray(firmwareFileNameBytes.size + 2 + 4)
            System.arraycopy(firmwareFileLengthBytes, 0, bytes, 0, 2)
            System.arraycopy(firmwareFileNameBytes, 0, bytes, 2, firmwareFileNameBytes.size)
            System.arraycopy(
                firmwareFileValueBytes,
                0,
                bytes,
                2 + firmwareFileNameBytes.size,
                4
            )
        }
        return bytes
    }

    /**
     * Returns the next upgrade data area and moves nowUpdateFirmwareBytesIndex past it. A full
     * 4096-byte frame made only of 0xFF is skipped by advancing and recursing, so no such full
     * frame is sent and the address of the next frame jumps over the gap. When fewer than 4096
     * bytes remain they form the last frame; at the exact end this yields a 6-byte area with
     * length 0, e.g. on the third call for an 8192-byte image.
     */
    fun formatUpdateFileBytes(): ByteArray {
        var bytes = byteArrayOf()
        updateFirmwareBytes?.let {
            val batchSize = UPDATE_FIRMWARE_FRAME_SIZE
            val totalBytes: Int = it.size
            val remainingBytes = totalBytes - nowUpdateFirmwareBytesIndex
            // Last-frame branch: with 10000 bytes and the index at 8192, 1808 bytes remain and go
            // out with address 8192 and length 1808.
            if (remainingBytes < batchSize) {
                //最后一帧
                val batchBytes = it.copyOfRange(
                    nowUpdateFirmwareBytesIndex,
                    nowUpdateFirmwareBytesIndex + remainingBytes
                )
                Log.e(
                    "最后一帧",
                    "第${nowUpdateFirmwareBytesIndex / UPDATE_FIRMWARE_FRAME_SIZE}帧 位置${nowUpdateFirmwareBytesIndex}"
                )
                bytes = formatUpdateFileBytes2(batchBytes)
                // Advanced only after formatUpdateFileBytes2, so the frame address is the chunk's
                // start offset, not its end.
                nowUpdateFirmwareBytesIndex += remainingBytes
            } else {
                val batchBytes = it.copyOfRange(
                    nowUpdateFirmwareBytesIndex, nowUpdateFirmwareBytesIndex + batchSize
                )
                // Reference frame of 4096 0xFF bytes, rebuilt on every full-frame call.
                val invalidPackage = ByteArray(UPDATE_FIRMWARE_FRAME_SIZE)
                Arrays.fill(invalidPackage, 0xFF.toByte())

                if (Arrays.equals(batchBytes, invalidPackage)) {
                    Log.e(
                        "无效帧",
                        "第${nowUpdateFirmwareBytesIndex / UPDATE_FIRMWARE_FRAME_SIZE}帧 位置${nowUpdateFirmwareBytesIndex}"
                    )
                    nowUpdateFirmwareBytesIndex += batchSize
                    // Recursion depth grows by one for each consecutive all-0xFF frame.
                    bytes = formatUpdateFileBytes()
                } else {
                    bytes = formatUpdateFileBytes2(batchBytes)
                    nowUpdateFirmwareBytesIndex += batchSize
                }
            }
        }
        return bytes
    }

    /**
     * Prefixes a chunk with its address and length: four big-endian bytes of the current
     * nowUpdateFirmwareBytesIndex, two big-endian bytes of the chunk size, then the chunk itself.
     * At index 4096 with a full chunk the header is 00 00 10 00 10 00 and the result is 4102
     * bytes. The two-byte length field holds up to 65535, which 4096-byte frames stay within.
     */
    fun formatUpdateFileBytes2(batchBytes: ByteArray): ByteArray {
        val addressBytes = ByteArray(4)
        addressBytes[0] = (nowUpdateFirmwareBytesIndex shr 24).toByte()
        addressBytes[1] = (nowUpdateFirmwareBytesIndex shr 16).toByte()
        addressBytes[2] = (nowUpdateFirmwareBytesIndex shr 8).toByte()
        addressBytes[3] = nowUpdateFirmwareBytesIndex.toByte()

        val lengthBytes = ByteArray(2)
        val length = batchBytes.size
        lengthBytes[0] = (length shr 8).toByte()
        lengthBytes[1] = length.toByte()

        val dataBytes = ByteArray(batchBytes.size + 6)
        System.arraycopy(
            addressBytes,
            0,
            dataBytes,
            0,
            4
        )
        System.arraycopy(lengthBytes, 0, dataBytes, 4, 2)
        System.arraycopy(
            batchBytes,
            0,
            dataBytes,
            6,
            batchBytes.size
        )

        return dataBytes
    }

    /**
     * The MD5 goes out as the UTF-8 bytes of its text form, not as the raw digest, so a
     * 32-character hex string gives 32 bytes.
     */
    fun formatMD5Verify(md5: String): ByteArray {
        return md5.toByteArray()
    }

    /**
     * 接收的字节数组需要在解析之后再传入
     */
    fun formatGetBootModeResult(receiveBytes: ByteArray): Int? {
        if (receiveBytes.isEmpty()) {
            return null
        } else {
            with(receiveBytes) {
                return ByteHexHelper.byteToInt(this[0])
            }
        }
    }

    /**
     * 接收的字节数组需要在解析之后再传入
     */
    fun formatSwitchBootModeResult(receiveBytes: ByteArray): Int {
        if (receiveBytes.isEmpty()) {
            return -1
        } else {
            with(receiveBytes) {
                return ByteHexHelper.byteToInt(this[0])
            }
        }
    }

    /**
     * 接收的字节数组需要在解析之后再传入
     */
    fun formatRequestConnectResult(
        requestBytes: ByteArray,
        receiveBytes: ByteArray
    ): Int {
        // Returns the request's P0 byte when the reply's P0 matches it; -1 when they differ or
        // one is empty.
        var p0Status = -1
        if (requestBytes.isNotEmpty() && receiveBytes.isNotEmpty()) {
            p0Status = ByteHexHelper.byteToInt(requestBytes[0])
            val responseStatus = ByteHexHelper.byteToInt(receiveBytes[0])
            if (p0Status == responseStatus) {
                // P0 also decides how much of the reply is kept in verificationCode: 1 keeps bytes
                // 0..2 and 2 keeps bytes 0..4 as hex, P0 included; any other matching value leaves
                // verificationCode unchanged.
                when (responseStatus) {
                    1 -> {
                        verificationCode =
                            ByteHexHelper.bytesToHexString(receiveBytes.copyOfRange(0, 3))
                    }

                    2 -> {
                        verificationCode =
                            ByteHexHelper.bytesToHexString(receiveBytes.copyOfRange(0, 5))
                    }
                }
            } else {
                p0Status = -1
            }
        }
        return p0Status
    }

    /**
     * 接收的字节数组需要在解析之后再传入
     */
    fun formatVerifyVerificationCodeResult(
        requestBytes: ByteArray,
        receiveBytes: ByteArray
    ): Int {
        // Returns the reply's second byte as the status when its first byte echoes the request's
        // first byte; a mismatch, an empty array or a one-byte reply gives -1.
        if (requestBytes.isNotEmpty() && receiveBytes.isNotEmpty()) {
            val requestP0Status = ByteHexHelper.byteToInt(requestBytes[0])
            val responseP0Status = ByteHexHelper.byteToInt(receiveBytes[0])
            if (requestP0Status == responseP0Status) {
                if (receiveBytes.size > 1)
                    return ByteHexHelper.byteToInt(receiveBytes[1])
            }
        }
        return -1
    }

    /**
     * 接收的字节数组需要在解析之后再传入
     */
    fun formatSendFirmwareFileNameAndContentLengthResult(receiveBytes: ByteArray): Int {
        // Status is the first data byte; an empty area gives -1.
        if (receiveBytes.isEmpty()) {
            return -1
        } else {
            with(receiveBytes) {
                return ByteHexHelper.byteToInt(this[0])
            }
        }
    }

    /**
     * 接收的字节数组需要在解析之后再传入
     */
    fun formatSendFirmwareFileDataResult(receiveBytes: ByteArray): Int {
        if (receiveBytes.isEmpty()) {
            return -1
        } else {
            with(receiveBytes) {
                return ByteHexHelper.byteToInt(this[0])
            }
        }
    }

    /**
     * 接收的字节数组需要在解析之后再传入
     */
    fun formatVerifyMd5DataResult(receiveBytes: ByteArray): Int {
        if (receiveBytes.isEmpty()) {
            return -1
        } else {
            with(receiveBytes) {
                return ByteHexHelper.byteToInt(this[0])
            }
        }
    }

    /**
     * First data byte, or -1 for an empty area, like the other status readers.
     */
    fun formatGetSnResult(receiveBytes: ByteArray): Int {
        if (receiveBytes.isEmpty()) {
            return -1
        } else {
            with(receiveBytes) {
                return ByteHexHelper.byteToInt(this[0])
            }
        }
    }

    /**
     * Builds one outgoing frame as a hex string. The check value comes from packVerify over
     * target, source, length, counter, command word and data. Callers pass command word and data
     * as hex; in sendActivateCommand the first four hex digits of the first argument land in frame
     * bytes 7 and 8, which analysis reads as the command word. The string returned is what the
     * COMMAND_ fields keep and what readData compares.
     */
    fun formatCommandHexString(
        commandWord: String,
        dataArea: String = ""
    ): String {
        // Drawn again while it equals the previous counter, ignoring case.
        var random = ByteHexHelper.RandomMethod()
        //防止计数器的位数在每次发送数据之前上一次和下一次的相同
        while (random.equals(counter, true)) {
            random = ByteHexHelper.RandomMethod()
        }
        counter = random
        val length = ByteHexHelper.packLength(counter + commandWord + dataArea)
        val verify = ByteHexHelper.packVerify(
            target,
            source,
            length,
            counter,
            commandWord,
            dataArea
        )
        return startCode + target + source + length + counter + commandWord + dataArea + verify

    }

    /**
     * Checks one reply against the request that produced it and pulls out both data areas.
     * Positions: bytes 0..1 start code 55 aa, 4..5 length, 6 counter, 7..8 command word, data from
     * 9. The length counts counter, command word and data, so the data is length minus 3 bytes,
     * and a complete frame needs at least length + 7 bytes. On a failed check state is false and
     * the buffers keep AnalysisData's defaults; on success state is true and the reply data,
     * request data and request word are filled in.
     */
    fun analysis(pRequestBuffer: ByteArray, pReceiveBuffer: ByteArray): AnalysisData {
        val data = AnalysisData()

        //计数器和命令字用来校验的
        val commandWord = ByteArray(2)//用来记录发送的命令字
        commandWord[0] = pRequestBuffer[7]
        commandWord[1] = pRequestBuffer[8]
        val requestWordStr = ByteHexHelper.bytesToHexString(commandWord)
        println("发送的命令字：$requestWordStr")

        val requestCounter = pRequestBuffer[6]
        val counterByte =
            ByteHexHelper.byteToInt(requestCounter) //用来记录发送计数器
        println("发送指令计数器值 = $counterByte")

        //发送的命令数据
        var pRequestDataBuff: ByteArray? = null
        val requestPackageLength: Int =
            if (pRequestBuffer.size > 6) ByteHexHelper.intPackLength(
                byteArrayOf(
                    pRequestBuffer[4],
                    pRequestBuffer[5]
                )
            ) else 0
        // Request data is copied only when the request is long enough for its declared length;
        // otherwise pRequestDataBuff stays null. With length 5 the two data bytes are indices 9
        // and 10, since the loop stops before 5 + 9 - 3 = 11.
        if (pRequestBuffer.size > 6 && requestPackageLength > 0 && pRequestBuffer.size >= requestPackageLength + 7) {
            pRequestDataBuff =
                ByteArray(requestPackageLength - 1 - 2) // requestPackageLength-1(计数器值)-2(命令字），也就是参数的长度
            var n = 0
            for (r in 9 until requestPackageLength + 9 - 3) {
                pRequestDataBuff[n++] = pRequestBuffer[r]
            }
        }

        println("开始校验相应字节数组...")
        if (pReceiveBuffer.isEmpty()) {
            data.state = false
            println("接收指令为空！")
            // An empty reply counts toward errCount; any non-empty reply resets it below, even
            // when later checks fail.
            errCount++
            return data
        }
        errCount = 0
        if (pReceiveBuffer.size > 1 && ByteHexHelper.byteToHexString(pReceiveBuffer[0])
                .equals("55", true)
        ) {
            println("首字节 0x55 OK!")
        } else {
            data.state = false
            println("首字节 0x55 fail!")
            return data
        }

        if (pReceiveBuffer.size > 2 && ByteHexHelper.byteToHexString(pReceiveBuffer[1])
                .equals("aa", true)
        ) {
            println("包头校验 OK!")
        } else {
            data.state = false
            println("包头校验fail!")
            return data
        }

        // The length and counter sit at bytes 4 to 6, so a reply of six bytes or fewer counts as
        // incomplete.
        if (pReceiveBuffer.size > 6) {
            val receivePackageLength: Int = ByteHexHelper.intPackLength(
                byteArrayOf(
                    pReceiveBuffer[4],
                    pReceiveBuffer[5]
                )
            )
            println("包长度为：$receivePackageLength")
            // A length of zero leaves no room for counter and command word; a buffer shorter than
            // length + 7 means the frame is not complete yet.
            if (receivePackageLength <= 0 || pReceiveBuffer.size < receivePackageLength + 7) {
                data.state = false
                println("命令获取不完整")
                return data
            }

            //计数器校验
            if (ByteHexHelper.byteToInt(pReceiveBuffer[6]) == counterByte) {
                println("计数器校验 OK!")
            } else {
                data.state = false
                println("计数器校验 fail!")
                return data
            }
            //命令字验证
            val responseWordBytes = ByteArray(2)//从ByteArray的中抽取的字节数组
            responseWordBytes[0] = pReceiveBuffer[7]
            responseWordBytes[1] = pReceiveBuffer[8]
            val responseWordStr = ByteHexHelper.bytesToHexString(responseWordBytes)
            // The reply word must be the request word with its first hex digit set to 6, so a
            // request word 2701 accepts only 6701; the digits after the first are compared
            // ignoring case.
            val responseWordStrCopy = responseWordStr.substring(0, 1)
            if (!responseWordStrCopy.equals("6", true)
                || !responseWordStr.substring(1).equals(requestWordStr.substring(1), true)
            ) {
                data.state = false
                println("命令字校验 fail!")
                return data
            }
            println("命令字校验 OK!")

            //命令获取数据
            val returnByteBuf = ByteArray(receivePackageLength - 1 - 2)
            // Copies the reply data the same way as the request data, from index 9 up to length +
            // 6; bytes after that, the check value included, are neither copied nor checked here.
            var n = 0
            for (r in 9 until receivePackageLength + 9 - 3) {
                returnByteBuf[n++] = pReceiveBuffer[r]
            }
            println("收到命令数据成功!")
            data.state = true
            data.pReceiveBuffer = returnByteBuf
            data.pRequestBuffer = pRequestDataBuff
            data.requestWordStr = requestWordStr
            return data
        } else {
            data.state = false
            println("命令获取不完整，没有获取到包长度！")
            return data
        }
    }

    /**
     * Turns the analysed version reply into strings with toStringArray once filterOutCmdParameters
     * has trimmed it; a failed analysis or fewer than three remaining bytes gives an empty list,
     * which readData still wraps in a TpmsVersionInfo.
     */
    fun formatTpmsVersion(analysisData: AnalysisData): ArrayList<String> {
        val strArray = arrayListOf<String>()
        if (analysisData.state) {
            filterOutCmdParameters(analysisData.pReceiveBuffer).let {
                if (it.size >= 3) {
                    return ByteHexHelper.toStringArray(it)
                }
            }
        }
        return strArray
    }

    /**
     * Returns the input, cut to its declared frame size when it starts with 55 aa, minus its last
     * byte: m works out to p.size - 1, so 10 bytes give 9.
     */
    fun filterOutCmdParameters(data: ByteArray): ByteArray {
        val p = filterReturnDataPackage(data)
        var i: Int
        val j = p.size - 2
        val m = j - 0 + 1
        val res = ByteArray(m)
        var n = 0
        i = 0
        while (i < m) {
            res[i] = p[n]
            i++
            n++
        }
        return res
    }

    /**
     * When data starts with 55 aa, its big-endian length field (bytes 4..5) plus 7 gives the frame
     * size, and trailing bytes beyond that are dropped; a length field of 5 keeps the first 12
     * bytes. Data without the header, or not longer than that size, comes back unchanged.
     */
    fun filterReturnDataPackage(data: ByteArray): ByteArray {
        if (data.isEmpty()) return data
        if (!isValidPackageHeader(data)) return data
        val length = (((data[4].toInt() and 0xFF) shl 8) or (data[5].toInt() and 0xFF)) + 7
        if (length >= data.size) return data
        val res = ByteArray(length)
        var i = 0
        while (i < length) {
            res[i] = data[i]
            i++
        }
        return res
    }

    /**
     * Reads bytes 0 and 1 directly, so callers must pass at least two bytes.
     */
    fun isValidPackageHeader(data: ByteArray): Boolean {
        return data[0] == 0x55.toByte() && data[1] == 0xAA.toByte()
    }

    /**
     * Entry point for every reply from the USB listener. A reply is handled only when both arrays
     * are longer than 9 bytes and carry the same counter in byte 6. The request hex is then
     * compared with each COMMAND_ field in turn, and the first match decides which parser runs and
     * which LiveData gets the result. The size argument is not read here, and a frame that matches
     * no field is only logged.
     */
    fun readData(path: String, sendCommand: ByteArray, receiveResult: ByteArray, size: Int) {
        Log.e("收到的回复--发送的命令", "${ByteHexHelper.bytesToHexString(sendCommand)} ")
        Log.e("收到的回复--收到的数据", "${ByteHexHelper.bytesToHexString(receiveResult)} ")
        // The counter match drops replies to an earlier frame, since two frames built one after
        // another never share a counter.
        if (!(receiveResult.size > 9 && sendCommand.size > 9 && receiveResult[6] == sendCommand[6])) {
            return
        }
        if (COMMAND_GET_VERSION.equals(
                ByteHexHelper.bytesToHexString(sendCommand),
                true
            )
        ) {
            val analysisData = analysis(sendCommand, receiveResult)
            var version: TpmsVersionInfo? = null
            if (analysisData.state) {
                version = TpmsVersionInfo(formatTpmsVersion(analysisData))
                Log.e("获取到的版本号", Gson().toJson(version))
            }
            tpmsVersionResult.postValue(version)
        } else if (COMMAND_ACTIVATE.equals(
                ByteHexHelper.bytesToHexString(sendCommand),
                true
            )
        ) {
            Log.e("收到激活结果-字节数组", "串口 $path -获取数据" + receiveResult.contentToString())
            val responseHexStr = ByteHexHelper.bytesToHexString(receiveResult)
            Log.e("收到激活结果-16进制字符串", "串口 $path -获取数据$responseHexStr")
            val analysisData = analysis(sendCommand, receiveResult)
            var activate: ActivateResult? = null
            if (analysisData.state) {
                activate = formatActivateResult(analysisData.pReceiveBuffer)
                Log.e("收到激活结果字符串", "格式化之后${Gson().toJson(activate)}")
            }
            // Every activate reply is logged with its raw hex and the analysis, whether analysis
            // succeeded or not.
            saveProgrammeAndActivateLog(
                "激活回复\n发送时间：${
                    DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(
                        System.currentTimeMillis()
                    )
                }\n十六进制${responseHexStr}\nJSON:${Gson().toJson(analysisData)}\n\n"
            )
            activateResult.postValue(activate)
        } else if (COMMAND_GET_BOOT_MODE.equals(
                ByteHexHelper.bytesToHexString(sendCommand),
                true
            )
        ) {
            val analysisData = analysis(sendCommand, receiveResult)
            var boot: Int? = null
            if (analysisData.state) {
                boot = formatGetBootModeResult(analysisData.pReceiveBuffer)
                Log.e("获取到的boot模式全数据", Gson().toJson(analysisData))
                Log.e("获取到的boot模式", boot.toString())
            }
            firmwareBootModeResult.postValue(boot)
        } else if (COMMAND_SWITCH_BOOT_MODE.equals(
                ByteHexHelper.bytesToHexString(sendCommand),
                true
            )
        ) {
            val analysisData = analysis(sendCommand, receiveResult)
            var switchState = -1
            if (analysisData.state) {
                switchState = formatSwitchBootModeResult(analysisData.pReceiveBuffer)
                Log.e("获取到的切换boot模式的状态全数据", Gson().toJson(analysisData))
                Log.e("获取到的切换boot模式的状态", switchState.toString())
            }
            switchFirmwareBootModeResult.postValue(switchState)
        } else if (COMMAND_REQUEST_CONNECT.equals(
                ByteHexHelper.bytesToHexString(sendCommand),
                true
            )
        ) {
            val analysisData = analysis(sendCommand, receiveResult)
            var resultState = -1
            if (analysisData.state) {
                resultState =
                    formatRequestConnectResult(analysisData.pRequestBuffer, analysisData.pReceiveBuffer)
                Log.e("连接下位机的全数据", Gson().toJson(analysisData))
                Log.e("连接下位机的状态", resultState.toString())
            }
            firmwareConnectResult.postValue(resultState)
        } else if (COMMAND_VERIFY_VERIFICATION_CODE.equals(
                ByteHexHelper.bytesToHexString(sendCommand),
                true
            )
        ) {
            val analysisData = analysis(sendCommand, receiveResult)
            var resultState = -1
            if (analysisData.state) {
                resultState = formatVerifyVerificationCodeResult(
                    analysisData.pRequestBuffer,
                    analysisData.pReceiveBuffer
                )
                Log.e("验证请求连接下位机获取的验证码的全数据", Gson().toJson(analysisData))
                Log.e("验证请求连接下位机获取的验证码的状态", resultState.toString())
            }
            verifyVerificationCodeResult.postValue(resultState)
        } else if (COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH.equals(
                ByteHexHelper.bytesToHexString(sendCommand),
                true
            )
        ) {
            val analysisData = analysis(sendCommand, receiveResult)
            var resultState = -1
            if (analysisData.state) {
                resultState =
                    formatSendFirmwareFileNameAndContentLengthResult(analysisData.pReceiveBuffer)
                Log.e("发送升级文件的文件名和文件长度的全数据", Gson().toJson(analysisData))
                Log.e("发送升级文件的文件名和文件长度的状态", resultState.toString())
            }
            sendFirmwareUpdatePackageNameAndLengthResult.postValue(resultState)
        } else if (COMMAND_SEND_FIRMWARE_UPDATE_DATA.equals(
                ByteHexHelper.bytesToHexString(sendCommand),
                true
            )
        ) {
            val analysisData = analysis(sendCommand, receiveResult)
            var resultState = -1
            if (analysisData.state) {
                resultState = formatSendFirmwareFileDataResult(analysisData.pReceiveBuffer)
                Log.e("发送升级文件数据的全数据", Gson().toJson(analysisData))
                Log.e("发送升级文件数据的状态", resultState.toString())
            }
            sendFirmwareUpdateDataResult.postValue(resultState)
        } else if (COMMAND_SEND_MD5_VERIFY.equals(
                ByteHexHelper.bytesToHexString(sendCommand),
                true
            )
        ) {
            val analysisData = analysis(sendCommand, receiveResult)
            var resultState = -1
            if (analysisData.state) {
                resultState = formatVerifyMd5DataResult(analysisData.pReceiveBuffer)
                Log.e("校验MD5的回复的全数据", Gson().toJson(analysisData))
                Log.e("校验MD5的回复的状态", resultState.toString())
            }
            sendMD5VerifyResult.postValue(resultState)
        } else if (COMMAND_GET_SN.equals(
                ByteHexHelper.bytesToHexString(sendCommand),
                true
            )
        ) {
            analysis(sendCommand, receiveResult)
            if (receiveResult[8] == 0x33.toByte()) {
                ByteArray(receiveResult.size - 2 - 8).let {
                    System.arraycopy(
                        receiveResult,
                        8 + 2,
                        it,
                        0,
                        it.size - 2
                    )
                }
            }
        }
    }

    /**
     * Writes one hex frame through the shared connection provider and stores it in sendCommand. A
     * non-zero return from write is treated as failure; with needTip true a write-failure dialog
     * is posted, flagged by needFeedback(), which reads the value just stored.
     */
    fun sendCommand(command: String, needTip: Boolean = true) {
        sendCommand = command
        val serialWriteData =
            TpmsUtil.instance.getMyUsbComConnectProvider().write(ByteHexHelper.hexStringToBytes(command))
        if (serialWriteData != 0 && needTip) {
            tipDialogMsg.postValue(
                Pair(
                    TpmsApplication.getString(R.string.usb_data_write_fail),
                    needFeedback()
                )
            )
        }
    }

    /**
     * True when the last frame sent is the stored programme frame, or the stored activate frame
     * sent after a successful programming.
     */
    fun needFeedback(): Boolean {
        return sendCommand.equals(COMMAND_PROGRAMME, true) ||
                (sendCommand.equals(COMMAND_ACTIVATE, true) && activateIsProgrammeSuccess)
    }

    /**
     * Clearing these makes needFeedback false for later errors, and because readData compares
     * against the COMMAND_ fields, a late reply to the cleared activate or programme frame no
     * longer reaches its branch.
     */
    fun restoreNeedFeedbackData() {
        COMMAND_PROGRAMME = ""
        COMMAND_ACTIVATE = ""
        activateIsProgrammeSuccess = false
    }

    /**
     * Installs the receive callbacks only when the device is present and already permitted;
     * replies go to readData, while parse errors and timeouts become dialogs flagged with
     * needFeedback().
     */
    fun setOnUsbcomDataReceivedListener() {
        val device = UsbHelper.getDevice(1027, 24577)
        if (device != null && UsbHelper.getInstance().hasPermission(device))
            TpmsUtil.instance.getMyUsbComConnectProvider().setOnDataReceivedListener(object :
                MyUsbComConnectProvider.OnDataReceivedListener {
                override fun onReceived(
                    pRequestBuffer: ByteArray,
                    pReceiveBuffer: ByteArray,
                    length: Int
                ) {
                    readData("USBCOM", pRequestBuffer, pReceiveBuffer, length)
                }

                override fun onError(e: Exception) {
                    Log.e("编程与激活", "解析数据异常" + e.message)
                    tipDialogMsg.postValue(
                        Pair(
                            TpmsApplication.getString(R.string.usb_data_exception),
                            needFeedback()
                        )
                    )
                }

                override fun onTimeout() {
                    tipDialogMsg.postValue(
                        Pair(
                            TpmsApplication.getString(R.string.usb_data_timeout),
                            needFeedback()
                        )
                    )
                }
            })
    }

    /**
     * Chooses the failure text from sensorCount: 0 means no sensor found, more than one means
     * several found, and exactly one (or a negative count) gets the generic failure text.
     */
    fun postSensorExcept(programmeResult: ProgrammeResult): String {
        val sensorCount = programmeResult.sensorCount
        return when {
            sensorCount == 0 -> {
                TpmsApplication.getString(R.string.program_fail_cannot_find_sensor)
            }

            sensorCount > 1 -> {
                TpmsApplication.getString(R.string.program_fail_find_more_sensor)
            }

            else -> {
                TpmsApplication.getString(R.string.program_fail)
            }
        }
    }

    /**
     * Runs doNext only once the device is present and permission is held, asking for permission
     * when needed. The receive listener is installed just before doNext on both paths, so the
     * reply to a frame sent inside doNext reaches readData. If permission is denied or no device
     * is found, a dialog with flag false is posted and doNext does not run.
     */
    fun checkUsb(doNext: () -> Unit) {
        val device = UsbHelper.getDevice(1027, 24577)
        if (device != null) {
            if (UsbHelper.getInstance().hasPermission(device)) {
                setOnUsbcomDataReceivedListener()
                doNext.invoke()
            } else {
                UsbHelper.getInstance().requestPermission(device,
                    object : UsbPermissionListener {
                        override fun onGranted(usbDevice: UsbDevice) {
                            setOnUsbcomDataReceivedListener()
                            doNext.invoke()
                        }

                        override fun onDenied(usbDevice: UsbDevice) {
                            tipDialogMsg.postValue(
                                Pair(
                                    TpmsApplication.getString(
                                        R.string.usb_no_authorization
                                    ), false
                                )
                            )
                        }
                    })
            }
        } else {
            tipDialogMsg.postValue(
                Pair(
                    TpmsApplication.getString(R.string.usb_no_recognized),
                    false
                )
            )
        }
    }


    /**
     * Copies a ReportInfo into the upload object; repairFactoryAddress reuses the same address as
     * address. Vehicle fields are copied only when vehicleInfo is present: null strings become ""
     * and null numeric fields become 0, while present ones go through toInt.
     */
    fun translationUploadInfo(reportInfo: ReportInfo): UploadProgrammeInfo {
        val uploadProgrammeInfo = UploadProgrammeInfo()
        uploadProgrammeInfo.detectData = reportInfo.activateResults
        uploadProgrammeInfo.latitude = reportInfo.latitude
        uploadProgrammeInfo.longitude = reportInfo.longitude
        uploadProgrammeInfo.address = reportInfo.address
        uploadProgrammeInfo.province = reportInfo.province
        uploadProgrammeInfo.repairFactoryAddress = reportInfo.address
        uploadProgrammeInfo.ip = reportInfo.ip
        uploadProgrammeInfo.date = reportInfo.date
        uploadProgrammeInfo.phone = reportInfo.phone
        uploadProgrammeInfo.phoneModel = reportInfo.phoneModel
        uploadProgrammeInfo.userName = reportInfo.userName
        uploadProgrammeInfo.path = reportInfo.path

        reportInfo.vehicleInfo?.let {
            uploadProgrammeInfo.area = it.area
            uploadProgrammeInfo.make = it.make
            uploadProgrammeInfo.make_cn = it.make_cn
            uploadProgrammeInfo.model = it.model
            uploadProgrammeInfo.model_cn = it.model_cn
            uploadProgrammeInfo.year = it.year
            uploadProgrammeInfo.frequency = it.frequency
            uploadProgrammeInfo.type = it.type
            uploadProgrammeInfo.firmware_id = it.firmware_id?.toInt() ?: 0
            uploadProgrammeInfo.activate_class = it.activate_class ?: ""
            uploadProgrammeInfo.condition = it.condition ?: ""
            uploadProgrammeInfo.id_byte = it.id_byte?.toInt() ?: 0
            uploadProgrammeInfo.manufacturer = it.manufacturer ?: ""
            uploadProgrammeInfo.oe_part_number = it.oe_part_number ?: ""
            uploadProgrammeInfo.number_on_sensor = it.number_on_sensor ?: ""
            uploadProgrammeInfo.wheel = it.wheel?.toInt() ?: 0
            uploadProgrammeInfo.menu_enable = it.menu_enable ?: ""
            uploadProgrammeInfo.is_ev = it.is_ev ?: ""
            uploadProgrammeInfo.is_launch = it.is_launch ?: ""
        }

        return uploadProgrammeInfo
    }

    /**
     * Sends the record through HttpService. A reply with code "200" posts null to
     * uploadFailProgrammeResult, any other code posts the server message, and a transport error
     * posts the exception message, so observers read null as success.
     */
    fun uploadFailProgramme(uploadProgrammeInfo: UploadProgrammeInfo) {
        HttpService.getInstance()
            .uploadFailProgramme(uploadProgrammeInfo, object :
                BaseObserver<BaseResult<*>>() {
                override fun onNext(t: BaseResult<*>) {
                    Log.e(
                        "上传失败的编程数据",
                        "onNext:" + Gson().toJson(t)
                    )
                    if (t.code == "200") {
                        uploadFailProgrammeResult.postValue(null)
                    } else {
                        uploadFailProgrammeResult.postValue(t.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    Log.e("上传失败的编程数据", "onError:" + e.message)
                    uploadFailProgrammeResult.postValue(e.message)
                }

                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    TODO("Not yet implemented")
                }

            })
    }

    fun uploadSuccessProgramme(uploadProgrammeInfo: UploadProgrammeInfo) {

    }

    /**
     * Gathers a report from the last known location, stored merchant and login data, the device
     * model and the current time. Report and PDF names join make_cn, model, year with slashes
     * turned into underscores, and the time in milliseconds: make_cn A, model B and year 2018/2019
     * give A_B_2018_2019_<millis>.pdf. A null vehicleInfo puts "null" in each of those places. The
     * entry path is set only for ActivateAndProgrammeActivity.
     */
    fun createReportInfo(
        activity: Activity,
        vehicleInfo: TpmsMenuAll?,
        sensorInfoList: ArrayList<ActivateResult>
    ): ReportInfo {
        val reportInfo = ReportInfo()
        reportInfo.vehicleInfo = vehicleInfo
        reportInfo.activateResults = sensorInfoList
        reportInfo.latitude = MyLocationListener.LATITUDE
        reportInfo.longitude = MyLocationListener.LONGITUDE
        reportInfo.address = MyLocationListener.ADDRESS ?: ""
        reportInfo.province = MyLocationListener.PROVINCE ?: ""
        reportInfo.repairShopInfo = MmkvUtils.getInstance().merchantInfo
        reportInfo.ip = SystemUtil.getIPAddress()
        reportInfo.date = System.currentTimeMillis()
        // strTime and both file names use the same timestamp, so the readable time matches the
        // number in the file name.
        reportInfo.strTime =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(
                Date(
                    reportInfo.date
                )
            )
        reportInfo.reportName =
            "${vehicleInfo?.make_cn}_${vehicleInfo?.model}_${vehicleInfo?.year?.replace(
                "/",
                "_"
            )}_${reportInfo.date}.pdf"
        // Same name as reportName, placed under the app directory.
        reportInfo.pdfFileName = "${FileUtil.getAppPath()}${File.separator}${vehicleInfo?.make_cn}_${vehicleInfo?.model}_${vehicleInfo?.year?.replace(
            "/",
            "_"
        )}_${reportInfo.date}.pdf"

        reportInfo.title = activity.getString(R.string.report_title)
        reportInfo.area = MmkvUtils.getInstance().locale
        reportInfo.phone = MmkvUtils.getInstance().loginPhone ?: ""
        reportInfo.phoneModel = android.os.Build.MODEL
        reportInfo.phoneBrand = android.os.Build.BRAND
        reportInfo.userName
        if (activity is ActivateAndProgrammeActivity) {
            reportInfo.path = activity.entryPath
        }
        return reportInfo
    }

    /**
     * Closes the shared USB connection provider when this ViewModel is discarded.
     */
    override fun onCleared() {
        super.onCleared()
        TpmsUtil.instance.closeMyUsbComConnectProvider()
    }

}

/*
 * Drives a tire-pressure sensor tool over a BLE write helper. Each send method launches an IO
 * coroutine that hands a hex payload and a callback object to TpmsGunBleWriteApi. Later, readData
 * takes the sent and received frames, matches the sent frame's hex against the stored COMMAND_*
 * strings, and publishes a parsed result through one of the LiveData fields. Frames share one
 * layout (55 aa, target, source, two-byte length, one-byte counter, two-byte command word, data,
 * check value), which formatCommandBytes builds and analysis checks byte by byte. Sensor
 * programming runs as steps 1 to 6, with readData sending the next step after each successful
 * reply and repeating step 5 once per packet of the bin asset. A firmware update relies on state
 * left by earlier calls: request connect sets verificationCode, the name-and-length call loads
 * updateFirmwareBytes and resets the offset, and the data and MD5 calls then read those bytes.
 */
package com.zenmeno.tpms.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.AnalysisData
import com.zenmeno.tpms.entity.ProgrammeResult
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.entity.TpmsVersionInfo
import com.zenmeno.tpms.entity.UploadProgrammeInfo
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteApi
import com.zenmeno.tpms.net.HttpService
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.DateUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.util.Constants
import com.evtavo.baseres.util.FileUtil
import java.io.File
import kotlin.math.ceil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Holds both the outgoing command state (counters, offsets, cached file data) and the reply
 * parsing, so the send methods and readData must run against the same instance for multi-step
 * flows to continue.
 */
class SendCommandViewModel : BaseViewModel() {
    /**
     * Frame prefix, target and source as hex text. formatCommandBytes and formatCommandHexString
     * place them in this order at the head of every frame, and packVerify also receives target and
     * source.
     */
    private val startCode = "55aa"
    private val target = "F0"
    private val source = "F8"


    /**
     * Reset to 0 by analysis whenever a reply is non-empty and incremented when it is empty;
     * nothing else in this class reads it.
     */
    private var errCount = 0
    /**
     * Stored by sendProgrammeCommand so that readData can send the next programming step with the
     * same firmware id.
     */
    var firmwareId = 0

    /**
     * needFeedback compares this hex text with COMMAND_PROGRAMME and COMMAND_ACTIVATE, ignoring
     * case.
     */
    var sendCommand = ""
    /**
     * Hex text of the whole programming bin (two characters per byte). It is loaded on the first
     * step-5 call and emptied by any call with another step, so every run reloads the file.
     */
    var programmeData = ""

    /**
     * Offset into programmeData counted in hex characters, not bytes. It advances by up to 384 per
     * packet, and readData compares it with programmeData.length to decide whether step 5 repeats.
     */
    var nowPackageBytesIndex = 0 // 当前下发编程的文件包索引

    /**
     * 384 hex characters are 192 bytes; sendProgrammeCommand encodes that halved value as the
     * packet length field.
     */
    val singlePackageBytes = 384 // 每包的16进制字符数

    var sensorId = ""

    /**
     * Byte offset of the next firmware frame. formatUpdateFileBytes advances it, and
     * formatUpdateFileBytes2 writes its current value into each frame header as the start address.
     */
    var nowUpdateFirmwareBytesIndex = 0 //当前下发的固件升级文件的索引   注意此处单位是byte

    /**
     * Filled by sendFirmwareUpdatePackageNameAndLengthCommand, which first sets it to null. The
     * data and MD5 steps read it, so they depend on that call having succeeded.
     */
    var updateFirmwareBytes: ByteArray? = null //从文件读取的byte数组  等待按照规则划分为每帧4096byte 再发送出去

    /**
     * A frame made of this many 0xFF bytes is skipped by formatUpdateFileBytes instead of being
     * sent.
     */
    val UPDATE_FIRMWARE_FRAME_SIZE = 4096 //固件升级时 文件内容模块划分的帧长度

    val downloadFinish = MutableLiveData<Boolean>()


    /**
     * Each COMMAND_* field is compared by readData with the full hex of the sent frame, counter
     * included, ignoring case. Because the counter changes with every frame, a field only routes a
     * reply if it holds that exact frame. An empty field never matches a sent frame.
     */
    var COMMAND_GET_VERSION: String = ""
    var COMMAND_GET_BOOT_MODE: String = ""
    var COMMAND_SWITCH_BOOT_MODE: String = ""
    var COMMAND_REQUEST_CONNECT: String = ""
    var COMMAND_VERIFY_VERIFICATION_CODE: String = ""
    var COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH: String = ""
    var COMMAND_SEND_FIRMWARE_UPDATE_DATA: String = ""
    var COMMAND_SEND_MD5_VERIFY: String = ""

    /**
     * Emptied, together with COMMAND_PROGRAMME, by restoreNeedFeedbackData.
     */
    var COMMAND_ACTIVATE = ""

    var COMMAND_PROGRAMME = ""

    var COMMAND_LIGHT = ""

    var loadingMsg = MutableLiveData<String>()  // 加载弹窗显示的内容
    /**
     * Receives the step number just before each programming step is written.
     */
    var programmeLoadingMsg =
        MutableLiveData<Int>()  // 编程loading的进度 当前是第几步编程

    var toastMsg = MutableLiveData<String>()  // toast提示的内容（通用）

    /**
     * Posted by readData after a successful reply to programming step 6.
     */
    var needActivate = MutableLiveData<Unit>()   //编程检测到需要执行激活操作

    /**
     * The Boolean is what needFeedback or the caller decides; failures during programming pass
     * true.
     */
    var tipDialogMsg =
        MutableLiveData<Pair<String, Boolean>>()  // 显示TipDialog的信息(和收到的回复的错误) Boolean表示是否需要反馈

    /**
     * The Int results use -1 for a failed frame check or an empty reply. The version and boot-mode
     * results use null instead.
     */
    var tpmsVersionResult = MutableLiveData<TpmsVersionInfo?>()  // 发送TPMS版本查询指令的结果
    var activateResult = MutableLiveData<ActivateResult?>()  // 发送激活指令的结果
    var firmwareBootModeResult = MutableLiveData<Int?>() // 获取boot模式的结果
    var switchFirmwareBootModeResult = MutableLiveData<Int>() // 切换boot模式的结果
    var firmwareConnectResult = MutableLiveData<Int>() // 请求连接的结果
    var verifyVerificationCodeResult = MutableLiveData<Int>() // 验证验证码的结果
    var sendFirmwareUpdatePackageNameAndLengthResult = MutableLiveData<Int>() // 发送升级文件名和长度的结果
    var sendFirmwareUpdateDataResult = MutableLiveData<Int>() // 发送升级文件数据的结果
    var sendMD5VerifyResult = MutableLiveData<Int>() // MD5校验的结果

    /**
     * Posted with null when the server code is "200", otherwise with the server message or the
     * exception message.
     */
    val uploadFailProgrammeResult = MutableLiveData<String?>() // 上传失败的编程数据，成功为null


    /**
     * Created on first use and handed this view model. onCleared calls release on it, which
     * creates it at that point if no command was ever sent.
     */
    private val bleWriteHelper: TpmsGunBleWriteApi by lazy {
        TpmsGunBleWriteApi(this)
    }
    /**
     * Hex counter of the last frame built; formatCommandBytes and formatCommandHexString both
     * replace it, and analysis expects the reply's counter byte to equal the sent one.
     */
    var counter: String = ""


    // 获取版本
    fun sendGetVersionCommand() {
        // Runs the BLE write off the main thread; the callback receives this view model rather
        // than a result value.
        viewModelScope.launch(Dispatchers.IO) {
            val callback = VersionCallback(this@SendCommandViewModel)
            bleWriteHelper.getDeviceVersion(callback)
        }
    }

    // 发送复位命令
    fun sendGetResetCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendResetCommand(ResetCallback(this@SendCommandViewModel))
        }
    }

    // 获取随机数
    fun sendGetRandomCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendRandomCommand(RandomCallback(this@SendCommandViewModel))
        }
    }

    // 发送Fix命令
    fun sendFixCommand(commandWord: String, version: String, random: String) {
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendFixCommand(
                commandWord,
                FixFirmwareUrlCallback(version, random, this@SendCommandViewModel)
            )
        }
    }

    // 获取SN
    fun sendGetSnCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            // SnCallback is passed as it stands, without a reference to this view model, unlike
            // the other callbacks here.
            bleWriteHelper.sendGetSnCommand(SnCallback)
        }
    }

    // 获取boot模式
    fun sendGetBootModeCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            val callback = BootModeCallback(this@SendCommandViewModel)
            bleWriteHelper.sendGetBootModeCommand(callback)
        }
    }

    // 切换boot模式
    fun sendSwitchBootModeCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            val callback = SwitchBootModeCallback(this@SendCommandViewModel)
            bleWriteHelper.sendSwitchBootModeCommand(callback)
        }
    }

    // 请求连接
    fun sendRequestConnectCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            val callback = RequestConnectCallback(this@SendCommandViewModel)
            bleWriteHelper.sendRequestConnectCommand(callback)
        }
    }

    // 验证验证码
    fun sendVerifyVerificationCodeCommand() {
        viewModelScope.launch(Dispatchers.IO) {
            val callback = VerifyVerificationCodeCallback(this@SendCommandViewModel)
            // Sends verificationCode, which formatRequestConnectResult sets from the
            // request-connect reply, so the connect exchange has to finish first.
            bleWriteHelper.sendVerifyVerificationCodeCommand(verificationCode, callback)
        }
    }

    // 发送固件升级文件名和长度
    fun sendFirmwareUpdatePackageNameAndLengthCommand(file: File) {
        // Clears the code and the upload position so that a new update starts at offset 0. Because
        // the code is cleared here, verification must already have taken place.
        verificationCode = ""
        nowUpdateFirmwareBytesIndex = 0
        updateFirmwareBytes = null   //重置数据

        // A missing path or a directory posts a dialog without feedback and sends nothing.
        // updateFirmwareBytes stays null, so a later data call reports the data error.
        if (!file.exists() || file.isDirectory) {
            //判断文件不存在 或者 为文件夹
            tipDialogMsg.postValue(
                Pair(
                    TpmsApplication.getString(com.venu.tpms.R.string.firmware_update_file_not_exist),
                    false
                )
            )
            return
        }

        // The whole file is kept in memory; later data frames and the MD5 are taken from these
        // bytes, not from the file.
        updateFirmwareBytes = FileUtil.readFileByteStream(file)
        loadingMsg.postValue(TpmsApplication.getString(com.venu.tpms.R.string.update_firmware_info_sending))
        // The payload is built on the calling thread before the coroutine starts; only the write
        // runs on IO.
        val dataHex = ByteHexHelper.bytesToHexString(formatUpdateFileNameAndLength(file))
        viewModelScope.launch(Dispatchers.IO) {
            val callback = FirmwareUpdatePackageNameAndLengthCallback(this@SendCommandViewModel)
            bleWriteHelper.sendFirmwareUpdateInfoCommand(dataHex, callback)
        }
    }


    // 发送固件升级数据
    fun sendFirmwareUpdateDataCommand() {
        // Local copy so the nullable var can be smart-cast and cannot change between the check and
        // its use.
        val updateFirmwareBytes = updateFirmwareBytes

        if (updateFirmwareBytes == null) {
            tipDialogMsg.postValue(
                Pair("升级数据异常", true)
            )
            return
        }

        // formatUpdateFileBytes moves the offset forward, so the progress text shows the offset
        // after this frame. Example: with 10000 bytes, the first call shows 4096/10000.
        val updateDataStringHex = ByteHexHelper.bytesToHexString(formatUpdateFileBytes())
        loadingMsg.postValue("正在发送固件升级文件(${nowUpdateFirmwareBytesIndex}/${updateFirmwareBytes.size})...")
        viewModelScope.launch(Dispatchers.IO) {
            val callback = FirmwareUpdateDataCallback(this@SendCommandViewModel)
            bleWriteHelper.sendFirmwareUpdateDataCommand(updateDataStringHex, callback)
        }
    }


    // 发送MD5验证
    fun sendMD5VerifyCommand() {
        loadingMsg.postValue("正在校验升级文件...")
        // The MD5 is computed over updateFirmwareBytes in memory, and formatMD5Verify sends the
        // MD5 text as UTF-8 bytes rather than raw digest bytes.
        val md5Hex =
            ByteHexHelper.bytesToHexString(formatMD5Verify(FileUtil.getFileMD5(updateFirmwareBytes)))
        viewModelScope.launch(Dispatchers.IO) {
            val callback = Md5VerifyCallback(this@SendCommandViewModel)
            bleWriteHelper.sendMD5VerifyCommand(md5Hex, callback)
        }
    }

    /**
     * Read by needFeedback and by the no-match dialog in sendActivateCommand.
     */
    var activateIsProgrammeSuccess = false // 是否编程结束后再发送的激活命令


    // 发送激活命令  id为激活文件的ID
    // isProgrammeSuccess表示是否为编程成功后自动激活(默认为false)
    fun sendActivateCommand(id: Int, position: Int, isProgrammeSuccess: Boolean = false) {
        // Stored before the lookup so the dialog below and later needFeedback calls see the same
        // flag.
        this.activateIsProgrammeSuccess = isProgrammeSuccess

        // The activate map is looked up by file id. When the id has no entry, the attempt is
        // written to the log and a dialog is posted whose feedback flag is isProgrammeSuccess.
        val activateCommandHex = TpmsUtil.getInstance().getActivateMap().get(id)

        if (activateCommandHex == null) {
            saveProgrammeAndActivateLog("激活\n发送时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n没有匹配的激活文件\n\n")
            tipDialogMsg.postValue(
                Pair(
                    TpmsApplication.getString(com.venu.tpms.R.string.no_activate_file_match),
                    activateIsProgrammeSuccess
                )
            )
        }
    }

    // 发送编程命令  第5步时分包下发编程文件的数据
    fun sendProgrammeCommand(
        firmwareId: Int,
        step: Int,
        sensorId: String,
        sensorType: Int = 0,
        binIsUpcase: Boolean = false
    ) {
        // Keeps the firmware id and sensor id for readData, which calls this method again for the
        // next step. Step 5 sends one packet per call from the cached bin hex; any other step
        // sends an empty data area and clears the packet state.
        this.firmwareId = firmwareId
        this.sensorId = sensorId
        var dataArea = ""
        // Only step 5 carries file data; the device replies once per packet.
        if (step == 5) {
            if (programmeData.isEmpty()) {
                try {
                    // Example: firmwareId 7 gives BIN/007.bin, and with sensorType 4 it gives
                    // BIN_JINJIE/007.bin. The retry asks for the same path ending in .BIN.
                    val programmeBinName = "BIN" + (if (sensorType == 4) "_JINJIE" else "") + '/' +
                            String.format("%03d", firmwareId) + '.' + (if (!binIsUpcase) "bin" else "BIN")
                    val inp = TpmsApplication.context.resources.assets.open(programmeBinName)
                    // The asset is read fully and converted to hex text before the stream is
                    // closed.
                    programmeData = ByteHexHelper.bytesToHexString(inp.readBytes())
                    inp.close()
                } catch (e: Exception) {
                    // 小写后缀的文件读取失败时 再尝试大写后缀的文件
                    if (binIsUpcase) {
                        // Both suffixes failed, so the user is asked to retry and no command is
                        // sent.
                        tipDialogMsg.postValue(
                            Pair(
                                TpmsApplication.getString(com.venu.tpms.R.string.please_retry),
                                true
                            )
                        )
                    } else {
                        // Retries once with the upper-case suffix; that call takes the other
                        // branch on failure, so the recursion stops there. The return below keeps
                        // this call from sending anything itself.
                        sendProgrammeCommand(firmwareId, step, sensorId, sensorType, true)
                    }
                    return
                }
            }
            // Clamps the last packet to the end of the data. Example: 1000 hex characters give
            // packets 0-384, 384-768 and 768-1000, the last holding 232 characters (116 bytes).
            val endIndex = if (nowPackageBytesIndex + singlePackageBytes > programmeData.length) {
                programmeData.length
            } else {
                nowPackageBytesIndex + singlePackageBytes
            }
            val packageData = programmeData.substring(nowPackageBytesIndex, endIndex)
            // Packets start at multiples of 384, so this yields 0, 1, 2 and so on, written as two
            // hex digits for values up to 0xff.
            val packageIndex = String.format(
                "%02x",
                ceil(nowPackageBytesIndex.toFloat() / singlePackageBytes).toInt()
            )
            // Always 192, written as c0, including for the last, shorter packet.
            val packageLength = String.format("%02x", singlePackageBytes / 2)
            // Step-5 data area: sensor id, packet index, packet length field, then the packet's
            // hex data.
            dataArea = sensorId + packageIndex + packageLength + packageData
            // readData compares this new offset with programmeData.length to choose between
            // another step 5 and step 6.
            nowPackageBytesIndex = endIndex
        } else {
            // Any other step starts from a clean state, so the next step 5 reloads the asset and
            // begins at packet 0.
            nowPackageBytesIndex = 0
            programmeData = ""
        }
        // Progress is posted before the write is launched.
        programmeLoadingMsg.postValue(step)
        viewModelScope.launch(Dispatchers.IO) {
            // ProgrammeCallback is bound to the firmware and sensor ids of this call;
            // ProgrammeEmptyCallback is passed alongside it.
            bleWriteHelper.sendProgrammeCommend(
                step,
                dataArea,
                ProgrammeCallback(this@SendCommandViewModel, firmwareId, sensorId),
                ProgrammeEmptyCallback
            )
        }
    }


    /**
     * Parses the command data of an activation reply and needs at least 43 bytes; a shorter or
     * null buffer gives null. Byte 3 is the position, bytes 5-8 the sensor id, bytes 9-12 the
     * temperature, bytes 13-16 the pressure, byte 17 the low-voltage warning value and bytes 18-21
     * the four voltages.
     */
    fun formatActivateResult(bytes: ByteArray?): ActivateResult? {
        bytes ?: return null

        if (bytes.size >= 43) {
            val activateResult = ActivateResult()   // 激活指令的返回值
            activateResult.position =
                ByteHexHelper.byteToInt(bytes[3]) // 轮胎的安装位置

            // The four bytes are turned into hex text first and then passed to hexStringToDec as
            // one value.
            activateResult.sensorId = ByteHexHelper.hexStringToDec(
                ByteHexHelper.bytesToHexString(
                    bytes.copyOfRange(5, 9) // 轮胎的整数型ID号
                )
            )
            activateResult.temperature = ByteHexHelper.hexStringToDec(
                ByteHexHelper.bytesToHexString(
                    bytes.copyOfRange(9, 13)
                )
            ).toInt()  // 当前轮胎的温度值
            activateResult.pressure = ByteHexHelper.hexStringToDec(
                ByteHexHelper.bytesToHexString(
                    bytes.copyOfRange(13, 17)
                )
            ).toInt() // 当前轮胎的气压值

            activateResult.lowVoltageWarningValue = ByteHexHelper.byteToInt(bytes[17]) // 低压警告值
            activateResult.voltage1 = ByteHexHelper.byteToInt(bytes[18]) // 轮胎传感器电压1
            activateResult.voltage2 = ByteHexHelper.byteToInt(bytes[19]) // 轮胎传感器电压2
            activateResult.voltage3 = ByteHexHelper.byteToInt(bytes[20]) // 轮胎传感器电压3
            activateResult.voltage4 = ByteHexHelper.byteToInt(bytes[21]) // 轮胎传感器电压4
            // The 20 bytes at offsets 23-42 are kept only when byte 22 holds this marker;
            // otherwise highFrequencyLearning is left unset.
            if (bytes[22] == 0x3a.toByte()) {
                // 若传回了0x3a 则截取高频学习的数据
                activateResult.highFrequencyLearning = bytes.copyOfRange(23, 43)
            }

            Log.e("收到的激活数据", "格式化之后" + Gson().toJson(activateResult))
            return activateResult
        }

        return null // 命令不完整
    }




    //保存编程和激活的日志
    private fun saveProgrammeAndActivateLog(content: String) {
        // Appends rather than overwrites, so programming and activation entries build up in one
        // file at Constants.logPath.
        FileUtil.saveFileAppend(content, Constants.logPath)    // 日志路径
    }


    /**
     * Builds a frame as bytes: start code, target, source, a length computed over counter, command
     * word and data, the counter, the command word, the data, and a check value from packVerify.
     * It stores a new counter as a side effect.
     */
    fun formatCommandBytes(commandWord: String, dataArea: String = ""): ByteArray {
        var newCounter: String = ByteHexHelper.RandomMethod()
        // Draws again until the value differs from the previous counter, ignoring case, so two
        // frames built one after the other by these methods never share a counter.
        while (newCounter.equals(counter, true)) {
            newCounter = ByteHexHelper.RandomMethod()
        }
        counter = newCounter
        val lengthString =
            ByteHexHelper.packLength(counter + commandWord + dataArea)

        val verification =
            ByteHexHelper.packVerify(
                target,
                source,
                lengthString,
                counter,
                commandWord,
                dataArea,
            )

        return ByteHexHelper.hexStringToBytes(startCode + target + source + lengthString + counter + commandWord + dataArea + verification)
    }

    //格式化固件升级文件的文件名和长度
    fun formatUpdateFileNameAndLength(file: File): ByteArray {
        // Builds a two-byte big-endian name length, the upper-cased name with a trailing NUL in
        // UTF-8, and a four-byte big-endian file length. Example: fw.bin of 10000 bytes gives 00
        // 07, FW.BIN plus NUL, then 00 00 27 10, for 13 bytes in all. A missing file or a
        // directory gives an empty array.
        var byteArray: ByteArray = byteArrayOf()

        if (file.exists() && !file.isDirectory) {
            // 1. 获取文件名
            val name = "${file!!.name}\u0000"
            // 2. 获取文件名ASCII名字长度,末尾增加结束符\0  并转大写
            // 3:将名字长度转换为两个字节的长度并转为大写
            val nameStr = name.uppercase()
            // This counts the UTF-8 encoded bytes of the name.
            val nameByteArrayLength = nameStr.toByteArray(charset = Charsets.UTF_8).size
            val fileLength = file.length() //获取文件的大小

            // The shifts keep only the low 16 bits of the name length.
            val nameLengthByteArray = byteArrayOf(
                (nameByteArrayLength shr 8).toByte(),   //高8位
                (nameByteArrayLength).toByte(),         //底8位
            )

            // 4. 将文件名 转UTF-8编码的ByteArray
            val nameByteArray = nameStr.toByteArray(charset = Charsets.UTF_8)

            // 5. 组合命令包
            val fileLengthByteArray = byteArrayOf(
                (fileLength shr 24).toByte(),           //最高8位
                (fileLength shr 16).toByte(),
                (fileLength shr 8).toByte(),
                (fileLength).toByte(),                  //底8位
            )
            // Size is 2 for the name length, plus the name bytes, plus 4 for the file length.
            byteArray = ByteArray(2 + nameByteArray.size + 4)  //固件文件名和文件长度
            System.arraycopy(nameLengthByteArray, 0, byteArray, 0, 2)
            System.arraycopy(nameByteArray, 0, byteArray, 2, nameByteArray.size)
            System.arraycopy(fileLengthByteArray, 0, byteArray, 2 + nameByteArray.size, 4)
        }

        return byteArray
    }

    //读取升级文件的byte数组
    fun formatUpdateFileBytes(): ByteArray {
        // Returns the next frame as offset, length and data, and moves nowUpdateFirmwareBytesIndex
        // past it. A null buffer gives an empty array.
        var byteArray: ByteArray = byteArrayOf()
        val updateFirmwareBytes = updateFirmwareBytes

        if (updateFirmwareBytes != null) {
            // Example for 10000 bytes: frames start at 0 and 4096, then 1808 bytes remain, which
            // are sent as the last frame at offset 8192. Once the offset equals the size, the
            // remainder is 0 and a six-byte header with length 0 is built.
            if (updateFirmwareBytes.size - nowUpdateFirmwareBytesIndex < UPDATE_FIRMWARE_FRAME_SIZE) {
                //判断文件剩余字节数 不足单位帧长度 打包最后一帧数据
                val lastFrameSize = updateFirmwareBytes.size - nowUpdateFirmwareBytesIndex
                val originalBytes = updateFirmwareBytes.copyOfRange(
                    nowUpdateFirmwareBytesIndex,
                    nowUpdateFirmwareBytesIndex + lastFrameSize
                )
                Log.e(
                    "最后一帧",
                    "第${nowUpdateFirmwareBytesIndex / UPDATE_FIRMWARE_FRAME_SIZE}帧 位置$nowUpdateFirmwareBytesIndex"
                )
                // The header is built before the offset is advanced, so it carries the frame's
                // start offset.
                byteArray = formatUpdateFileBytes2(originalBytes)
                nowUpdateFirmwareBytesIndex += lastFrameSize
            } else {
                val originalBytes = updateFirmwareBytes.copyOfRange(
                    nowUpdateFirmwareBytesIndex,
                    nowUpdateFirmwareBytesIndex + UPDATE_FIRMWARE_FRAME_SIZE
                )

                // A full frame of 0xFF is treated as empty: the offset jumps by one frame and the
                // method calls itself for the next frame. The next header therefore shows a gap in
                // offsets, and each recursion consumes one frame, so it ends at the file end.
                val invalidFrame = ByteArray(UPDATE_FIRMWARE_FRAME_SIZE)
                invalidFrame.fill(0xFF.toByte())
                if (originalBytes.contentEquals(invalidFrame)) {
                    Log.e(
                        "无效帧",
                        "第${nowUpdateFirmwareBytesIndex / UPDATE_FIRMWARE_FRAME_SIZE}帧 位置$nowUpdateFirmwareBytesIndex"
                    )
                    nowUpdateFirmwareBytesIndex += UPDATE_FIRMWARE_FRAME_SIZE
                    byteArray = formatUpdateFileBytes()
                } else {
                    // Built before the offset is moved on, for the same reason as the last-frame
                    // branch.
                    byteArray = formatUpdateFileBytes2(originalBytes)
                    nowUpdateFirmwareBytesIndex += UPDATE_FIRMWARE_FRAME_SIZE
                }
            }
        }

        return byteArray
    }

    /**
     * Uses the current nowUpdateFirmwareBytesIndex as a four-byte big-endian start address,
     * followed by a two-byte big-endian data length and the data. Example: a full frame at offset
     * 4096 starts with 00 00 10 00 10 00 and is 4102 bytes long.
     */
    fun formatUpdateFileBytes2(originalBytes: ByteArray): ByteArray {
        val startIndexByteArray = byteArrayOf(
            (nowUpdateFirmwareBytesIndex shr 24).toByte(),   //高8位
            (nowUpdateFirmwareBytesIndex shr 16).toByte(),
            (nowUpdateFirmwareBytesIndex shr 8).toByte(),
            (nowUpdateFirmwareBytesIndex).toByte(),         //底8位
        )

        val nameLengthByteArray = byteArrayOf(
            (originalBytes.size shr 8).toByte(),   //高8位
            (originalBytes.size).toByte(),         //底8位
        )


        val byteArray = ByteArray(4 + 2 + originalBytes.size)  //编号 + 长度 + 数据
        System.arraycopy(startIndexByteArray, 0, byteArray, 0, 4)
        System.arraycopy(nameLengthByteArray, 0, byteArray, 4, 2)
        System.arraycopy(originalBytes, 0, byteArray, 6, originalBytes.size)

        return byteArray
    }


    //格式化MD5验证的字节数组
    fun formatMD5Verify(md5: String): ByteArray {
        // Sends the MD5 as its text characters in UTF-8.
        return md5.toByteArray(charset = Charsets.UTF_8)
    }



    /**
     * 格式化 获取Boot模式的命令返回值
     * @return 数据为空时返回null
     */
    fun formatGetBootModeResult(receivedBytes: ByteArray): Int? {
        // Only the first byte of the command data is read. An empty buffer gives null, which
        // readData posts the same way as a failed frame check.
        if (receivedBytes.isEmpty()) {
            return null
        }

        val mode = ByteHexHelper.byteToInt(receivedBytes[0])

        return mode
    }

    /**
     *  格式化 切换Boot模式的命令返回值
     */
    fun formatSwitchBootModeResult(receivedBytes: ByteArray): Int {
        // Empty command data gives -1, the same value readData posts when the frame check fails.
        if (receivedBytes.isEmpty()) {
            return -1
        }

        val result = ByteHexHelper.byteToInt(receivedBytes[0])

        return result
    }

    /**
     * Hex text of the code taken from the request-connect reply; it is sent by
     * sendVerifyVerificationCodeCommand and cleared when a firmware file's name and length are
     * sent.
     */
    var verificationCode: String = ""

    /**
     *  格式化 请求连接下位机的命令返回值
     */
    fun formatRequestConnectResult(sendBytes: ByteArray, receivedBytes: ByteArray): Int {
        // Gets the sent and received command data. The reply's first byte must equal the request's
        // first byte, otherwise -1. For mode 0x01 the first 3 reply bytes, and for mode 0x02 the
        // first 5, become verificationCode, the mode byte included. Those branches need at least
        // that many reply bytes. Other matching modes are returned without changing the code.
        if (sendBytes.isEmpty() || receivedBytes.isEmpty()) {
            return -1
        }
        val sTmpCode = ByteHexHelper.byteToInt(sendBytes[0])
        val mode = ByteHexHelper.byteToInt(receivedBytes[0])

        if (sTmpCode == mode) {
            when (mode) {
                0x01 -> {
                    val receivedBytes = receivedBytes.copyOfRange(0, 3)   //截取有效数据 验证码

                    verificationCode = ByteHexHelper.bytesToHexString(receivedBytes)
                }
                0x02 -> {
                    val receivedBytes = receivedBytes.copyOfRange(0, 5)   //截取有效数据 验证码

                    verificationCode = ByteHexHelper.bytesToHexString(receivedBytes)
                }
            }
        }

        return if (sTmpCode == mode) sTmpCode else -1
    }

    /*
       格式化 验证请求连接下位机获取的验证码的命令返回值
     */
    fun formatVerifyVerificationCodeResult(sendBytes: ByteArray, receivedBytes: ByteArray): Int {
        // The reply must echo the request's first byte; its second byte is then the result. A
        // reply of only one byte gives -1.
        var result = -1
        if (sendBytes.isEmpty() || receivedBytes.isEmpty()) {
            return result
        }
        val sTmpCode = ByteHexHelper.byteToInt(sendBytes[0])
        val mode = ByteHexHelper.byteToInt(receivedBytes[0])

        if (sTmpCode != mode) {
            return result
        }
        if (receivedBytes.size > 1) {
            result = ByteHexHelper.byteToInt(receivedBytes[1])
        }
        return result
    }

    /*
       格式化 发送下位机文件名和文件长度的命令返回值
     */
    fun formatSendFirmwareFileNameAndContentLengthResult(receivedBytes: ByteArray): Int {
        // Returns the reply's first data byte as the status, or -1 when there is no data; the
        // one-byte copy does not change the value.
        var result = -1
        if (receivedBytes.isEmpty()) {
            return result
        }
        val receivedBytes = receivedBytes.copyOfRange(0, 1)   //截取有效数据
        val mode = ByteHexHelper.byteToInt(receivedBytes[0])

        result = mode
        return result
    }

    /*
     格式化 发送下位机文件Byte数组的命令返回值
   */
    fun formatSendFirmwareFileDataResult(receivedBytes: ByteArray): Int {
        // Same rule as the file-name reply: first data byte, or -1 when empty.
        var result = -1
        if (receivedBytes.isEmpty()) {
            return result
        }
        val receivedBytes = receivedBytes.copyOfRange(0, 1)   //截取有效数据
        val mode = ByteHexHelper.byteToInt(receivedBytes[0])

        result = mode
        return result
    }


    /*
   格式化 MD5校验的命令返回值
 */
    fun formatVerifyMd5DataResult(receivedBytes: ByteArray): Int {
        // Same rule again: first data byte of the MD5 reply, or -1 when empty.
        var result = -1
        if (receivedBytes.isEmpty()) {
            return result
        }
        val receivedBytes = receivedBytes.copyOfRange(0, 1)   //截取有效数据
        val mode = ByteHexHelper.byteToInt(receivedBytes[0])

        result = mode
        return result
    }

    /**
     * Same frame as formatCommandBytes but returned as hex text. It also replaces the shared
     * counter, so building one command with both methods gives two different counters.
     */
    fun formatCommandHexString(commandWord: String, dataArea: String = ""): String {
        var newCounter: String = ByteHexHelper.RandomMethod()
        while (newCounter.equals(counter, true)) {
            newCounter = ByteHexHelper.RandomMethod()
        }

        counter = newCounter
        val lengthString =
            ByteHexHelper.packLength(counter + commandWord + dataArea)

        val verification =
            ByteHexHelper.packVerify(
                target,
                source,
                lengthString,
                counter,
                commandWord,
                dataArea,
            )


        return (startCode + target + source + lengthString + counter + commandWord + dataArea + verification)
    }


    /**
     * Checks a reply against the frame that was sent. The sent frame must have at least 9 bytes,
     * since bytes 6-8 are read before any size check; readData only calls this for frames longer
     * than 9. state becomes true only when every check passes, and only then are the request and
     * reply data buffers and the command word set.
     */
    fun analysis(
        sendCommand: ByteArray,
        pReceiveBuffer: ByteArray
    ): AnalysisData {
        val requestBuffer: ByteArray?
        val analysisData = AnalysisData()
        //发送
        val sRequestWord = ByteArray(2)
        sRequestWord[0] = sendCommand[7]
        sRequestWord[1] = sendCommand[8]
        val sSendNo = ByteHexHelper.byteToInt(sendCommand[6])
        var pos = 0
        var len = 0
        if (sendCommand.size > 6) {
            // The length field covers counter, command word and data, so the data is len - 3 bytes
            // starting at offset 9.
            len = ByteHexHelper.intPackLength(sendCommand.copyOfRange(4, 6))
        }
        val requestWordStr = ByteHexHelper.bytesToHexString(sRequestWord)
        println("发送的命令字：$requestWordStr")
        // The request data is copied only when the sent frame holds at least 7 + len bytes;
        // otherwise it stays null.
        if (sendCommand.size > 6 && len > 0 && sendCommand.size >= 7 + len) {
            requestBuffer = ByteArray(len - 3)
            pos = 9
            for (i in pos until pos + len - 3) {
                requestBuffer[i - pos] = sendCommand[i]
            }
        } else {
            requestBuffer = null
        }
        println("发送指令计数器值 = $sSendNo")
        println("开始校验相应字节数组...")
        //返回
        if (pReceiveBuffer.isNotEmpty()) {
            // Any non-empty reply resets the empty-reply count, whether or not it passes the
            // checks below.
            errCount = 0;
            //首字节校验
            if (pReceiveBuffer.size > 1 && ByteHexHelper.byteToHexString(pReceiveBuffer[0])
                    .equals("55", true)
            ) {
                println("首字节 0x55 OK!")
                //包头
                if (pReceiveBuffer.size > 2 && ByteHexHelper.byteToHexString(
                        pReceiveBuffer[1]
                    ).equals("aa", true)
                ) {
                    println("包头校验 OK!")

                    if (pReceiveBuffer.size > 6) {
                        //长度
                        len = ByteHexHelper.intPackLength(pReceiveBuffer.copyOfRange(4, 6))
                        println("包长度为：$len")
                        // A reply is complete once it holds the 7 header bytes plus len; extra
                        // trailing bytes are ignored.
                        if (len > 0 && pReceiveBuffer.size >= 7 + len) {
                            //计数
                            if (ByteHexHelper.byteToInt(pReceiveBuffer[6]) == sSendNo) {
                                println("计数器校验 OK!")
                                //命令字
                                val cmd = ByteArray(2)
                                cmd[0] = pReceiveBuffer[7]
                                cmd[1] = pReceiveBuffer[8]
                                val cmdStr = ByteHexHelper.bytesToHexString(cmd)
                                // The reply's command word must start with hex digit 6, and its
                                // other three digits must match the sent word. Example: a sent
                                // word 2a01 accepts a reply word 6a01.
                                val sendCmdStr = cmdStr.substring(0, 1)
                                if (sendCmdStr.equals("6", true) && cmdStr.substring(1)
                                        .equals(requestWordStr.substring(1), true)
                                ) {
                                    println("命令字校验 OK!")
                                    //命令数据
                                    val receiveBuffer = ByteArray(len - 3)
                                    pos = 9
                                    for (i in pos until pos + len - 3) {
                                        receiveBuffer[i - pos] = pReceiveBuffer[i]
                                    }
                                    println("收到命令数据成功!")

                                    analysisData.state = true
                                    analysisData.setpReceiveBuffer(receiveBuffer)
                                    analysisData.setpRequestBuffer(requestBuffer)
                                    analysisData.requestWordStr = requestWordStr

                                    return analysisData
                                } else {
                                    analysisData.state = false
                                    println("命令字校验 fail!")
                                }
                            } else {
                                analysisData.state = false
                                println("计数器校验 fail!")
                            }
                        } else {
                            analysisData.state = false
                            println("命令获取不完整")
                        }
                    } else {
                        analysisData.state = false
                        println("命令获取不完整，没有获取到包长度！")
                    }
                } else {
                    analysisData.state = false
                    println("包头校验fail!")
                }
            } else {
                analysisData.state = false
                println("首字节 0x55 fail!")
            }
        } else {
            analysisData.state = false
            println("接收指令为空！")
            errCount++
        }

        return analysisData
    }


    // 解析返回的版本
    fun formatTpmsVersion(analysisData: AnalysisData): ArrayList<String> {
        // Returns an empty list when the frame check failed, or when fewer than 3 bytes remain
        // after filterOutCmdParameters.
        val isSuccess: Boolean = analysisData.state
        if (isSuccess) {
            val receiverBuffer: ByteArray = analysisData.getpReceiveBuffer()
            val filter: ByteArray = filterOutCmdParameters(receiverBuffer)
            if (filter.size >= 3) {
                return ByteHexHelper.toStringArray(filter)
            }
            return ArrayList()
        }
        return ArrayList()
    }

    //过滤多余数据提取参数值
    fun filterOutCmdParameters(data: ByteArray): ByteArray {
        val bytesStart = filterReturnDataPackage(data)
        val start = 0
        val end = bytesStart.size - 2
        val arr = ByteArray(end - start + 1)
        var index = 0
        for (i in start..end) {
            arr[index++] = bytesStart[i]
        }
        return arr
    }

    //过滤返回的数据包 按包长度截取数据包
    fun filterReturnDataPackage(data: ByteArray): ByteArray {
        // Data that is empty or does not start with 55 aa is returned unchanged; the command data
        // from analysis normally starts after the command word.
        if (data.size == 0) {
            return data
        }
        if (!isValidPackageHeader(data)) {
            return data
        }
        // Reads the length as big-endian from bytes 4 and 5. Example: 00 0a gives 10, so the
        // package is 17 bytes and anything after it is cut off.
        val lenValue = (data[5].toInt() and 0xFF) or ((data[4].toInt() and 0xFF) shl 8)
        val returnDataLen = 7 + lenValue
        if (returnDataLen < data.size) {
            val reNewData = ByteArray(returnDataLen)
            for (i in reNewData.indices) {
                reNewData[i] = data[i]
            }
            return reNewData
        }
        return data
    }


    //是否是有效的数据包头
    fun isValidPackageHeader(data: ByteArray): Boolean {
        // Only looks at the first two bytes, so the caller must pass at least two.
        return (data[0].toInt() and 0xFF) == 0x55 && (data[1].toInt() and 0xFF) == 0xaa
    }

    // 读取命令返回值
    fun readData(path: String, sendBytes: ByteArray, receivedByte: ByteArray, size: Int) {
        Log.e("收到的回复--发送的命令", "${ByteHexHelper.bytesToHexString(sendBytes)} ")
        Log.e("收到的回复--收到的数据", "${ByteHexHelper.bytesToHexString(receivedByte)} ")


        var validData = false
        if (receivedByte.size > 9 && sendBytes.size > 9) {
            if (receivedByte[6] == sendBytes[6]) {
                validData = true
            }
        }
        val checkCommand = ByteHexHelper.bytesToHexString(sendBytes)
        if (!validData) {
            tipDialogMsg.postValue(
                Pair(
                    "数据异常",
                    needFeedback()
                )
            )
            return
        }

        //解析获取的数据
        if (COMMAND_GET_VERSION.equals(checkCommand, true)) {
            val analysisData: AnalysisData = analysis(sendBytes, receivedByte)
            //获取版本的具体信息
            val tpmsVersionInfo = if (analysisData.state) {
                val data: ArrayList<String> = formatTpmsVersion(analysisData)

                TpmsVersionInfo(data).apply {
                    Log.e("获取到的版本号", Gson().toJson(this))
                }
            } else null
            tpmsVersionResult.postValue(tpmsVersionInfo)
        } else if (COMMAND_ACTIVATE.equals(
                ByteHexHelper.bytesToHexString(sendBytes),
                true
            )
        ) {
            Log.e("收到激活结果-字节数组", "串口 $path -获取数据${receivedByte.contentToString()}")
            Log.e(
                "收到激活结果-16进制字符串",
                "串口 $path -获取数据${ByteHexHelper.bytesToHexString(receivedByte)}"
            )
            // The activation reply is logged with its hex and the analysis JSON whether or not it
            // parsed, then the result is posted, with null for a failed check or a short buffer.
            val analysisData = analysis(sendBytes, receivedByte)

            val activateResult = if (analysisData.state) {
                //得到激活的数据
                formatActivateResult(analysisData.getpReceiveBuffer()).also {
                    Log.e("收到激活结果字符串", "格式化之后" + Gson().toJson(it))
                }
            } else null

            saveProgrammeAndActivateLog(
                "激活回复\n发送时间：${
                    DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(
                        System.currentTimeMillis()
                    )
                }\n十六进制${ByteHexHelper.bytesToHexString(receivedByte)}\nJSON:${
                    Gson().toJson(analysisData)
                }\n\n"
            )
            this.activateResult.postValue(activateResult)
        } else if (COMMAND_PROGRAMME.equals(
                ByteHexHelper.bytesToHexString(sendBytes),
                true
            )
        ) {
            Log.e("收到编程结果-字节数组", "串口 $path -获取数据${receivedByte.contentToString()}")
            Log.e(
                "收到编程结果-16进制字符串",
                "串口 $path -获取数据${ByteHexHelper.bytesToHexString(receivedByte)}"
            )

            val analysisData = analysis(sendBytes, receivedByte)

            // Needs a passing frame check and at least 6 data bytes: byte 1 mode, 2 step, 3
            // status, 4 sensor type, 5 sensor count. Anything less gives null and falls to the
            // handler at the end.
            val programmeResult = if (analysisData.state && analysisData.getpReceiveBuffer().size >= 6) {
                val receiveBuffer = analysisData.getpReceiveBuffer()
                ProgrammeResult().apply {
                    mode = ByteHexHelper.byteToInt(receiveBuffer[1])
                    step = ByteHexHelper.byteToInt(receiveBuffer[2])
                    status = ByteHexHelper.byteToInt(receiveBuffer[3])
                    sensorCount = ByteHexHelper.byteToInt(receiveBuffer[5])
                    sensorType = ByteHexHelper.byteToInt(receiveBuffer[4])
                }
            } else null

            // This first block only decides whether to send another step; the second block below
            // posts the step-specific outcome for the same reply.
            programmeResult?.apply {
                val nowStep = this.step
                Log.e(
                    "收到的编程第${this.step}步数据",
                    "格式化之后" + Gson().toJson(this)
                )
                //生成编程日志
                saveProgrammeAndActivateLog(
                    "编程回复步骤${nowStep}\n接收时间：${
                        DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(
                            System.currentTimeMillis()
                        )
                    }\n十六进制${ByteHexHelper.bytesToHexString(receivedByte)}\nJSON:${
                        Gson().toJson(this)
                    }\n\n"
                )

                if (getIsSuccess()) {
                    // A successful step 1 that did not see exactly one sensor stops the chain
                    // here. The second block also posts its own dialog for this case.
                    if (this.sensorCount != 1 && nowStep == 1) {
                        tipDialogMsg.postValue(
                            Pair(
                                "编程失败",
                                true
                            )
                        )
                    } else {
                        // 第5步的数据未发完时继续发送第5步 否则进入下一步
                        val nextStep = if (nowStep == 5 && nowPackageBytesIndex < programmeData.length) {
                            nowStep
                        } else {
                            nowStep + 1
                        }

                        // Nothing is sent after step 6; its success is handled in the next block.
                        if (nextStep <= 6) {
                            // Sends the sensor type reported in this reply and the default
                            // lower-case suffix. Once programmeData is cached, later step-5 calls
                            // do not read the asset again.
                            sendProgrammeCommand(
                                this@SendCommandViewModel.firmwareId,
                                nextStep,
                                this@SendCommandViewModel.sensorId,
                                this.sensorType
                            )
                        }
                    }
                }
            }

            // apply returns its non-null receiver, so the let handler at the end of this chain
            // runs only when programmeResult is null.
            programmeResult?.apply {
                val nowStep = this.step
                if (getIsSuccess()) {
                    // Activation is only signalled here; this class does not send it in response.
                    if (nowStep == 6) {
                        //编程结束第6步 执行激活命令
                        needActivate.postValue(Unit)
                    }

                    // With one sensor nothing more is posted; with none, or with more than one, a
                    // dialog is posted and the case is written to the log.
                    if (nowStep == 1) {
                        when (sensorCount) {
                            1 -> {
                            }
                            0 -> {
                                tipDialogMsg.postValue(
                                    Pair(
                                        TpmsApplication.getString(com.venu.tpms.R.string.program_fail_cannot_find_sensor),
                                        true
                                    )
                                )
                                //生成编程日志
                                saveProgrammeAndActivateLog(
                                    "编程回复\n" +
                                            "错误:编程终止:没有检测到传感器" +
                                            "\n接收时间：${
                                                DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(
                                                    System.currentTimeMillis()
                                                )
                                            }\n十六进制${ByteHexHelper.bytesToHexString(receivedByte)}\nJSON:${
                                                Gson().toJson(
                                                    programmeResult
                                                )
                                            }\n\n"
                                )
                            }
                            else -> {
                                tipDialogMsg.postValue(
                                    Pair(
                                        TpmsApplication.getString(com.venu.tpms.R.string.program_fail_find_more_sensor),
                                        true
                                    )
                                )
                                //生成编程日志
                                saveProgrammeAndActivateLog(
                                    "编程回复\n" +
                                            "错误:编程终止:检测到多个传感器" +
                                            "\n接收时间：${
                                                DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(
                                                    System.currentTimeMillis()
                                                )
                                            }\n十六进制${ByteHexHelper.bytesToHexString(receivedByte)}\nJSON:${
                                                Gson().toJson(
                                                    programmeResult
                                                )
                                            }\n\n"
                                )
                                tipDialogMsg.postValue(
                                    Pair(
                                        TpmsApplication.getString(com.venu.tpms.R.string.program_fail_find_more_sensor),
                                        true
                                    )
                                )
                            }
                        }
                    }
                } else {  // 结果不成功的情况
                    //生成编程日志
                    saveProgrammeAndActivateLog(
                        "编程回复步骤${nowStep}\n错误:${
                            when (nowStep) {
                                1 -> postSensorExcept(this@apply)
                                2 -> "进入boot模式失败"
                                3 -> "进入Boot运行模式失败"
                                4 -> "擦除Flash区失败"
                                5 -> "升级Flash文件失败"
                                6 -> "退出Boot模式失败"
                                else -> "fail"
                            }
                        }\n接收时间：${
                            DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(
                                System.currentTimeMillis()
                            )
                        }\n十六进制${ByteHexHelper.bytesToHexString(receivedByte)}\nJSON:${
                            Gson().toJson(this)
                        }\n\n"
                    )
                    tipDialogMsg.postValue(
                        Pair(
                            when (nowStep) {
                                1 -> postSensorExcept(this@apply)
                                2 -> "进入boot模式失败"
                                3 -> "进入Boot运行模式失败"
                                4 -> "擦除Flash区失败"
                                5 -> "升级Flash文件失败"
                                6 -> "退出Boot模式失败"
                                else -> "fail"
                            },
                            true
                        )
                    )
                }
            } ?: let {
                // Reached when analysis failed or the data was shorter than 6 bytes; the log then
                // records the analysis JSON instead of a parsed result.
                saveProgrammeAndActivateLog(
                    "编程回复\n" +
                            "错误:编程信息为空" +
                            "\n接收时间：${
                                DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(
                                    System.currentTimeMillis()
                                )
                            }\n十六进制${ByteHexHelper.bytesToHexString(receivedByte)}\nJSON:${
                                Gson().toJson(analysisData)
                            }\n\n"
                )

                tipDialogMsg.postValue(
                    Pair(
                        "编程失败",
                        true
                    )
                )
            }
        } else if (COMMAND_GET_BOOT_MODE.equals(
                ByteHexHelper.bytesToHexString(sendBytes),
                true
            )
        ) {
            // Posts the first data byte, or null when the check failed or no data came back.
            val analysisData: AnalysisData = analysis(sendBytes, receivedByte)

            //获取BootMode
            val firmwareBootMode = if (analysisData.state) {
                val receivedBytes = analysisData.getpReceiveBuffer()
                val data: Int? = formatGetBootModeResult(receivedBytes)

                Log.e("获取到的boot模式全数据", Gson().toJson(analysisData))
                Log.e("获取到的boot模式", data.toString())
                data
            } else null
            firmwareBootModeResult.postValue(firmwareBootMode)
        } else if (COMMAND_SWITCH_BOOT_MODE.equals(
                ByteHexHelper.bytesToHexString(sendBytes),
                true
            )
        ) {
            // Posts the first data byte, or -1 when the check failed or no data came back.
            val analysisData = analysis(sendBytes, receivedByte)

            //切换获取BootMode 的状态
            val switchFirmwareBootMode = if (analysisData.state) {
                val receivedBytes = analysisData.getpReceiveBuffer()
                val data = formatSwitchBootModeResult(receivedBytes)

                Log.e("获取到的切换boot模式的状态全数据", Gson().toJson(analysisData))
                Log.e("获取到的切换boot模式的状态", data.toString())
                data
            } else -1
            switchFirmwareBootModeResult.postValue(switchFirmwareBootMode)
        } else if (COMMAND_REQUEST_CONNECT.equals(
                ByteHexHelper.bytesToHexString(sendBytes),
                true
            )
        ) {
            // Passes the sent and received command data, so a passing reply also updates
            // verificationCode through formatRequestConnectResult.
            val analysisData = analysis(sendBytes, receivedByte)

            //请求连接下位机 错误为-1
            val connectResult = if (analysisData.state) {
                val sendBytes = analysisData.getpRequestBuffer()
                val receivedBytes = analysisData.getpReceiveBuffer()
                val data: Int = formatRequestConnectResult(sendBytes, receivedBytes)

                Log.e("连接下位机的全数据", Gson().toJson(analysisData))
                Log.e("连接下位机的状态", data.toString())
                data
            } else -1
            firmwareConnectResult.postValue(connectResult)
        } else if (COMMAND_VERIFY_VERIFICATION_CODE.equals(
                ByteHexHelper.bytesToHexString(sendBytes),
                true
            )
        ) {
            // Compares the reply with the sent request data; -1 covers a failed check, a different
            // echo byte and a one-byte reply.
            val analysisData = analysis(sendBytes, receivedByte)

            //验证请求连接下位机 获取的验证码   错误为-1
            val verifyVerificationCode = if (analysisData.state) {
                val sendBytes = analysisData.getpRequestBuffer()
                val receivedBytes = analysisData.getpReceiveBuffer()
                val data: Int = formatVerifyVerificationCodeResult(sendBytes, receivedBytes)

                Log.e("验证请求连接下位机获取的验证码的全数据", Gson().toJson(analysisData))
                Log.e("验证请求连接下位机获取的验证码的状态", data.toString())
                data
            } else -1
            verifyVerificationCodeResult.postValue(verifyVerificationCode)
        } else if (COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH.equals(
                ByteHexHelper.bytesToHexString(sendBytes),
                true
            )
        ) {
            // Posts the device's status byte for the file name and length, or -1.
            val analysisData = analysis(sendBytes, receivedByte)
            //发送固件升级文件名和长度 错误为-1
            val sendFirmwareUpdatePackageNameAndLengthResult = if (analysisData.state) {
                val receivedBytes = analysisData.getpReceiveBuffer()
                val data: Int =
                    formatSendFirmwareFileNameAndContentLengthResult(receivedBytes)

                Log.e(
                    "发送升级文件的文件名和文件长度的全数据",
                    Gson().toJson(analysisData)
                )
                Log.e("发送升级文件的文件名和文件长度的状态", data.toString())
                data
            } else -1
            this.sendFirmwareUpdatePackageNameAndLengthResult.postValue(
                sendFirmwareUpdatePackageNameAndLengthResult
            )
        } else if (COMMAND_SEND_FIRMWARE_UPDATE_DATA.equals(
                ByteHexHelper.bytesToHexString(sendBytes),
                true
            )
        ) {
            // Posts the status for one data frame; the next frame is only built when
            // sendFirmwareUpdateDataCommand is called again.
            val analysisData = analysis(sendBytes, receivedByte)
            //发送升级文件的Byte数组   错误为-1
            val sendFirmwareUpdateDataResult = if (analysisData.state) {
                val receivedBytes = analysisData.getpReceiveBuffer()
                val data: Int = formatSendFirmwareFileDataResult(receivedBytes)

                Log.e(
                    "发送升级文件数据的全数据",
                    Gson().toJson(analysisData)
                )
                Log.e("发送升级文件数据的状态", data.toString())
                data
            } else -1
            this.sendFirmwareUpdateDataResult.postValue(sendFirmwareUpdateDataResult)
        } else if (COMMAND_SEND_MD5_VERIFY.equals(
                ByteHexHelper.bytesToHexString(sendBytes),
                true
            )
        ) {
            // Posts the device's status for the MD5 check, or -1.
            val analysisData = analysis(sendBytes, receivedByte)
            //MD5回复  错误为-1
            val sendMd5VerifyResult = if (analysisData.state) {
                val receivedBytes = analysisData.getpReceiveBuffer()
                val data: Int = formatVerifyMd5DataResult(receivedBytes)

                Log.e("校验MD5的回复的全数据", Gson().toJson(analysisData))
                Log.e("校验MD5的回复的状态", data.toString())
                data
            } else -1
            sendMD5VerifyResult.postValue(sendMd5VerifyResult)


        }
    }


    // 命令需要反馈时返回true
    fun needFeedback(): Boolean {

        // True for a programming command, or for an activation command sent automatically after
        // programming; both comparisons ignore case.
        return sendCommand.equals(COMMAND_PROGRAMME, true) ||
                (sendCommand.equals(COMMAND_ACTIVATE, true) && activateIsProgrammeSuccess) //激活命令并且是由编程结果自动发送的激活命令时
    }

    // 恢复为不需要反馈的数据的初始值
    fun restoreNeedFeedbackData() {
        // After this, readData no longer routes replies to the activation or programming branches
        // until those fields hold a sent frame again.
        COMMAND_PROGRAMME = ""
        COMMAND_ACTIVATE = ""
        activateIsProgrammeSuccess = false
    }


    // 获取检测传感器异常的提示
    fun postSensorExcept(programmeResult: ProgrammeResult): String {
        // Zero sensors and more than one sensor get their own messages; any other count gets the
        // general programming-failure text.
        val sensorCount = programmeResult.sensorCount
        return when {
            sensorCount == 0 -> {
                TpmsApplication.getString(com.venu.tpms.R.string.program_fail_cannot_find_sensor)
            }
            sensorCount > 1 -> {
                TpmsApplication.getString(com.venu.tpms.R.string.program_fail_find_more_sensor)
            }
            else -> {
                TpmsApplication.getString(com.venu.tpms.R.string.program_fail)
            }
        }
    }

    fun uploadSuccessProgramme(info: UploadProgrammeInfo) {
    }

    // 转换上传数据
    fun translationUploadInfo(reportInfo: ReportInfo): UploadProgrammeInfo {
        // Copies the report into an upload record. repairFactoryAddress also takes the report's
        // address, and the vehicle fields are copied only when vehicleInfo is present, with null
        // fields defaulting to 0 or an empty string.
        val uploadProgrammeInfo = UploadProgrammeInfo()

        uploadProgrammeInfo.apply {
            detectData = reportInfo.activateResults
            latitude = reportInfo.latitude
            longitude = reportInfo.longitude
            address = reportInfo.address
            province = reportInfo.province
            repairFactoryAddress = reportInfo.address
            ip = reportInfo.ip
            date = reportInfo.date
            phone = reportInfo.phone
            phoneModel = reportInfo.phoneModel
            userName = reportInfo.userName
            path = reportInfo.path

            reportInfo.vehicleInfo?.let { vehicleInfo ->
                area = vehicleInfo.area
                make = vehicleInfo.make
                make_cn = vehicleInfo.make_cn
                model = vehicleInfo.model
                model_cn = vehicleInfo.model_cn
                year = vehicleInfo.year
                frequency = vehicleInfo.frequency
                type = vehicleInfo.type

                firmware_id = vehicleInfo.firmware_id?:0
                activate_class = vehicleInfo.activate_class?:""
                condition = vehicleInfo.condition ?: ""
                id_byte = vehicleInfo.id_byte ?: 0
                manufacturer = vehicleInfo.manufacturer ?: ""
                oe_part_number = vehicleInfo.oe_part_number ?: ""
                number_on_sensor = vehicleInfo.number_on_sensor ?: ""

                wheel = vehicleInfo.wheel ?: 0
                menu_enable = vehicleInfo.menu_enable ?: ""
                is_ev = vehicleInfo.is_ev ?: ""
                is_launch = vehicleInfo.is_launch ?: ""
            }
        }

        return uploadProgrammeInfo
    }

    // 上传失败的编程(接口)
    fun uploadFailProgramme(info: UploadProgrammeInfo) {
        // onNext posts null only for the code string "200" and posts the server message otherwise;
        // onError posts the exception message, while onError2 posts nothing.
        HttpService.getInstance().uploadFailProgramme(info,
            object : BaseObserver<BaseResult<*>>() {

                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {

                }

                override fun onError(e: Throwable) {
                    Log.e("上传失败的编程数据", "onError:${e.message}")
                    uploadFailProgrammeResult.postValue(e.message)
                }

                override fun onNext(t: BaseResult<*>) {
                    Log.e("上传失败的编程数据", "onNext:${Gson().toJson(t)}")
                    if (t.code.equals("200")) {
                        uploadFailProgrammeResult.postValue(null)
                    } else {
                        uploadFailProgrammeResult.postValue(t.msg)
                    }

                }
            }
        )
    }

    /**
     * Releases the BLE write helper when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        bleWriteHelper.release()
    }

    fun sendSelectTire(position: Int) {
    }

}

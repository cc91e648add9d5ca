/*
 * Builds hex command frames for a USB-attached device, writes them, and turns the device's replies
 * into LiveData results for the UI. The replies cover firmware version, boot mode, a connect and
 * verify handshake, firmware file upload, step-by-step sensor programming, activation, serial
 * number and a server-assisted firmware download. Most senders run through checkUsb, which secures
 * permission and installs the listener that hands every reply to readData. readData pairs a reply
 * with the stored COMMAND_* frame it answers, validates it with analysis and passes the data area
 * to a format* decoder. Multi-step work is reply-driven: readData calls sendProgrammeCommand again
 * with the next step, which slices the firmware hex in programmeData using the shared cursors
 * nowIndex and nowPackageBytesIndex, while firmware upload advances nowUpdateFirmwareBytesIndex
 * one 4096-byte frame per data command. The final methods turn vehicle, location and activation
 * data into upload and PDF report objects.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.app.Activity
import android.hardware.usb.UsbDevice
import android.os.Build
import android.os.CountDownTimer
import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.AnalysisData
import com.zenmeno.tpms.entity.NewFirmwareBean
import com.zenmeno.tpms.entity.ProgrammeResult
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.entity.TpmsVersionInfo
import com.zenmeno.tpms.entity.UploadProgrammeInfo
import com.zenmeno.tpms.net.HttpService
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.ByteHexHelper.byteToHexString
import com.zenmeno.tpms.util.ByteHexHelper.byteToInt
import com.zenmeno.tpms.util.ByteHexHelper.bytesToHexString
import com.zenmeno.tpms.util.ByteHexHelper.intPackLength
import com.zenmeno.tpms.util.DateUtil
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.MyLocationListener
import com.zenmeno.tpms.util.MyUsbComConnectProvider
import com.sjl.deviceconnector.device.usb.UsbHelper
import com.zenmeno.tpms.util.TpmsUtil
import com.sjl.deviceconnector.listener.UsbPermissionListener
import com.evtavo.baseres.BaseApplication
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.baseres.util.Constants
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.venu.tpms.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SendCommandUsbViewModel : BaseViewModel() {
    /**
     * formatCommandHexString writes startCode, target and source in this order, then length,
     * counter, command word, data and check value; analysis reads the same layout back from
     * received bytes.
     */
    private val startCode = "55aa"
    private val target = "F0"
    private val source = "F8"
    /**
     * Hex of the last frame passed to sendCommand(); needFeedback compares it with
     * COMMAND_PROGRAMME and COMMAND_ACTIVATE when a write fails or times out.
     */
    var sendCommand = ""
    /**
     * Whole sensor firmware asset as a hex string, two characters per byte; every programming
     * offset and size below (startIndex, nowIndex, nowPackageBytesIndex, singlePackageBytes)
     * counts hex characters of this string, not bytes.
     */
    var programmeData = ""
    var startIndex = 12288
    /**
     * A step-5 chunk is 384 hex characters, which is 192 bytes; the chunk header announces 384 / 2
     * = 192, written as hex c0.
     */
    val singlePackageBytes = 384
    /**
     * Read position for type-5 step-6 chunks of 96 hex characters; fast-mode selection moves it to
     * 16320, 12288 or 0, and the default-sensor reset branch sets it to 0.
     */
    var nowIndex = 12288
    /**
     * End offset of the last chunk sent; readData repeats step 5 (default sensors) or step 6 (type
     * 5) while this is below programmeData.length.
     */
    var nowPackageBytesIndex = 0
    /**
     * Short-lived hex copy of byteArray, set and consumed within a single sendProgrammeCommand
     * call to pick fastMode.
     */
    var programmeMode = ""
    /**
     * One of 00b5, 0135 or 020b; it fixes where type-5 chunks start, the base for their chunk
     * numbers, and is appended to the type-5 step-5 frame.
     */
    var fastMode = "00b5"
    /**
     * Four bytes that readData copies from an 8-byte programming reply whose raw step byte is
     * 0x0a; all zeros means nothing is waiting to be read by sendProgrammeCommand.
     */
    var byteArray = ByteArray(4)
    var sensorId = ""
    /**
     * Filled by formatRequestConnectResult from the connect reply and sent back as the data area
     * of the 2503 frame; starting a firmware file upload clears it.
     */
    var verificationCode = ""
    var firmwareId = 0
    /**
     * Latched by readData from byte 4 of the step-1 programming reply; readData then uses it to
     * choose between the type-5 and the default step sequence.
     */
    var sensorType = 0//当前编程的传感器type
    /**
     * Byte offset of the next firmware update frame inside updateFirmwareBytes;
     * formatUpdateFileBytes advances it by the frame length.
     */
    var nowUpdateFirmwareBytesIndex = 0//当前升级固件文件的位置,单位byte
    val UPDATE_FIRMWARE_FRAME_SIZE = 4096//固件升级文件每帧大小,单位byte
    /**
     * Each COMMAND_* field keeps the complete hex frame last built for that request, random
     * counter and check value included; readData recognises a reply only by comparing the sent
     * bytes' hex with these strings, so rebuilding a field after sending leaves its reply
     * unmatched.
     */
    var COMMAND_GET_VERSION = ""//获取版本
    var COMMAND_GET_BOOT_MODE = ""//获取下位机Boot模式
    var COMMAND_SWITCH_BOOT_MODE = ""//切换下位机Boot模式
    var COMMAND_REQUEST_CONNECT = ""//请求连接下位机
    var COMMAND_VERIFY_VERIFICATION_CODE = ""//校验连接下位机
    var COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH = ""//发送升级文件的包名和包长度
    var COMMAND_SEND_FIRMWARE_UPDATE_DATA = ""//发送升级文件数据
    var COMMAND_SEND_MD5_VERIFY = ""//发送升级文件MD5校验
    var COMMAND_ACTIVATE = ""
    var COMMAND_PROGRAMME = ""
    var COMMAND_LIGHT = ""
    var COMMAND_GET_SN = ""
    /**
     * COMMAND_RESET and COMMAND_RANDOM are literal prebuilt frames, not produced by
     * formatCommandHexString, so they are sent unchanged every time; readData follows a reset
     * reply with COMMAND_RANDOM.
     */
    var COMMAND_RESET = "55aaf0f800030224072a"
    var COMMAND_RANDOM = "55AAf0f800030124052B"
    var COMMAND_GET_NEW_SN = ""
    /**
     * Holds the frame from ByteHexHelper.baseCommand, the firmware version and the random string
     * from the device; readData matches replies on the first element and uses the other two for
     * the download request.
     */
    var COMMAND_VERIFY:Triple<String,String,String> = Triple("","","")
    /**
     * Set by sendActivateCommand; makes needFeedback true for an activation frame that follows a
     * successful programming run.
     */
    var activateIsProgrammeSuccess = false
    //firmware升级文件内容
    var updateFirmwareBytes: ByteArray? = null
    var loadingMsg = MutableLiveData<String>()//加载框消息
    /**
     * Carries (sensor is type 5, step) and is posted before each programming frame; 8 is posted in
     * place of a step when the firmware asset cannot be opened.
     */
    var programmeLoadingMsg = MutableLiveData<Pair<Boolean, Int>>()//编程加载框消息
    var toastMsg = MutableLiveData<String>() //toast消息
    /**
     * Posted when the final programming step of either sequence succeeds.
     */
    var needActivate = MutableLiveData<Unit>() //是否可以激活
    /**
     * Carries (message, flag); the flag is needFeedback() for write failures and timeouts and a
     * literal true or false elsewhere.
     */
    var tipDialogMsg = MutableLiveData<Pair<String, Boolean>>() //弹出tip框
    var tpmsVersionResult = MutableLiveData<TpmsVersionInfo>()
    var activateResult = MutableLiveData<ActivateResult>()
    /**
     * The following results come from format* decoders; they are null or -1 when analysis rejects
     * the reply or the data area is empty.
     */
    var firmwareBootModeResult = MutableLiveData<Int?>()//下位机Boot模式
    var switchFirmwareBootModeResult = MutableLiveData<Int>()//切换boot模式状态
    var firmwareConnectResult = MutableLiveData<Int?>()//请求下位机返回的数据状态
    var verifyVerificationCodeResult = MutableLiveData<Int>()//校验连接下位机状态
    var sendFirmwareUpdatePackageNameAndLengthResult = MutableLiveData<Int>()//发送升级文件的文件名和升级文件长度指令反馈状态
    var sendFirmwareUpdateDataResult = MutableLiveData<Int>()//发送升级文件的数据内容反馈状态
    var sendMD5VerifyResult = MutableLiveData<Int>()//发送MD5校验文件的反馈状态
    var sendGetSnResult = MutableLiveData<String>()
    val uploadFailProgrammeResult = MutableLiveData<String>()
    val downloadFinish = MutableLiveData<Boolean>()
    val updateProgress = MutableLiveData<Float>()
    /**
     * Timer for switching the light off 3 s after a light command with isOff; it is created once,
     * restarted on reuse, and cancelled when programming or activation starts.
     */
    private var countDownLight:CountDownTimer?=null

    //获取下位机版本
    fun sendGetVersionCommand() {
        checkUsb {
            loadingMsg.postValue("正在获取下位机固件版本...")
            // Stored before sending, since readData matches the reply only against this exact
            // string; the reply is decoded by formatTpmsVersion into tpmsVersionResult.
            COMMAND_GET_VERSION = formatCommandHexString("2105")
            Log.e("发送获取版本的指令", COMMAND_GET_VERSION)
            sendCommand(COMMAND_GET_VERSION)
        }

    }

    //获取下位机Boot模式
    fun sendGetBootModeCommand() {
        checkUsb {
            loadingMsg.postValue(TpmsApplication.getString(R.string.update_firmware_mode_get))
            // readData posts the first data byte of the reply to firmwareBootModeResult, or null
            // when analysis fails or the data area is empty.
            COMMAND_GET_BOOT_MODE = formatCommandHexString("2114")
            Log.e("去获取下位机boot当前模式", COMMAND_GET_BOOT_MODE)
            sendCommand(COMMAND_GET_BOOT_MODE)
        }

    }

    //切换下位机boot模式
    fun sendSwitchBootModeCommand() {
        checkUsb {
            loadingMsg.postValue(TpmsApplication.getString(R.string.update_firmware_mode_get))
            // The reply is decoded by formatSwitchBootModeResult into
            // switchFirmwareBootModeResult, with -1 on any failure.
            COMMAND_SWITCH_BOOT_MODE = formatCommandHexString("2407")
            Log.e("变更下位机boot模式", COMMAND_SWITCH_BOOT_MODE)
            sendCommand(COMMAND_SWITCH_BOOT_MODE)
        }

    }

    //请求连接下位机
    fun sendRequestConnectCommand() {
        checkUsb {
            loadingMsg.postValue(TpmsApplication.getString(R.string.lower_computer_connect))
            // Data byte 02 is the mode that formatRequestConnectResult compares with the reply's
            // first data byte; in mode 2 it keeps five reply bytes as verificationCode, so this
            // must complete before sendVerifyVerificationCodeCommand.
            COMMAND_REQUEST_CONNECT = formatCommandHexString("2502", "02")
            Log.e("请求连接下位机", COMMAND_REQUEST_CONNECT)
            sendCommand(COMMAND_REQUEST_CONNECT)
        }
    }

    //校验连接下位机
    fun sendVerifyVerificationCodeCommand() {
        // apply only runs the block with viewModelScope as receiver; no coroutine is launched, so
        // the frame is written synchronously like the other senders.
        viewModelScope.apply {
            checkUsb {
                loadingMsg.postValue(TpmsApplication.getString(R.string.lower_computer_verify))
                // verificationCode goes out verbatim as the data area; while it is still empty the
                // frame has no data.
                COMMAND_VERIFY_VERIFICATION_CODE = formatCommandHexString("2503", verificationCode)
                Log.e("校验连接下位机获取到的验证码", COMMAND_VERIFY_VERIFICATION_CODE)
                sendCommand(COMMAND_VERIFY_VERIFICATION_CODE)
            }

        }
    }

    //发送升级文件的名称和包长度
    fun sendFirmwareUpdatePackageNameAndLengthCommand(file: File) {
        checkUsb {
            // Cursor, code and buffer are cleared before the file check, so after a missing file
            // sendFirmwareUpdateDataCommand finds no buffer and shows its own error instead of
            // sending old data.
            verificationCode = ""
            nowUpdateFirmwareBytesIndex = 0
            updateFirmwareBytes = null
            if (file.exists() && !file.isDirectory) {
                loadingMsg.postValue(TpmsApplication.getString(R.string.update_firmware_info_sending))
                // Payload is the two-byte name length, the NUL-terminated upper-case name and the
                // four-byte file length; see formatUpdateFileNameAndLength.
                val updateFirmwareFileNameAndLength = formatUpdateFileNameAndLength(file)
                val updateFileNameAndLength =  ByteHexHelper.bytesToHexString(updateFirmwareFileNameAndLength)
                // The file is read once here; all later data frames and the MD5 check work on this
                // buffer, not on the file.
                updateFirmwareBytes = FileUtil.readFileByteStream(file)
                COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH =
                    formatCommandHexString("2402", updateFileNameAndLength)
                Log.e("给下位机发送固件升级文件的名称和内容长度", COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH)
                sendCommand(COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH)
            } else {
                tipDialogMsg.postValue(
                    Pair(
                        TpmsApplication.context.getString(com.venu.tpms.R.string.firmware_update_file_not_exist),
                        false
                    )
                )
            }
        }

    }

    //发送升级文件数据
    fun sendFirmwareUpdateDataCommand() {
        checkUsb {
            if (updateFirmwareBytes != null) {
                // formatUpdateFileBytes advances nowUpdateFirmwareBytesIndex before the progress
                // is computed, so the posted value is the share already sent: the second call for
                // a 10000-byte file posts 8192 / 10000 = 0.8192.
                val updateFileBytes = formatUpdateFileBytes()
                val bytesToHexString =  ByteHexHelper.bytesToHexString(updateFileBytes)
                COMMAND_SEND_FIRMWARE_UPDATE_DATA = formatCommandHexString("2403", bytesToHexString)
                Log.e(
                    "固件升级文件数据 第${nowUpdateFirmwareBytesIndex / UPDATE_FIRMWARE_FRAME_SIZE}帧 位置${nowUpdateFirmwareBytesIndex}",
                    COMMAND_SEND_FIRMWARE_UPDATE_DATA
                )
                updateProgress.postValue(nowUpdateFirmwareBytesIndex.toFloat()/updateFirmwareBytes!!.size.toFloat())
                sendCommand(COMMAND_SEND_FIRMWARE_UPDATE_DATA)
            } else {
                tipDialogMsg.postValue(Pair("升级数据异常",true))
            }

        }

    }


    //发送MD5校验指令
    fun sendMD5VerifyCommand() {
        checkUsb {
            // The digest of the buffered bytes is sent as the bytes of its string form through
            // formatMD5Verify, with command word 2404.
            val fileMD5 = FileUtil.getFileMD5(updateFirmwareBytes)
            val md5VerifyBytes = formatMD5Verify(fileMD5)
            val bytesToHexString =  ByteHexHelper.bytesToHexString(md5VerifyBytes)
            COMMAND_SEND_MD5_VERIFY = formatCommandHexString("2404", bytesToHexString)
            Log.e("给下位机发送文件MD5校验", COMMAND_SEND_MD5_VERIFY)
            sendCommand(COMMAND_SEND_MD5_VERIFY)
        }
    }

    /**
     * 读取下位机sn
     */
    fun sendGetSnCommand() {
        checkUsb {
            // readData decodes this reply itself, checking reply byte 8 and posting the text to
            // the shared view model.
            COMMAND_GET_SN = formatCommandHexString("2133", "")
            Log.e("给下位机发送文件MD5校验", COMMAND_GET_SN)
            sendCommand(COMMAND_GET_SN)
        }
    }
    /**
     * 获取新sn
     */
    fun sendGetSnCommandNew() {
        checkUsb {
            // The reply is split into fields by analysis2103; the second field becomes the stored
            // serial number when none is stored yet.
            COMMAND_GET_NEW_SN = formatCommandHexString("2103", "")
            Log.e("给下位机发送读sn校验", COMMAND_GET_NEW_SN)
            sendCommand(COMMAND_GET_NEW_SN)
        }
    }

    /**
     * 发送激活指令
     * @param id  传感器ID
     * @param position 传感器所在位置
     * @param isProgrammeSuccess 是否是编程成功后的激活
     */
    fun sendActivateCommand(id: Int, position: Int, isProgrammeSuccess: Boolean = false) {
            // Cancelling the light timer stops a pending light-off frame from being written during
            // activation and from replacing the sendCommand value that needFeedback reads.
            countDownLight?.cancel()
            activateIsProgrammeSuccess = isProgrammeSuccess
            // The action object is run by checkUsb once the device is present and permission is
            // granted.
            checkUsb(SendActivateCommandAction(id, this, position))
    }

    /**
     * 发送编程指令
     * @param firmwareId 固件ID
     * @param step 编程步骤
     * @param sensorId 传感器ID
     */
    fun sendProgrammeCommand(firmwareId: Int, step: Int, sensorId: String, sensorType: Int = 0, binIsUpcase: Boolean = false) {
        // readData calls this again with the next step after each successful reply; inside this
        // method the parameter sensorType shadows the property, so every branch below tests the
        // caller's value.
        countDownLight?.cancel()
            LogUtil.e("agnb","sensorType "+sensorType)
        checkUsb {
            // Kept so that readData can request the next step with the same firmware and sensor.
            this.firmwareId = firmwareId
            this.sensorId = sensorId
            if (step == 2) {
                try {
                    // Asset path is folder/NNN.bin with the id zero-padded to three digits:
                    // firmwareId 7 in folder BIN gives BIN/007.bin; type 4 and type 5 each use
                    // their own folder.
                    val assetName = when(sensorType){
                        4 -> "$FILE_BIN_JINJIE_NAME/${String.format(Locale.ENGLISH, "%03d", firmwareId)}.bin"
                        5 -> "$FILE_BIN_NAME88/${String.format(Locale.ENGLISH, "%03d", firmwareId)}.bin"
                        else -> "$FILE_BIN_NAME/${String.format(Locale.ENGLISH, "%03d", firmwareId)}.bin"
                    }
                    TpmsApplication.context.resources.assets.let { assetManager ->
                        assetManager.open(assetName).use {
                            // The file is held as hex, so all later offsets and lengths count two
                            // characters per byte.
                            programmeData = bytesToHexString(it.readBytes())
                        }
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, "读取编程激活文件异常 ： " + e.message)
                    // Missing or unreadable asset: post 8 in place of a step, show the
                    // single-button dialog and return without writing any frame.
                    programmeLoadingMsg.postValue(Pair(true, 8))
                    val info = TpmsApplication.context.resources.getString(
                        com.venu.tpms.R.string.program_fail_cannot_find_file
                    )
                    showDialogWithSingleBtn.invoke("", info)

                    return@checkUsb
                }
            }

            // Becomes the frame's data area; it stays empty for steps that carry no firmware
            // chunk.
            var sendStr = ""
            // Type-5 step 6 streams the file in chunks of 96 hex characters (48 bytes) starting at
            // nowIndex; readData keeps requesting step 6 until nowPackageBytesIndex reaches the
            // end of programmeData.
            if (step == 6 && sensorType == 5) {
                // The file is loaded again only when programmeData is empty; otherwise the copy
                // from step 2 is reused.
                if (programmeData.isEmpty()) {
                    try {
                        val assetName = "$FILE_BIN_NAME88/${String.format(Locale.ENGLISH, "%03d", firmwareId)}.bin"
                        TpmsApplication.context.resources.assets.let { assetManager ->
                            assetManager.open(assetName).use {
                                programmeData = bytesToHexString(it.readBytes())
                            }
                        }
                    } catch (e: Exception) {
                        LogUtil.e(TAG, "读取编程激活文件异常 ： " + e.message)
                        programmeLoadingMsg.postValue(Pair(false, 8))
                        val info = TpmsApplication.context.resources.getString(
                            com.venu.tpms.R.string.program_fail_cannot_find_file
                        )
                        showDialogWithSingleBtn.invoke("", info)
                        return@checkUsb
                    }
                }

                // The final chunk is shorter when fewer than 96 characters remain.
                val endIndex = if (nowIndex + 96 > programmeData.length) programmeData.length else nowIndex + 96
                val dataContent = programmeData.substring(nowIndex, endIndex)
                nowIndex = endIndex
                val packageNum:Int
                // packageNum is the zero-based chunk number relative to the start fastMode chose:
                // with 00b5 the chunk ending at 96 is 0 and the one ending at 192 is 1; with 0135
                // the first chunk from 12288 ends at 12384 and is 0; with 020b the first from
                // 16320 ends at 16416 and is 0.
                if (fastMode == "020b") {
                    packageNum = Math.ceil((((endIndex.toFloat() - 16416) / 96).toDouble())).toInt()
                } else if (fastMode == "0135") {
                    packageNum = Math.ceil(((endIndex.toFloat() - 12384) / 96).toDouble()).toInt()
                } else {
                    packageNum = Math.ceil(((endIndex.toFloat() - 96) / 96).toDouble()).toInt()
                }
                // Chunk header is the chunk number as two hex digits followed by 48 as hex 30, the
                // same fixed value for every chunk including a shorter last one.
                val upFileNum1 = String.format("%02x", packageNum)
                val upFileNum2 = String.format("%02x", 48)
                val upFileNum = upFileNum1 + upFileNum2
                sendStr = upFileNum + dataContent
                // readData compares this with programmeData.length to decide whether step 6 runs
                // again.
                nowPackageBytesIndex = endIndex
            }

            // Default sensors stream the file at step 5 in chunks of singlePackageBytes starting
            // at nowPackageBytesIndex, each prefixed by the sensor id.
            if (step == 5 && sensorType != 5) {
                if (programmeData.isEmpty()) {
                    try {
                        // Folder is BIN, or BIN_JINJIE for type 4; the lower-case bin extension is
                        // tried first and the catch retries once with BIN.
                        val assetName = "$FILE_BIN_NAME${if (sensorType == 4)"_JINJIE" else ""}/${String.format(Locale.ENGLISH, "%03d", firmwareId)}.${if (!binIsUpcase) "bin"
                        else "BIN"}"
                        val inp = TpmsApplication.context.resources.assets.open(assetName)
                        programmeData = bytesToHexString(inp.readBytes())
                        inp.close()
                        // Only a successful load is logged with the asset name; each chunk frame
                        // is logged again further down before it is written.
                        saveProgrammeAndActivateLog("编程步骤:${step}\n" +
                                "发送时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n" +
                                "编程文件名称：${assetName}\n\n")
                    }catch (e:Exception){
                        // binIsUpcase true means the upper-case retry has also failed, so the user
                        // is told and nothing is sent.
                        if (binIsUpcase){
                            tipDialogMsg.postValue(Pair(TpmsApplication.getString(com.venu.tpms.R.string.usb_data_file_not_found), true))
                            saveProgrammeAndActivateLog("编程步骤:${step}\n" +
                                    "发送时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n" +
                                    "未找到匹配的编程文件\n\n")
                        }else{
                            // The retry re-enters checkUsb and redoes this step with the .BIN
                            // extension; this call returns right after it.
                            sendProgrammeCommand(firmwareId, step, sensorId, sensorType, true)
                        }
                        return@checkUsb
                    }
                }

                val endIndex =
                    if (nowPackageBytesIndex + singlePackageBytes > programmeData.length) programmeData.length else nowPackageBytesIndex + singlePackageBytes
                val dataContent = programmeData.substring(nowPackageBytesIndex, endIndex)
                // packageNum is the zero-based number of the chunk starting at
                // nowPackageBytesIndex: offset 0 gives 0, 384 gives 1, 768 gives 2.
                val packageNum = Math.ceil((((nowPackageBytesIndex.toFloat()) / singlePackageBytes).toDouble())).toInt()
                val upFileNum1 = String.format("%02x", packageNum)
                // Header is the chunk number, then 192 (hex c0) as two hex digits; the sensorId
                // text comes before it in the data area.
                val upFileNum2 = String.format("%02x", singlePackageBytes / 2)
                val upFileNum = upFileNum1 + upFileNum2
                sendStr = sensorId + upFileNum + dataContent
                // readData repeats step 5 while this stays below programmeData.length.
                nowPackageBytesIndex = endIndex
            } else if (sensorType != 5) {
                //每走完一步都重置为0
                nowPackageBytesIndex = 0
                // Default sensors clear both cursors and programmeData on every step other than 5,
                // so on step 2 the load above only decides whether to abort for a missing asset;
                // step 5 loads the file again.
                nowIndex = 0
                programmeData = ""
            }
            // cmdId is used in default frames and cmdId2 in type-5 frames; they differ for steps 6
            // and 7, and any other step gives an empty field.
            val cmdId = when (step) {
                1 -> "2EE0"
                2 -> "3E80"
                3, 4, 5 -> "2710"
                6 -> "1388"
                else -> ""
            }
            val cmdId2 = when (step) {
                1 -> "2EE0"
                2 -> "3E80"
                3, 4, 5, 6 -> "2710"
                7 -> "1388"
                else -> ""
            }
            // byteArray is always four bytes long, so this branch runs whenever programmeMode is
            // empty: the bytes left by readData become programmeMode, 00000000 counts as nothing
            // pending, and byteArray is zeroed so each value is used only once.
            if (byteArray.isNotEmpty() && programmeMode.isEmpty()) {
                LogUtil.e("agnb",bytesToHexString(byteArray))
                programmeMode = bytesToHexString(byteArray)
                if (programmeMode == "00000000"){
                    programmeMode = ""
                }
                byteArray = ByteArray(4)
            } else {
                programmeMode = ""
            }
            // With a mode pending and the file loaded, the file hex from offset 17248 is compared
            // with it: all eight characters matching selects 020b and start 16320, only the first
            // four selects 0135 and start 12288, and anything else selects 00b5 and start 0. For
            // example mode 1234abcd against file text 1234ffff... selects 0135.
            if (programmeData.isNotEmpty() && programmeMode.isNotEmpty()) {
                val data = programmeData.substring(17248)
                if (data.startsWith(programmeMode, true)) {
                    nowIndex = 16320
                    startIndex = 16320
                    fastMode = "020b"
                } else if (data.startsWith(programmeMode.substring(0, 4), true)) {
                    nowIndex = 12288
                    startIndex = 12288
                    fastMode = "0135"
                } else {
                    nowIndex = 0
                    startIndex = 0
                    fastMode = "00b5"
                }
                programmeMode = ""
            }
            // Posted before the write, so the UI shows the step even when the write then fails.
            programmeLoadingMsg.postValue(Pair(sensorType == 5, step))
            // Type-5 frames use their own step bytes: step 4 sends 0a, step 5 sends 0e with
            // fastMode appended, step 6 sends 0f with the chunk, and step 7 sends 06; readData
            // maps 0a, 0e and 0f back to 4, 5 and 6.
            if (sensorType == 5) {
                val str = when (step) {
                    6 -> {
                        "2701" + "612a" + "03" + "43" + "01" + "0002" + "0000" + "27ab" + "0000" + cmdId2 + String.format(
                            "%02x",
                            15
                        ) + sensorId
                    }
                    5 -> {
                        "2701" + "612a" + "03" + "50" + "01" + "0002" + "0000" + "27ab" + "0000" + cmdId2 + String.format(
                            "%02x",
                            14
                        ) + sensorId + fastMode
                    }
                    4 -> {
                        "2701" + "612a" + "03" + "50" + "01" + "0002" + "0000" + "27ab" + "0000" + cmdId2 + String.format(
                            "%02x",
                            10
                        ) + sensorId
                    }
                    7 -> {
                        "2701" + "612a" + "03" + "50" + "01" + "0002" + "0000" + "27ab" + "0000" + cmdId2 + String.format(
                            "%02x",
                            6
                        )
                    }
                    else -> {
                        "2701" + "612a" + "03" + "50" + "01" + "0002" + "0000" + "27ab" + "0000" + cmdId2 + String.format(
                            "%02x",
                            step
                        )
                    }
                }
                // The whole header string goes in as the command word; formatCommandHexString only
                // concatenates, so the length and check value cover header and chunk together.
                COMMAND_PROGRAMME = formatCommandHexString(str, sendStr)
                LogUtil.e("agnb","command88  "+COMMAND_PROGRAMME)
                sendCommand(COMMAND_PROGRAMME)
            } else {
                // Default frames end the header with the step number itself, and sendStr follows
                // as data.
                val s = "2701" + "612a" + "03" + "50" + "01" + "0002" + "0000" + "27ab" + "0000" + cmdId + String.format(
                    "%02x",
                    step
                )
                COMMAND_PROGRAMME = formatCommandHexString(s, sendStr)
                Log.e("发送编程指令", COMMAND_PROGRAMME)
                // Each default-path frame is appended to the log file before it is written.
                saveProgrammeAndActivateLog("编程步骤:${step}\n" +
                        "发送时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n" +
                        "指令：$COMMAND_PROGRAMME\n\n")
                sendCommand(COMMAND_PROGRAMME)
            }
        }
    }


    /**
     * 灯光
     */
    fun sendLightCommand(isSuccess:Boolean? = true,isOff:Boolean = false) {
        // Unlike checkUsb this neither asks for permission nor installs the reply listener:
        // without permission nothing is sent, and a reply reaches readData only through a listener
        // installed earlier by checkUsb.
        val device = UsbHelper.getDevice(1027, 24577)
        if (device != null && UsbHelper.getInstance().hasPermission(device)) {
            // true, false and null give states 01, 02 and 00, which the log labels as green, red
            // and off.
            val state = when(isSuccess){
                true -> "01"
                false -> "02"
                else -> "00"
            }
            COMMAND_LIGHT = formatCommandHexString("2701" + "612a" + "03" + "50" + "05", state)
            Log.e("发送激活灯光指令${when(isSuccess){
                true -> "绿灯"
                false -> "红灯"
                else -> "灭灯"
            }}", COMMAND_LIGHT)
            saveProgrammeAndActivateLog("编程步骤:激活灯光\n" +
                    "发送时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n" +
                    "指令：$COMMAND_LIGHT\n\n")
            // showTip false means a failed light write never opens the dialog.
            sendCommand(COMMAND_LIGHT,false)
            // isOff schedules a call with null 3 s later, which writes state 00; that call passes
            // isOff false, so it does not schedule again.
            if (isOff){
                if (countDownLight == null){
                    countDownLight = object :CountDownTimer(3000,3000){
                        override fun onTick(millisUntilFinished: Long) {

                        }

                        override fun onFinish() {
                            sendLightCommand(null,false)
                        }

                    }
                }
                countDownLight!!.start()
            }
        }
    }

    var counter = ""
    /**
     * 重置
     */
    fun sendGetResetCommand() {
        // Starts the firmware fetch chain in readData: the reset reply leads to COMMAND_RANDOM
        // after 1 s, its reply to a server request, and the reply to COMMAND_VERIFY to the
        // download. Like the light command it needs permission already granted.
        val device = UsbHelper.getDevice(1027, 24577)
        if (device != null && UsbHelper.getInstance().hasPermission(device)) {
            sendCommand(COMMAND_RESET)
        }
    }
    /**
     * Appends to the single log file at Constants.logPath; used for programming steps, replies,
     * activation and light frames.
     */
    internal fun saveProgrammeAndActivateLog(data:String){
       FileUtil.saveFileAppend(data,Constants.logPath)
    }
    /**
     * 格式化长度以及计算crc
     */
    fun formatCommandBytes(commandWord: String, dataArea: String = ""): ByteArray {
        // Byte form of formatCommandHexString built in the same way; it also replaces counter, so
        // it changes the value the next frame must avoid.
        var random = ByteHexHelper.RandomMethod()
        // 计数器不能与上一条指令相同
        while (random.equals(counter, true)) {
            random = ByteHexHelper.RandomMethod()
        }
        counter = random
        //获取长度
        val packLength =ByteHexHelper.packLength(counter + commandWord + dataArea)
        //获取计算crc
        val crc = ByteHexHelper.packVerify(target, source, packLength, counter, commandWord, dataArea)
        return ByteHexHelper.hexStringToBytes(startCode + target + source + packLength + counter + commandWord + dataArea + crc)
    }

    /**
     * 格式化长度以及计算crc，返回十六进制字符串
     */
    fun formatCommandHexString(commandWord: String, dataArea: String = ""): String {
        // Redraws until the counter differs from the previous one, ignoring case, so two
        // consecutive built frames always differ in byte 6, the byte readData compares before
        // decoding.
        var random = ByteHexHelper.RandomMethod()
        // 计数器不能与上一条指令相同
        while (random.equals(counter, true)) {
            random = ByteHexHelper.RandomMethod()
        }
        counter = random
        //获取长度
        val packLength = ByteHexHelper.packLength(counter + commandWord + dataArea)
        //获取计算crc
        val crc = ByteHexHelper.packVerify(target, source, packLength, counter, commandWord, dataArea)
        // The length field is computed over counter, command word and data, which is why analysis
        // takes length − 3 data bytes from index 9 and expects at least 7 + length bytes in a
        // whole frame.
        return startCode + target + source + packLength + counter + commandWord + dataArea + crc
    }

    /**
     * Splits a data area into up to five length-prefixed text fields: each field has a two-byte
     * length L read by intPackLength, then L − 1 UTF-8 bytes, and the next field starts 2 + L
     * bytes after it. For example 00 04 41 42 43 00 gives "ABC" and the next field at offset 6.
     */
    fun analysis2103(analysisData: AnalysisData):Array<String>{
        val state = analysisData.state
        val array = arrayListOf<String>()
        var arrayY = arrayOf("","","","","")
        if (state) {
        val buffer = analysisData.getpReceiveBuffer()
            val newReceived = buffer
            if (newReceived.isNotEmpty()) {
                if (newReceived.size>2){
                val packLength = intPackLength(byteArrayOf(buffer[0],buffer[1]))
                // The first field is read only when the buffer is longer than L + 2; each later
                // field is read only when the buffer reaches beyond the previous one.
                if (newReceived.size>packLength+2){
                    var byteArray = ByteArray(packLength-1)
                    var index = 0
                    for (i in 2 until 2 + packLength - 1) {
                        byteArray[index]=buffer[i]
                        index++
                    }
                    array.add(String(byteArray, Charsets.UTF_8))
                    println("====${String(byteArray, Charsets.UTF_8)}")
                    if (newReceived.size>(packLength+2)+2){
                        val packLength2 = intPackLength(byteArrayOf(buffer[packLength+2],buffer[packLength+3]))
                        byteArray = ByteArray(packLength2-1)
                        index = 0
                        for (i in (packLength+2)+2 until (packLength+2)+2+packLength2-1){
                            byteArray[index]=buffer[i]
                            index++
                        }
                        array.add(String(byteArray, Charsets.UTF_8))
                        if (newReceived.size>(packLength+2)+2+packLength2+2){
                            val packLength3 = intPackLength(byteArrayOf(buffer[packLength+packLength2+4],buffer[packLength+packLength2+5]))
                            byteArray = ByteArray(packLength3-1)
                            index = 0
                            for (i in ((packLength+2)+2+packLength2)+2 until ((packLength+2)+2+packLength2)+2+packLength3-1){
                                byteArray[index]=buffer[i]
                                index++
                            }
                            array.add(String(byteArray, Charsets.UTF_8))
                            if (newReceived.size>(((packLength+2)+2+packLength2)+2+packLength3+2)){
                                val packLength4 = intPackLength(byteArrayOf(buffer[((packLength+2)+2+packLength2)+2+packLength3],buffer[((packLength+2)+2+packLength2)+2+packLength3+1]))
                                byteArray = ByteArray(packLength4-1)
                                index = 0
                                for (i in (((packLength+2)+2+packLength2)+2+packLength3)+2 until (((packLength+2)+2+packLength2)+2+packLength3)+2+packLength4-1){
                                    byteArray[index]=buffer[i]
                                    index++
                                }
                                array.add(String(byteArray, Charsets.UTF_8))
                                if (newReceived.size>(((packLength+2)+2+packLength2)+2+packLength3)+2+packLength4+2){
                                    val packLength5 = intPackLength(byteArrayOf(buffer[(((packLength+2)+2+packLength2)+2+packLength3)+2+packLength4],buffer[(((packLength+2)+2+packLength2)+2+packLength3)+2+packLength4+1]))
                                    byteArray = ByteArray(packLength5-1)
                                    index = 0
                                    for (i in (((packLength+2)+2+packLength2)+2+packLength3)+2+packLength4+2 until (((packLength+2)+2+packLength2)+2+packLength3)+2+packLength4+2+packLength5-1){
                                        byteArray[index]=buffer[i]
                                        index++
                                    }
                                    array.add(String(byteArray, Charsets.UTF_8))
                                }
                            }
                        }
                    }
                }

                }else{
                    println("2103返回数据长度==${newReceived.size}")
                }
            } else {
                println("2103===接收数据不正确")
            }
        } else {
            println("2103返回数据长度小于0")
        }
        // When no field is parsed the result is five empty strings, so callers that index up to
        // [4] do not go out of range.
        if (array.size>0){
            arrayY = array.toTypedArray()
        }
        arrayY.forEach {
            println("2103 解析后的数据==${it}===")
        }
        return arrayY
    }

    /**
     * 通过返回数据，比对计数器，命令字，包长度，来判断接收和反馈指令是否匹配且正确。
     * @param sendCommand：发送指令。包含包头和校验码
     * @param receive：下位机反馈数据。包含包头和校验码
     * @return data：处理完的数据结果
     */
    fun analysis(sendCommand: ByteArray, receive: ByteArray): AnalysisData {
        // Returns state true with the sent and received data areas and the sent word only when
        // every check below passes; each failed check returns the object with state false and no
        // buffers set.
        val data = AnalysisData()

        // 获取所发送的命名字符串
        val bytes = sendCommand[7]
        val bytes2 = sendCommand[8]
        val bsWord = byteArrayOf(bytes, bytes2)
        val sSendWord = bytesToHexString(bsWord)
        println("发送的命令字：$sSendWord")

        //获取所发送指定的计数器的值
        val sendCounter = byteToInt(sendCommand[6])

        //获取所发送命令的实际数据
        var sendBuffer: ByteArray? = null
        // The sent data area is taken by the same rule used for the reply: length at bytes 4–5,
        // length − 3 bytes from index 9; it stays null when the frame is shorter than 7 + length.
        if (sendCommand.size > 6) {
            val sendPackLength = intPackLength(byteArrayOf(sendCommand[4], sendCommand[5]))
            if (sendPackLength > 0) {
                if (sendCommand.size >= 7 + sendPackLength) {
                    val sendByteArray = ByteArray(sendPackLength - 3)
                    var sendIndex = 0
                    for (i in 9 until 9 + sendPackLength - 3) {
                        sendByteArray[sendIndex] = sendCommand[i]
                        sendIndex++
                    }
                    sendBuffer = sendByteArray
                }
            }
        }

        println("发送指令计数器值 = $sendCounter")
        println("开始校验相应字节数组...")

        //1、校验是否为空
        if (receive.isNotEmpty()) {
            errCount = 0
            //2、取下位机出来的第一个字节XX判断是否为十六进制字节数组的55
            if (receive.size > 1 && byteToHexString(receive[0]).equals("55", ignoreCase = true)) {
                println("首字节 0x55 OK!")

                //3、取下位机出来的第二个字节XX判断是否为十六进制字节数组的aa
                if (receive.size > 2 && byteToHexString(receive[1]).equals("aa", ignoreCase = true)) {
                    println("包头校验 OK!")

                    //4、取下位机出来的第五和六个字节判断包长度
                    if (receive.size > 6) {
                        //从下位机返回数据中取出包长度的值
                        val packLength = intPackLength(byteArrayOf(receive[4],receive[5]))
                        println("包长度为：$packLength")
                        //5、校验是否为空是否足够
                        if (packLength > 0) {
                            if (receive.size >= 7 + packLength) {
                                //6、取下位机出来的第七个字节判断计数器值
                                val receivedCounter = byteToInt(receive[6])
                                // The reply must carry the counter of the frame it answers.
                                if (receivedCounter == sendCounter) {
                                    println("计数器校验 OK!")
                                    //7、校验返回命令字
                                    val receivedResponseWord = byteArrayOf(receive[7],receive[8])
                                    //校验的字符串
                                    val verifyReceivedWordStr =
                                        bytesToHexString(receivedResponseWord).substring(0, 1)
                                    // A valid reply word has 6 as its first hex digit and repeats
                                    // the other three digits of the sent word: sent 2105 expects
                                    // 6105, sent 2701 expects 6701.
                                    val verifySendWord = sSendWord.substring(1)
                                    if (verifyReceivedWordStr.equals("6", ignoreCase = true) && bytesToHexString(
                                            receivedResponseWord
                                        )
                                            .substring(1).equals(verifySendWord, ignoreCase = true)
                                    ) {
                                        println("命令字校验 OK!")
                                        // Data area is length − 3 bytes from index 9, because the
                                        // length also counts the counter and the two word bytes.
                                        val reBuffer = ByteArray(packLength - 3)
                                        var reIndex = 0
                                        for (i in 9 until 9 + packLength - 3) {
                                            reBuffer[reIndex] = receive[i]
                                            reIndex++
                                        }
                                        println("收到命令数据成功!")
                                        //8、取数据区的值
                                        data.state = true
                                        data.setpReceiveBuffer(reBuffer)
                                        data.setpRequestBuffer(sendBuffer)
                                        data.requestWordStr = sSendWord
                                        return data
                                    } else {
                                        data.state = false
                                        println("命令字校验 fail!")
                                    }
                                } else {
                                    data.state = false
                                    println("计数器校验 fail!")
                                }
                            } else {
                                data.state = false
                                println("命令获取不完整")
                            }
                        } else {
                            data.state = false
                            println("命令获取不完整")
                        }
                    } else {
                        data.state = false
                        println("命令获取不完整，没有获取到包长度！")
                    }
                } else {
                    data.state = false
                    println("包头校验fail!")
                }
            } else {
                data.state = false
                println("首字节 0x55 fail!")
            }
        } else {
            data.state = false
            println("接收指令为空！")
            errCount++
        }
        return data
    }

    /**
     * 格式化TPMS版本
     */
    fun formatTpmsVersion(analysisData: AnalysisData): ArrayList<String> {
        val realData = ArrayList<String>()
        val state = analysisData.state
        // An empty list is returned when analysis failed or when fewer than three bytes remain
        // after filterOutCmdParameters drops the last byte.
        if (state) {
            val receiverBuffer = analysisData.getpReceiveBuffer()
            val data2 = filterOutCmdParameters(receiverBuffer)
            if (data2.size >= 3) {
                return ByteHexHelper.toStringArray(data2)
            }
        }
        return realData
    }

    /**
     * 从滤除结果数组中取出命令数据区的原始返回数据（去掉最后一个字节）
     *
     * @param data 原始数据
     * @return 命令参数
     */
    fun filterOutCmdParameters(data: ByteArray): ByteArray {
        // Cuts a trailing extra packet with filterReturnDataPackage, then copies all but the last
        // byte: 10 bytes in give bytes 0–8 out.
        val realData = filterReturnDataPackage(data)
        val startIndex = 0
        val endIndex = realData.size - 2
        val arrayLength = endIndex - startIndex + 1
        val retParams = ByteArray(arrayLength)
        var realDataIndex = startIndex
        var retParamsIndex = 0
        while (retParamsIndex < arrayLength) {
            retParams[retParamsIndex] = realData[realDataIndex]
            realDataIndex++
            retParamsIndex++
        }
        return retParams
    }

    /**
     * 如果回复数据包后面多了反馈数据包,则取前对应的长度数据
     * @param data:原始数据
     */
    fun filterReturnDataPackage(data: ByteArray): ByteArray {
        if (data.isEmpty() || !isValidPackageHeader(data)) {
            return data
        }
        //比对长度
        val packageLength = (((data[5].toInt() and 0xFF) shl 0) or ((data[4].toInt() and 0xFF) shl 8)) + 7
        if (packageLength < data.size) {
            val arrayLength = packageLength
            val realData = ByteArray(arrayLength)
            var index = 0
            while (index < packageLength) {
                realData[index] = data[index]
                index++
            }
            return realData
        }
        return data
    }

    /**
     * 校验是否合法包头
     * @param data:包数据
     * @return 包头正确则返回true，否则为false
     */
    fun isValidPackageHeader(data: ByteArray): Boolean {
        // 55
        if (data[0] != 0x55.toByte()) {
            return false
        }
        // AA
        return if (data[1] != 0xAA.toByte()) {
            false
        } else true
    }

    private var errCount = 0

    //下位机反馈的数据在这里
    fun readData(path: String, sendBytes: ByteArray, receivedByte: ByteArray, size: Int) {
        Log.e(
            "收到的回复--发送的命令",
            "${bytesToHexString(sendBytes)} "
        )
        Log.e(
            "收到的回复--收到的数据",
            "${bytesToHexString(receivedByte)} "
        )
        // Replies or sent frames of 10 bytes or fewer, and replies whose byte 6 counter differs
        // from the sent one, are dropped without posting any result.
        if (receivedByte.size > 9 && sendBytes.size > 9 && receivedByte[6] == sendBytes[6]) {
            // The sent frame's hex is compared with each stored COMMAND_* string in this order;
            // the first equal one decides how the reply is decoded, and a frame that matches none
            // is ignored.
            val sendWord = bytesToHexString(sendBytes)
            if (COMMAND_GET_VERSION.equals(sendWord, ignoreCase = true)) {
                // tpmsVersionResult receives null when analysis fails, so observers must handle a
                // missing version.
                val analysisData = analysis(sendBytes, receivedByte)
                val formatTpmsVersion: TpmsVersionInfo? = if (analysisData.state) {
                    val formatTpmsVersion = formatTpmsVersion(analysisData)
                    TpmsVersionInfo(formatTpmsVersion).apply {
                        Log.e("获取到的版本号", Gson().toJson(this))
                    }
                } else {
                    null
                }
                tpmsVersionResult.postValue(formatTpmsVersion)
            } else if (COMMAND_ACTIVATE.equals(bytesToHexString(sendBytes), ignoreCase = true)) {
                Log.e("收到激活结果-字节数组", "串口 $path -获取数据" + receivedByte.contentToString())
                val receivedBytesHex = bytesToHexString(receivedByte)
                Log.e("收到激活结果-16进制字符串", "串口 $path -获取数据" + receivedBytesHex)
                val analysisData = analysis(sendBytes, receivedByte)
                // formatActivateResult returns null when analysis fails or the data area has fewer
                // than 43 bytes; the raw hex and the analysis JSON are logged either way before
                // the result is posted.
                val formatActivateResult = if (analysisData.state) {
                    formatActivateResult(analysisData.getpReceiveBuffer())
                        .apply {
                            Log.e("收到激活结果字符串", "格式化之后" + Gson().toJson(this))
                        }
                } else {
                    null
                }
                saveProgrammeAndActivateLog("激活回复\n" +
                        "发送时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n" +
                        "十六进制${receivedBytesHex}\n" +
                        "JSON:${Gson().toJson(analysisData)}\n\n")
                activateResult.postValue(formatActivateResult)
            }else if (COMMAND_PROGRAMME.equals(bytesToHexString(sendBytes), ignoreCase = true)) {
                Log.e("收到编程结果-字节数组", "串口 $path -获取数据" + receivedByte.contentToString())
                Log.e("收到编程结果-16进制字符串", "串口 $path -获取数据" + bytesToHexString(receivedByte))
                val analysisData = analysis(sendBytes, receivedByte)
                // Programming replies drive the step sequence: the decoded result decides the next
                // sendProgrammeCommand call, the activation prompt or the error tip.
                val data = if (analysisData.state) {
                    analysisData.getpReceiveBuffer()
                } else {
                    null
                }
                var from:ProgrammeResult? = null
                var isNext = 0
                if (data != null) {
                    // A programming reply needs at least six data bytes: byte 1 mode, byte 2 raw
                    // step, byte 3 status, byte 4 sensor type, byte 5 sensor count.
                    if (data.size >= 6) {
                        from = ProgrammeResult().apply {
                            // An 8-byte reply with raw step 0x0a also carries four bytes at
                            // indices 4–7; they are stored in byteArray so the next
                            // sendProgrammeCommand can choose fastMode.
                            if (data.size == 8&&byteToInt(data[2]) == 0x0a) {
                                System.arraycopy(data, 4, this@SendCommandUsbViewModel.byteArray, 0, 4)
                                this.fastMode = this@SendCommandUsbViewModel.byteArray
                            }
                            this.mode = byteToInt(data[1])
                            sourceStep = byteToInt(data[2])
                            // Raw step bytes 0x0a, 0x0f and 0x0e map back to steps 4, 6 and 5, any
                            // other byte is the step itself, and sourceStep keeps the raw byte.
                            step = if (byteToInt(data[2])==0x0a) 4 else if (byteToInt(data[2])==0x0f) 6 else if(byteToInt(data[2])==0x0e) 5 else byteToInt(data[2])
                            status = byteToInt(data[3])
                            sensorCount = byteToInt(data[5])
                            sensorType = byteToInt(data[4])
                            LogUtil.e("agnb", bytesToHexString(data))
                              // Inside apply, sensorType refers to the result's own field; only
                              // the step-1 reply copies it into the view model, which fixes the
                              // sequence for the rest of the run.
                              if (step == 1){
                                  this@SendCommandUsbViewModel.sensorType = sensorType
                              }
                            Log.e("收到的编程第" + this.step + "步数据", "格式化之后" + Gson().toJson(this))
                        }
                    }
                }
                if (from != null){
                    val sStep = from.step
                    saveProgrammeAndActivateLog("编程回复步骤${sStep}\n" +
                            "接收时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n" +
                            "十六进制${bytesToHexString(receivedByte)}\n" +
                            "JSON:${Gson().toJson(from)}\n\n")
                    // The next step is sent only on success; at step 1 exactly one detected sensor
                    // is also required, otherwise the programming failure tip is shown.
                    if (from.getIsSuccess()) {
                        if ((from.sensorCount == 1 && sStep == 1) || sStep != 1){
                            if (sensorType == 5){
                                // Type-5 sequence: step 6 repeats while chunks remain, then step 7
                                // is sent; its reply comes back as raw step 6 (sourceStep 6),
                                // which ends the chain. Default sequence: step 5 repeats while
                                // chunks remain, and the chain stops once step 6 has replied,
                                // because 7 is over the limit.
                                isNext = if (sStep == 6 && (nowPackageBytesIndex < programmeData.length)) sStep else sStep + 1
                                if (isNext <= 7&&from.sourceStep!=6){
                                    sendProgrammeCommand(firmwareId, isNext, sensorId,5,false)
                                }
                            }else{
                                isNext = if (sStep == 5 && (nowPackageBytesIndex < programmeData.length)) sStep else sStep + 1
                                if (isNext <= 6){
                                    sendProgrammeCommand(firmwareId, isNext, sensorId,sensorType,false)
                                }
                            }
                        }else{
                            tipDialogMsg.postValue(Pair(TpmsApplication.getString(com.venu.tpms.R.string.programme_fail), true))
                        }
                    }
                }
                if (from != null) {
                    val step = from.step
                    if (from.getIsSuccess()) {
                        // Activation is offered after a successful type-5 step-7 reply or a
                        // successful default step-6 reply.
                        if ((isNext == 7&&from.sourceStep == 6&&sensorType == 5)||(sensorType != 5&& step == 6)) {
                            needActivate.postValue(Unit)
                        }
                        //第一步时检查检测到的传感器数量
                        if (step == 1) {
                            // At step 1 no sensor or several sensors each get their own tip and
                            // log entry; exactly one sensor needs nothing more here.
                            when(from.sensorCount){
                                0-> {
                                    tipDialogMsg.postValue(
                                        Pair(
                                            TpmsApplication.getString(com.venu.tpms.R.string.program_fail_cannot_find_sensor),
                                            true
                                        )
                                    )
                                    saveProgrammeAndActivateLog("编程回复\n" +
                                            "错误:编程终止:没有检测到传感器\n" +
                                            "接收时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n" +
                                            "十六进制${bytesToHexString(receivedByte)}\n" +
                                            "JSON:${Gson().toJson(from)}\n\n")
                                }
                                1-> {

                                }
                                else -> {
                                    //多个传感器
                                    tipDialogMsg.postValue(
                                        Pair(
                                            TpmsApplication.getString(com.venu.tpms.R.string.program_fail_find_more_sensor),
                                            true
                                        )
                                    )
                                    saveProgrammeAndActivateLog("编程回复\n" +
                                            "错误:编程终止:检测到多个传感器\n" +
                                            "接收时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n" +
                                            "十六进制${bytesToHexString(receivedByte)}\n" +
                                            "JSON:${Gson().toJson(from)}\n\n")
                                    tipDialogMsg.postValue(
                                        Pair(
                                            TpmsApplication.getString(com.venu.tpms.R.string.program_fail_find_more_sensor),
                                            true
                                        )
                                    )
                                }
                            }
                        }
                    } else {
                        // Failed step: each step has its own message, and step 1 picks its message
                        // from the sensor count through postSensorExcept.
                        val msg = when (step) {
                            1 -> {
                                postSensorExcept(from)
                            }
                            2 -> {
                                TpmsApplication.getString(com.venu.tpms.R.string.program_fail_in_boot)
                            }
                            3 -> {
                                TpmsApplication.getString(com.venu.tpms.R.string.program_fail_in_boot_run)
                            }
                            4 -> {
                                TpmsApplication.getString(com.venu.tpms.R.string.program_fail_erase_flash_area)
                            }
                            5 -> {
                                TpmsApplication.getString(com.venu.tpms.R.string.program_fail_upgrade_flash_area)
                            }
                            6 -> {
                                TpmsApplication.getString(com.venu.tpms.R.string.program_fail_exit_boot)
                            }
                            else -> "fail"
                        }
                        saveProgrammeAndActivateLog("编程回复步骤$step\n" +
                                "错误:$msg\n" +
                                "接收时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n" +
                                "十六进制${bytesToHexString(receivedByte)}\n" +
                                "JSON:${Gson().toJson(from)}\n\n")
                        LogUtil.e("agnb", msg)
                        tipDialogMsg.postValue(Pair(msg, true))
                    }
                } else {
                    // No usable programming result, either because analysis failed or the data
                    // area had fewer than six bytes: the reply is logged and the generic failure
                    // tip is shown.
                    saveProgrammeAndActivateLog("编程回复\n" +
                            "错误:编程信息为空\n" +
                            "接收时间：${DateUtil.formatDate_yyyy_MM_dd_HH_mm_ss_SSS(System.currentTimeMillis())}\n" +
                            "十六进制${bytesToHexString(receivedByte)}\n" +
                            "JSON:${Gson().toJson(analysisData)}\n\n")
                    tipDialogMsg.postValue(
                        Pair(
                            TpmsApplication.getString(com.venu.tpms.R.string.programme_fail),
                            true
                        )
                    )
                }
            }else if (COMMAND_GET_BOOT_MODE.equals(bytesToHexString(sendBytes), ignoreCase = true)) {
                // A null result covers both a failed analysis and an empty data area.
                val analysisData = analysis(sendBytes, receivedByte)
                val formatTpmsVersion: Int? = if (analysisData.state) {
                    val data = analysisData.getpReceiveBuffer()
                    formatGetBootModeResult(data)
                        .apply {
                            Log.e("获取到的boot模式全数据", Gson().toJson(analysisData))
                            Log.e("获取到的boot模式", "$this")
                        }
                } else {
                    null
                }
                firmwareBootModeResult.postValue(formatTpmsVersion)
            } else if (COMMAND_SWITCH_BOOT_MODE.equals(
                    bytesToHexString(sendBytes),
                    ignoreCase = true
                )
            ) {
                val analysisData = analysis(sendBytes, receivedByte)
                val formatTpmsVersion: Int = if (analysisData.state) {
                    val data = analysisData.getpReceiveBuffer()
                    formatSwitchBootModeResult(data)
                        .apply {
                            Log.e("获取到的切换boot模式的状态全数据", Gson().toJson(analysisData))
                            Log.e("获取到的切换boot模式的状态", "$this")
                        }
                } else {
                    -1
                }
                switchFirmwareBootModeResult.postValue(formatTpmsVersion)
            } else if (COMMAND_REQUEST_CONNECT.equals(
                    bytesToHexString(
                        sendBytes
                    ), ignoreCase = true
                )
            ) {
                val analysisData = analysis(sendBytes, receivedByte)
                val formatTpmsVersion: Int = if (analysisData.state) {
                    // The connect check needs both data areas: formatRequestConnectResult compares
                    // their first bytes and stores verificationCode as a side effect.
                    val byteArray1 = analysisData.getpRequestBuffer()
                    val byteArray2 = analysisData.getpReceiveBuffer()
                    formatRequestConnectResult(byteArray1, byteArray2)
                        .apply {
                            Log.e("连接下位机的全数据", Gson().toJson(analysisData))
                            Log.e("连接下位机的状态", "$this")
                        }
                } else {
                    -1
                }
                firmwareConnectResult.postValue(formatTpmsVersion)
            } else if (COMMAND_VERIFY_VERIFICATION_CODE.equals(
                    bytesToHexString(sendBytes),
                    ignoreCase = true
                )
            ) {
                val analysisData = analysis(sendBytes, receivedByte)
                val formatTpmsVersion = if (analysisData.state) {

                    val byteArray1 = analysisData.getpRequestBuffer()
                    val byteArray2 = analysisData.getpReceiveBuffer()
                    formatVerifyVerificationCodeResult(byteArray1, byteArray2)
                        .apply {
                            Log.e("验证请求连接下位机获取的验证码的全数据", Gson().toJson(analysisData))
                            Log.e("验证请求连接下位机获取的验证码的状态", "$this")
                        }
                } else {
                    -1
                }
                verifyVerificationCodeResult.postValue(formatTpmsVersion)
            } else if (COMMAND_SEND_FIRMWARE_UPDATE_PACKAGE_NAME_AND_LENGTH.equals(
                    bytesToHexString(sendBytes),
                    ignoreCase = true
                )
            ) {
                val analysisData = analysis(sendBytes, receivedByte)
                val formatTpmsVersion: Int = if (analysisData.state) {
                    val byteArray = analysisData.getpReceiveBuffer()
                    formatSendFirmwareFileNameAndContentLengthResult(byteArray)
                        .apply {
                            Log.e("发送升级文件的文件名和文件长度的全数据", Gson().toJson(analysisData))
                            Log.e("发送升级文件的文件名和文件长度的状态", "$this")
                        }
                } else {
                    -1
                }
                sendFirmwareUpdatePackageNameAndLengthResult.postValue(formatTpmsVersion)
            } else if (COMMAND_SEND_FIRMWARE_UPDATE_DATA.equals(
                    bytesToHexString(sendBytes),
                    ignoreCase = true
                )
            ) {
                val analysisData = analysis(sendBytes, receivedByte)
                val formatTpmsVersion: Int = if (analysisData.state) {
                    val byteArray = analysisData.getpReceiveBuffer()
                    formatSendFirmwareFileDataResult(byteArray)
                        .apply {
                            Log.e("发送升级文件数据的全数据", Gson().toJson(analysisData))
                            Log.e("发送升级文件数据的状态", "$this")
                        }
                } else {
                    -1
                }
                sendFirmwareUpdateDataResult.postValue(formatTpmsVersion)
            } else if (COMMAND_SEND_MD5_VERIFY.equals(
                    bytesToHexString(sendBytes),
                    ignoreCase = true
                )
            ) {
                val analysisData = analysis(sendBytes, receivedByte)
                val formatTpmsVersion: Int = if (analysisData.state) {
                    val byteArray = analysisData.getpReceiveBuffer()
                    formatVerifyMd5DataResult(byteArray)
                        .apply {
                            Log.e("校验MD5的回复的全数据", Gson().toJson(analysisData))
                            Log.e("校验MD5的回复的状态", "$this")
                        }
                } else {
                    -1
                }
                sendMD5VerifyResult.postValue(formatTpmsVersion)
            } else if (COMMAND_GET_SN.equals(bytesToHexString(sendBytes), ignoreCase = true)) {
                analysis(sendBytes, receivedByte)
                // Byte 8 of the reply must be 51, which is 0x33 and the same as the second byte of
                // the 2133 word that sendGetSnCommand sends.
                if (receivedByte[8].toInt()==51) {
                    // The copy starts at byte 10 and takes size − 12 bytes into an array of size −
                    // 10, so the last two array bytes remain zero; trimming characters up to space
                    // removes them, and newlines are stripped. A 20-byte reply yields 8 text
                    // bytes.
                    val byteArray: ByteArray =  ByteArray(receivedByte.size - 10)
                    System.arraycopy(receivedByte, 10, byteArray, 0, byteArray.size - 2)
                    // The serial goes to the application-wide SharedViewModel, not to this view
                    // model's sendGetSnResult; any other reply posts an empty string there.
                    BaseApplication.getAppViewModelProvider(SharedViewModel::class.java).sendGetSnResult
                        .postValue(String(byteArray, Charsets.UTF_8).trim { it <= ' ' }.replace("\n",""))
                    LogUtil.e("agnb", String(byteArray, Charsets.UTF_8).trim { it <= ' ' }.replace("\n",""))
                } else {
                    BaseApplication.getAppViewModelProvider(SharedViewModel::class.java).sendGetSnResult
                        .postValue("")
                }
            } else if (COMMAND_RESET.equals(sendWord, ignoreCase = true) ) {
                val analysisData = analysis(sendBytes, receivedByte)
                // The chain continues when analysis passes or reports word 2407; COMMAND_RANDOM is
                // sent after 1 s from a viewModelScope coroutine, so it is dropped if the view
                // model is cleared first.
                if (analysisData.state||analysisData.requestWordStr == "2407"){
                    viewModelScope.launch {
                        delay(1000)
                        sendCommand(COMMAND_RANDOM)
                    }
                }
            } else if (COMMAND_RANDOM.equals(sendWord, ignoreCase = true)) {
                val analysisData = analysis(sendBytes, receivedByte)
                if (analysisData.state){
                    // The data area hex without its first four characters (two bytes) is the
                    // random value sent to the server with the stored serial; the version and
                    // license from the answer build COMMAND_VERIFY, which is written right away.
                    val toHexString = bytesToHexString(analysisData.getpReceiveBuffer())
                    val random = toHexString.substring(4)
                    HttpService.getInstance().getFirmware(random,MmkvUtils.instance.sn,object :BaseObserver<NewFirmwareBean>(){
                        override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                            downloadFinish.postValue(false)
                            LogUtil.e("agnb",e?.message)
                        }

                        override fun onNext(t: NewFirmwareBean) {
                            COMMAND_VERIFY = Triple(ByteHexHelper.baseCommand(t.version, t.license),t.version,random)
                            sendFixCommand(COMMAND_VERIFY.first,t.version,random)
                        }
                    })
                }
            } else if (COMMAND_VERIFY.first.equals(sendWord,true)) {
                val toHexString = bytesToHexString(receivedByte)
                // When the verify reply's hex contains the fixed sequence checked here, the
                // firmware file is downloaded to SystemUtil's bin path under a name built from the
                // version; downloadFinish posts true on success and false on any error.
                if (toHexString.contains("640600")){
                    HttpService.getInstance()
                        .downLoadFirmware("https://firmware.example/api/api/softInfo/getApkFirmware",
                            SystemUtil.getFormatFirmwareBinPath(), SystemUtil.getFormatFirmwareBinName(COMMAND_VERIFY.second),COMMAND_VERIFY.third,MmkvUtils.instance.sn,object :FileDownLoadObserver<File>(){
                                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                                    downloadFinish.postValue(false)
                                }

                                override fun onDownLoadSuccess(t: File?) {
                                    downloadFinish.postValue(true)
                                }

                                override fun onDownLoadFail(throwable: Throwable?) {
                                    downloadFinish.postValue(false)
                                }

                                override fun onDownLoadStart() {

                                }

                                override fun onDownLoadProgress(readLength: Long, countLength: Long) {

                                }

                            })
                }}
            else if (COMMAND_GET_NEW_SN.equals(sendWord, ignoreCase = true)) {
            // The 2103 serial reply is used only when analysis passes.
            val analysisData = analysis(sendBytes, receivedByte)
            if (analysisData.state){
                val analysis2103 = analysis2103(analysisData)
                // Field 1 is stored only if no serial is stored yet; an unparsed reply gives five
                // empty strings and so stores an empty serial, leaving sn as empty as before.
                if (analysis2103.size>=5&&MmkvUtils.instance.sn.isEmpty()){
                    MmkvUtils.instance.sn = analysis2103[1]
                }
            }
        }
        }
    }

    fun sendFixCommand(commandWord: String, version: String, random: String) {
        // Written with the default tip on write failure; the reply is matched against
        // COMMAND_VERIFY.first in readData.
        sendCommand(commandWord)
    }

    /**
     * 写入usb指令
     * @param showTip 写入失败时是否弹出提示
     */
    fun sendCommand(command: String,showTip:Boolean = true) {
        // Stored before writing so that needFeedback, which runs on write failure or a later
        // timeout, judges this frame.
        sendCommand = command
        val writeResult = TpmsUtil.instance.getMyUsbComConnectProvider().write(ByteHexHelper.hexStringToBytes(command))
        // The provider's write returns 0 on success; any other value counts as failure.
        if (writeResult != 0 && showTip) {
            tipDialogMsg.postValue(
                Pair(
                    TpmsApplication.getString(R.string.usb_data_write_fail),
                    needFeedback()
                )
            )
        }
    }

    fun needFeedback():Boolean{
        // True for the programme frame, or for the activation frame when it follows a successful
        // programming run; case is ignored.
        return sendCommand.equals(
            COMMAND_PROGRAMME,
            true
        ) || (sendCommand.equals(
            COMMAND_ACTIVATE,
            true
        ) && activateIsProgrammeSuccess)
    }
    fun restoreNeedFeedbackData(){
        // Emptying both frames also stops readData from matching late replies to the last
        // programme or activation frame.
        COMMAND_PROGRAMME = ""
        COMMAND_ACTIVATE = ""
        activateIsProgrammeSuccess = false
    }

    fun setOnUsbcomDataReceivedListener() {
        // Runs only with the device present and permission granted, and replaces the provider's
        // listener on each call: replies go to readData, errors only to the log, and a timeout
        // shows the timeout tip with needFeedback() as flag.
        val device = UsbHelper.getDevice(1027, 24577)
        if (device != null && UsbHelper.getInstance().hasPermission(device)) {
            TpmsUtil.instance.getMyUsbComConnectProvider().setOnDataReceivedListener(object : MyUsbComConnectProvider.OnDataReceivedListener {
                override fun onReceived(
                    sendBytes: ByteArray,
                    receivedBytes: ByteArray,
                    size: Int
                ) {
                    readData("USBCOM", sendBytes, receivedBytes, size)
                }

                override fun onError(e: Exception) {
                    Log.e("编程与激活", "解析数据异常" + e.message)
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
    }


    fun postSensorExcept(programmeResult: ProgrammeResult):String{
        // No sensor and several sensors get specific messages; exactly one sensor keeps the
        // generic programming failure text.
        var str = TpmsApplication.getString(R.string.program_fail)
        when(programmeResult.sensorCount){
            0-> {
                str = TpmsApplication.getString(R.string.program_fail_cannot_find_sensor)
            }
            1-> {

            }
            else -> {
                //多个传感器
                str = TpmsApplication.getString(R.string.program_fail_find_more_sensor)
            }
        }
        return str
    }
    fun checkUsb(doNext:()->Unit) {
        // With permission, the listener is installed and doNext runs at once; without it doNext
        // runs later from the grant callback, or not at all if denied; with no device only the
        // not-recognised tip is shown.
        val device = UsbHelper.getDevice(1027, 24577)
        if (device != null) {
            if (UsbHelper.getInstance().hasPermission(device)) {
                setOnUsbcomDataReceivedListener()
                doNext()
            } else {
                UsbHelper.getInstance()
                    .requestPermission(device, object : UsbPermissionListener {
                        override fun onGranted(usbDevice: UsbDevice?) {
                            setOnUsbcomDataReceivedListener()
                            doNext()
                        }

                        override fun onDenied(usbDevice: UsbDevice?) {
                            tipDialogMsg.postValue(
                                Pair(
                                    TpmsApplication.getString(com.venu.tpms.R.string.usb_no_authorization),
                                    false
                                )
                            )
                        }
                    })
            }
        } else {
            tipDialogMsg.postValue(
                Pair(
                    TpmsApplication.getString(com.venu.tpms.R.string.usb_no_recognized),
                    false
                )
            )
        }
    }

    fun translationUploadInfo(reportInfo : ReportInfo):UploadProgrammeInfo{
        // Copies report fields one to one into the upload object; nullable vehicle fields fall
        // back to 0 or empty text.
        val uploadProgrammeInfo = UploadProgrammeInfo()
        uploadProgrammeInfo.detectData = reportInfo.activateResults
        uploadProgrammeInfo.latitude = (reportInfo.latitude)
        uploadProgrammeInfo.longitude = (reportInfo.longitude)
        uploadProgrammeInfo.address = (reportInfo.address)
        uploadProgrammeInfo.province = (reportInfo.province)
        // The repair factory address is filled from the same reportInfo.address as address.
        uploadProgrammeInfo.repairFactoryAddress = (reportInfo.address)
        uploadProgrammeInfo.ip = (reportInfo.ip)
        uploadProgrammeInfo.date = (reportInfo.date)
        uploadProgrammeInfo.phone = (reportInfo.phone)
        uploadProgrammeInfo.phoneModel = (reportInfo.phoneModel)
        uploadProgrammeInfo.userName = (reportInfo.userName)
        uploadProgrammeInfo.path = (reportInfo.path)
        // With vehicleInfo null every vehicle field keeps UploadProgrammeInfo's defaults.
        reportInfo.vehicleInfo?.let {
            uploadProgrammeInfo.area = it.area
            uploadProgrammeInfo.make = it.make
            uploadProgrammeInfo.make_cn = it.make_cn
            uploadProgrammeInfo.model = it.model
            uploadProgrammeInfo.model_cn = it.model_cn
            uploadProgrammeInfo.year = it.year
            uploadProgrammeInfo.frequency = it.frequency
            uploadProgrammeInfo.type = it.type
            uploadProgrammeInfo.firmware_id = it.firmware_id?:0
            uploadProgrammeInfo.activate_class = it.activate_class?:""
            uploadProgrammeInfo.condition = it.condition?:""
            uploadProgrammeInfo.id_byte = it.id_byte?:0
            uploadProgrammeInfo.manufacturer = it.manufacturer?:""
            uploadProgrammeInfo.oe_part_number = it.oe_part_number?:""
            uploadProgrammeInfo.number_on_sensor = it.number_on_sensor?:""
            uploadProgrammeInfo.wheel = it.wheel?: 0
            uploadProgrammeInfo.menu_enable = it.menu_enable?:""
            uploadProgrammeInfo.is_ev = it.is_ev?:""
            uploadProgrammeInfo.is_launch = it.is_launch?:""
        }
        return uploadProgrammeInfo
    }
    fun uploadSuccessProgramme(info:UploadProgrammeInfo){

    }
    fun uploadFailProgramme(info:UploadProgrammeInfo){
        // uploadFailProgrammeResult receives null when the server answers code 200 and the server
        // message otherwise; onError posts the throwable's message.
        HttpService.getInstance()
            .uploadFailProgramme(info, object :BaseObserver<BaseResult<*>>(){
                override fun onError(e: Throwable) {
                    Log.e("上传失败的编程数据", "onError:" + e.message)
                    uploadFailProgrammeResult.postValue(e.message)
                }

                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?){
                    TODO("Not yet implemented")
                }

                override fun onNext(t: BaseResult<*>) {
                    Log.e("上传失败的编程数据", "onNext:" + Gson().toJson(t))
                    if (t.code == "200") {
                        uploadFailProgrammeResult.postValue(null)
                    } else {
                        uploadFailProgrammeResult.postValue(t.msg)
                    }
                }

            })
    }

    fun createReportInfo(
        activity: Activity,
        entity: TpmsOrOE?,
        sensorInfoList: ArrayList<ActivateResult>
    ): ReportInfo {

        val info = ReportInfo()
        info.vehicleInfo = entity?.tpmsMenuAll
        info.activateResults = sensorInfoList
        // Location values are read from MyLocationListener's static fields; a null address or
        // province becomes empty text.
        info.latitude = MyLocationListener.LATITUDE
        info.longitude = MyLocationListener.LONGITUDE
        info.address = MyLocationListener.ADDRESS ?: ""
        info.province = MyLocationListener.PROVINCE ?: ""
        info.repairShopInfo = MmkvUtils.instance.merchantInfo
        info.ip = SystemUtil.getIPAddress()
        info.date = System.currentTimeMillis()
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
        info.strTime = simpleDateFormat.format(Date(info.date))
        var make_cn: String? = null
        var make_tt: String? = null
        var oe_part_number: String? = null
        // OE entries take the maker name from the OE record and the part number from the menu;
        // other entries use make_cn, make, and the model in place of a part number.
        if (entity != null && entity.isOE) {
            make_cn = entity.oe?.mfrsName
            make_tt = entity.tpmsMenuAll?.manufacturer
            oe_part_number = entity.tpmsMenuAll?.oe_part_number
        } else if (entity != null) {
            make_cn = entity.tpmsMenuAll?.make_cn
            make_tt = entity.tpmsMenuAll?.make
            oe_part_number = entity.tpmsMenuAll?.model
        }
        // strId is empty for OE entries, the model year for other entries, and null with no
        // entity, which prints as "null" in the name below.
        val strId = if (entity != null && entity.isOE) {
            ""
        } else if (entity != null) {
            entity.tpmsMenuAll?.year
        } else {
            null
        }
        // Outside Chinese locale, a non-OE entry with make Make, model Model and year Y1/Y2 gives
        // Make_Model_Y1_Y2_<millis>.pdf; in Chinese locale the name is make_cn_part_<millis>.pdf,
        // and null parts print as "null".
        info.reportName =
            (if (LanguageUtil.isLocaleZh()) "${make_cn}_$oe_part_number" else "${make_tt}_${oe_part_number}_${strId?.replace(
                "/",
                "_"
            )}") + "_${info.date}.pdf"

        // Unlike reportName, the Chinese-locale file path uses make_cn alone without the part
        // number; it sits directly under FileUtil.getAppPath().
        val str = StringBuilder()
        str.append(FileUtil.getAppPath())
            .append(File.separator)
            .append(if (LanguageUtil.isLocaleZh()) make_cn.toString() else "${make_tt}_${oe_part_number}_${strId?.replace("/", "_")}")
            .append("_")
            .append(info.date)
            .append(".pdf")
        info.pdfFileName = str.toString()//PDF名字
        info.title = activity.getString(R.string.report_title)//PDF表
        info.area = MmkvUtils.instance.getLocale()
        info.phone = MmkvUtils.instance.loginPhone ?: ""
        info.phoneModel = Build.MODEL
        info.phoneBrand = Build.BRAND
        info.userName
        // path is copied only when the report comes from ActivateAndProgrammeActivity; otherwise
        // it keeps its default.
        if (activity is ActivateAndProgrammeActivity){
            info.path = activity.entryPath
        }
        return info
    }
    override fun onCleared() {
        // The USB provider from TpmsUtil is closed together with this view model.
        super.onCleared()
        TpmsUtil.instance.closeMyUsbComConnectProvider()
    }

    /**
     * 格式化下位机固件升级文件的名称和长度数据
     */
    fun formatUpdateFileNameAndLength(file: File): ByteArray {
        if (file.exists() && !file.isDirectory) {
            val updateFileName = (file.name + "\u0000").uppercase()
            val updateFileNameBytes = updateFileName.toByteArray()
            val updateFileNameLength = updateFileNameBytes.size
            val fileLength = file.length()
            // Name length as two big-endian bytes; for the 7-byte name this is 00 07.
            val updateFileNameLengthBytes = byteArrayOf(
                (updateFileNameLength shr 8).toByte(),// 高八位
                (updateFileNameLength shr 0).toByte()// 低八位
            )
            // The Long file length is written as its low four bytes, big-endian: 1000 bytes gives
            // 00 00 03 E8, so "fw.bin" yields 2 + 7 + 4 = 13 bytes in total.
            val fileLengthBytes = byteArrayOf(
                (fileLength shr 24).toByte(),// 高八位
                (fileLength shr 16).toByte(),
                (fileLength shr 8).toByte(),
                (fileLength shr 0).toByte()
            )
            val totalBytes = ByteArray(2 + updateFileNameBytes.size + 4)
            System.arraycopy(updateFileNameLengthBytes, 0, totalBytes, 0, 2)
            System.arraycopy(updateFileNameBytes, 0, totalBytes, 2, updateFileNameBytes.size)
            System.arraycopy(fileLengthBytes, 0, totalBytes, 2 + updateFileNameBytes.size, 4)
            return totalBytes
        }
        // A missing file or a directory yields an empty array.
        return byteArrayOf()
    }

    /**
     * 格式化下位机固件升级文件数据
     */
    fun formatUpdateFileBytes(): ByteArray {
        var newReceived = ByteArray(0)
        if (updateFirmwareBytes != null ) {
            val length = UPDATE_FIRMWARE_FRAME_SIZE
            // When fewer than 4096 bytes remain, the tail is taken: a 10000-byte file gives frames
            // at 0, 4096 and 8192, the last with 1808 bytes. Once the index equals the size, the
            // remainder is 0 and a frame with length 0 is built.
            if (updateFirmwareBytes!!.size - nowUpdateFirmwareBytesIndex < length) {//数据最后一帧
                val realPackageBytes = updateFirmwareBytes!!.copyOfRange(
                    nowUpdateFirmwareBytesIndex,
                    nowUpdateFirmwareBytesIndex + (updateFirmwareBytes!!.size - nowUpdateFirmwareBytesIndex)
                )
                Log.e(
                    "最后一帧","第${nowUpdateFirmwareBytesIndex / UPDATE_FIRMWARE_FRAME_SIZE}帧 位置${nowUpdateFirmwareBytesIndex}"
                )
                newReceived = formatUpdateFileBytes2(realPackageBytes)
                nowUpdateFirmwareBytesIndex += realPackageBytes.size
            } else {//完整数据帧
                val realPackageBytes = updateFirmwareBytes!!.copyOfRange(nowUpdateFirmwareBytesIndex, nowUpdateFirmwareBytesIndex + length)
                val expectedValue = ByteArray(UPDATE_FIRMWARE_FRAME_SIZE)
                expectedValue.fill(0xff.toByte())
                // An all-0xFF frame is only logged and is still sent.
                if (realPackageBytes.contentEquals(expectedValue)) {
                    Log.e(
                        "无效帧","第${nowUpdateFirmwareBytesIndex / UPDATE_FIRMWARE_FRAME_SIZE}帧 位置${nowUpdateFirmwareBytesIndex}"
                    )
                }
                newReceived = formatUpdateFileBytes2(realPackageBytes)
                nowUpdateFirmwareBytesIndex += realPackageBytes.size

            }
        }
        return newReceived
    }

    fun formatUpdateFileBytes2(originalBytes: ByteArray): ByteArray {
        // The prefix is the current offset as four big-endian bytes, read before the caller
        // advances it, then the chunk length as two bytes: the third frame of a 10000-byte file
        // gets 00 00 20 00 and 07 10, i.e. 8192 and 1808.
        val byte1 = ByteArray(4).apply {
            this[0] = (nowUpdateFirmwareBytesIndex shr 24).toByte()
            this[1] = (nowUpdateFirmwareBytesIndex shr 16).toByte()
            this[2] = (nowUpdateFirmwareBytesIndex shr 8).toByte()
            this[3] = (nowUpdateFirmwareBytesIndex shr 0).toByte()
        }
        val byte2 = ByteArray(2).apply {
            val contentLength = originalBytes.size
            this[0] = (contentLength shr 8).toByte()
            this[1] = (contentLength shr 0).toByte()
        }
        val totalBytes = ByteArray(4 + 2 + originalBytes.size).apply {
            System.arraycopy(byte1, 0, this, 0, byte1.size)
            System.arraycopy(byte2, 0, this, byte1.size, byte2.size)
            System.arraycopy(originalBytes, 0, this, byte1.size + byte2.size, originalBytes.size)
        }
        return totalBytes
    }

    /**
     * 格式化下位机固件升级文件MD5校验数据
     */
    fun formatMD5Verify(md5: String): ByteArray {
        // The UTF-8 bytes of the digest text, not a decoded digest.
        return md5.toByteArray()
    }

    /**
     * 解析并检查“下位机固件boot模式”的反馈结果
     * @param receivedBytes:反馈数据区数据
     * @return 数据区第一个字节的值，null：无数据
     */
    fun formatGetBootModeResult(receivedBytes: ByteArray): Int? {
        if (receivedBytes.isEmpty()) { //无数据
            return null
        }
        // 数据区的第一个字节
        return byteToInt(receivedBytes[0])
    }

    /**
     * 解析并检查“切换下位机固件boot模式”的反馈结果
     * @param receivedBytes:反馈数据区数据
     * @return 数据区第一个字节的值，-1：无数据
     */
    fun formatSwitchBootModeResult(receivedBytes: ByteArray): Int {
        if (receivedBytes.isEmpty()) { //无数据
            return -1
        }
        // 数据区的第一个字节
        return byteToInt(receivedBytes[0])
    }

    /**
     * 解析并检查反馈的连接下位机结果
     * 发送与反馈的首字节一致时，01、02会记录验证码。
     *
     * @param sendBytes: 发送数据区
     * @param receivedBytes: 反馈数据区数据
     * @return 发送数据区首字节的值，-1：无数据
     */
    fun formatRequestConnectResult(sendBytes: ByteArray, receivedBytes: ByteArray): Int {
        var state = -1
        if (sendBytes.isNotEmpty() && receivedBytes.isNotEmpty()) {
            val sSendByte = byteToInt(sendBytes[0])
            val sReceivedByte = byteToInt(receivedBytes[0])
            if (sSendByte == sReceivedByte) {
                state = sSendByte
                when (sReceivedByte) {
                    1 -> {
                        // Mode 1 keeps the first three data bytes and mode 2 the first five, mode
                        // byte included, as hex: reply data 02 A1 B2 C3 D4 gives the hex of all
                        // five bytes, which sendVerifyVerificationCodeCommand sends back.
                        verificationCode = ByteHexHelper.bytesToHexString(receivedBytes.copyOfRange(0, 3))
                    }

                    2 -> {
                        verificationCode = ByteHexHelper.bytesToHexString(receivedBytes.copyOfRange(0, 5))
                    }
                }
            }
        }
        return state
    }

    /**
     * 解析并检查校验获取连接下位机结果。
     * 发送与反馈的首字节一致时返回反馈的第二个字节。
     *
     * @param sendBytes: 发送数据区
     * @param receivedBytes: 反馈数据区数据
     * @return 结果，-1：无效
     */
    fun formatVerifyVerificationCodeResult(sendBytes: ByteArray, receivedBytes: ByteArray): Int {
        var state = -1
        if (sendBytes.isNotEmpty() && receivedBytes.isNotEmpty()) {
            val sSendByte = byteToInt(sendBytes[0])
            val sReceivedByte = byteToInt(receivedBytes[0])
            // 多条断言统一检查后一起返回
            if (sSendByte == sReceivedByte && receivedBytes.size > 1) {
                // For sent data starting with 02 and reply data 02 00, the result is 0; a
                // mismatched first byte or a one-byte reply gives -1.
                state = byteToInt(receivedBytes[1])
            }
        }
        return state
    }

    /**
     * 解析并检查发送固件升级文件的名称和文件内容长度的结果
     *
     * @param receivedBytes: 反馈数据区数据
     * @return 数据区第一个字节的值，-1：无数据
     */
    fun formatSendFirmwareFileNameAndContentLengthResult(receivedBytes: ByteArray) = if (receivedBytes.isEmpty()) -1 else byteToInt(receivedBytes[0])

    /**
     * 解析并检查发送固件升级文件的数据的结果
     *
     * @param receivedBytes: 反馈数据区数据
     * @return 数据区第一个字节的值，-1：无数据
     */
    fun formatSendFirmwareFileDataResult(receivedBytes: ByteArray) = if (receivedBytes.isEmpty()) -1 else byteToInt(receivedBytes[0])

    /**
     * 解析并检查固件升级文件的MD5校验的结果
     *
     * @param receivedBytes: 反馈数据区数据
     * @return 数据区第一个字节的值，-1：无数据
     */
    fun formatVerifyMd5DataResult(receivedBytes: ByteArray) = if (receivedBytes.isEmpty()) -1 else byteToInt(receivedBytes[0])
    /**
     * 解析并检查读取sn的结果
     *
     * @param receivedBytes: 反馈数据区数据
     * @return 数据区第一个字节的值，-1：无数据
     */
    fun formatGetSnResult(receivedBytes: ByteArray) = if (receivedBytes.isEmpty()) -1 else byteToInt(receivedBytes[0])

    /**
     * 格式化激活返回值
     */
    fun formatActivateResult(bytes: ByteArray?): ActivateResult? {
        // Fewer than 43 data bytes gives null; 43 is the end of the optional 20-byte block at
        // 23–42, so every index below exists.
        if (bytes == null || bytes.size < 43) return null
        val activateResult = ActivateResult()
        activateResult.position = ByteHexHelper.byteToInt(bytes[3])
        // Id, temperature and pressure are each four bytes turned into hex text and then converted
        // to a number by hexStringToDec; position is byte 3, the low-voltage value byte 17 and the
        // four voltages bytes 18–21.
        activateResult.sensorId = ByteHexHelper.hexStringToDec(ByteHexHelper.bytesToHexString(bytes.copyOfRange(5, 9)))
        activateResult.temperature = ByteHexHelper.hexStringToDec(ByteHexHelper.bytesToHexString(bytes.copyOfRange(9, 13))).toInt()
        activateResult.pressure = ByteHexHelper.hexStringToDec(ByteHexHelper.bytesToHexString(bytes.copyOfRange(13, 17))).toInt()
        activateResult.lowVoltageWarningValue = ByteHexHelper.byteToInt(bytes[17])
        activateResult.voltage1 = ByteHexHelper.byteToInt(bytes[18])
        activateResult.voltage2 = ByteHexHelper.byteToInt(bytes[19])
        activateResult.voltage3 = ByteHexHelper.byteToInt(bytes[20])
        activateResult.voltage4 = ByteHexHelper.byteToInt(bytes[21])
        // The 20-byte block at 23–42 is kept only when byte 22 equals 0x3a; otherwise
        // highFrequencyLearning stays at its default.
        if (bytes[22].toInt()==0x3a) {
            activateResult.highFrequencyLearning = bytes.copyOfRange(23, 43)
        }
        Log.e("收到的激活数据", "格式化之后" + Gson().toJson(activateResult))
        return activateResult
    }
    companion object{
        /**
         * Asset folders for type-5, default and type-4 firmware; step 5 builds the type-4 folder
         * as FILE_BIN_NAME plus _JINJIE, which matches FILE_BIN_JINJIE_NAME.
         */
        private const val FILE_BIN_NAME88 = "BIN88"
        private const val FILE_BIN_NAME = "BIN"
        private const val FILE_BIN_JINJIE_NAME = "BIN_JINJIE"
    }

}

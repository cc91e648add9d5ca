/*
 * Runs a firmware-programming session for a tire sensor over BLE and reports its progress through
 * LiveData. sendProgrammeCommand loads a .bin asset as a hex string into programmeData. It cuts
 * that string into numbered packages and passes each step to TpmsGunBleWriteApi. Each response
 * callback picks the next step and calls sendProgrammeCommand again, so the session moves forward
 * as a chain of callbacks that share programmeData, nowIndex, nowPackageBytesIndex and fastMode.
 * Sensor type 5 uses seven steps with 48-byte packages and a start offset chosen from the mode the
 * device reports; other types stop at step 6 and use 192-byte packages. Read-side events update
 * the tire-position LiveData, and the class also builds a ReportInfo for a PDF report and loads a
 * localized relearn text table.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import android.app.Activity
import android.content.Context
import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.ProgrammeResult
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.read.TpmsGunBleReadApi
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteApi
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.DateUtil
import com.zenmeno.tpms.util.LanguageUtil
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.venu.tpms.R
import java.io.File
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import kotlin.math.ceil
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ProgrammeViewModel : BaseViewModel() {

    /**
     * Asset folder names. The .bin file is looked up as folder/NNN.bin, with the firmware ID
     * zero-padded to three digits, so ID 7 in BIN gives BIN/007.bin. Type 4 reads from BIN_JINJIE
     * in the step 2 and step 5 loads, type 5 from BIN88, and other types from BIN.
     */
    companion object {
        private const val FILE_BIN_NAME: String = "BIN"
        private const val FILE_BIN_NAME88: String = "BIN88"
        private const val FILE_BIN_JINJIE_NAME: String = "BIN_JINJIE"
    }

    /**
     * Progress signal for the UI. The Int is the current step, 8 when a firmware file cannot be
     * read or a BLE write fails, and -1 when the session ends through activation or an error
     * dialog. The Boolean is sensorType == 5 when a step starts or activation succeeds, while
     * error paths post fixed values.
     */
    var programmeLoadingMsg = MutableLiveData<Pair<Boolean, Int>>()

    /**
     * Tire position reported by the device, either from a switch-tire event or from activation
     * data that did not follow a post-programming activation. It starts at 1.
     */
    var selectedTirePositionFromDevice = MutableLiveData(1)

    /**
     * Position taken from the first activation data that arrives while selectTireAfter is true,
     * that is, after the activation that follows programming.
     */
    var selectedTirePositionAfter = MutableLiveData(0)
    /**
     * Set just before activation after programming. It is cleared when activation fails, or by the
     * next activation data event, which then goes to selectedTirePositionAfter instead of
     * selectedTirePositionFromDevice.
     */
    var selectTireAfter = false

    /**
     * Whole firmware file as a hex string, two characters per byte. Every index and cursor below
     * counts characters of this string, not bytes.
     */
    var programmeData = ""
    /**
     * 384 characters are 192 bytes per package for sensors other than type 5; the length field
     * sent is 384 / 2 = 192, formatted as c0.
     */
    val singlePackageBytes = 384    //单包数据非88传感器长度 是 前三字节占一个Byte  数据占Byte， 使用时*2
    /**
     * Read cursor for type 5 packages, in characters. 12288 is 0x3000, one of the offsets the mode
     * check can choose, and the callback overwrites it once the device reports its mode.
     */
    var nowIndex = 12288
    /**
     * Hex of the mode bytes from the first type 5 response that carries them. It is cleared again
     * after the comparison with the firmware data, so the check runs once per reported mode.
     */
    var programmeMode = ""
    /**
     * Selects the base offset for type 5 package numbering: 020b for 0x3fc0, 0135 for 0x3000 and
     * 00b5 for zero. It is also passed as the mode argument of the later steps.
     */
    var fastMode = "00b5"
    var startIndex = 12288
    /**
     * Character position just after the last package sent. The response callbacks compare it with
     * programmeData.length to decide whether the data step repeats.
     */
    var nowPackageBytesIndex = 0

    /**
     * Sends one programming step and, through the response callback, schedules the next one, so a
     * single call with step 1 can run the whole chain up to activation or an error. The step
     * number decides whether a file is loaded, a package is cut from programmeData, or the buffer
     * is reset before the BLE write.
     */
    fun sendProgrammeCommand(
        position: Int,
        firmwareId: Int,      //需要编辑的固件包ID
        step: Int,
        sensorId: String,
        sensorType : Int = 0,
        mode: String = ""
    ) {

        // Reports the step to the UI before any other work, so the loading message changes even if
        // the file read below fails.
        programmeLoadingMsg.postValue((sensorType == 5) to step)

        var packageNumStr88 = ""    //88发送固件包的长度数据

        //获取编程激活文件
        if (step == 2) {
            try {
                val binName =
                    if (sensorType == 4) {
                        FILE_BIN_JINJIE_NAME
                    } else {
                        if (sensorType == 5) {
                            FILE_BIN_NAME88
                        } else {
                            FILE_BIN_NAME
                        }
                    }
                // Reads the whole asset and converts it to hex. For type 5 this data is kept for
                // step 6; for other types the final else branch below clears it again in the same
                // call, so step 5 reloads it.
                TpmsApplication.context.resources.assets.open("${binName}/${String.format(Locale.ENGLISH, "%03d", firmwareId)}.bin")
                    .use { inputStream ->
                        programmeData = ByteHexHelper.bytesToHexString(inputStream.readBytes())
                    }
            } catch (e: Exception) {
                LogUtil.e(TAG, "读取编程激活文件异常 ： ${e.message}")
                // A step 2 load failure posts true as the Boolean whatever the sensor type, while
                // the later load failures post false.
                programmeLoadingMsg.postValue(true to 8)
                showDialogWithSingleBtn("", TpmsApplication.context.resources.getString(R.string.program_fail_cannot_find_file))
                return
            }
        }



        //读取88传感器编程固件包数据
        if (step == 6 && sensorType == 5) {
            // Loads only when the buffer is empty, so repeated step 6 calls reuse the data already
            // read.
            if (programmeData.isEmpty()) {
                //读取88 编程激活文件
                try {
                    TpmsApplication.context.resources.assets.open("$FILE_BIN_NAME88/${String.format(Locale.ENGLISH, "%03d", firmwareId)}.bin").use { inputStream ->
                        programmeData = ByteHexHelper.bytesToHexString(inputStream.readBytes())
                    }
                } catch (e: Exception) {
                    LogUtil.e(TAG, "读取编程激活文件异常 ： ${e.message}")
                    programmeLoadingMsg.postValue(false to 8)
                    showDialogWithSingleBtn("", TpmsApplication.context.resources.getString(R.string.program_fail_cannot_find_file))
                    return
                }
            }

            // Takes 96 characters (48 bytes) starting at nowIndex, or fewer at the end of the
            // data, and moves the cursor to the end of that slice.
            val maxIndex = min(programmeData.length, nowIndex + 96)
            val nowData = programmeData.substring(nowIndex, maxIndex)
            nowIndex = maxIndex

            // The package number counts from the base that the mode check chose. With 020b and
            // nowIndex 0x3fc0 (16320), the first slice ends at 16416, giving ceil((16416 - 16320 -
            // 96) / 96) = 0, and the next slice gives 1; with 0135 the base is 12288, otherwise 0.
            val startAddress: Int = if (fastMode == "020b") {
                Math.ceil(((maxIndex - 16320 - 96).toFloat() / 96).toDouble()).toInt()
            } else if (fastMode == "0135") {
                Math.ceil(((maxIndex - 12288 - 96).toFloat() / 96).toDouble()).toInt()
            } else {
                Math.ceil(((maxIndex - 96).toFloat() / 96).toDouble()).toInt()
            }

            // 第一步，计算当前包序号
            val startIndexHex = String.format("%02x", startAddress)
            // 第二步，获取本次发送的数据长度
            val sendLengthHex = String.format("%02x", 0x30)

            // The type 5 packet is package number, length and data, without the sensor ID that the
            // other path puts in front.
            packageNumStr88 = "$startIndexHex$sendLengthHex$nowData"
            // Copies nowIndex so that the end-of-data check in the callback works the same way for
            // both paths.
            nowPackageBytesIndex = maxIndex
        } else if (step == 5 && sensorType != 5) {
            // Reloads the file here because, for these sensors, every other step clears
            // programmeData in the else branch below.
            if (programmeData.isEmpty()) {
                //读取激活文件
                try {
                    val binName = if (sensorType == 4) FILE_BIN_JINJIE_NAME else FILE_BIN_NAME
                    TpmsApplication.context.resources.assets.open("$binName/${String.format(Locale.ENGLISH, "%03d", firmwareId)}.bin")
                        .use { inputStream ->
                            programmeData = ByteHexHelper.bytesToHexString(inputStream.readBytes())
                        }
                } catch (e: Exception) {
                    LogUtil.e(TAG, "读取编程激活文件异常 ： ${e.message}")
                    programmeLoadingMsg.postValue(false to 8)
                    showDialogWithSingleBtn("", TpmsApplication.context.resources.getString(R.string.program_fail_cannot_find_file))
                    return
                }
            }

            // Cuts 384 characters starting at nowPackageBytesIndex. The package number is that
            // offset divided by 384, so offsets 0, 384 and 768 give 00, 01 and 02.
            val maxIndex = min(programmeData.length, nowPackageBytesIndex + singlePackageBytes)
            val nowData = programmeData.substring(nowPackageBytesIndex, maxIndex)

            // 第一步，计算当前包序号
            val startIndexHex = String.format("%02x", ceil(nowPackageBytesIndex.toFloat() / singlePackageBytes).toInt())
            // 第二步，获取本次发送的数据长度
            val sendLengthHex = String.format("%02x", singlePackageBytes / 2)

            packageNumStr88 = "$sensorId$startIndexHex$sendLengthHex$nowData"
            nowPackageBytesIndex = maxIndex
        }else {
            // For sensors other than type 5, every step except 5 resets the buffer and both
            // cursors, so a new session starts at offset 0; type 5 keeps its state from one step
            // to the next.
            if (sensorType != 5) {
                programmeData = ""
                nowPackageBytesIndex = 0
                nowIndex = 0
            }
        }

        if (sensorType == 5) {
            // Type 5 path: the callback first settles fastMode, then checks the response, then
            // either recurses or activates.
            bleWriteHelper.sendProgrammeCommend88(step, packageNumStr88, sensorId, mode, {
                if (it is ProgrammeResult) {

                    // Only the first mode report is stored, because programmeMode must be empty to
                    // accept one.
                    if (it.fastMode.isNotEmpty() && programmeMode.isEmpty()) {
                        programmeMode = ByteHexHelper.bytesToHexString(it.fastMode)
                    }
                    if (programmeData.isNotEmpty() && programmeMode.isNotEmpty()) {
                        // Compares the firmware text from character 0x4360 onward with the
                        // reported mode. A match on the whole mode starts at 0x3fc0, a match on
                        // its first four hex characters starts at 0x3000, and no match starts at
                        // 0. The check expects programmeData to reach 0x4360 characters and
                        // programmeMode to hold at least four.
                        val temp = programmeData.substring(0x4360)
                        if (temp.startsWith(programmeMode, ignoreCase = true)) {
                            nowIndex = 0x3fc0
                            startIndex = 0x3fc0
                            this.fastMode = "020b"
                        } else {
                            if (temp.startsWith(programmeMode.substring(0, 4), ignoreCase = true)) {
                                nowIndex = 0x3000
                                startIndex = 0x3000
                                this.fastMode = "0135"
                            } else {
                                nowIndex = 0x0000
                                startIndex = 0x0000
                                this.fastMode = "00b5"
                            }
                        }
                        this.programmeMode = ""
                    }

                    // 判断是否成功
                    val currenStep = it.step
                    // Any failed response ends the chain with an error dialog; postSensorExcept
                    // supplies the text used when the step has no message of its own.
                    if (!it.getIsSuccess()) {
                        showProgrammingErrorDialog(currenStep, postSensorExcept(it))
                        return@sendProgrammeCommend88
                    } else if (currenStep == 1) {
                        var msgInIs = ""
                        // Step 1 must find exactly one sensor. Zero and several sensors each get
                        // their own message and stop the chain.
                        if (it.sensorCount == 0) {
                            msgInIs = TpmsApplication.context.getString(R.string.program_fail_cannot_find_sensor)
                        } else if (it.sensorCount > 1) {
                            msgInIs = TpmsApplication.context.getString(R.string.program_fail_find_more_sensor)
                        }
                        if (it.sensorCount != 1) {
                            showProgrammingErrorDialog(msgIn =  msgInIs)
                            return@sendProgrammeCommend88
                        }
                    }

                    var nextStep = currenStep
                    // The data step repeats while nowPackageBytesIndex has not reached the end of
                    // programmeData; any other step moves on by one.
                    if (currenStep == 6 && nowPackageBytesIndex < programmeData.length) {
                        nextStep = currenStep
                    } else {
                        nextStep = currenStep + 1
                    }

                    // Recursion continues for each next step up to 7 unless this call was step 7.
                    // The return keeps the activation code below from running in the same
                    // callback.
                    if (nextStep <= 7 && step != 7) {
                        sendProgrammeCommand(
                            position = position,
                            firmwareId = firmwareId,
                            step = nextStep,
                            sensorId = sensorId,
                            sensorType = 5,
                            mode = this.fastMode
                        )
                        return@sendProgrammeCommend88
                    }

                    // 激活传感器
                    if (nextStep == 7) {
                        // 记录有切换到某个胎,后编程前状态
                        selectTireAfter = true
                        // 第一参数是成功回调，第二个失败返回
                        bleWriteHelper.sendActivateAfterProgramme(firmwareId, position,
                            { programmeLoadingMsg.postValue((sensorType == 5) to -1) },
                            {
                                // Activation is reached only when this call was step 7, because
                                // any other next step of 7 returns through the recursion above. On
                                // failure the flag is cleared, so later activation data is treated
                                // as a tire switch.
                                selectTireAfter = false
                                showProgrammingErrorDialog(msgIn = TpmsApplication.getString(R.string.ble_write_timeout))
                            })
                    }

                } else {
                    // A response of any other type counts as a general programming failure.
                    showProgrammingErrorDialog(msgIn = TpmsApplication.context.getString(R.string.program_fail))
                }

            }, timeoutListener = {
                showProgrammingErrorDialog(msgIn = TpmsApplication.getString(R.string.ble_write_timeout))
            })
        } else {
            // Path for other sensor types: the same checks, but the data step is 5, recursion
            // stops after step 6, and activation follows the response to step 6 directly.
            bleWriteHelper.sendProgrammeCommend(step, packageNumStr88, {
                if (it is ProgrammeResult) {
                    // 判断是否成功
                    val currenStep = it.step
                    if (!it.getIsSuccess()) {
                        showProgrammingErrorDialog(currenStep, postSensorExcept(it))
                        return@sendProgrammeCommend
                    } else if (currenStep == 1) {
                        var msgInIs = ""
                        if (it.sensorCount == 0) {
                            msgInIs = TpmsApplication.context.getString(R.string.program_fail_cannot_find_sensor)
                        } else if (it.sensorCount > 1) {
                            msgInIs = TpmsApplication.context.getString(R.string.program_fail_find_more_sensor)
                        }
                        if (it.sensorCount != 1) {
                            showProgrammingErrorDialog(msgIn =  msgInIs)
                            return@sendProgrammeCommend
                        }
                    }

                    var nextStep = currenStep
                    // Step 5 repeats until the whole file has been sent in 384-character packages.
                    if (currenStep == 5 && nowPackageBytesIndex < programmeData.length) {
                        nextStep = currenStep
                    } else {
                        nextStep = currenStep + 1
                    }

                    // There is no return here. The activation check below passes only for a step 6
                    // response, whose next step, 7, is beyond this limit. The sensor type sent on
                    // is the one taken from the response.
                    if (nextStep <= 6) {
                                          sendProgrammeCommand(
                            position = position,
                            firmwareId = firmwareId,
                            step = nextStep,
                            sensorId = sensorId,
                            sensorType = it.sensorType
                        )
                    }

                    // 激活传感器
                    if (currenStep == 6) {
                        // 记录有切换到某个胎,后编程前状态
                        selectTireAfter = true
                        // 第一参数是成功回调，第二个失败返回
                        bleWriteHelper.sendActivateAfterProgramme(firmwareId, position,
                            { programmeLoadingMsg.postValue((sensorType == 5) to -1) },
                            {
                                // Same failure handling as the type 5 path: the flag is cleared
                                // before the timeout dialog appears.
                                selectTireAfter = false
                                showProgrammingErrorDialog(msgIn = TpmsApplication.getString(R.string.ble_write_timeout))
                            })
                    }

                } else {
                    showProgrammingErrorDialog(msgIn = TpmsApplication.context.getString(R.string.program_fail))
                }

            }, {
                showProgrammingErrorDialog(msgIn = TpmsApplication.getString(R.string.ble_write_timeout))
            })
        }

    }

    /**
     * Picks the message from sensorCount alone: more than one sensor gives the several-sensors
     * text, and any other count, including exactly one, gives the not-found text.
     */
    fun postSensorExcept(programmeResult: ProgrammeResult):String {
        var msgInIs = TpmsApplication.context.getString(R.string.program_fail_cannot_find_sensor)
            if (programmeResult.sensorCount > 1) {
                msgInIs = TpmsApplication.context.getString(R.string.program_fail_find_more_sensor)
            }
        return msgInIs
    }



    /**
     * Created lazily with this ViewModel. The init block below uses both helpers, so both are
     * built when the ViewModel is constructed, and onCleared releases them.
     */
    private val bleWriteHelper: TpmsGunBleWriteApi by lazy {
        TpmsGunBleWriteApi(this)
    }

    private val bleReadHelper: TpmsGunBleReadApi by lazy {
        TpmsGunBleReadApi(this)
    }

    init {

        bleWriteHelper.registerListener(object : TpmsGunBleWriteApi.WriteHelperCallback() {

            override fun onWriteResult(isSuccess: Boolean) {
                super.onWriteResult(isSuccess)
                //如果写失败，则主动回调失败
                if (!isSuccess) {
                    // A failed write ends the loading state with code 8, the same code as a
                    // missing firmware file.
                    programmeLoadingMsg.postValue((false to 8))
                }
            }

        })

        bleReadHelper.registerListener(object : TpmsGunBleReadApi.TpmsReadApiListener() {

            override fun onActivateStart() {
                super.onActivateStart()
                showLoading("")
            }

            //主动切换轮胎接口
            override fun onSwitchTire(position: Int) {
                super.onSwitchTire(position)
                selectedTirePositionFromDevice.postValue(position)
            }

            override fun onActivateData(activateResult: ActivateResult) {
                super.onActivateData(activateResult)
                // Falls back to tire 1 when no position can be read from activateResult.
                val selectTirePosition = activateResult?.position ?: 1
                // 这里有两钟情况需要加以区分，1.是在激活过程中切换轮胎，2.用户主动切换轮胎导致的激活
                if (selectTireAfter) {
                    //下发过激活命令，这里接收到的气压数据应该是切换到某个胎,编程后激活后开始上传的气压
                    selectTireAfter = false
                    // The flag is cleared here, so only the first data after programming-triggered
                    // activation goes to selectedTirePositionAfter.
                    selectedTirePositionAfter.postValue(selectTirePosition)
                } else {
                    selectedTirePositionFromDevice.postValue(selectTirePosition)
                }
            }

        })
    }


    /**
     * 发送切换轮胎命令。
     */
    fun sendSelectTire(position: Int) {
        // Sends the write on the IO dispatcher; isActivate is false and the result callback is
        // empty.
        viewModelScope.launch(Dispatchers.IO) {
            bleWriteHelper.sendChooseTire(isActivate = false, position) {
            }
        }
    }

    private fun showProgrammingErrorDialog(currentStep: Int = -1, msgIn: String = TpmsApplication.context.getString(R.string.fail)) {
        viewModelScope.launch(Dispatchers.Main) {
            // Steps 2 to 6 replace msgIn with a fixed stage message, so the sensor-count text from
            // postSensorExcept is shown only for other steps such as 1 or -1.
            val msg = when (currentStep) {
                2 -> TpmsApplication.context.getString(R.string.program_fail_in_boot)
                3 -> TpmsApplication.context.getString(R.string.program_fail_in_boot_run)
                4 -> TpmsApplication.context.getString(R.string.program_fail_erase_flash_area)
                5 -> TpmsApplication.context.getString(R.string.program_fail_upgrade_flash_area)
                6 -> TpmsApplication.context.getString(R.string.program_fail_exit_boot)
                else -> msgIn
            }

            showDialogWithSingleBtn("", msg)
            // Posted after the dialog so that the UI leaves the loading state with step -1.
            programmeLoadingMsg.postValue(false to -1)
        }
    }

    /**
     * Collects vehicle, sensor, shop, device and time data into a ReportInfo and derives the PDF
     * names from the vehicle fields.
     */
    fun createReportInfo(
        activity: Activity,
        entity: TpmsOrOE?,
        sensorInfoList: ArrayList<ActivateResult>
    ): ReportInfo {
        val reportInfo = ReportInfo()

        reportInfo.vehicleInfo = entity?.tpmsMenuAll

        //传感器检测结果数据
        reportInfo.activateResults = sensorInfoList

        reportInfo.address = ""

        reportInfo.province = ""

        //维修店名称信息
        reportInfo.repairShopInfo = MmkvUtils.instance.merchantInfo

        //检测IP
        reportInfo.ip = SystemUtil.getIPAddress()

        reportInfo.date = System.currentTimeMillis()
        reportInfo.strTime = SimpleDateFormat(
            "yyyy-MM-dd HH:mm:ss", Locale.ENGLISH
        ).format(Date(reportInfo.date))

        // OE entries take make from the OE record and model from the part number, and have no
        // year; other entries use the menu's make, model and year. A null entity gives nulls,
        // which string templates print as null.
        val make_cn = if (entity != null && entity.isOE) {
            entity.oe?.mfrsName
        } else {
            entity?.tpmsMenuAll?.make_cn
        }

        val make = if (entity != null && entity.isOE) {
            entity.tpmsMenuAll?.manufacturer
        } else {
            entity?.tpmsMenuAll?.make
        }

        val model = if (entity != null && entity.isOE) {
            entity.tpmsMenuAll?.oe_part_number
        } else {
            entity?.tpmsMenuAll?.model
        }

        val year = if (entity != null && entity.isOE) {
            ""
        } else {
            entity?.tpmsMenuAll?.year
        }

        // For example, a non-Chinese locale with make A, model B and year 2015/2016 gives
        // A_B_2015_2016_time.pdf, and a Chinese locale gives make_cn_model_time.pdf. The time is
        // strTime when CommonUtils.isCN() is true and DateUtil.strToUsDate(strTime) otherwise.
        val fileName =
            "${if (LanguageUtil.isLocaleZh()) "${make_cn}_${model}" else "${make}_${model}_${
                year?.replace("/", "_")
            }"}_${(if (CommonUtils.isCN()) reportInfo.strTime else DateUtil.strToUsDate(reportInfo.strTime)) + ".pdf"}"
        reportInfo.reportName = fileName
        // Full path under the app directory. In a Chinese locale this name uses make_cn alone,
        // without the model that reportName includes.
        reportInfo.pdfFileName =
            "${FileUtil.getAppPath()}${File.separator}${if (LanguageUtil.isLocaleZh()) "${make_cn}" else "${make}_${model}_${
                year?.replace("/", "_")
            }"}_${(if (CommonUtils.isCN()) reportInfo.strTime else DateUtil.strToUsDate(reportInfo.strTime)) + ".pdf"}"
        reportInfo.title = activity.getString(R.string.report_title)

        reportInfo.area = MmkvUtils.instance.locale

        reportInfo.phone = MmkvUtils.instance.loginPhone
        reportInfo.phoneModel = Build.MODEL
        reportInfo.phoneBrand = Build.BRAND
        reportInfo.userName

        // The entry path is filled in only when the report comes from ProgrammeActivity.
        if (activity is ProgrammeActivity) {
            reportInfo.path = activity.entryPath
        }
        return reportInfo
    }

    /**
     * Relearn text table filled by getLearning; it starts as an empty map.
     */
    val learningList = MutableLiveData<Map<String, String>>(emptyMap())

    //当前语言环境拼接
    internal fun getText3(): String {
        // The stored locale is lowercased before matching, and any code not listed falls back to
        // the English file.
        return when (MmkvUtils.instance.locale.lowercase()) {
            "zh" -> "OE/TEXT3/TPMS_CN_Relearn.txt"
            "en" -> "OE/TEXT3/TPMS_EN_Relearn.txt"
            "tw" -> "OE/TEXT3/TPMS_HK_Relearn.txt"
            "ar" -> "OE/TEXT3/TPMS_AR_Relearn.txt"
            "de" -> "OE/TEXT3/TPMS_DE_Relearn.txt"
            "es" -> "OE/TEXT3/TPMS_ES_Relearn.txt"
            "fr" -> "OE/TEXT3/TPMS_FR_Relearn.txt"
            "it" -> "OE/TEXT3/TPMS_IT_Relearn.txt"
            "ko" -> "OE/TEXT3/TPMS_KO_Relearn.txt"
            "nl" -> "OE/TEXT3/TPMS_NL_Relearn.txt"
            "pl" -> "OE/TEXT3/TPMS_PL_Relearn.txt"
            "pt" -> "OE/TEXT3/TPMS_PT_Relearn.txt"
            "ru" -> "OE/TEXT3/TPMS_RU_Relearn.txt"
            "tr" -> "OE/TEXT3/TPMS_TR_Relearn.txt"
            else -> "OE/TEXT3/TPMS_EN_Relearn.txt"
        }
    }

    /**
     * 获取学习过程的相应数据
     */
    private fun getLearningText(context: Context): Flow<Map<String, String>> = flow {
        val mapDataList = withContext(Dispatchers.IO) {
            // Each line needs a comma, a quoted text, optional spaces, a semicolon and a final
            // text ending in a period. For A,B "hello" ;KEY. the map gets KEY mapped to hello.
            val patternModel = "(.*),.*\"(.*)\"\\s*;(.*)\\."
            val regexModel = Pattern.compile(patternModel)

            InputStreamReader(context.assets.open(getText3())).readLines().map { line ->
                val matcher = regexModel.matcher(line)
                // find() accepts a match anywhere in the line. Lines without a match are dropped,
                // and toMap keeps the last value for a repeated key.
                if (matcher.find()) {
                    // 传感器ID 与  Pis应答
                    (matcher.group(3) ?: "") to (matcher.group(2) ?: "")
                } else null
            }.filterNotNull().toMap()
        }
        // Emits the whole map once, after the file has been read on the IO dispatcher.
        emit(mapDataList)
    }

    /**
     * Suspends until the single emission has been collected and then posts the map, so callers
     * need a coroutine but not the main thread.
     */
    suspend fun getLearning(context: Context) {
        getLearningText(context).collect { originalMapDataList ->
            learningList.postValue(originalMapDataList)
        }
    }


    /**
     * 重写 onCleared() 方法以在 ViewModel 被销毁时释放资源。
     */
    override fun onCleared() {
        super.onCleared()
        bleWriteHelper.release()
        bleReadHelper.release()
    }

}

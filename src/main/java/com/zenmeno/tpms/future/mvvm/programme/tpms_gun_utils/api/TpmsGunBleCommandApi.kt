/*
 * Builds complete command frames as hex text for the device. Each builder takes a command word
 * from CommandConst, optionally appends a data area, and hands both to formatCommandHexString.
 * That function wraps them with the start, target and source codes, a packed length, a per-frame
 * counter and a check value from ByteHexHelper. The locale selects the Chinese or English variant
 * of the mode and exit commands. Activation builders look up content by id in TpmsUtil's
 * activateMap and return an empty string when there is no entry. The only shared state is
 * globalRandomCounter, which is rewritten on every frame built.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api

import android.util.Log

import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.CommandConst
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.TpmsApplication
import com.venu.tpms.R

/**
 * 蓝牙命令拼接的Api
 */
object TpmsGunBleCommandApi {

    /**
     * 获取版本
     */
    fun getDeviceVersion(): String {
        return formatCommandHexString(CommandConst.COMMAND_GET_VERSION)
    }

    /**
     * Returns "" when activateMap has no entry for id, so callers have to treat an empty result as
     * "nothing to send".
     */
    fun getSwitchActivateModeCommand(
        id: Int,
        tireCount: Int
    ): String{
        val activateContent: String? = TpmsUtil.getInstance().activateMap[id]
        if (activateContent != null) {
            // For tireCount 4, the %s becomes "4", giving "...00000401b9"; the activation content
            // then becomes the data area.
            val format = String.format(
                if (LanguageUtil.isLocaleZh()) CommandConst.COMMAND_SWITCH_ACTIVE_MODE else CommandConst.COMMAND_SWITCH_ACTIVE_MODE_EN,
                tireCount.toString()
            )
            return formatCommandHexString(format, activateContent)
        } else {
            val error = { Exception(TpmsApplication.getString(R.string.no_activate_file_match)) }
            return ""
        }
    }

    /**
     * Same locale and tire-count formatting as the activate command, but the frame has no data
     * area.
     */
    fun getSwitchProgrammeModeCommand(tireCount: Int): String{
        val format = String.format(
            if (LanguageUtil.isLocaleZh()) CommandConst.COMMAND_SWITCH_PROGRAMME_MODE else CommandConst.COMMAND_SWITCH_PROGRAMME_MODE_EN,
            tireCount.toString()
        )
        return formatCommandHexString(format)
    }

    /**
     * 获取SN
     */
    fun getSn(): String {
        // Command word given inline instead of from CommandConst, with an empty data area.
        return formatCommandHexString("2133")
    }

    /**
     * 灯光状态。（01：打开绿灯，02：打开红灯，其他：灯全灭）
     */
    fun getSetLightCommand(lightFlag: Boolean?): String {
        // The nullable flag gives three states: true sends "01", false sends "02", and null falls
        // to the else branch and sends "00".
        return formatCommandHexString(
            CommandConst.COMMAND_SET_LIGHT,
            when (lightFlag) {
                true -> {
                    CommandConst.COMMAND_LIGHT_VALUE_GREEN
                }

                false -> {
                    CommandConst.COMMAND_LIGHT_VALUE_RED
                }

                else -> {
                    CommandConst.COMMAND_LIGHT_VALUE_CLOSE
                }
            }
        )
    }

    /**
     * 获取boot模式
     */
    fun getBootModeCommand(): String {
        return formatCommandHexString(CommandConst.COMMAND_GET_BOOT_MODE)
    }

    /**
     * 切换boot模式
     */
    fun getBootModeSwitchCommand(): String {
        return formatCommandHexString(CommandConst.COMMAND_SWITCH_BOOT_MODE)
    }

    /**
     * 连接下位机
     */
    fun getLowerComputerConnectCommand(): String {
        // The data area is the fixed value "02" from CommandConst.
        return formatCommandHexString(
            CommandConst.COMMAND_CONNECT_LOWER_COMPUTER,
            CommandConst.COMMAND_CONNECT_LOWER_COMPUTER_VALUE
        )
    }

    /**
     *  校验下位机
     */
    fun getLowerComputerVerifyCommand(verificationCode: String): String {
        // verificationCode is appended unchanged as the data area.
        return formatCommandHexString(
            CommandConst.COMMAND_VERIFY_LOWER_COMPUTER,
            verificationCode
        )
    }

    /**
     * 固件更新
     */
    fun getFirmwareUpdateInfoCommand(data: String): String {
        return formatCommandHexString(
            CommandConst.COMMAND_FIRMWARE_UPDATE_INFO,
            data
        )
    }

    /**
     * 固件更新(数据)
     */
    fun getFirmwareUpdateDataCommand(data: String): String {
        return formatCommandHexString(
            CommandConst.COMMAND_FIRMWARE_UPDATE_DATA,
            data
        )
    }

    /**
     * 固件数据包大小
     */

    fun getFirmwareUpdateDataLength(data: String): String {
        // Uses the same command word as getFirmwareUpdateInfoCommand, so for equal data the two
        // frames differ only in their counter.
        return formatCommandHexString(
            CommandConst.COMMAND_FIRMWARE_UPDATE_INFO,
            data
        )
    }

    /**
     * md5 校验
     */
    fun getMD5VerifyCommand(data: String): String {
        // data is appended unchanged after the MD5 command word.
        return formatCommandHexString(CommandConst.COMMAND_MD5_VERIFY, data)
    }

    /**
     * 编程命令
     */
    fun getProgrammeCommand(step: Int, data: String): String {
        // Steps 1 to 6 pick their constant. Any other step gives an empty field, and the frame is
        // then just prefix plus step byte.
        val specs = when (step) {
            1 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_1
            }

            2 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_2
            }

            3 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_3
            }

            4 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_4
            }

            5 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_5
            }

            6 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_6
            }

            else -> {
                ""
            }
        }
        // Example: step 2 gives prefix + "3E80" + "02"; step 10 would give "0a", since %02x is
        // lower-case hex.
        val finalContent = CommandConst.COMMAND_PROGRAMME_PREFIX + specs + String.format("%02x", step)
        return formatCommandHexString(
            finalContent,
            data
        )
    }

    /**
     * 编程命令88
     * mode 为空时使用 0135
     */
    fun getProgrammeCommand88(step: Int, data: String, id: String, mode: String): String {
        // Covers steps 1 to 7. The step byte written into the frame is remapped below for steps 4
        // to 7.
        val specs = when (step) {
            1 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_1
            }

            2 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_2
            }

            3 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_3
            }

            4 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_4
            }

            5 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_5
            }

            6 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_6
            }

            7 -> {
                CommandConst.COMMAND_PROGRAMME_STEP_7
            }

            else -> {
                ""
            }
        }
        // An empty mode falls back to "0135"; newMode is appended only for step 5.
        val newMode = if (mode.isEmpty()) "0135" else mode
        // Step 6 alone uses PREFIX88 and writes "0f" + id. Step 5 writes "0e" + id + newMode, step
        // 4 writes "0a" + id, step 7 writes "06", and every other step writes its own number.
        // Example: step 5 with empty mode gives PREFIX + "2710" + "0e" + id + "0135".
        val finalContent = (if (step == 6) {
            CommandConst.COMMAND_PROGRAMME_PREFIX88 + specs + String.format("%02x", 15) + id
        } else if (step == 5) {
            CommandConst.COMMAND_PROGRAMME_PREFIX + specs + String.format("%02x", 14) + id + newMode
        } else if (step == 4) {
            CommandConst.COMMAND_PROGRAMME_PREFIX + specs + String.format("%02x", 10) + id
        } else {
            if (step == 7) {
                CommandConst.COMMAND_PROGRAMME_PREFIX + specs + String.format("%02x", 6)
            } else {
                CommandConst.COMMAND_PROGRAMME_PREFIX + specs + String.format("%02x", step)
            }
        })
        return formatCommandHexString(
            finalContent,
            data
        )
    }

    /**
     * position is appended in decimal after a template of odd length, so position 3 ends the frame
     * body with "0103"; a two-digit position adds two characters.
     */
    fun getChooseActivateTireCommand(position: Int): String {
        return formatCommandHexString(
            CommandConst.COMMAND_CHOOSE_ACTIVATE_TIRE,
            position.toString()
        )
    }

    fun getChooseProgrammeTireCommand(position: Int): String {
        return formatCommandHexString(
            CommandConst.COMMAND_CHOOSE_PROGRAMME_TIRE,
            position.toString()
        )
    }

    /**
     * Data area is type, a literal "0", then unit; for example "1" and "2" give "102".
     */
    fun getChooseProgrammeUnitCommand(type: String, unit: String): String {
        return formatCommandHexString(
            CommandConst.COMMAND_CHOOSE_UNIT,
            type + "0" + unit
        )
    }

    /**
     * Same activateMap lookup as getSwitchActivateModeCommand, also returning "" when there is no
     * entry.
     */
    fun getActivateAfterProgramme(id: Int, position: Int): String {
        val activateContent: String? =
            TpmsUtil.getInstance().activateMap[id]
        if (activateContent != null) {
            val specsString: String = String.format("%02x", position)
            // Takes characters 6 to 9 of the activation content; content shorter than 10
            // characters throws StringIndexOutOfBoundsException.
            val flagString: String = activateContent.substring(6, 10)
            // Layout is prefix, position as two hex digits, "0000", the four-character flag, then
            // the suffix. For position 1 the prefix is followed by "01".
            val finalContent =
                CommandConst.COMMAND_SWITCH_ACTIVE_AFTER_PROGRAMME_PREFIX + specsString + CommandConst.COMMAND_SWITCH_ACTIVE_AFTER_PROGRAMME_MIDDLE + flagString +
                        CommandConst.COMMAND_SWITCH_ACTIVE_AFTER_PROGRAMME_SUFFIX
            return formatCommandHexString(finalContent, activateContent)
        } else {
            val error = { Exception(TpmsApplication.getString(R.string.no_activate_file_match)) }
            return ""
        }
    }

    /**
     * No data area; locale alone picks which exit command word is framed.
     */
    fun getExitModelCommand(): String {
        val finalContent = if (LanguageUtil.isLocaleZh())
            CommandConst.COMMAND_EXIT_MODEL
        else
            CommandConst.COMMAND_EXIT_MODEL_EN
        return formatCommandHexString(finalContent)
    }

    /**
     * Holds the last counter issued. Starting at 1 means the first frame never gets 1. The value
     * is only ever set to 1 to 99.
     */
    @Volatile
    private var globalRandomCounter = 1

    /**
     * 命令整体拼接
     */
    fun formatCommandHexString(commandWord: String, dataArea: String = ""): String {
        // The length covers counter, command word and data area only, not the start, target or
        // source codes.
        val randomStr = getRandomCounterString()
        val length: String = ByteHexHelper.packLength(randomStr + commandWord + dataArea)
        // Frame order: start code, target, source, length, counter, command word, data area, then
        // the check value computed over every field except the start code.
        return ""+CommandConst.COMMAND_START_CODE + CommandConst.COMMAND_TARGET_CODE + CommandConst.COMMAND_SOURCE_CODE + length + randomStr + commandWord + dataArea + ByteHexHelper.packVerify(
            CommandConst.COMMAND_TARGET_CODE, CommandConst.COMMAND_SOURCE_CODE, length, randomStr, commandWord, dataArea
        )
    }

    /**
     * 获取一个计数器十六进制的字符串
     * 每个命令都带有计数器，且与上一次的不同
     */
    private fun getRandomCounterString(): String {
        // Produces an integer from 0 to 99 inclusive.
        val getNumFun = { (Math.random() * 100).toInt() }
        var random = getNumFun()
        // Draws again until the value is neither 0 nor the previous counter, so consecutive frames
        // always carry different counters.
        while (random == 0 || random == globalRandomCounter) {
            random = getNumFun()
        }
        globalRandomCounter = random
        Log.e("BleInstance", "计数器 $random")
        // Lower-case hex padded to two digits: 5 gives "05" and 99 gives "63".
        val counter = random.toString(16)      //不足2位补0
        return if (counter.length < 2) "0".plus(counter) else counter
    }


}

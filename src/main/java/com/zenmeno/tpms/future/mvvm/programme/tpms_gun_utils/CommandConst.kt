/*
 * Holds the hex-text pieces of the device command protocol as compile-time constants, which
 * TpmsGunBleCommandApi joins into frames. Command words go in front of an optional data area. Some
 * templates hold a %s that String.format fills with a decimal tire count. Start, target and source
 * codes form the fixed frame header, and several commands come in a Chinese and an English form
 * chosen by locale.
 */
package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils

/**
 * Every value is hex text rather than bytes, so callers build frames by plain string concatenation
 * and must keep each piece an even number of characters.
 */
object CommandConst {
    /**
     * 获取版本
     */
    const val COMMAND_GET_VERSION = "2105"

    /**
     * 获取boot模式
     */
    const val COMMAND_GET_BOOT_MODE = "2114"

    /**
     * 切换boot模式
     */
    const val COMMAND_SWITCH_BOOT_MODE = "2407"

    /**
     * 连接下位机
     */
    const val COMMAND_CONNECT_LOWER_COMPUTER = "2502"

    /**
     * 连接下位机参数
     */
    const val COMMAND_CONNECT_LOWER_COMPUTER_VALUE = "02"

    /**
     * 校验下位机
     */
    const val COMMAND_VERIFY_LOWER_COMPUTER = "2503"

    /**
     * 固件更新数据信息
     */
    const val COMMAND_FIRMWARE_UPDATE_INFO = "2402"

    /**
     * 固件数据发送
     */
    const val COMMAND_FIRMWARE_UPDATE_DATA = "2403"

    /**
     * md5 校验
     */
    const val COMMAND_MD5_VERIFY = "2404"

    /**
     * 命令起始码
     */
    const val COMMAND_START_CODE = "55aa"

    /**
     * Written after COMMAND_TARGET_CODE in every frame, and also passed to
     * ByteHexHelper.packVerify together with it.
     */
    const val COMMAND_SOURCE_CODE = "F8"

    /**
     * Goes directly after the start code and before COMMAND_SOURCE_CODE in each frame that
     * formatCommandHexString builds.
     */
    const val COMMAND_TARGET_CODE = "F0"

    /**
     * 关灯
     */
    const val COMMAND_LIGHT_VALUE_CLOSE = "00"

    /**
     * 绿灯
     */
    const val COMMAND_LIGHT_VALUE_GREEN = "01"

    /**
     * 红灯
     */
    const val COMMAND_LIGHT_VALUE_RED = "02"

    /**
     * 设置灯光
     */
    const val COMMAND_SET_LIGHT = "2701612a035005"

    /**
     * 切换激活（中文）
     */
    const val COMMAND_SWITCH_ACTIVE_MODE = "2701612c019f0101ffffc3500003434e00000%s01b9"

    /**
     * Chosen instead of COMMAND_SWITCH_ACTIVE_MODE whenever LanguageUtil.isLocaleZh() is false; it
     * differs from that template only in the byte "45" where the Chinese one has "43".
     */
    const val COMMAND_SWITCH_ACTIVE_MODE_EN = "2701612c019f0101ffffc3500003454e00000%s01b9"

    /**
     * 切换编程
     */
    const val COMMAND_SWITCH_PROGRAMME_MODE = "2701612c000d0102ffffc3500003434e00000%s"

    /**
     * The %s takes tireCount.toString() in decimal, so a count of 4 ends the string with "000004",
     * while a count of 12 adds two characters instead of one.
     */
    const val COMMAND_SWITCH_PROGRAMME_MODE_EN = "2701612c000d0102ffffc3500003454e00000%s"

    /**
     * 编程轮胎前缀
     */
    const val COMMAND_PROGRAMME_PREFIX = "2701612a03500100020000ffff0000"

    /**
     * 编程轮胎前缀88
     */
    const val COMMAND_PROGRAMME_PREFIX88 = "2701612a03430100020000ffff0000"

    /**
     * 编程轮胎前缀(USB)
     */
    const val COMMAND_PROGRAMME_PREFIX_USB = "2701612a0350010002000027ab0000"

    /**
     * 编程轮胎前缀88(USB)
     */
    const val COMMAND_PROGRAMME_PREFIX_USB88 = "2701612a0343010002000027ab0000"

    /**
     * 编程步骤1
     */
    const val COMMAND_PROGRAMME_STEP_1 = "2EE0"

    /**
     * 编程步骤2
     */
    const val COMMAND_PROGRAMME_STEP_2 = "3E80"

    /**
     * 编程步骤3
     */
    const val COMMAND_PROGRAMME_STEP_3 = "2710"

    /**
     * 编程步骤4
     */
    const val COMMAND_PROGRAMME_STEP_4 = "2710"

    /**
     * 编程步骤5
     */
    const val COMMAND_PROGRAMME_STEP_5 = "2710"

    /**
     * 编程步骤6
     */
    const val COMMAND_PROGRAMME_STEP_6 = "2710"

    /**
     * 编程步骤7
     */
    const val COMMAND_PROGRAMME_STEP_7 = "1388"

    /**
     * 选择激活轮胎
     */
    const val COMMAND_CHOOSE_ACTIVATE_TIRE = "2701612d0002010"

    /**
     * 选择编程轮胎
     */
    const val COMMAND_CHOOSE_PROGRAMME_TIRE = "2701612d0002020"

    /**
     * 选择单位
     */
    const val COMMAND_CHOOSE_UNIT = "2701612b"

    /**
     * 编程完成激活前缀
     */
    const val COMMAND_SWITCH_ACTIVE_AFTER_PROGRAMME_PREFIX = "2701612a03c80000"

    /**
     * 编程完成激活中间部分
     */
    const val COMMAND_SWITCH_ACTIVE_AFTER_PROGRAMME_MIDDLE = "0000"

    /**
     * 编程完成激活后缀
     */
    const val COMMAND_SWITCH_ACTIVE_AFTER_PROGRAMME_SUFFIX = "0000EA60"

    /**
     * 退出模式
     */
    const val COMMAND_EXIT_MODEL = "2701612C000D4200FFFFC3500003434E000004"

    /**
     * 退出英文模式
     */
    const val COMMAND_EXIT_MODEL_EN =
        "2701612C000D4200FFFFC3500003454E000004"
}

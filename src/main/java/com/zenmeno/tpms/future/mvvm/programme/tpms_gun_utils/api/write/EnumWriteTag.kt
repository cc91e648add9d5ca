package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write

/**
 * NOTHING is the default tag. Every other entry names one command sent to the device.
 */
enum class EnumWriteTag {
    //默认
    NOTHING,

    //查询版本
    COMMAND_GET_VERSION,

    //烧录
    COMMAND_PROGRAMME,
    /**
     * Falls under the same burn comment as COMMAND_PROGRAMME.
     */
    COMMAND_PROGRAMME88,

    //烧录后激活
    COMMAND_ACTIVATE_AFTER_PROGRAMME,

    //查询设备模式
    COMMAND_GET_BOOT_MODE,

    //切换设备模式
    COMMAND_SWITCH_BOOT_MODE,

    //下位机连接
    COMMAND_LOWER_COMPUTER_CONNECT,

    //验证验证码
    COMMAND_VERIFY_VERIFICATION_CODE,

    //下发升级信息，等待升级
    COMMAND_SEND_FIRMWARE_UPDATE_INFO,

    //下发升级文件数据
    COMMAND_SEND_FIRMWARE_UPDATE_DATA,

    //下发MD5验证
    COMMAND_SEND_MD5_VERIFY,

    //选择轮胎
    COMMAND_SEND_CHOOSE_TIRE,

    //选择单位
    COMMAND_SEND_CHOOSE_UNIT,

    //切换激活模式
    COMMAND_SWITCH_ACTIVATE_MODE,

    //切换烧录模式
    COMMAND_SWITCH_PROGRAMME_MODE,

    //发送复位指令
    COMMAND_RESET,

    //发送随机数指令
    COMMAND_RANDOM,

    //发送验证指令
    COMMAND_VERIFY,

    //获取 SN 号
    COMMAND_GET_SN,

    //退出模式
    COMMAND_EXIT_MODEL
}

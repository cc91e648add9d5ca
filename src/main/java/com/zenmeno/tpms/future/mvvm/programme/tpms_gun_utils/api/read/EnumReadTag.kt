package com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.read

/**
 * Tag sent with each decoded reply; it decides how the data value is cast.
 */
enum class EnumReadTag {
    //回复注册 选择轮胎
    READ_CHOOSE_TIRE,

    //收到注册 开始的回调
    READ_START_ACTIVATE,

    //回复注册 完成收到结果数据
    READ_START_ACTIVATE_DATA,

    //注册回复取消发送成功
    READ_ACTIVATE_CANCEL
}

package com.evtavo.baseres.util

import android.view.View
import com.blankj.utilcode.util.AppUtils
import java.net.Inet4Address
import java.net.NetworkInterface

/**
 * 系统相关：尺寸换算、屏幕、版本、固件文件路径、IP、防重复点击
 */
object SystemUtil {

    /**
     * dp 转 px，四舍五入为整数
     */
    @JvmStatic
    fun dp2px(dp: Float): Int = (CommonUtils.dp2px(dp) + 0.5f).toInt()

    @JvmStatic
    fun sp2px(sp: Float): Float = CommonUtils.sp2px(sp).toFloat()

    @JvmStatic
    fun getScreenWidth(): Int = CommonUtils.getScreenWidth()

    @JvmStatic
    fun getScreenHeight(): Int = CommonUtils.getScreenHeight()

    /**
     * 本APP的版本名
     */
    @JvmStatic
    fun getAppVersion(): String = AppUtils.getAppVersionName()

    /**
     * 版本号前加 V，如 1.16 -> V1.16
     */
    @JvmStatic
    fun addVForVersion(version: String?): String = if (version.isNullOrEmpty()) "" else "V$version"

    /**
     * 下载的固件升级文件所在目录
     */
    @JvmStatic
    fun getFormatFirmwareBinPath(): String = FileUtil.getAppPath() + "/FirmwareUpdate"

    /**
     * 固件升级文件名，如 1.16 -> DOWNLOAD_V1.16.bin
     */
    @JvmStatic
    fun getFormatFirmwareBinName(version: String): String = "DOWNLOAD_V$version.bin"

    /**
     * 本机的 IPv4 地址，没有网络时为空
     */
    @JvmStatic
    fun getIPAddress(): String {
        try {
            for (networkInterface in NetworkInterface.getNetworkInterfaces() ?: return "") {
                for (address in networkInterface.inetAddresses) {
                    if (!address.isLoopbackAddress && address is Inet4Address) {
                        return address.hostAddress ?: ""
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }

    /**
     * 点击后 500ms 内不再响应点击
     */
    @JvmStatic
    fun preventMultipleClick(view: View) {
        view.isClickable = false
        view.postDelayed({ view.isClickable = true }, 500L)
    }
}

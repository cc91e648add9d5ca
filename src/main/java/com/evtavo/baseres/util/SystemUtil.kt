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
     * Compares two dotted versions part by part as numbers, a missing part counting as 0: "1.10"
     * is above "1.9" and "1.1" above "1.0.0". A part's first run of digits is its number, so
     * "1-beta" counts as 1. Negative, zero or positive as [a] is below, equal to or above [b].
     */
    @JvmStatic
    fun compareVersions(a: String, b: String): Int {
        val pa = versionParts(a)
        val pb = versionParts(b)
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val d = pa.getOrElse(i) { 0 }.compareTo(pb.getOrElse(i) { 0 })
            if (d != 0) return d
        }
        return 0
    }

    private fun versionParts(version: String): List<Int> =
        version.split(".").map { it.dropWhile { c -> !c.isDigit() }.takeWhile { c -> c.isDigit() }.toIntOrNull() ?: 0 }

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

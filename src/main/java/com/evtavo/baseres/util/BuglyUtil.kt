/*
 * Sets up Bugly crash reporting from package and device details, and forwards extra key-value user
 * data. The context comes lazily from Utils.getApp. Only the process whose name equals the package
 * name, or whose name can't be read, uploads reports.
 */
package com.evtavo.baseres.util

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Process
import android.text.TextUtils

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.Utils
import com.tencent.bugly.crashreport.CrashReport
import com.evtavo.baseres.constant.AppConfig

import java.io.BufferedReader
import java.io.FileReader
import java.io.IOException

object BuglyUtil {

    private val mContext: Context by lazy { Utils.getApp() }

    /**
     * 初始化bugly
     */
    fun initOption() {
        val processName = getProcessName(Process.myPid())
        val pm: PackageManager = mContext.packageManager
        var pi: PackageInfo? = null
        pi = pm.getPackageInfo(mContext.packageName, 0)
        val version = pi.versionName
        // longVersionCode exists only from API 28; older releases use the int versionCode.
        val code: Number = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            pi.longVersionCode
        } else {
            pi.versionCode
        }

        val strategy = CrashReport.UserStrategy(mContext);
        strategy.setAppPackageName(mContext.packageName);
        strategy.setAppVersion(version); //App的版本
        strategy.setDeviceID(DeviceUtils.getUniqueDeviceId()); //设备的标示
        strategy.setAppChannel("") //设置渠道
        // Joins brand, model and version code with spaces, such as "BRAND MODEL 42".
        strategy.setDeviceModel(Build.BRAND + " " + Build.MODEL + " " + code);//设置设备名称

        strategy.setUploadProcess(processName == null || processName == mContext.packageName)

        CrashReport.initCrashReport(mContext, "YOUR_BUGLY_APP_ID", true, strategy)
        // Marks the device as a development device in debug builds.
        CrashReport.setIsDevelopmentDevice(mContext, AppConfig.isDebug())
    }

    /**
     * 传输用户数据到bugly
     */
    fun initUserData(dataMap:Map<String,String>){
        CrashReport.setUserId("")//设置当前用户id
        val it: Iterator<Map.Entry<String, String>> = dataMap.iterator()
        while (it.hasNext()) {
            val entry: Map.Entry<String, String> = it.next()
            // Each map entry becomes one Bugly user data pair under its map key.
            CrashReport.putUserData(mContext, entry.key, entry.value)
        }
    }


    private fun getProcessName(pid: Int): String? {
        var reader: BufferedReader? = null
        try {
            reader = BufferedReader(FileReader("/proc/" + pid + "/cmdline"))
            // cmdline holds NUL-terminated arguments with no newline, so readLine returns them as
            // one line; an empty file gives null, which fails the String assignment and ends in
            // the catch.
            var processName: String = reader.readLine()
            if (!TextUtils.isEmpty(processName)) {
                // Trimming every char up to space also strips the trailing NUL bytes.
                processName = processName.trim { it <= ' ' }
            }
            return processName
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
        } finally {
            try {
                reader?.close()
            } catch (exception: IOException) {
                exception.printStackTrace()
            }
        }
        return null
    }
}

/*
 * Fetches this app's release entry from the update server, and downloads an update package into
 * the app's external data folder before handing it to the installer. Both go through the shared
 * HttpService instance. checkNewVersion drops request errors, so a failed check reaches its caller
 * as silence.
 */
package com.zenmeno.tpms.util

import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.entity.AppUpdateBean
import com.zenmeno.tpms.entity.AppUpdateBeanItem
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.net.FileDownLoadObserver
import java.io.File

fun checkNewVersion(callback: AppVersionDownLoadCallback<AppUpdateBeanItem>) {
    val appKey = "9179"
    HttpService.getInstance().checkUpdate(appKey, object : BaseObserver<AppUpdateBean>() {
        override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) = Unit
        override fun onNext(t: AppUpdateBean) {
            // Only the first entry with one fixed package name is reported; with no match,
            // onFinish never runs.
            val list =
                t.filter { it.packageName == "com.venu.tpms" }
            if (list.isNotEmpty()) {
                callback.onFinish(list.first())
            }
        }
    })
}

/**
 * onFinish works as a busy flag: true at start, then false after success (with the installer
 * already launched) or after failure.
 */
fun download(url: String, callback: AppVersionDownLoadCallback<Boolean>) {
    HttpService.getInstance().downLoad(
        url,
        PathUtils.getExternalAppDataPath(),
        "i-TPMS-release.apk",
        object : FileDownLoadObserver<File?>() {
            override fun onDownLoadStart() {
                callback.onFinish(true)
            }

            override fun onDownLoadSuccess(t: File?) {
                AppUtils.installApp(t)
                callback.onFinish(false)
            }

            override fun onDownLoadFail(throwable: Throwable?) {
                callback.onFinish(false)
            }

            override fun onDownLoadProgress(now: Long, total: Long) {
                // The percentage is truncated: 512 of 2048 bytes gives 25.
                callback.onProgress(((now.toFloat() / total.toFloat()) * 100).toInt())
            }

            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) = Unit
        })
}

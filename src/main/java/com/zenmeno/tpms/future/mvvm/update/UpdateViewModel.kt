/*
 * Fetches the latest app version record, then downloads an APK and hands it to the system
 * installer, reporting through caller-supplied callbacks. checkVersion calls onStart on the
 * calling thread, then queries the API in viewModelScope on the IO dispatcher, so onSuccess and
 * onFail run from that coroutine. Before delivery, getRemark trims the remark to the current
 * language. downloadApk passes the URL to baseModel, forwards progress and errors, and on
 * completion opens the file with the installer.
 */
package com.zenmeno.tpms.future.mvvm.update

import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.zenmeno.tpms.util.LanguageUtil
import com.evtavo.baseres.BaseApplication
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.net.bean.AppVersionBean
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.FileUtil
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class UpdateViewModel : BaseViewModel() {

    /**
     * Fixed file name handed to every downloadFile call.
     */
    private val apkName = "i-TPMS.apk"

    interface AppVersionDownLoadCallback {
        fun onStart()

        fun onSuccess(data: AppVersionBean)
        fun onFail(code: Int, msg: String?)
    }

    fun checkVersion(callback: AppVersionDownLoadCallback) {
        callback.onStart()
        viewModelScope.launch(Dispatchers.IO) {
            val result = apiService.getAppVersion("http://base.api.vendor.example/?action=vision_service.last&app_id=APP_ID_PLACEHOLDER")
            if (result.isAskSuccess()) {
                val appVersion = result.data
                if (appVersion == null) {
                    // A successful response with no data is still reported as a failure, using
                    // code -1 and an empty message.
                    callback.onFail(-1, "")
                } else {
                    // The remark is replaced in place, so the callback only ever sees the
                    // localized section.
                    appVersion.remark = getRemark(appVersion.remark)
                    callback.onSuccess(appVersion)
                }
            } else {
                callback.onFail(result.code, result.msg)
            }
        }
    }

    interface AppVersionInstallCallback {
        fun onProgress(progress: Float)
        fun onError(msg: String)
    }

    fun downloadApk(url: String, callback: AppVersionInstallCallback) {
        viewModelScope.launch(Dispatchers.IO) {
            baseModel.downloadFile(url, apkName, object : FileUtil.FileDownloadListener {
                override fun onStart() {
                    LogUtil.d(TAG, "开始下载")
                }

                override fun onProgress(progress: Float) {
                    LogUtil.d(TAG, "下载中 ：$progress")
                    callback.onProgress(progress)
                }

                override fun onEnd(file: File) {
                    LogUtil.d(TAG, "下载完毕")
                    // With no top activity the downloaded file is left and no installer is
                    // started.
                    BaseApplication.getTopActivity()?.let {
                        // The file is exposed as a content URI under the FileProvider authority,
                        // which the read grant below lets the installer open.
                        val uriForFile = FileProvider.getUriForFile(
                            it,
                            "com.venu.tpms.fileProvider",
                            file
                        )
                        val intent = Intent(Intent.ACTION_VIEW)
                        // The APK MIME type routes the view intent to the package installer.
                        intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
                        // 授予目录临时共享权限
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        it.startActivity(intent)
                    }
                }

                override fun onError(msg: String) {
                    callback.onError(msg)
                }
            })
        }
    }

    // Extracts the text enclosed between the two language tag markers of the current locale
    private fun getRemark(remark: String?): String{
        // Null or empty remarks become "", so callers never receive null.
        if (remark.isNullOrEmpty()) {
            return ""
        }
        val prefix = if (LanguageUtil.isLocaleZh()) "%TAG_CN%" else "%TAG_EN%"
        val idx1 = remark.indexOf(prefix)
        // The search for the closing marker starts just past the opening one. For example, with
        // "%TAG_EN%" (8 chars) and "a%TAG_EN%Hello%TAG_EN%b", idx1 is 1, idx2 is 14 and
        // substring(9, 14) gives "Hello".
        val idx2 = remark.indexOf(prefix, idx1 + prefix.length)
        // If either marker is missing, the whole untrimmed remark is returned.
        if (idx1 < 0 || idx2 < 0) {
            return remark
        }
        return remark.substring(idx1 + prefix.length, idx2)
    }

}

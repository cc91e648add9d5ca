/*
 * Backs the update screen: checkVersion fetches the release list and publishes the entry for this
 * app's package, and downloadApk saves the archive to the app's external data folder, reports
 * percent progress and installs it only if its package name matches the running app. Every
 * finished download posts false to result, whether the file was installed, discarded or failed.
 */
package com.zenmeno.tpms.future.mvvm.update

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.entity.AppUpdateBean
import com.zenmeno.tpms.entity.AppUpdateBeanItem
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.baseres.util.ToastUtil
import com.venu.tpms.R
import java.io.File

class AppUpdateViewModel : BaseViewModel() {
    /**
     * Starts as null so observers can tell that no release has arrived yet.
     */
    private val _appVersionData by lazy { MutableLiveData<AppUpdateBeanItem?>(null) }
    val appVersionData: MutableLiveData<AppUpdateBeanItem?>
        get() = _appVersionData

    /**
     * Starts at -1, below any real percentage.
     */
    private val _downloadProgress by lazy { MutableLiveData<Int>(-1) }
    val downloadProgress: MutableLiveData<Int>
        get() = _downloadProgress

    /**
     * True when a download starts, false once it succeeds or fails.
     */
    val result = MutableLiveData<Boolean>()

    private val appUpdateModel by lazy {
        UpdateViewModel()
    }

    /**
     * 查询App版本号
     */

    fun checkVersion() {
        HttpService.getInstance().checkUpdate("9179", object : BaseObserver<AppUpdateBean>() {
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
            }

            override fun onNext(t: AppUpdateBean) {
                // Only the first entry whose packageName matches is kept; no match means no update
                // is offered.
                val newList = t.filter {
                    it.packageName == "com.venu.tpms"
                }
                if (newList.isNotEmpty()) {
                    _appVersionData.postValue(newList.first())
                } else {
                    ToastUtil.show(R.string.now_version_is_best_now)
                }
            }
        })

    }

    fun downloadApk(url: String) {
        HttpService.getInstance()
            .downLoad(
                url,
                PathUtils.getExternalAppDataPath(),
                "i-TPMS-release.apk",
                object : FileDownLoadObserver<File>() {
                    override fun onDownLoadSuccess(t: File) {
                        // An archive for another package is deleted instead of installed.
                        if (isUpdateOfThisApp(t)) {
                            AppUtils.installApp(t)
                        } else {
                            t.delete()
                        }
                        result.postValue(false)
                    }

                    override fun onDownLoadStart() {
                        result.postValue(true)
                    }

                    override fun onDownLoadFail(throwable: Throwable) {
                        result.postValue(false)
                    }

                    override fun onDownLoadProgress(now: Long, total: Long) {
                        // Converted to float before dividing so integer division does not truncate
                        // to 0, e.g. now=512, total=2048 gives 25.
                        val progress = (now.toFloat() / total * 100).toInt()
                        downloadProgress.postValue(progress)
                    }

                    override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    }
                }
            )
    }

    /**
     * The installer only checks the signing certificate against the installed app
     * when the archive carries the same package name, so require that here.
     */
    private fun isUpdateOfThisApp(apk: File): Boolean {
        // An archive whose info cannot be read is treated as not an update.
        val apkInfo = AppUtils.getApkInfo(apk) ?: return false
        return apkInfo.packageName == AppUtils.getAppPackageName()
    }


}

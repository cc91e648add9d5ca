/*
 * Fetches firmware package lists from HttpService and publishes them through LiveData, then
 * downloads a chosen package into the external app-data directory and unzips it there. login and
 * getAllDownload both feed mutableLiveData, while getSoft converts each SoftBean and feeds
 * softList. download reports on three channels: process carries the list position whose percentage
 * changed, downloadResult carries the position of a package that failed, and result turns false
 * when a download starts and true when unzipping finishes or a failure leaves no tracked
 * downloads. login stores key and password in MmkvUtils on success, and getAllDownload reads a
 * LoginBean from the same store.
 */
package com.zenmeno.tpms.future.mvvm.firmware

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.entity.ConvertSoftBean
import com.zenmeno.tpms.entity.SoftBean
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.entity.soap.LoginBean
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.UnZipListener
import java.io.File

/**
 * Lists firmware packages, downloads them into the external app-data directory and unzips them
 * there. LiveData values are set with postValue or posted to the main thread, so callbacks may
 * run on any thread.
 */
class FirmwareDownloadViewModel : BaseViewModel() {
    /**
     * Shared by login and getAllDownload, so the value posted last replaces the other.
     */
    val mutableLiveData = MutableLiveData<List<ConvertSoftBean>>()
    val process: MutableLiveData<Int> = MutableLiveData()
    /**
     * False after a failed list request or when a download starts; true after an unzip finishes or
     * when a failed download leaves no observers tracked by HttpService.
     */
    val result: MutableLiveData<Boolean> = MutableLiveData()
    val softList: MutableLiveData<MutableList<ConvertSoftBean>> = MutableLiveData()
    /**
     * Holds the list position of a package whose download or unzip failed.
     */
    val downloadResult: MutableLiveData<Int> = MutableLiveData()
    fun login(key: String, password: String) {
        HttpService.getInstance()
            .getSoftList(key, password, object : BaseObserver<List<ConvertSoftBean>>() {
                override fun onNext(bean: List<ConvertSoftBean>) {
                    // Credentials are stored only after the server returns a list; onError2 does
                    // not touch the stored ones.
                    MmkvUtils.getInstance().setLoginKey(key)
                    MmkvUtils.getInstance().setPassword(password)
                    mutableLiveData.postValue(bean)
                    for (convertSoftBean in bean) {
                        LogUtil.e("agnb", convertSoftBean.softName + " " + convertSoftBean.versionNo)

                    }
                }

                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    LogUtil.e("agnb", e?.message)

                    result.postValue(false)
                }
            })
    }

    fun getSoft() {
        // The serial string is passed as is; errors are only logged, so observers of softList get
        // no failure signal.
        HttpService.getInstance().getSoft("9TMV12000001",
            object : BaseObserver<List<SoftBean>>() {
                override fun onNext(softBeans: List<SoftBean>) {
                    for (softBean in softBeans) {
                        LogUtil.e("agnb", "$softBean")
                    }
                    // map keeps server order, giving one ConvertSoftBean per SoftBean.
                    var list: MutableList<ConvertSoftBean> =
                        softBeans.map { ConvertSoftBean().convert(it) }.toMutableList()
                    softList.postValue(list)
                }

                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    LogUtil.e("agnb", e?.message)

                }
            })

    }

    fun getAllDownload(key: String) {
        // Credentials come from MmkvUtils rather than from arguments, so this call relies on what
        // was stored earlier, as login does on success.
        val loginBean: LoginBean = MmkvUtils.getInstance().getLoginBean()
        HttpService.getInstance()
            .getAllDownload(loginBean, key, object : BaseObserver<List<ConvertSoftBean>>() {
                override fun onNext(bean: List<ConvertSoftBean>) {
                    mutableLiveData.postValue(bean)
                    for (deviceBean in bean) {
                        LogUtil.e("agnb", deviceBean.softName + " " + deviceBean.versionNo)

                    }
                }

                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    result.postValue(false)
                    LogUtil.e("agnb", e?.message)
                }
            })
    }

    /**
     * Last changed percentage of any download; concurrent downloads overwrite it, and process
     * carries the position that tells them apart.
     */
    var progress = 0
    fun download(convertSoftBean: ConvertSoftBean, position: Int) {
        HttpService.getInstance()
            .downLoad(convertSoftBean.downloadLink, PathUtils.getExternalAppDataPath(),
                convertSoftBean.downloadLink.substring(convertSoftBean.downloadLink.lastIndexOf("/")),
                object : FileDownLoadObserver<File>() {
                    override fun onDownLoadSuccess(t: File?) {
                        t?.absolutePath?.also {
                            // The archive is extracted into the same app-data directory it was
                            // saved in.
                            FileUtil.unZipEx(it, PathUtils.getExternalAppDataPath() + "/", false,
                                object : UnZipListener {
                                    override fun progress(step: Int, total: Int) {}
                                    override fun start() {}
                                    // Unzip failures are reported like download failures, by
                                    // posting the item's position.
                                    override fun error(code: Int, error: Throwable?) {
                                        LogUtil.e("agnb", error?.message)
                                        downloadResult.postValue(position)
                                    }
                                    override fun finished() {
                                        LogUtil.e(
                                            "agnb",
                                            HttpService.getInstance().getFileDownLoadObserverMapSize()
                                        );
                                        result.postValue(true)
                                    }
                                })
                        }


                    }

                    override fun onDownLoadFail(throwable: Throwable?) {
                        LogUtil.e("agnb", throwable?.message)
                        downloadResult.postValue(position);
                        // result turns true here only when HttpService tracks no more download
                        // observers; otherwise it keeps its current value.
                        if (HttpService.getInstance().getFileDownLoadObserverMapSize() == 0)
                            result.postValue(true)
                    }

                    override fun onDownLoadProgress(readLength: Long, countLength: Long) {
                        // Truncated integer percent: 512 of 2048 bytes gives 25.
                        val pro = (readLength / countLength.toFloat() * 100).toInt()
                        val changed = convertSoftBean.progress != pro
                        convertSoftBean.progress = pro
                        // Only a changed percentage triggers an update, so each download posts at
                        // most one update per percent step.
                        if (changed) {
                            progress = pro;
                            // process.value may only be set on the main thread, hence the Handler;
                            // the posted position identifies which list entry's progress changed.
                            Handler(Looper.getMainLooper()).post { process.value = position }
                        }
                    }

                    override fun onDownLoadStart() {
                        // Clears result so observers see a download in progress.
                        result.postValue(false);
                    }

                    override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                        downloadResult.postValue(position);
                    }
                })
    }


    fun deleteFile() {
        // FileUtils.delete removes the CR_VII folder with its contents; archives saved at the
        // app-data root stay.
        FileUtils.delete(PathUtils.getExternalAppDataPath() + "/CR_VII/")
    }
}

/*
 * Checks the server for a newer firmware version and downloads the firmware binary, reporting each
 * stage to the UI through LiveData. checkFirmwareUpdate sets step to 1. It compares the server's
 * clientInfo version with nowFirmwareVersion, which is read only when the response arrives, and
 * posts either the ClientInfo or null to versionInfoResult. downFirmwareBin sets step to 2 and
 * then posts progress, the finished File or a failure message. Every value is posted from a
 * network callback, so observers receive it on the main thread.
 */
package com.zenmeno.tpms.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import com.zenmeno.tpms.entity.VersionInfo
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.SystemUtil
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File

class FirmwareUpdateViewModel : BaseViewModel() {

    /**
     * Receives the server msg for a non-200 code, or the exception message when the check request
     * fails.
     */
    val checkErrorMsg = MutableLiveData<String>()

    val downloadingErrorMsg = MutableLiveData<String>()

    /**
     * Stage marker: 1 while checking, 2 while downloading, 0 after a failed check.
     */
    val step = MutableLiveData<Int>()
    /**
     * A null value means no newer version was found.
     */
    val versionInfoResult = MutableLiveData<VersionInfo.ClientInfo>()

    val downloadingProgress = MutableLiveData<Float>()

    val downloadFile = MutableLiveData<File>()

    /**
     * 当前固件版本
     */
    var nowFirmwareVersion = ""


    fun checkFirmwareUpdate() {
        step.postValue(1)
        HttpService.getInstance().checkAppVersion(
            object : BaseObserver<BaseResult<VersionInfo>>() {
                override fun onNext(t: BaseResult<VersionInfo>) {
                    // The code is compared as a string, so any value other than "200" goes to
                    // checkErrorMsg and leaves versionInfoResult untouched.
                    if (t.code == "200") {
                        t.data.clientInfo?.apply {
                            version?.let {
                                // Only a strictly greater value posts the info; an equal or lower
                                // version, a missing version or a missing clientInfo all post
                                // null.
                                if (CommonUtils.getStringDigit(it) > CommonUtils.getStringDigit(nowFirmwareVersion)) {
                                    versionInfoResult.postValue(this)
                                } else {
                                    versionInfoResult.postValue(null)
                                }
                            } ?: let {
                                versionInfoResult.postValue(null)
                            }
                        } ?: let {
                            versionInfoResult.postValue(null)
                        }
                    } else {
                        checkErrorMsg.postValue(t.msg)
                    }
                }

                override fun onError(e: Throwable) {
                    // The request is observed on the IO thread, so the values are posted.
                    step.postValue(0)
                    checkErrorMsg.postValue(e.message)
                }

                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                    TODO("Not yet implemented")
                }

            })
    }


    fun downFirmwareBin(url: String, name: String) {
        step.postValue(2)
        HttpService.getInstance()
            .downLoad(url, SystemUtil.getFormatFirmwareBinPath(), SystemUtil.getFormatFirmwareBinName(name), object : FileDownLoadObserver<File>() {
                override fun onDownLoadSuccess(t: File) {
                    downloadFile.postValue(t)
                }

                override fun onSubscribe(d: Disposable) {

                }

                override fun onDownLoadFail(throwable: Throwable) {
                    downloadingErrorMsg.postValue(throwable.message)
                }

                override fun onDownLoadProgress(readLength: Long, countLength: Long) {
                    // Percentage from 0 to 100; for example, 512 of 2048 bytes read gives 25.0.
                    val progress: Float = readLength * 100.0f / countLength
                    Log.e("下载进度", progress.toString()+"")
                    downloadingProgress.postValue(progress)

                }

                override fun onComplete() {

                }

                override fun onDownLoadStart() {

                }

                override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {

                }

            })
    }

}

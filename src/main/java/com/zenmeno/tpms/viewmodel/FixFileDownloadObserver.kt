/*
 * Reports a finished firmware download by posting true to downloadFinish. The download is started
 * by FixFirmwareUrlCallback. Start, progress, failure and error are all ignored, so a failed
 * download posts nothing.
 */
package com.zenmeno.tpms.viewmodel

import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.net.FileDownLoadObserver
import java.io.File

class FixFileDownloadObserver(private val viewModel: SendCommandViewModel) :
    FileDownLoadObserver<File>() {
    override fun onDownLoadSuccess(t: File) {
        viewModel.downloadFinish.postValue(true)
    }

    override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
    }

    override fun onDownLoadFail(throwable: Throwable) {
    }

    override fun onDownLoadStart() {
    }

    override fun onDownLoadProgress(readLength: Long, countLength: Long) {
    }
}

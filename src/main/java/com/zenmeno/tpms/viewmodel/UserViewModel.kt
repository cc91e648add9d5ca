/*
 * Drives the user-profile calls through HttpService callbacks and reports their outcomes through
 * LiveData. updateInfo and userInfo share the result flag. On success they store the returned
 * UserBean in MMKV before posting true, and on error they post false. uploadAvatar posts the
 * uploaded image's uri to avatarUrl. postValue is used so the callbacks can publish from any
 * thread.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmeno.tpms.entity.UploadTaskParams
import com.zenmeno.tpms.entity.UploadTaskResult
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.entity.UserBean
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.ToastUtil
import com.venu.tpms.R

class UserViewModel : BaseViewModel() {
    /**
     * Shared by updateInfo and userInfo, so an observer cannot tell which call produced a given
     * true or false.
     */
    val result = MutableLiveData<Boolean>()
    val avatarUrl = MutableLiveData<String>()

    fun updateInfo(bean: String) {
        HttpService.getInstance().updateUserInfo(bean, object : BaseObserver<UserBean>() {
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                result.postValue(false)
            }

            override fun onNext(t: UserBean) {
                ToastUtil.show(R.string.saved)
                MmkvUtils.getInstance().userBean = t
                result.postValue(true)
            }
        })
    }

    fun userInfo() {
        HttpService.getInstance().userInfo(object : BaseObserver<UserBean>() {
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                result.postValue(false)
            }

            override fun onNext(t: UserBean) {
                MmkvUtils.getInstance().userBean = t
                result.postValue(true)
            }
        })
    }

    fun uploadAvatar(params: UploadTaskParams) {
        HttpService.getInstance().uploadAvatar(params, object : BaseObserver<UploadTaskResult>() {
            override fun onNext(t: UploadTaskResult) {
                avatarUrl.postValue(t.uri)
            }

            // A failed upload posts nothing, so avatarUrl keeps its previous value.
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
            }
        })
    }
}

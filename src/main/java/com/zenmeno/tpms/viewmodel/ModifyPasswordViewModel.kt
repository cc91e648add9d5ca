/*
 * Sends the old and new passwords to the server and splits the answer into either a success result
 * or an error text.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle

class ModifyPasswordViewModel : BaseViewModel() {

    /**
     * Receives both the server msg of a non-200 reply and the exception message of a failed
     * request, so one observer covers both cases.
     */
    val errorMsg = MutableLiveData<String>()
    val modifyPasswordResult = MutableLiveData<BaseResult<*>>()


    fun modifyPassword(oldPassword: String, password: String) {
        HttpService.getInstance().modifyPassword(oldPassword, password, object : BaseObserver<BaseResult<*>>() {

            override fun onNext(t: BaseResult<*>) {
                // Only the exact string "200" counts as success.
                if (t.code == "200") {
                    modifyPasswordResult.postValue(t)
                } else {
                    errorMsg.postValue(t.msg)
                }
            }

            override fun onError(e: Throwable) {
                errorMsg.postValue(e.message)

            }

            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                TODO("Not yet implemented")
            }

        })
    }

}

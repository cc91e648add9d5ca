/*
 * Signs in, caches the returned token and then fetches the user profile. On success, login stamps
 * the AuthBean with the local receive time, stores it through MmkvUtils, posts true to result and
 * only then calls getUser_2. When that call succeeds, it stores the UserBean and signals the
 * app-wide SharedViewModel.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData
import com.zenmeno.tpms.entity.LoginResult
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.BaseApplication
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baseres.entity.AuthBean
import com.evtavo.baseres.entity.UserBean
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.ToastUtil

class LoginViewModel : BaseViewModel() {

    /**
     * True once the token is stored and false after a failed login; it does not wait for the
     * profile request.
     */
    val result = MutableLiveData<Boolean>()

    val loginResult = MutableLiveData<BaseResult<LoginResult>>()

    val errorMsg = MutableLiveData<String>()

    val user = MutableLiveData<UserBean>()


    fun login(name: String,password:String){
        HttpService.getInstance().login(name,password,object :BaseObserver<AuthBean>(){
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                LogUtil.e("agnb",e?.message)
                ToastUtil.showError(e?.message)
                result.postValue(false)
            }

            override fun onNext(t: AuthBean) {
                // Records when the token was received, in local milliseconds.
                t.token_request_time = System.currentTimeMillis()
                MmkvUtils .getInstance().authBean = t
                result.postValue(true)
                // Runs after the token is saved, so the profile request always follows a stored
                // login.
                getUser_2()
            }

        })
    }

    fun getUser_2(){
        HttpService.getInstance().userInfo(object :BaseObserver<UserBean>(){
            // A failed profile fetch only logs and toasts; result keeps the true that was already
            // posted.
            override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                LogUtil.e("agnb",e?.message)
                ToastUtil.showError(e?.message)

            }

            override fun onNext(t: UserBean) {
                MmkvUtils .getInstance().userBean = t
                BaseApplication.getAppViewModelProvider(SharedViewModel::class.java).userUpdateResult.postValue(true)
            }

        })
    }

}

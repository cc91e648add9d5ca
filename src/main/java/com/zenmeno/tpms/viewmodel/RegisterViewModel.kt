/*
 * Drives the phone and email account screens by calling HttpService and turning each reply into a
 * LiveData update that the UI observes. Every method starts one request with an anonymous
 * BaseObserver, and its callbacks use postValue, so values can be set from whatever thread
 * delivers the reply. Phone flows report failures through errorMsg, while email flows report
 * through Boolean flags and toasts. Several LiveData are shared: registerResult by register and
 * resetPassword, getCodeResult by both email code requests, and result by findPassword and the
 * email register, so an observer sees whichever call answered last. A successful login stores the
 * auth data and then calls getUser to store the user profile.
 */
package com.zenmeno.tpms.viewmodel

import androidx.lifecycle.MutableLiveData

import com.zenmeno.tpms.entity.CheckRegisterPhoneResult
import com.zenmeno.tpms.net.HttpService
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.net.bean.BaseResult
import com.evtavo.baseres.entity.AuthBean
import com.evtavo.baseres.entity.MerchantInfo
import com.evtavo.baseres.entity.UserBean
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle.Instance.ResponseThrowable
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.ToastUtil
import com.venu.tpms.R

class RegisterViewModel : BaseViewModel() {
    /**
     * Receives either the exception message or the server's msg for a reply whose code is not
     * "200", from the phone-based calls only.
     */
    val errorMsg = MutableLiveData<String>()
    /**
     * Receives the whole reply of both the phone register and resetPassword, and only when its
     * code is "200", so one observer handles both successes.
     */
    val registerResult = MutableLiveData<BaseResult<*>>()
    val getVerifyCodeResult = MutableLiveData<BaseResult<*>>()
    /**
     * Holds only the data part of a successful phone check, not the wrapping BaseResult.
     */
    val checkRegisterPhoneResult = MutableLiveData<CheckRegisterPhoneResult>()


    /**
     * True after an email register or a findPassword whose reply body is empty; false when either
     * call reaches onError2 or findPassword gets a non-empty body.
     */
    val result = MutableLiveData<Boolean>()
    val getCodeResult = MutableLiveData<Boolean>()
    val merchantInfo = MutableLiveData<MerchantInfo>()
    /**
     * Set before the user profile is fetched, so it does not mean userBean is already stored.
     */
    val loginResult = MutableLiveData<Boolean>()
    /**
     * Phone overload of register; it answers through registerResult and errorMsg, unlike the email
     * overload below.
     */
    fun register(phone: String, password: String, verifyCode: String) {

        HttpService.getInstance().register(
            phone,
            password,
            verifyCode,
            object : BaseObserver<BaseResult<*>>() {
                override fun onError(e: Throwable) {
                    errorMsg.postValue(e.message)
                }

                override fun onNext(t: BaseResult<*>) {
                    // The code is compared as a string, so only a code of exactly "200" counts as
                    // success; any other value, null included, sends t.msg to errorMsg instead.
                    if("200" == t.code){
                        registerResult.postValue(t)
                    }else{
                        errorMsg.postValue(t.msg)
                    }

                }

                override fun onError2(e: ResponseThrowable?) {
                    TODO("Not yet implemented")
                }


            })
    }

    //重置密码
    fun resetPassword(phone: String, password: String, verifyCode: String) {

        HttpService.getInstance().resetPassword(
            phone,
            password,
            verifyCode,
            object : BaseObserver<BaseResult<*>>() {
                override fun onError(e: Throwable) {
                    errorMsg.postValue(e.message)
                }

                override fun onNext(t: BaseResult<*>) {
                    if ("200" == t.code){
                        registerResult.postValue(t)
                    }else{
                        errorMsg.postValue(t.msg)
                    }

                }

                override fun onError2(e: ResponseThrowable?) {
                    TODO("Not yet implemented")
                }


            })
    }

    //获取sms验证码
    fun getVerifyCode(phone: String, type: Int) {

        HttpService.getInstance().sendSms(
            phone,
            type,
            object : BaseObserver<BaseResult<*>>() {
                override fun onError(e: Throwable) {
                    errorMsg.postValue(e.message)
                }

                override fun onNext(t: BaseResult<*>) {
                    // Posted whatever the code is, so the observer must check the code itself;
                    // only transport errors go to errorMsg.
                    getVerifyCodeResult.postValue(t)
                }

                override fun onError2(e: ResponseThrowable?) {
                    TODO("Not yet implemented")
                }


            })
    }

    //注册手机校验
    fun checkRegisterPhone(phone: String) {
        // Follows the same "200" check as register, but unwraps t.data before posting.
        HttpService.getInstance().checkRegisterPhone(phone,object :BaseObserver<BaseResult<CheckRegisterPhoneResult>>(){
            override fun onError(e: Throwable) {
                errorMsg.postValue(e.message)
            }

            override fun onNext(t: BaseResult<CheckRegisterPhoneResult>) {
                if ("200" == t.code){
                    checkRegisterPhoneResult.postValue(t.data)
                }else{
                    errorMsg.postValue(t.msg)
                }
            }

            override fun onError2(e: ResponseThrowable?) {
                TODO("Not yet implemented")
            }

        })
    }




    fun getCode(email: String) {
        // Any reply that reaches onNext counts as success; its text is only logged and the flag
        // becomes true.
        HttpService.getInstance().getVerifyCode(email, object : BaseObserver<String>() {
            override fun onNext(t: String) {
                LogUtil.e("agnb", t)
                getCodeResult.postValue(true)
            }

            override fun onError2(e: ResponseThrowable?) {
                LogUtil.e("agnb", e?.message)
                ToastUtil.showError(e?.message)
                getCodeResult.postValue(false)
            }
        })
    }

    fun findPasswordCodes(email: String) {
        // Shares getCodeResult with getCode, so a screen observing it cannot tell which request
        // answered.
        HttpService.getInstance().findPasswordCodes(email, object : BaseObserver<String>() {
            override fun onNext(t: String) {
                LogUtil.e("agnb", t)
                getCodeResult.postValue(true)
            }

            override fun onError2(e: ResponseThrowable?) {
                ToastUtil.showError(e?.message)
                getCodeResult.postValue(false)
            }
        })
    }

    fun findPassword(email: String, code: String, password: String) {
        HttpService.getInstance().findPassword(email, code, password, object : BaseObserver<String>() {
            override fun onNext(t: String) {

                // A non-empty body is treated as a message to show, and result becomes false; an
                // empty body means success. For example, a body of "" posts true and shows
                // nothing.
                if (t.isNotEmpty()) {
                    ToastUtil.show(t)
                }
                result.postValue(t.isEmpty())
            }

            // Overridden with an empty body, so no completion handling from BaseObserver runs for
            // this call.
            override fun onComplete() {

            }

            override fun onError2(e: ResponseThrowable?) {
                // Shows a fixed unknown-error string rather than the message carried by e.
                ToastUtil.showError(R.string.http_error_unknown)
                result.postValue(false)
            }
        })
    }

    /**
     * Email overload of register; it reports through toasts and result, not registerResult or
     * errorMsg.
     */
    fun register(email: String, name: String, code: String, password: String) {
        HttpService.getInstance().register(email, name, code, password, object : BaseObserver<String>() {
            override fun onNext(t: String) {
                LogUtil.e("agnb", t)
                ToastUtil.show(R.string.register_success)
                result.postValue(true)
            }

            override fun onError2(e: ResponseThrowable?) {
                ToastUtil.showError(e?.message)
                result.postValue(false)
            }
        })
    }

    fun login(name: String, password: String) {
        HttpService.getInstance().login(name, password,
                object : BaseObserver<AuthBean>() {
                    override fun onError2(e: ResponseThrowable?) {
                        LogUtil.e("agnb", e?.message)
                        ToastUtil.showError(e?.message)
                        loginResult.postValue(false)
                    }

                    override fun onNext(t: AuthBean) {
                        // The auth data is stamped with the current time in milliseconds before it
                        // is stored.
                        t.token_request_time = System.currentTimeMillis()
                        MmkvUtils.getInstance().authBean = t
                        loginResult.postValue(true)
                        // getUser starts only after the auth data has been saved in MmkvUtils, and
                        // loginResult is already true by then.
                        getUser()
                    }
                })
    }

    fun merchantUpdate(name: String, address: String, number: String) {
        // The first argument is always an empty string; on success the reply is both posted and
        // saved in MmkvUtils.
        HttpService.getInstance().merchantUpdate("", name, address, number,
                object : BaseObserver<MerchantInfo>() {
                    override fun onNext(t: MerchantInfo) {
                        LogUtil.e("agnb", t)
                        merchantInfo.postValue(t)
                        MmkvUtils.getInstance().merchantInfo = t

                    }

                    // On failure merchantInfo is left unchanged, so observers get no signal
                    // besides the toast.
                    override fun onError2(e: ResponseThrowable?) {
                        LogUtil.e("agnb", e?.message)
                        ToastUtil.showError(e?.message)

                    }

                })
    }

    /**
     * Saves the profile in MmkvUtils without posting any LiveData; a failure is only logged and
     * shows no toast.
     */
    fun getUser() {
        HttpService.getInstance().userInfo(object : BaseObserver<UserBean>() {
            override fun onNext(t: UserBean) {
                MmkvUtils.getInstance().userBean = t
            }

            override fun onError2(e: ResponseThrowable?) {
                LogUtil.e("agnb", e?.message)
            }
        })
    }
}

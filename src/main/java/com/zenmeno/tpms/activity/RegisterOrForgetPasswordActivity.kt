/*
 * Runs one screen for both sign-up and password reset, chosen by the "GO_TO_REGISTER_PAGE_TYPE"
 * extra, where 1 means reset. The click handlers check the form fields, show a loading dialog and
 * call RegisterViewModel. Its LiveData results are observed here to close that dialog, run a
 * 60-second countdown before a new code can be requested, or hand the phone and password back to
 * the caller and finish. initData runs first in setup, and the result observers and the click
 * handlers branch on the fromType value it sets.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import android.os.CountDownTimer
import com.zenmeno.tpms.databinding.ActivityRegisterBinding
import com.zenmeno.tpms.viewmodel.RegisterViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.util.Constants
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.util.ToastUtil
import java.util.Locale

class RegisterOrForgetPasswordActivity:BaseActivity<ActivityRegisterBinding, RegisterViewModel>() {
    /**
     * Created on the first successful code request and reused after that; onDestroy cancels it.
     */
    var countDownTimer:CountDownTimer? = null
    /**
     * 1 selects the password-reset flow; any other value, including the default 0, selects
     * registration.
     */
    var fromType:Int = 0
    override fun initInOnCreate() {
        initData()
        val mBinding : ActivityRegisterBinding = mBinding
        setDarkStatusBar()

        mBinding.ivBack.setCommonIconColor()

        // Any error closes the loading dialog, and a null message falls back to the unknown-error
        // text.
        vm.errorMsg.observe(this){
            dismissLoading()
            val msg = it ?: getString(com.venu.tpms.R.string.unknown_error)
            ToastUtil.show(msg)
        }
        vm.getVerifyCodeResult.observe(this) {
            dismissLoading()
            // The code is compared as the string "200"; any other value shows the server message
            // and re-enables the button that the click handler disabled.
            if (it.code == "200") {
                if (countDownTimer == null) {
                    // 60000 ms counted in 1000 ms ticks; integer division drops the fraction, so
                    // 59500 ms left shows 59 seconds. The button stays disabled until onFinish.
                    countDownTimer = object : CountDownTimer(60000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            mBinding.tvGetVerifyCode.text = String.format(
                                Locale.ENGLISH,
                                getString(com.venu.tpms.R.string.countdown_get_verify_code),
                                millisUntilFinished / 1000
                            )
                        }

                        override fun onFinish() {
                            mBinding.tvGetVerifyCode.isEnabled = true
                            mBinding.tvGetVerifyCode.text =
                                getString(com.venu.tpms.R.string.get_verify_code)
                        }

                    }
                }
                // On a later success the same timer is started again, which restarts the count
                // from 60 seconds.
                countDownTimer?.start()
            }else{
                ToastUtil.show(it.msg)
                mBinding.tvGetVerifyCode.isEnabled = true
            }
        }
        vm.registerResult.observe(this) {
            // The toast text depends on the flow, and the result code carries the entered phone
            // and password back to the caller.
            ToastUtil.show(getString(if (fromType == 1) com.venu.tpms.R.string.password_reseted else com.venu.tpms.R.string.register_success))
            dismissLoading()
            setResult(
                Constants.NEED_AUTO_INPUT_RESULT_CODE,
                Intent().putExtra(
                    "REGISTER_SUCCESS_RESULT_PHONE",
                    mBinding.etPhone.text.toString()
                )
                    .putExtra(
                        "REGISTER_SUCCESS_RESULT_PASSWORD",
                        mBinding.etPassword.text.toString()
                    )
            )
            finish()
        }
        mBinding.tvRegister.setOnClickListener {
            // Repeated taps are throttled before the fields are read.
            SystemUtil.preventMultipleClick(it)
            val phone = mBinding.etPhone.text.toString()
            val verifyCode = mBinding.etVerifyCode.text.toString()
            val password = mBinding.etPassword.text.toString()
            val repassword = mBinding.etRepassword.text.toString()
            if(phone.isEmpty()){
                ToastUtil.show(getString(com.venu.tpms.R.string.input_phone_please))
                return@setOnClickListener
            }
            if(verifyCode.isEmpty()){
                ToastUtil.show(getString(com.venu.tpms.R.string.input_verify_code_please))
                return@setOnClickListener
            }
            // Only the both-empty case is caught here; if just one field is empty, the mismatch
            // check below rejects it.
            if(password.isEmpty() && repassword.isEmpty()){
                ToastUtil.show(getString(com.venu.tpms.R.string.input_password_please))
                return@setOnClickListener
            }

            if(password != repassword){
                ToastUtil.show(getString(com.venu.tpms.R.string.password_not_same))
                return@setOnClickListener
            }
            val msg = getString(com.venu.tpms.R.string.requesting)
            showLoadingWithMsg(msg)
            // The same form submits to resetPassword for type 1 and to register otherwise.
            if (fromType == 1){
                vm.resetPassword(phone,password,verifyCode)
            }else{
                vm.register(phone,password,verifyCode)
            }
        }
        mBinding.tvGetVerifyCode.setOnClickListener {
            val phone = mBinding.etPhone.text.toString()
            if(phone.isEmpty()){
                ToastUtil.show(getString(com.venu.tpms.R.string.input_phone_please))
                return@setOnClickListener
            }
            val loadingString = getString(com.venu.tpms.R.string.sending_verify_code)
            showLoadingWithMsg(loadingString)
            // Stays disabled until the request fails or the countdown finishes.
            it.isEnabled = false
            mVmVerifyCode(phone)
        }


        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }

    // Requests a verify code of type 2 when resetting the password, otherwise type 1
    private fun mVmVerifyCode(phone: String) {
        vm.getVerifyCode(phone, if (fromType == 1)2 else 1)
    }

    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.activity_register
    }


    private fun initData(){
        // A missing extra gives 0, which selects registration.
        fromType = intent.getIntExtra("GO_TO_REGISTER_PAGE_TYPE",0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to the views of a destroyed activity.
        countDownTimer?.cancel()
    }

}

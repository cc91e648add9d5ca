/*
 * Signs the user in with a phone number when CommonUtils.isCN() is true and with an email address
 * otherwise. Each edit to the phone or email field re-checks that field and enables or disables
 * the login button. Tapping login shows a loading dialog and calls vm.login. When the result
 * arrives, the dialog is dismissed; on success the password is stored, SharedViewModel.loginResult
 * is set and the screen closes. The register and forgot-password links open
 * RegisterOrForgetPasswordActivityNew, which can send back a phone and password to prefill the
 * form.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivityLoginBinding
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.util.checkEmail
import com.zenmeno.tpms.util.checkPhone
import com.zenmeno.tpms.viewmodel.LoginViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.Constants
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.venu.tpms.R.string as BResString

class LoginActivityNew : BaseActivity<ActivityLoginBinding, LoginViewModel>() {

    //定义Activity结果启动器
    var activityLaunch: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        //注册Activity结果启动器，处理回调
        activityLaunch =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                // 注册成功后回填账号和密码
                if (it.resultCode == Constants.NEED_AUTO_INPUT_RESULT_CODE) {
                    it.data?.let { data ->
                        data.getStringExtra("REGISTER_SUCCESS_RESULT_PHONE")?.let { phone ->
                            mBinding.etPhone.setText(phone)
                        }
                        data.getStringExtra("REGISTER_SUCCESS_RESULT_PASSWORD")?.let { password ->
                            mBinding.etPassword.setText(password)
                        }
                    }
                }
            }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun initInOnCreate() {
        // 白底透明状态栏
        setDarkStatusBar()

        val ivBack = mBinding.ivBack
        ivBack.setCommonIconColor()

        // INVISIBLE rather than GONE keeps the hidden group's space in the layout; only one of the
        // two groups is shown.
        mBinding.groupEmail.visibility = if (CommonUtils.isCN()) View.INVISIBLE else View.VISIBLE
        mBinding.groupPhone.visibility = if (CommonUtils.isCN()) View.VISIBLE else View.INVISIBLE

        // 初始化按钮状态
        initSaveButtonState()

        // Only the current region's account field is validated, and the password is sent as typed.
        // An account that fails the check makes no request and shows no loading dialog.
        mBinding.tvLogin.setNetworkCheckListener {
            val phone = mBinding.etPhone.text.toString()
            val email = mBinding.etEmail.text.toString()
            val password = mBinding.etPassword.text.toString()

            if (CommonUtils.isCN()) {//大陆版账号登录
                if (checkPhone(phone)) {
                    showLoadingWithMsg(getString(BResString.requesting))
                    vm.login(phone, password)
                }
            } else {//海外版邮箱登录
                if (checkEmail(email)) {//使用邮箱登录
                    showLoadingWithMsg(getString(BResString.requesting))
                    vm.login(email, password)
                }
            }
        }
        /*
        * 忘记密码
        * */
        mBinding.tvForgetPassword.setOnClickListener {
            activityLaunch?.launch(
                Intent(this, RegisterOrForgetPasswordActivityNew::class.java)
                    .putExtra("GO_TO_REGISTER_PAGE_TYPE", 1)
            )
        }
        /**
         * 注册
         * */
        mBinding.tvRegister.setOnClickListener {
            SystemUtil.preventMultipleClick(it)
            activityLaunch?.launch(Intent(this, RegisterOrForgetPasswordActivityNew::class.java))
        }
        // 登录结果
        vm.result.observe(this){
            dismissLoading()
            if (it){
                // the password is what ModifyPasswordActivity checks the old password against
                MmkvUtils.getInstance().saveLoginPassword(mBinding.etPassword.text.toString())
                getAppViewModelProvider(SharedViewModel::class.java).loginResult.postValue(true)
                finish()
            }
        }
        // 手机号和邮箱输入框监听
        val textWatcher = object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                initSaveButtonState()
            }
        }
        mBinding.etPhone.addTextChangedListener(textWatcher)
        mBinding.etEmail.addTextChangedListener(textWatcher)

    }

    /**
     * Runs once during setup and again on each phone or email edit. These checks pass false as the
     * second argument, which the login click does not.
     */
    private fun initSaveButtonState() {
        val phone = mBinding.etPhone.text.toString()
        val email = mBinding.etEmail.text.toString()

        if (CommonUtils.isCN()) {//大陆账号登录
            val correct = checkPhone(phone, false)
            mBinding.tvLogin.isEnabled = correct
        } else {//海外账号登录
            val correct = checkEmail(email, false)
            mBinding.tvLogin.isEnabled = correct
        }
    }

    override fun showTitleBar(): Boolean {
        return false
    }
}

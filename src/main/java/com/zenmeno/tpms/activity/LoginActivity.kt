/*
 * Logs in with phone and password. Saved credentials from MmkvUtils fill the fields, and unless
 * AUTO_LOGIN is false, a login starts at once when both are present. login checks for empty input,
 * shows a loading dialog and calls the view model; three observers then close the dialog. An error
 * shows a toast. A loginResult or a true result saves the typed credentials and finishes the
 * activity, and loginResult also passes the token and uid to HttpService.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivityLoginBinding
import com.zenmeno.tpms.net.HttpService
import com.zenmeno.tpms.viewmodel.LoginViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.ToastUtil
import com.venu.tpms.R.string as BResString

class LoginActivity : BaseActivity<ActivityLoginBinding, LoginViewModel>() {
    var activityLaunch: ActivityResultLauncher<Intent>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Registered before super.onCreate, since the Activity Result API needs registration
        // before the activity reaches STARTED.
        activityLaunch = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            when (it.resultCode) {
            }
        }
        super.onCreate(savedInstanceState)
    }

    override fun getLayoutId(): Int = R.layout.activity_login
    override fun initInOnCreate() {
        setDarkStatusBar()
        // Runs before the observers below are attached; a value already set is still delivered
        // once observe is called, so an auto-login answer is not lost.
        initData()

        vm.errorMsg.observe(this) { msg ->
            dismissLoading()
            // A null message falls back to the unknown-error text.
            ToastUtil.show(msg ?: getString(BResString.unknown_error))
        }
        vm.loginResult.observe(this) { data ->
            HttpService.getInstance().token = data.data.userInfo?.token
            HttpService.getInstance().uid = data.data.userInfo?.uid
            // The credentials saved are the text in the fields when the answer arrives, not values
            // from the server.
            MmkvUtils.getInstance().saveLoginPhone(mBinding.etPhone.text.toString())
            MmkvUtils.getInstance().saveLoginPassword(mBinding.etPassword.text.toString())
            dismissLoading()
            finish()
        }
        // LoginViewModel.login answers through result; its server error is shown as a toast there
        vm.result.observe(this) {
            dismissLoading()
            // A false result only hides the loading dialog, leaving the user on this screen.
            if (it) {
                MmkvUtils.getInstance().saveLoginPhone(mBinding.etPhone.text.toString())
                MmkvUtils.getInstance().saveLoginPassword(mBinding.etPassword.text.toString())
                finish()
            }
        }
        mBinding.tvLogin.setOnClickListener { login() }
    }

    private fun login() {
        val phone = mBinding.etPhone.text.toString()
        val password = mBinding.etPassword.text.toString()
        // Phone is checked first, so when both fields are empty only the phone prompt appears.
        if (phone.isEmpty()) {
            ToastUtil.show(getString(BResString.input_phone_please))
            return
        }
        if (password.isEmpty()) {
            ToastUtil.show(getString(BResString.input_password_please))
            return
        }
        showLoadingWithMsg(getString(BResString.logging_in))
        vm.login(phone, password)
    }

    private fun initData() {
        val loginPhone = MmkvUtils.getInstance().loginPhone
        mBinding.etPhone.setText(loginPhone)
        val loginPassword = MmkvUtils.getInstance().loginPassword
        if (loginPassword != null) {
            mBinding.etPassword.setText(loginPassword)
        }
        // A missing extra counts as true; only a caller passing false stops the automatic login.
        if (intent.getBooleanExtra("AUTO_LOGIN", true) &&
            mBinding.etPhone.text.toString().isNotEmpty() &&
            mBinding.etPassword.text.toString().isNotEmpty()
        ) {
            login()
        }
    }

}

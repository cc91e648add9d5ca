/*
 * Drives one screen in three modes, chosen by an intent extra: registering, resetting a password,
 * and entering shop details after registering. Code requests, submits and logins go through the
 * view model, whose LiveData results reach the observers set up in initInOnCreate. Those observers
 * dismiss the loading dialog and move the flow on. After a register login succeeds, the screen
 * switches to shop mode: fromType becomes 2 and the visible groups are swapped. The shop update
 * result then finishes the login screen and opens the main screen.
 */
package com.zenmeno.tpms.activity

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.view.KeyEvent
import android.view.animation.AlphaAnimation
import android.view.animation.LayoutAnimationController
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ActivityUtils
import com.zenmeno.tpms.databinding.ActivityRegisterBinding
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.util.checkEmail
import com.zenmeno.tpms.util.checkPhone
import com.zenmeno.tpms.util.checkRegisterInfo
import com.zenmeno.tpms.util.checkRepairData
import com.zenmeno.tpms.viewmodel.RegisterViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.ToastUtil
import com.venu.tpms.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class RegisterOrForgetPasswordActivityNew : BaseActivity<ActivityRegisterBinding, RegisterViewModel>() {

    // 0: register, 1: retrieve password, 2: fill in shop info after registering
    private var fromType = 0
    /**
     * Assigned only by startTimer; since it is lateinit, reading it before any countdown has
     * started throws.
     */
    lateinit var job: Job
    /**
     * Refilled from etPhone on every submit; in shop mode it is the account passed to
     * merchantUpdate.
     */
    var phoneNumber = ""

    private val layoutTransition = LayoutTransition()


    override fun showTitleBar(): Boolean = false
    override fun initInOnCreate() {
        initData()

        mBinding.run {
            setDarkStatusBar()
            ivBack.setCommonIconColor()
            // Inside CN the account field takes a phone number, elsewhere an email, and the check
            // below follows the same split.
            tvEmail.isVisible = CommonUtils.isCN().not()
            tvPhone.isVisible = CommonUtils.isCN()
            tvGetVerifyCode.setNetworkCheckListener {
                val number = etPhone.text.toString()
                // If the account fails the check, no code is requested and no loading dialog is
                // shown.
                if ((CommonUtils.isCN() && checkPhone(number)) || (CommonUtils.isCN().not() && checkEmail(number))) {
                    // Register mode requests a signup code; any other fromType requests a password
                    // reset code.
                    if (fromType == 0) {
                        vm.getCode(number)
                    } else {
                        vm.findPasswordCodes(number)
                    }
                    showLoadingWithMsg(getString(R.string.sending_verify_code))
                }
            }
            tvRegister.setNetworkCheckListener {
                register()
            }
        }

        // A true result logs in with the same account and password, so a new account or new
        // password leads straight into a session.
        vm.result.observe(this) {
            dismissLoading()
            if (it) {
                vm.login(
                    mBinding.etPhone.text.toString(),
                    mBinding.etPassword.text.toString()
                )
            }
        }

        vm.loginResult.observe(this) {
            dismissLoading()
            // the password ModifyPasswordActivity checks the old password against, as after a login
            if (it) MmkvUtils.getInstance().saveLoginPassword(mBinding.etPassword.text.toString())
            // Reset mode ends here: the login screen underneath is finished and the main screen is
            // opened.
            if (fromType == 1) {
                ActivityUtils.finishActivity(LoginActivityNew::class.java)
                gotoActivity(NewMainActivity::class.java, null, true)
                return@observe
            }
            // A successful register login hides the account fields and shows the shop group.
            // Setting fromType to 2 changes what the next submit and the Back key do.
            if (it) {
                mBinding.group.isVisible = false
                mBinding.group3.isVisible = false
                mBinding.tvEmail.isVisible = false
                mBinding.tvPhone.isVisible = false
                mBinding.group2.isVisible = true
                mBinding.tvRegister.text = getString(R.string.done)
                mBinding.tv.text = getString(R.string.shop_hint)
                fromType = 2
            }
        }

        // The countdown starts only once the code was sent; the loading dialog closes either way.
        vm.getCodeResult.observe(this) {
            if (it) {
                startTimer()
            }
            dismissLoading()
        }

        // Any emitted value, whatever it holds, ends the flow.
        vm.merchantInfo.observe(this) {
            ActivityUtils.finishActivity(LoginActivityNew::class.java)
            gotoActivity(NewMainActivity::class.java, null, true)
        }
    }

    /**
     * Sets 1500 ms fade-in and fade-out animators for appearing and disappearing children. The
     * null target is filled in by LayoutTransition for each child.
     */
    fun addCustomTransition() {
        val animator = ObjectAnimator
            .ofFloat(null, "alpha", 0f, 1f)
            .setDuration(1500)
        layoutTransition.setAnimator(LayoutTransition.APPEARING, animator)

        val animator1 = ObjectAnimator
            .ofFloat(null, "alpha", 1f, 0f)
            .setDuration(1500)
        layoutTransition.setAnimator(LayoutTransition.DISAPPEARING, animator1)
    }

    /**
     * Children of cl fade from 0.8 to full alpha over 200 ms, each starting 0.1 of that (20 ms)
     * after the previous one, in order.
     */
    fun add() {
        val animation = AlphaAnimation(0.8f, 1f)
        animation.duration = 200
        val layoutAnimationController = LayoutAnimationController(animation,0.1f)
        layoutAnimationController.order = LayoutAnimationController.ORDER_NORMAL
        mBinding.cl.layoutAnimation = layoutAnimationController
    }

    private fun register() {
        phoneNumber = mBinding.etPhone.text.toString()
        val password = mBinding.etPassword.text.toString()
        val rePassword = mBinding.etRepassword.text.toString()
        val username = mBinding.etName.text.toString()
        val code = mBinding.etVerifyCode.text.toString()
        val shopName = mBinding.etShopName.text.toString()
        val shopAddress = mBinding.etShopAddress.text.toString()
        // Checked before the mode switch, so it applies in shop mode too, which reuses whatever
        // the password fields still hold.
        if (password != rePassword) {
            ToastUtil.showError(R.string.password_not_same)
            return
        }
        when (fromType) {
            0 -> {
                if (checkRegisterInfo(phoneNumber, username, code, password)) {
                    vm.register(phoneNumber, username, code, password)
                    showLoadingWithMsg(getString(R.string.requesting))
                }
            }
            1 -> {
                if (checkRegisterInfo(phoneNumber, username, code, password, true)) {
                    vm.findPassword(phoneNumber, code, password)
                    showLoadingWithMsg(getString(R.string.requesting))
                }
            }
            2 -> {
                // Only the first element of the returned pair is used, as pass or fail.
                if (checkRepairData(shopName, address = shopAddress, isRegister = true).first) {
                    vm.merchantUpdate(shopName, shopAddress, phoneNumber)
                    showLoadingWithMsg(getString(R.string.requesting))
                }
            }
        }
    }

    private fun resetButton() {
        // job must already be set by startTimer.
        job.cancel()
        mBinding.tvGetVerifyCode.text = getText(R.string.get_verify_code)
        mBinding.tvGetVerifyCode.isEnabled = true
    }

    // Counts down 60 seconds on the verify code button before it can be used again
    private fun startTimer() {
        lifecycleScope.launch(Dispatchers.Main) {
            // Trace: the first pass shows 59, and the last shows 0. After a further one-second
            // delay the label resets, so the button stays disabled for about 60 seconds.
            var startTime = 60
            // Keeping the child coroutine in job is what lets resetButton cancel the countdown.
            job = launch {
                mBinding.tvGetVerifyCode.isEnabled = false
                while (startTime != 0) {
                    startTime--
                    val text = startTime.toString()
                    mBinding.tvGetVerifyCode.text = text
                    delay(1000)
                }
                mBinding.tvGetVerifyCode.text = getText(R.string.get_verify_code)
                mBinding.tvGetVerifyCode.isEnabled = true
            }
        }
    }

    // Back is blocked while the shop info still has to be filled in
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning false without calling super keeps the default Back handling from running.
        return if (keyCode == KeyEvent.KEYCODE_BACK && fromType == 2) {
            false
        } else
            super.onKeyDown(keyCode, event)

    }

    override fun getLayoutId(): Int = com.zenmeno.tpms.R.layout.activity_register

    private fun initData() {
        // A missing extra means register mode.
        fromType = intent.getIntExtra("GO_TO_REGISTER_PAGE_TYPE", 0)
        mBinding.tvRegister.text = getString(if (fromType == 1) R.string.retrieve_password else R.string.register)
        mBinding.tv.text = getString(if (fromType == 1) R.string.find_password_hint else R.string.register_hint)
        // group3 is shown only in register mode.
        if (fromType == 0) {
            mBinding.group3.isVisible = true
        }
    }
}

/*
 * Lets a signed-in user change the password. The done button validates the three fields against
 * each other and against the password that MmkvUtils stored at login, then calls
 * vm.modifyPassword. errorMsg carries both failures and the success text. modifyPasswordResult
 * clears the stored password, finishes open activities and opens LoginActivity.
 */
package com.zenmeno.tpms.activity

import android.app.Activity
import android.content.Intent
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivityModifyPasswordBinding
import com.zenmeno.tpms.viewmodel.ModifyPasswordViewModel
import com.evtavo.baseres.BaseApplication
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.util.ToastUtil
import com.venu.tpms.R.string as BResString

class ModifyPasswordActivity : BaseActivity<ActivityModifyPasswordBinding, ModifyPasswordViewModel>(){
    override fun getLayoutId(): Int {
        return R.layout.activity_modify_password
    }

    override fun initInOnCreate() {

        /**
         * 处理错误结果
         * */
        vm.errorMsg.observe(this){
            dismissLoading()
            ToastUtil.show(it ?: getString(BResString.unknown_error))
        }
        /**
         * 密码修改成功
         * 1.清除已保存密码；
         * 2.清除已有的页面，跳转到登录页面；
         * */
        vm.modifyPasswordResult.observe(this){
            // Reuses errorMsg so the success text appears as a toast; postValue delivers it on a
            // later main-thread pass.
            vm.errorMsg.postValue(getString(BResString.modify_password_success))
            MmkvUtils.getInstance().saveLoginPassword("")
            // Every entry in activityList that is an Activity is finished before the login screen
            // is started.
            with(BaseApplication.activityList){
                this.filter {
                    it is Activity
                }.forEach {
                    (it as Activity).finish()
                }
            }
            startActivity(Intent(this,LoginActivity::class.java))
        }
        //提交按钮点击事件
        mBinding.layoutDone.setOnClickListener {
            SystemUtil.preventMultipleClick(it)
            val oldPasswd = mBinding.etOldPassword.text.toString()
            val newPasswd = mBinding.etPassword.text.toString()
            val rePasswd = mBinding.etRepassword.text.toString()
            // Checks stop at the first failure, so old "a", new "b", repeat "c" reports the
            // mismatch before the old password is compared with the stored one.
            if (oldPasswd.isEmpty()){
                ToastUtil.show(getString(BResString.input_old_password))
                return@setOnClickListener
            }

            // Only the case where both are empty is rejected here; one empty and one filled falls
            // through to the mismatch check.
            if (newPasswd.isEmpty() && rePasswd.isEmpty()) {
                ToastUtil.show(getString(BResString.input_password_please))
                return@setOnClickListener
            }
            if(newPasswd != rePasswd){
                ToastUtil.show(getString(BResString.password_not_same))
                return@setOnClickListener
            }
            if(oldPasswd != MmkvUtils.getInstance().loginPassword){
                ToastUtil.show(getString(BResString.old_password_error))
                return@setOnClickListener
            }
            if(oldPasswd == newPasswd){
                ToastUtil.show(getString(BResString.new_password_can_not_same_as_old))
                return@setOnClickListener
            }
            showLoadingWithMsg(getString(BResString.requesting))
            vm.modifyPassword(oldPasswd,newPasswd)
        }
        mBinding.ivBack.setOnClickListener {
            finish()
        }
    }
}

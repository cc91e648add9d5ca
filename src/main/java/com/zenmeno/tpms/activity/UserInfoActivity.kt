/*
 * Lets a signed-in user edit their profile fields and avatar, then save them. On create it fills
 * the form from the user bean kept in MMKV, wires the listeners, attaches observers to
 * UserViewModel and then asks it for fresh user info. Each text change, and each avatar URL the
 * view model reports, re-runs the Save button check against the stored bean. A picked image is
 * shown at once and uploaded through the view model, which then supplies the URL sent on save. A
 * successful update refills the form and notifies the shared view model.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import android.provider.MediaStore
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivityUserInfoBinding
import com.zenmeno.tpms.entity.UploadTaskParams
import com.zenmeno.tpms.entity.UserInfoBean
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.util.checkUserData
import com.zenmeno.tpms.viewmodel.UserViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import java.io.File

class UserInfoActivity : BaseActivity<ActivityUserInfoBinding, UserViewModel>() {
    /**
     * Avatar URL sent on save. initData sets it from the stored bean, and each URL the view model
     * reports after an upload replaces it, so comparing it with the stored URL tells whether the
     * avatar changed.
     */
    private var avatarUrl: String = ""
    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(com.venu.tpms.R.string.user_info))
        initData()
        // Registered during creation because activity result launchers must be registered before
        // the activity is started; the callback gets null when the user leaves the picker without
        // choosing, and the let skips that case.
        val getAvatar =
            registerForActivityResult(ActivityResultContracts.GetContent()) {
                it?.let {
                    val path = FileUtil.saveBitmap(it, contentResolver)
                    // Both Glide caches are bypassed, so the picture is read from the saved file
                    // on each load.
                    Glide.with(this).load(path).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                        .apply(RequestOptions.circleCropTransform())
                        .into(mBinding.ivAvatar)
                    val file = File(path)
                    // Upload parameters are built from the saved file: its name, MD5 hex string,
                    // size in bytes, MIME type and path.
                    vm.uploadAvatar(
                        UploadTaskParams(
                            FileUtils.getFileName(file),
                            FileUtils.getFileMD5ToString(file),
                            file.length(),
                            com.evtavo.baseres.util.FileUtil.getMimeType(file),
                            file = path
                        )
                    )
                }
            }
        mBinding.tvSave.setNetworkCheckListener {
            val pair = checkUserData(
                mBinding.etName.text.toString(),
                mBinding.etEmail.text.toString(),
                mBinding.etTel.text.toString()
            )
            // checkUserData returns a flag plus a triple whose parts fill the bean; when the flag
            // is false nothing is sent.
            if (!pair.first) {
                return@setNetworkCheckListener
            }
            val gson = Gson()
            val userInfoBean =
                UserInfoBean(
                    pair.second.second,
                    pair.second.first,
                    pair.second.third,
                    avatarUrl
                )
            val json = gson.toJson(userInfoBean)
            // The update is only sent here; its outcome arrives later through the result observer
            // below.
            vm.updateInfo(json)
            //清理
            FileUtils.deleteFilesInDirWithFilter(PathUtils.getExternalAppDataPath()) { file ->
                file.name.startsWith("avatar")
            }
            // Once every file starting with avatar is gone from the external app data directory,
            // the first file starting with temp, if any, is renamed to avatar; with no such file
            // none is left.
            val currentFile = FileUtils.listFilesInDirWithFilter(PathUtils.getExternalAppDataPath()){file->
                file.name.startsWith("temp")
            }
            if (currentFile.isNotEmpty()){
                FileUtils.rename(currentFile.first(),"avatar")
            }

        }
        mBinding.clAvatar.setOnClickListener {
            val intent = Intent(Intent.ACTION_PICK, null)
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            // Opens the system content picker filtered to image MIME types, and the choice arrives
            // in the getAvatar callback.
            getAvatar.launch("image/*")

        }
        // One watcher is shared by all three fields, so any keystroke re-evaluates whether Save is
        // enabled.
        val commonTextWatcher = object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                initSaveButtonState()
            }
        }
        mBinding.etTel.addTextChangedListener(commonTextWatcher)
        mBinding.etEmail.addTextChangedListener(commonTextWatcher)
        mBinding.etName.addTextChangedListener(commonTextWatcher)
        vm.apply {
            result.observe(
                this@UserInfoActivity
            ) {
                // On success the form is refilled from MMKV, the button is rechecked, and true is
                // posted to the app-wide SharedViewModel; focus is cleared on either outcome.
                if (it) {
                    initData()
                    initSaveButtonState()
                    getAppViewModelProvider(SharedViewModel::class.java).userUpdateResult.postValue(
                        true
                    )
                }
                mBinding.etTel.clearFocus()
                mBinding.etEmail.clearFocus()
                mBinding.etName.clearFocus()
            }
            // Inside vm.apply this avatarUrl is the view model's LiveData, so the activity field
            // has to be reached through the qualified this.
            avatarUrl.observe(this@UserInfoActivity) {
                this@UserInfoActivity.avatarUrl = it
                initSaveButtonState()
            }
        }
        // Called last, after the observers above are attached.
        vm.userInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 2 with a returned intent is logged.
        if (requestCode == 2 && data != null) {
            LogUtil.e("agnb", data.data)
        }
    }

    private fun initData() {
        val userBean = MmkvUtils.getInstance().getUserBean()
        mBinding.user = userBean
        // A null avatar maps to an empty string, so it compares equal to an empty stored URL in
        // initSaveButtonState.
        avatarUrl = userBean.avatar?.url ?: ""
        userBean.avatar?.let {
            Glide.with(this).load(it.url).apply(RequestOptions.circleCropTransform())
                .placeholder(com.venu.tpms.R.drawable.ic_login).into(mBinding.ivAvatar)
        }
        // In CN the email field edits the bio and the phone field stays visible but locked;
        // elsewhere the field shows the email, is locked, and the phone row is hidden.
        if (CommonUtils.isCN()) {
            mBinding.apply {
                etEmail.setText(
                    userBean.bio
                )
                etTel.isEnabled = false
            }
        } else {
            mBinding.apply {
                etEmail.setText(userBean.email)
                clTel.visibility = View.GONE
                etEmail.isEnabled = false
            }
        }

    }

    private fun initSaveButtonState() {
        val userBean = MmkvUtils.getInstance().getUserBean()
        val nameTxt = mBinding.etName.text.toString()
        // Enabled only when the name is not blank and something differs from the stored bean: the
        // name, in CN the bio held in the email field, or the avatar URL. For example, stored name
        // Ann, field Ann and an unchanged avatar give false and alpha 0.5; typing Anna gives true
        // and alpha 1.0.
        val enable = if (nameTxt.isBlank()) {
            false
        } else if (userBean.name != nameTxt) {
            true
        } else if (CommonUtils.isCN() && userBean.bio != mBinding.etEmail.text.toString()) {
            true
        } else {
            (userBean.avatar?.url ?: "") != avatarUrl
        }
        mBinding.tvSave.isEnabled = enable
        mBinding.tvSave.alpha = if (enable) {
            1.0f
        } else {
            0.5f
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_user_info
    }

    override fun needLogin() = true
}

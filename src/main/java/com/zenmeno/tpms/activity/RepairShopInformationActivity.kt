/*
 * Shows and edits the repair shop's name, address, phone and logo for a logged-in user. The form
 * is filled first from the cached merchant record. It is then refreshed whenever the view model
 * delivers a server copy, which also becomes the new cache entry and the baseline for detecting
 * changes. Text edits, a new logo id and each refresh all lead to initSaveButtonState. Saving
 * validates the fields, sends them with the current logo id and dismisses the keyboard; a login
 * result or a network change starts a fresh fetch.
 */
package com.zenmeno.tpms.activity

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivityRepairShopInformationBinding
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.util.KeyBoardUtil
import com.zenmeno.tpms.util.checkRepairData
import com.zenmeno.tpms.viewmodel.MerchantViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.entity.MerchantInfo
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import java.util.Locale

class RepairShopInformationActivity :
    BaseActivity<ActivityRepairShopInformationBinding, MerchantViewModel>() {
    /**
     * Logo id sent on save. It starts from the cache and is then replaced by server data or by the
     * id returned from an avatar upload; being lateinit, it must be set before initSaveButtonState
     * first runs.
     */
    private lateinit var logoId: String
    /**
     * Last known saved record; initSaveButtonState compares the form against it, so it must be
     * assigned before any text watcher can fire.
     */
    private lateinit var repairShopInfo: MerchantInfo

    override fun getLayoutId(): Int {
        return R.layout.activity_repair_shop_information
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(com.venu.tpms.R.string.repair_shop_information))
        initData()
        // Registered while the activity is being created, as result launchers must be. The picked
        // image is copied to a file, shown at once and uploaded; the resulting id comes back
        // through vm.id.
        val cropImageLauncher =
            registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
                if (uri != null) {
                    val path = FileUtil.saveBitmap(uri, contentResolver)
                    // Memory and disk caching are skipped so Glide decodes this file afresh rather
                    // than showing an earlier pick from its cache.
                    Glide.with(this).load(path).skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE).apply(
                            RequestOptions.circleCropTransform()
                        )
                        .into(mBinding.ivAvatar)
                    vm.uploadAvatar(path)
                }
            }
        repairShopInfo = MmkvUtils.getInstance().getMerchantInfo();
        val merchantInfo = MmkvUtils.getInstance().merchantInfo
        mBinding.etRepairShopName.setText(merchantInfo.shopName)
        mBinding.etRepairShopAddress.setText(merchantInfo.address)
        mBinding.etRepairShopTel.setText(merchantInfo.phoneNumber)
        logoId = merchantInfo.logo_id
        if (merchantInfo.logo_id.isNotEmpty()) {
            // The logo id goes into the file URL with fixed query parameters; an empty id skips
            // loading and leaves the view as the layout defines it.
            val url = String.format(
                Locale.ENGLISH,
                "http://api.example/api/v2/files/%s?w=%d&h=%d&q=%d",
                merchantInfo.logo_id,
                140,
                140,
                70
            )
            Glide.with(this).load(url).apply(RequestOptions.circleCropTransform())
                .placeholder(com.venu.tpms.R.drawable.ic_login).into(mBinding.ivAvatar)
        }
        vm.merchantInfo.observe(this, Observer {
            // These setText calls fire the text watcher while repairShopInfo still holds the old
            // record; the call at the end of this block recomputes against the new one.
            mBinding.etRepairShopName.setText(it.shopName)
            mBinding.etRepairShopAddress.setText(it.address)
            mBinding.etRepairShopTel.setText(it.phoneNumber)
            // A null logo id from the server keeps the previous value instead of clearing it.
            it.logo_id?.let { it1 -> logoId = it1 };
            if (logoId.isNotEmpty()) {
                val url = String.format(
                    Locale.ENGLISH,
                    "http://api.example/api/v2/files/%s?w=%d&h=%d&q=%d",
                    logoId,
                    140,
                    140,
                    70
                )
                Glide.with(this).load(url)
                    .apply(RequestOptions.circleCropTransform())
                    .placeholder(com.venu.tpms.R.drawable.ic_login).into(mBinding.ivAvatar)
            }
            setLightStatusBar()
            MmkvUtils.getInstance().setMerchantInfo(it)
            repairShopInfo = it;
            initSaveButtonState()
        })
        // A freshly uploaded id differs from repairShopInfo.logo_id, so it can enable saving on
        // its own.
        vm.id.observe(this, Observer {
            logoId = it
            initSaveButtonState()
        })
        val textWatcher = object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                initSaveButtonState()
            }
        }
        val sharedViewModel = getAppViewModelProvider(SharedViewModel::class.java)

        mBinding.etRepairShopName.addTextChangedListener(textWatcher)
        mBinding.etRepairShopAddress.addTextChangedListener(textWatcher)
        mBinding.etRepairShopTel.addTextChangedListener(textWatcher)

        mBinding.clAvatar.setOnClickListener {
            cropImageLauncher.launch("image/*")
        }
        mBinding.tvSave.setNetworkCheckListener {
            // Returns a Pair whose first says whether the input passed. Its second is a Triple
            // whose items go to merchantUpdate in first, third, second order.
            val checkRepairDataResult = checkRepairData(
                mBinding.etRepairShopName.text.toString(),
                mBinding.etRepairShopTel.text.toString(),
                mBinding.etRepairShopAddress.text.toString()
            )
            if (checkRepairDataResult.first){
                val repairData = checkRepairDataResult.second
                vm.merchantUpdate(
                    logoId,
                    repairData.first,
                    repairData.third,
                    repairData.second
                )
                KeyBoardUtil.hide(it)
                //清除焦点
                mBinding.etRepairShopName.clearFocus()
                mBinding.etRepairShopAddress.clearFocus()
                mBinding.etRepairShopTel.clearFocus()
            }
        }
        sharedViewModel.loginResult.observe(this) {
            initData()
        }
    }

    fun initData() {
        vm.merchantInfo()
    }

    /**
     * 设置保存按钮的状态
     * 车行名称不为空且内容有改动时启用保存按钮
     */
    private fun initSaveButtonState() {
        // A name of only whitespace counts as empty. Example: name unchanged and address edited
        // gives enabled; name cleared gives disabled whatever else changed; all four equal to the
        // baseline gives disabled at half opacity.
        val nameText = mBinding.etRepairShopName.text.toString()

        // 检查车行名称是否已填写
        val isNameValid = !nameText.isNullOrBlank()

        // 名称已填写时，检查各字段是否有改动
        var isOtherFieldValid = false
        if (isNameValid) {
            val addressText = mBinding.etRepairShopAddress.text.toString()
            val telText = mBinding.etRepairShopTel.text.toString()
            //有区别则可保存
            isOtherFieldValid = nameText != repairShopInfo.shopName ||
                    addressText != repairShopInfo.address ||
                    telText != repairShopInfo.phoneNumber ||
                    logoId != repairShopInfo.logo_id
        }

        // 设置按钮状态
        val isEnabled = isNameValid && isOtherFieldValid
        mBinding.tvSave.isEnabled = isEnabled
        mBinding.tvSave.alpha = if (isEnabled) 1.0f else 0.5f
    }

    override fun onNetworkStateChanged() {
        initData()
    }

    override fun needLogin(): Boolean {
        return true
    }
}

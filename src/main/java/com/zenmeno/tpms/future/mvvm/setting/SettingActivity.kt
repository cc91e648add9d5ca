/*
 * Builds the settings screen as a list of menu rows plus a user header, and sends each tap to a
 * screen or action. initInOnCreate fills dataList, hands it to UniversalSettingAdapter, binds the
 * header from the stored user bean, and dispatches row taps by matching the row's displayed name.
 * The row labels and the click branches must therefore stay in step. Logout state is shared
 * through SharedViewModel.userUpdateResult. Both logout paths post false, and the observer then
 * rebinds the first item and animates the logout button in or out.
 */
package com.zenmeno.tpms.future.mvvm.setting

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.PathUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenmeno.tpms.activity.AboutActivity
import com.zenmeno.tpms.activity.AreaChooseActivity
import com.zenmeno.tpms.activity.HelpActivity
import com.zenmeno.tpms.activity.LoginActivity
import com.zenmeno.tpms.activity.LoginActivityNew
import com.zenmeno.tpms.activity.ModifyPasswordActivity
import com.zenmeno.tpms.activity.MyReportActivity
import com.zenmeno.tpms.activity.RepairShopInformationActivity
import com.zenmeno.tpms.activity.UnitChooseActivity
import com.zenmeno.tpms.activity.UserInfoActivity
import com.zenmeno.tpms.adapter.UniversalSettingAdapter
import com.zenmeno.tpms.databinding.FragmentSettingBinding
import com.zenmeno.tpms.databinding.ItemUniversalSettingHeaderBinding
import com.zenmeno.tpms.entity.UniversalSettingEntity
import com.zenmeno.tpms.future.mvvm.document.TpmsAcademyActivity
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareActivity
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareActivityUsb
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareDownloadActivity
import com.zenmeno.tpms.future.mvvm.update.AppUpdateActivity
import com.zenmeno.tpms.future.mvvm.usb.checkUsb
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.viewmodel.LoginViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.base.router.RouterConfig
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.anim.CommonViewAnimator
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CommonDialog
import com.evtavo.baseres.widget.ImagePreviewDialog
import com.venu.tpms.R
import com.xiaojinzi.component.impl.Router
import java.io.File

class SettingActivity : BaseActivity<FragmentSettingBinding, LoginViewModel>() {
	/**
	 * Rows in display order; the adapter is given this list, so rows must be added before the
	 * adapter is created.
	 */
	private val dataList = ArrayList<UniversalSettingEntity>()
	/**
	 * Pixel sizes cached from DpConstant, reused for row gaps and for the item decoration below.
	 */
	private var dp15 = DpConstant.dp15InPx
	private var dp5 = DpConstant.dp5InPx
	private var dp1 = DpConstant.dp1InPx

	override fun getLayoutId() = com.zenmeno.tpms.R.layout.fragment_setting

	override fun initInOnCreate() {
		setDarkStatusBar()
		setTitle(getString(R.string.setting))

		// The first row gets a top gap of dp15 while every later row uses dp5, setting it further
		// apart from the rows before it.
		dataList.add(
			UniversalSettingEntity(getString(R.string.unit_set), R.drawable.ic_set_unit_choose, R.drawable.selector_common_item_bg).apply {
				gapLeft = dp15
				gapRight = dp15
				gapTop = dp15
			}
		)

		dataList.add(
			UniversalSettingEntity(getString(R.string.select_language), R.drawable.ic_set_language, R.drawable.selector_common_item_bg).apply {
				gapLeft = dp15
				gapRight = dp15
				gapTop = dp5
			}
		)

		dataList.add(
			UniversalSettingEntity(getString(R.string.repair_shop_information), R.drawable.ic_set_factory, R.drawable.selector_common_item_bg).apply {
				gapLeft = dp15
				gapRight = dp15
				gapTop = dp5
			}
		)

		dataList.add(
			UniversalSettingEntity(getString(R.string.modify_password), R.drawable.ic_set_password, R.drawable.selector_common_item_bg).apply {
				gapLeft = dp15
				gapRight = dp15
				gapTop = dp5
			}
		)

		dataList.add(
			UniversalSettingEntity(getString(R.string.app_update), R.drawable.ic_set_version, R.drawable.selector_common_item_bg).apply {
				gapTop = dp5
				gapLeft = dp15
				gapRight = dp15
			}
		)

		dataList.add(
			UniversalSettingEntity(getString(R.string.firmware_update), R.drawable.ic_set_boot_version, R.drawable.selector_common_item_bg).apply {
				gapLeft = dp15
				gapRight = dp15
				gapTop = dp5
			}
		)

		dataList.add(
			UniversalSettingEntity(getString(R.string.firmware_download), R.drawable.ic_download, R.drawable.selector_common_item_bg).apply {
				gapLeft = dp15
				gapRight = dp15
				gapTop = dp5
			}
		)

		dataList.add(
			UniversalSettingEntity(getString(R.string.academy_title), R.drawable.ic_main_academy, R.drawable.selector_common_item_bg).apply {
				gapLeft = dp15
				gapRight = dp15
				gapTop = dp5
			}
		)

		// This label is a literal rather than a string resource, and the click handler matches the
		// same literal "Ai", so both must change together.
		dataList.add(
			UniversalSettingEntity("Ai", R.drawable.ic_ai, R.drawable.selector_common_item_bg).apply {
				gapLeft = dp15
				gapRight = dp15
				gapTop = dp5
			}
		)

		dataList.add(
			UniversalSettingEntity(getString(R.string.help), R.drawable.ic_set_help, R.drawable.selector_common_item_bg).apply {
				gapLeft = dp15
				gapRight = dp15
				gapTop = dp5
			}
		)

		dataList.add(
			UniversalSettingEntity(getString(R.string.about), R.drawable.ic_set_about, R.drawable.selector_common_item_bg).apply {
				gapLeft = dp15
				gapRight = dp15
				gapTop = dp5
			}
		)

		dataList.add(
			UniversalSettingEntity(getString(R.string.logout_account), R.drawable.ic_set_logout_account, R.drawable.selector_common_item_bg).apply {
				gapLeft = dp15
				gapRight = dp15
				gapTop = dp5
			}
		)

		mBinding.rv.layoutManager = LinearLayoutManager(this)
		mBinding.rv.adapter = UniversalSettingAdapter(this, dataList).apply {

			// The header is bound with the user's name, falling back to the login string when the
			// stored name is empty; e.g. name "" shows getString(R.string.login).
			setHeader(com.zenmeno.tpms.R.layout.item_universal_setting_header) {
				DataBindingUtil.bind<ItemUniversalSettingHeaderBinding>(it)?.apply {
					val entity = UniversalSettingEntity(MmkvUtils.getInstance().getUserBean().name.let { if (it.isEmpty()) getString(R.string.login) else it }, R.drawable.ic_login)
					// Downloads the avatar as a bitmap and saves it to a file created under the
					// name "avatar"; the icon tap later previews a file of that name under the
					// external app data path.
					Glide.with(this@SettingActivity).asBitmap().load(MmkvUtils.getInstance().getUserBean().avatar?.url).into(
						object : SimpleTarget<Bitmap?>() {
							override fun onResourceReady(
								resource: Bitmap,
								transition: Transition<in Bitmap?>?
							) {
								// 头像图片保存到本地文件
								val file = FileUtil.createSaveFile(true, "avatar")
								FileUtil.saveBitmap2SelfDictionary(resource, file)
							}
						})
					// A second request shows the avatar circle-cropped in ivIcon, with ic_login as
					// the placeholder while it loads.
					Glide.with(this@SettingActivity).load(MmkvUtils.getInstance().getUserBean().avatar?.url).apply(RequestOptions.circleCropTransform()).placeholder(
						entity.pic).into(ivIcon)

					tvName.text = entity.name

					ivIcon.setOnClickListener {
						// 检查头像资源是否存在
						val avatar = MmkvUtils.getInstance().getUserBean().avatar
						// A preview opens only when the avatar exists and its url is non-null and
						// non-empty; otherwise the tap does nothing.
						if (avatar != null && avatar.url != null && avatar.url!!.isNotEmpty()) {
							ImagePreviewDialog(this@SettingActivity, PathUtils.getExternalAppDataPath() + File.separator + "avatar").build()
						}
					}

					// Tapping the header opens the login screen when no name is stored, or the
					// user info screen once a name is present.
					root.setOnClickListener {
						if (MmkvUtils.getInstance().getUserBean().name.isEmpty()) {
							gotoActivity(LoginActivityNew::class.java)
						} else {
							gotoActivity(UserInfoActivity::class.java)
						}
					}
				}
			}

			onItemClick = object : UniversalSettingAdapter.OnItemClick {
				override fun onItemClicked(entity: UniversalSettingEntity) {
					// Dispatch compares the row's name with localized strings, so a row whose
					// label matches no branch does nothing, and if two labels ever resolved to the
					// same text, the first branch listed would win.
					when (entity.name) {
						getString(R.string.my_report) -> {
							startActivity(Intent(this@SettingActivity, MyReportActivity::class.java))
						}

						getString(R.string.app_update) -> {
							startActivity(Intent(this@SettingActivity, AppUpdateActivity::class.java))
						}

						"Ai" -> {
							Router.withApi(RouterConfig::class.java).toAi()
						}

						getString(R.string.firmware_update) -> {
							// With BLE connected the BLE firmware screen opens; otherwise, if
							// checkUsb() reports a USB device, the USB screen opens through the
							// checkUsb callback; with neither present, the BLE firmware screen is
							// still opened.
							if (BleInstance.checkIsConnected()) {
								startActivity(Intent(this@SettingActivity, FirmwareActivity::class.java))
							} else if (checkUsb()) {
								checkUsb { startActivity(Intent(this@SettingActivity, FirmwareActivityUsb::class.java)) }
							} else {
								startActivity(Intent(this@SettingActivity, FirmwareActivity::class.java))
							}
						}

						getString(R.string.firmware_download) -> {
							startActivity(Intent(this@SettingActivity, FirmwareDownloadActivity::class.java))
						}

						getString(R.string.logout) -> {
							// Confirmation is required before logging out; the false argument is
							// passed through to showDialog unchanged.
							this@SettingActivity.showDialog(getString(R.string.tip), getString(R.string.logout_hint), false, object : ThemeColorDialog.ButtonListener() {
								override fun onClickYes() {
									super.onClickYes()

									// Stored user and merchant data are cleared first, then false
									// is posted so the observer below refreshes the header and
									// hides the logout button.
									MmkvUtils.getInstance().logout()
									MmkvUtils.getInstance().removeMerchantInfo()
									getAppViewModelProvider(SharedViewModel::class.java).userUpdateResult.postValue(false)
								}

							})
						}

						getString(R.string.unit_set) -> {
							startActivity(Intent(this@SettingActivity, UnitChooseActivity::class.java))
						}

						getString(R.string.select_language) -> {
							startActivity(Intent(this@SettingActivity, AreaChooseActivity::class.java))
						}

						getString(R.string.repair_shop_information) -> {
							startActivity(Intent(this@SettingActivity, RepairShopInformationActivity::class.java))
						}

						getString(R.string.modify_password) -> {
							startActivity(Intent(this@SettingActivity, ModifyPasswordActivity::class.java))
						}

						getString(R.string.help) -> {
							startActivity(Intent(this@SettingActivity, HelpActivity::class.java))
						}

						getString(R.string.about) -> {
							startActivity(Intent(this@SettingActivity, AboutActivity::class.java))
						}

						getString(R.string.academy_title) -> {
							startActivity(Intent(this@SettingActivity, TpmsAcademyActivity::class.java))
						}

						getString(R.string.logout_account) -> {
							this@SettingActivity.let { activity ->
								CommonDialog(this@SettingActivity, getString(R.string.tip), getString(R.string.logout_account)).apply {
									setOnConfirmClickedListener {
										activity.startActivity(Intent(activity, LoginActivity::class.java).apply {
											putExtra("AUTO_LOGIN", false)
										})
										activity.finish()
									}
								}.show()
							}
						}
					}
				}

			}
		}

		// Every item, the header included, gets dp15 on the left and right and dp5 above and
		// below, so adjacent rows are separated by dp5 + dp5 on top of any row gap.
		mBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
			override fun getItemOffsets(
				outRect: Rect,
				view: View,
				parent: RecyclerView,
				state: RecyclerView.State
			) {
				outRect.left = dp15
				outRect.top = dp5
				outRect.right = dp15
				outRect.bottom = dp5
			}
		})

		// The observer rebinds the item at position 0 so the name and avatar reflect the new login
		// state. On true it slides the logout button down into view and makes it VISIBLE before
		// the animation. On false it fades the button out and sets it to GONE when the fade ends.
		getAppViewModelProvider(SharedViewModel::class.java).userUpdateResult.observe(
			this
		) {
			mBinding.rv.adapter?.notifyItemChanged(0)
			mBinding.btnLogout.apply {
				if (it) {
					CommonViewAnimator.translateYAndAlphaDown(this, true, true, false, false, 0F,
						{ visibility = View.VISIBLE }, null)
				} else {
					CommonViewAnimator.alpha(this, false, false, null) { visibility = View.GONE }
				}
			}
		}

		// Sets the initial button state when no user is stored; later changes come only through
		// the observer above.
		if (MmkvUtils.getInstance().getUserBean().name.isEmpty()) {
			mBinding.btnLogout.visibility = View.GONE
		}

		// The logout button repeats the logout row's flow: a confirmation, then clearing stored
		// data and posting false.
		mBinding.btnLogout.setOnClickListener {
			showDialog(getString(R.string.tip), getString(R.string.logout_hint), false, object : ThemeColorDialog.ButtonListener() {
				override fun onClickYes() {
					super.onClickYes()

					MmkvUtils.getInstance().logout()
					MmkvUtils.getInstance().removeMerchantInfo()
					getAppViewModelProvider(SharedViewModel::class.java).userUpdateResult.postValue(false)
				}

			})
		}

	}
}

/*
 * Drives a firmware update screen. The update button, or a return from the Bluetooth search
 * screen, supplies a serial number, and CommonUtils.isNewSn decides whether the view model sends a
 * reset command or downloads firmware for it. The activity then reacts to view model LiveData:
 * downloadFinish starts the update if the device is still connected, isUpdating pushes data, and
 * updateProgress feeds a ring-progress dialog that is built the first time it is needed. isFinish
 * or isDisconnected close the screen through a dialog. The progress dialog and its view are shared
 * fields that are cleared together when the dialog is dismissed.
 */
package com.zenmeno.tpms.future.mvvm.firmware

import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.view.LayoutInflater
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil

import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.DialogRingProgreesBinding
import com.zenmeno.tpms.databinding.FirmwareActivityBinding
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.anim.CommonViewAnimator
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.baseres.widget.SemicircleView

import java.util.Locale

class FirmwareActivity : BaseActivity<FirmwareActivityBinding, FirmwareViewModel>() {
    /**
     * Created on the first positive progress value and set to null by its own dismiss listener, so
     * a later update builds a new one.
     */
    private var programmeLoadingDialog2: CustomDialog? = null
    /**
     * Ring view inside programmeLoadingDialog2, non-null only while that dialog exists; this lets
     * later progress values skip the dialog setup.
     */
    private var progressView: SemicircleView? = null


    override fun getLayoutId(): Int {
        return R.layout.firmware_activity
    }

    override fun initInOnCreate() {
        setDarkStatusBar()

        // Registered during creation, as the Activity Result API requires before the activity
        // starts; both "not connected" dialogs launch the search screen through this one launcher.
        val startForResult =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult ->
                if (result.resultCode == 1) {
                    showLoadingWithMsg(getString(com.venu.tpms.R.string.downloading))
                    val intent = result.data
                    intent?.let {
                        val sn = it.getStringExtra("sn")
                        sn?.let {
                            if (it.isNotEmpty()) {
                                // Same branch as the button handler: a serial that isNewSn accepts
                                // is flagged with isNew(true) and goes through the reset command
                                // instead of a direct download by serial.
                                if (CommonUtils.isNewSn(it)) {
                                    vm.isNew(true)
                                    vm.sendGetResetCommand()
                                } else {
                                    vm.isNew(false)
                                    vm.downloadFirmware(it)
                                }
                            }
                        }
                    }
                }
            }


        mBinding.apply {
            setTitle(getString(com.venu.tpms.R.string.firmware_update))

            imgVersion.setCommonIconColor()
            CommonViewAnimator.translateY(btnUpdate, true, true, false, true)
            btnUpdate.setNetworkCheckListener {
                    // Device connected: download the firmware for the stored serial number
                    if (BleInstance.checkIsConnected()) {
                        showLoadingWithMsg(getString(com.venu.tpms.R.string.downloading))
                        // The serial stored through MmkvUtils is used here; if it is empty,
                        // neither request is made.
                        val sn = MmkvUtils.getInstance().getSn()
                        if (sn.isNotEmpty()) {
                            if (CommonUtils.isNewSn(sn)) {
                                vm.isNew(true)
                                vm.sendGetResetCommand()
                            } else {
                                vm.isNew(false)
                                vm.downloadFirmware(sn)
                            }
                        }

                    } else {
                        // When not connected, a two-button dialog offers to open
                        // BleSearchActivity, and its result comes back through startForResult.
                        val themeColorDialog = ThemeColorDialog(btnUpdate.context)
                            .setNoBtnVisible(View.VISIBLE)
                            .setTitle(btnUpdate.context.getString(com.venu.tpms.R.string.device_un_connected))
                            .setContentText(btnUpdate.context.getString(com.venu.tpms.R.string.goto_connect))
                            .setButtonListener(object : ThemeColorDialog.ButtonListener() {
                                override fun onClickYes() {
                                    super.onClickYes()
                                    val intent =
                                        Intent(this@FirmwareActivity, BleSearchActivity::class.java)
                                    startForResult.launch(intent)
                                }
                            })
                        if (!themeColorDialog.isShowing) {
                            val context: Context = btnUpdate.context
                            // The dialog is shown only when the button's context is an Activity
                            // that is not finishing, so no window is attached to an activity that
                            // is going away.
                            if (context is Activity) {
                                val show: Boolean = context.isFinishing
                                if (!show) {
                                    themeColorDialog.show()
                                }
                            }
                        }
                    }
                }
        }


        vm.apply {
            // A true value shows a dialog whose confirm button closes this screen; false is
            // ignored.
            isDisconnected.observe(this@FirmwareActivity) {
                if (it) {
                    showDialog(
                        getString(com.venu.tpms.R.string.blue_tooth_has_disconnected),
                        getString(com.venu.tpms.R.string.please_reconnect_blue_tooth),
                        true,
                        object : ThemeColorDialog.ButtonListener() {
                            override fun onClickYes() {
                                super.onClickYes()
                                finish()
                            }
                        }
                    )
                }
            }
            binVersionName.observe(this@FirmwareActivity) {
            }
            isUpdating.observe(this@FirmwareActivity) {
                if (it) {
                    // Push the firmware data to the device
                    sendFirmwareUpdateDataCommand()
                } else {
                    // A false value closes the progress dialog, and its dismiss listener then
                    // clears both shared fields.
                    programmeLoadingDialog2?.apply {
                        dismiss()
                    }
                }
            }
            updateProgress.observe(this@FirmwareActivity) {
                // Progress arrives as a fraction: zero or negative values are dropped, and each
                // accepted value is scaled by 100, so 0.42 shows as 42.
                if (it <= 0) {
                    return@observe
                }
                // Once the dialog exists, only the view is updated, so one dialog serves the whole
                // transfer.
                if (progressView != null) {
                    progressView?.apply {
                        setProgress(it * 100)
                    }
                } else {
                    if (programmeLoadingDialog2 == null) {
                        // Progress dialog with a ring progress view as content
                        programmeLoadingDialog2 =
                            CustomDialog(this@FirmwareActivity, getString(com.venu.tpms.R.string.update_firmware_ing))
                        val contentView =
                            LayoutInflater.from(this@FirmwareActivity)
                                .inflate(R.layout.dialog_ring_progrees, null, false)
                        // progressView comes from the bound layout; if binding returns null, the
                        // dialog still shows but receives no progress updates.
                        val bind = DataBindingUtil.bind<DialogRingProgreesBinding>(contentView)
                        bind?.apply {
                            pb.isShowImg(true)
                            progressView = pb
                        }
                        // The dialog was assigned just above on the same thread, which these !!
                        // calls rely on; it is shown without cancel or confirm buttons.
                        programmeLoadingDialog2!!.hideCancel()
                        programmeLoadingDialog2!!.hideConfirm()
                        programmeLoadingDialog2!!.addContentView(contentView)
                        // Clearing both fields here lets the next positive progress value rebuild
                        // the dialog from scratch.
                        programmeLoadingDialog2!!.setOnDismissListener { dialog: DialogInterface? ->
                            programmeLoadingDialog2 = null
                            progressView = null
                        }
                    }
                    progressView?.apply {
                        setProgress(it * 100)
                    }
                    programmeLoadingDialog2?.show()
                }
                // At 1.0 or above, hideDialog runs after the last progress has been drawn; for
                // example, 1.0 first sets the view to 100.
                if (it >= 1.0f) {
                    hideDialog()
                }
            }
            // Both outcomes dismiss the progress dialog; only true adds a success dialog, whose
            // confirm button finishes the activity.
            isFinish.observe(this@FirmwareActivity) {
                if (it) {
                    programmeLoadingDialog2?.dismiss()
                    showDialog(getString(com.venu.tpms.R.string.update_success), null, true,
                        object : ThemeColorDialog.ButtonListener() {
                            override fun onClickYes() {
                                super.onClickYes()
                                finish()
                            }
                        }
                    )
                } else {
                    programmeLoadingDialog2?.dismiss()
                }
            }
            version.observe(this@FirmwareActivity) {
                // The locale is fixed to English so the formatted button text does not depend on
                // the device locale.
                mBinding.btnUpdate.text = String.format(
                    Locale.ENGLISH, getString(com.venu.tpms.R.string.app_update_version_tips), it
                )
            }
            downloadFinish.observe(this@FirmwareActivity) {
                // Closes the loading message shown when the download was requested, either from
                // the button or from the search result.
                dismissLoading()
                // A failed download is shown as the other failures are, and nothing is sent.
                if (!it) {
                    showDialog(getString(com.venu.tpms.R.string.update_firmware_fail), getString(com.venu.tpms.R.string.update_firmware_download_fail), true)
                    return@observe
                }
                // The connection is checked again because the link may have dropped during the
                // download; if it has, the user is sent to reconnect, and the search result
                // restarts the flow from the serial number.
                if (BleInstance.checkIsConnected()) {
                    startFirmwareUpdate()
                } else {
                    val themeColorDialog = ThemeColorDialog(this@FirmwareActivity)
                        .setNoBtnVisible(View.VISIBLE)
                        .setTitle(getString(com.venu.tpms.R.string.device_un_connected))
                        .setContentText(getString(com.venu.tpms.R.string.goto_connect))
                        .setButtonListener(object : ThemeColorDialog.ButtonListener() {
                            override fun onClickYes() {
                                super.onClickYes()
                                val intent =
                                    Intent(
                                        this@FirmwareActivity,
                                        BleSearchActivity::class.java
                                    )
                                startForResult.launch(intent)
                            }
                        })
                    // Here the activity itself is the context, so only isFinishing needs checking.
                    if (!themeColorDialog.isShowing && !isFinishing) {
                        themeColorDialog.show()
                    }
                }
            }
        }


    }

    override fun onNetworkStateChanged() {
        // Reloads the version when the network state changes; the new value reaches the button
        // text through the version observer.
        vm.getVersion_2()
    }


}

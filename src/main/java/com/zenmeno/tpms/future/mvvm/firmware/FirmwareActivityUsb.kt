/*
 * Runs a USB firmware update as a chain of command and reply steps. A button press sends a reset
 * command. Each LiveData reply from SendCommandUsbViewModel then either triggers the next command
 * or posts a failure message. The order is: download, boot-mode check or switch, connect,
 * verification code, file name and length, data chunks, then an MD5 check. A fractional progress
 * value drives a ring-progress dialog. Any message sent to tipDialogMsg ends in a one-button tip
 * dialog that closes the screen.
 */
package com.zenmeno.tpms.future.mvvm.firmware

import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.DialogRingProgreesBinding
import com.zenmeno.tpms.databinding.FirmwareActivityBinding
import com.zenmeno.tpms.future.mvvm.usb.SendCommandUsbViewModel
import com.evtavo.baseres.BaseApplication
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.anim.CommonViewAnimator
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.baseres.widget.SemicircleView
import com.venu.tpms.R.string as BResString
import java.io.File
import java.util.Timer
import kotlin.concurrent.timerTask

class FirmwareActivityUsb : BaseActivity<FirmwareActivityBinding, SendCommandUsbViewModel>() {

    /**
     * Tip dialog, built once on first use and reused for every later message.
     */
    private var dialog: ThemeColorDialog? = null
    /**
     * Progress dialog, created lazily on the first positive progress value and cleared again by
     * its dismiss listener.
     */
    private var programmeLoadingDialog2: CustomDialog? = null
    /**
     * Ring view inside the progress dialog. It is non-null only while that dialog exists, so it
     * doubles as the "dialog already built" check.
     */
    private var progressView: SemicircleView? = null

    override fun onResume() {
        super.onResume()
        // Registered again on every resume so that USB replies keep reaching the view model after
        // the screen returns to the foreground.
        vm.setOnUsbcomDataReceivedListener()
    }

    override fun getLayoutId(): Int = R.layout.firmware_activity

    override fun initInOnCreate() {
        setDarkStatusBar()
        vm.loadingMsg.observe(this) {
            // Any current loading overlay is closed before the new message is shown, so only one
            // overlay is visible at a time.
            dismissLoading()
            showLoadingWithMsg(it, this)
        }
        vm.tipDialogMsg.observe(this) {
            // Only the message text is used here; the Boolean success flag in the pair is not
            // read.
            showTipDialog(it.first)
        }
        vm.updateProgress.observe(this) {
            // Progress arrives as a fraction; for example, 0.25 becomes 25 on the ring. Zero and
            // negative values are ignored.
            if (it > 0f) {
                if (progressView != null) {
                    // Once the ring exists, later updates only move it and do not call show()
                    // again.
                    progressView?.setProgress(100 * it)
                } else {
                    if (programmeLoadingDialog2 == null) {
                        programmeLoadingDialog2 =
                            CustomDialog(this, getString(BResString.update_firmware_ing))
                        val inflate: View = LayoutInflater.from(this)
                            .inflate(R.layout.dialog_ring_progrees, null, false)
                        val arc = DataBindingUtil.bind<DialogRingProgreesBinding>(inflate)
                        arc?.let { a ->
                            a.pb.isShowImg(true)
                            progressView = a.pb
                        }
                        programmeLoadingDialog2?.let {
                            it.hideCancel()
                            it.hideConfirm()
                            it.addContentView(inflate)
                            // Clearing both references lets the next positive progress value
                            // rebuild the dialog and ring from scratch.
                            it.setOnDismissListener {
                                programmeLoadingDialog2 = null
                                progressView = null
                            }
                        }
                    }
                    progressView?.setProgress(100 * it)
                    programmeLoadingDialog2?.show()
                }
                // Any value of 1 or more counts as finished, after the ring has been set to 100 or
                // more.
                if (it >= 1f){
                    hideDialog()
                }
            }
        }

        vm.firmwareBootModeResult.observe(this) {
            if (it != null) {
                // A reply of 0 leads straight to a connect request after a 500 ms delay. Any other
                // non-null reply first asks the device to switch boot mode. A null reply is
                // reported as a mode failure.
                if (it == 0) {
                    val timer = Timer()
                    timer.schedule(timerTask {
                        // Cancelling inside the task ends the Timer's background thread after this
                        // single run.
                        timer.cancel()
                        vm.sendRequestConnectCommand()
                    }, 500)
                } else {
                    vm.sendSwitchBootModeCommand()
                }
            } else {
                vm.tipDialogMsg.value =
                    Pair(
                        getString(BResString.update_fail) + ":" + getString(BResString.update_firmware_mode_fail),
                        false
                    )
            }
        }
        vm.switchFirmwareBootModeResult.observe(this) {
            // The switch reply uses the same 500 ms wait before connecting; any non-zero reply
            // ends the update.
            if (it == 0) {
                val timer = Timer()
                timer.schedule(timerTask {
                    timer.cancel()
                    vm.sendRequestConnectCommand()
                }, 500)
            } else {
                vm.tipDialogMsg.value =
                    Pair(
                        getString(BResString.update_fail) + ":" + getString(BResString.update_firmware_mode_switch_error),
                        false
                    )
            }
        }

        vm.firmwareConnectResult.observe(this) {
            // Both 1 and 2 count as a successful connection; every other value is reported as a
            // connection error.
            if (it == 1 || it == 2) {
                vm.sendVerifyVerificationCodeCommand()
            } else {
                vm.tipDialogMsg.value =
                    Pair(
                        getString(BResString.update_fail) + ":" + getString(BResString.lower_computer_connect_error),
                        false
                    )
            }
        }

        vm.verifyVerificationCodeResult.observe(this){
            // 0 means the code was accepted and the fixed download file is announced. 1 means the
            // check failed, and any other value is treated as a connection error.
            if (it==0){
                vm.sendFirmwareUpdatePackageNameAndLengthCommand(
                    File(
                        PathUtils.getExternalAppFilesPath() + "/FirmwareUpdate/DOWNLOAD.bin"
                    )
                )
            }else if (it==1){
                vm.tipDialogMsg.value =
                    Pair(
                        getString(BResString.update_fail) + ":" + getString(BResString.update_firmware_check_fail),
                        false
                    )
            }else{
                vm.tipDialogMsg.value =
                    Pair(
                        getString(BResString.update_fail) + ":" + getString(BResString.lower_computer_connect_error),
                        false
                    )
            }
        }

        vm.sendFirmwareUpdatePackageNameAndLengthResult.observe(this){
            if (it==0){
                vm.sendFirmwareUpdateDataCommand()
            }else{
                vm.tipDialogMsg.value =
                    Pair(
                        getString(BResString.update_fail) + ":" + getString(BResString.update_firmware_name_fail)+it,
                        false
                    )
            }
        }

        vm.sendFirmwareUpdateDataResult.observe(this){
            if (it==0) {
                // Each successful chunk reply sends the next chunk until the view model's index
                // reaches the byte array size. For example, with 3 chunks, the third 0 reply
                // triggers the MD5 check instead. If there is no byte array, a content failure is
                // posted.
                vm.updateFirmwareBytes?.let {arr->
                    if (vm.nowUpdateFirmwareBytesIndex>=arr.size){
                        vm.sendMD5VerifyCommand()
                    }else{
                        vm.sendFirmwareUpdateDataCommand()
                    }
                }?:{
                    vm.tipDialogMsg.value =
                        Pair(
                            getString(BResString.update_fail) + ":" + getString(BResString.update_firmware_content_fail)+it,
                            false
                        )
                }()

            }else{
                vm.tipDialogMsg.value =
                    Pair(
                        getString(BResString.update_fail) + ":" + getString(BResString.update_firmware_content_fail)+it,
                        false
                    )
            }
        }

        vm.sendMD5VerifyResult.observe(this){
            if (it==0) {
                // true marks success; the message still goes through the same tip dialog, whose
                // button closes the screen.
                vm.tipDialogMsg.value =
                    Pair(
                        getString(BResString.update_success),
                        true
                    )
            }else{
                vm.tipDialogMsg.value =
                    Pair(
                        getString(BResString.update_fail) + ":" + getString(BResString.update_firmware_md5_error)+it,
                        false
                    )
            }
        }

        mBinding.run {
            setTitle(getString(BResString.firmware_update))
            imgVersion.setCommonIconColor()
            CommonViewAnimator.translateY(btnUpdate, true, true, false, true, 0f, null, null)
            btnUpdate.setNetworkCheckListener {
                showLoadingWithMsg(getString(BResString.downloading))
                // A random serial is generated and stored only when none has been saved yet, so an
                // existing one is kept.
                if (MmkvUtils.getInstance().sn.isEmpty()) {
                    MmkvUtils.getInstance().sn = CommonUtils.getRandomSn()
                }
                // First step of the whole chain; the download result below is what starts the
                // device-side commands.
                vm.sendGetResetCommand()
            }
        }

        vm.downloadFinish.observe(this) {
            dismissLoading()
            // The loading overlay from the button press is dismissed either way; only a completed
            // download continues to the boot-mode query.
            if (it) {
                vm.sendGetBootModeCommand()
            } else {
                showTipDialog(getString(BResString.update_firmware_download_fail))
            }
        }

        // An app-wide USB disconnect signal closes this screen at any step of the update.
        BaseApplication.getAppViewModelProvider(SharedViewModel::class.java)
            .sendUsbDisconnect.observe(this) {
                finish()
            }
    }

    fun showTipDialog(msg: String) {
        if (dialog == null) {
            dialog = ThemeColorDialog(this)
                .setTitle(getString(BResString.tip))
                .setContentText(msg)
                .setNoBtnVisible(View.GONE)
                .setButtonListener(
                    object : ThemeColorDialog.ButtonListener() {
                        override fun onClickYes() {
                            dialog?.dismiss()
                            finish()
                        }
                    }
                )
        }
        // A new message only replaces the text while the dialog is hidden; a message that arrives
        // while it is showing is not displayed.
        if (dialog?.isShowing == false)
            dialog?.setTitle(getString(BResString.tip))?.setContentText(msg)?.show()
        // Posted to the UI thread so the loading and progress dialogs are closed there whenever a
        // tip is shown.
        runOnUiThread {
            dismissLoading()
            programmeLoadingDialog2?.dismiss()
        }
    }
}

/*
 * Drives a firmware update screen: it reads the device's current version, checks for a newer one,
 * downloads the package and, once the user confirms, pushes it to the device. Each observed result
 * sends the next command in a chain: boot mode query, an optional switch to boot mode, connect,
 * verification, package name and length, repeated data chunks, then an MD5 check. Any failure
 * along the way ends the chain with a red message. The step value picks which of three view groups
 * is shown. Every change to step 0 resets the message and the button label, so observers set step
 * before they write their own text.
 */
package com.zenmeno.tpms.activity

import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.PathUtils
import com.zenmeno.tpms.databinding.ActivityUpdateFirmwareBinding
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareViewModel
import com.zenmeno.tpms.future.mvvm.usb.SendCommandUsbViewModel
import com.zenmeno.tpms.util.allNotNull
import com.zenmeno.tpms.viewmodel.FirmwareUpdateViewModel
import com.zenmeno.tpms.viewmodel.SendCommandViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.widget.CommonDialog
import java.io.File
import java.util.Locale
import kotlin.concurrent.timerTask

class UpdateFirmwareActivity : BaseActivity<ActivityUpdateFirmwareBinding, FirmwareUpdateViewModel>() {
    /**
     * vmCommand runs the device command chain, vmCommand2 is only created, and vmCommand3 only
     * reacts to downloadFinish and isUpdating.
     */
    private lateinit var vmCommand: SendCommandViewModel
    private lateinit var vmCommand2: SendCommandUsbViewModel
    private lateinit var vmCommand3: FirmwareViewModel

    override fun initInOnCreate() {
        vmCommand = SendCommandViewModel()
        vmCommand2 = SendCommandUsbViewModel()
        vmCommand3 = FirmwareViewModel()
        setDarkStatusBar()
        title = getString(com.venu.tpms.R.string.firmware_update)
        // Any progress text switches to the checking UI; showCheckingUI keeps an animation that is
        // already running instead of restarting it.
        vmCommand.loadingMsg.observe(this) {
            vm.step.value = 1
            mBinding.tvCheckingMsg.text = it
        }
        vmCommand.tipDialogMsg.observe(this) {
            // Step goes to 0 first because showUpdateInfoUI clears tvVersionMsg and sets its grey
            // color; the message and the red failure color are written after that reset.
            vm.step.value = 0
            mBinding.tvVersionMsg.text = it.first
            if (it.second.not()) {
                mBinding.tvVersionMsg.setTextColor(ContextCompat.getColor(this, com.venu.tpms.R.color.tire_fail))
            }
        }
        // step: 0 = update info, 1 = checking, 2 = downloading
        vm.step.observe(this) {
            // Values other than 0, 1 and 2 leave the current layout unchanged.
            when (it) {
                1 -> {
                    showCheckingUI()
                }
                0 -> {
                    showUpdateInfoUI()
                }
                2 -> {
                    showDownloadingUI()
                }
                else -> {
                    //ignore
                }
            }
        }
        vm.versionInfoResult.observe(this) {
            // Setting step 0 resets the button to the check-update label before a result is
            // present, so each outcome below only has to write its own text.
            vm.step.value = 0
            if (it != null && allNotNull(it.version, it.size, it.url)) {
                // A file left at this fixed path is treated as an already downloaded package;
                // assigning it to downloadFile runs that observer right away, which shows the
                // install prompt.
                val file = File("${PathUtils.getExternalAppDataPath()}/Diagnostic/Configure/Download/DOWNLOAD.bin")
                if (file.exists()) {
                    //已存在文件
                    vm.downloadFile.value = file
                    mBinding.tvUpdate.text = getString(com.venu.tpms.R.string.install)
                } else {
                    mBinding.tvUpdate.text = getString(com.venu.tpms.R.string.update)
                    mBinding.tvNewVersion.text = SystemUtil.addVForVersion(it.version)
                    mBinding.tvNewVersion.visibility = View.VISIBLE
                }
            } else {
                mBinding.tvVersionMsg.text = getString(com.venu.tpms.R.string.now_version_is_best_now)
            }
        }
        vm.downloadingProgress.observe(this) {
            mBinding.pbDownloading.setProgress(it)
        }
        vm.downloadingErrorMsg.observe(this) {
            //re-emit the version info to restore the update UI
            vm.versionInfoResult.value = vm.versionInfoResult.value
            mBinding.tvVersionMsg.text = it
            mBinding.tvVersionMsg.setTextColor(ContextCompat.getColor(this, com.venu.tpms.R.color.tire_fail))
        }
        vm.downloadFile.observe(this) {
            // Each new downloadFile value, including the re-post from the install button, returns
            // to the info view and asks before installing.
            vm.step.value = 0
            mBinding.tvUpdate.text = getString(com.venu.tpms.R.string.install)
            vm.versionInfoResult.value?.let {
                mBinding.tvNewVersion.text = SystemUtil.addVForVersion(it.version)
                mBinding.tvNewVersion.visibility = View.VISIBLE
            }
            //tip
            val dialog = CommonDialog(this@UpdateFirmwareActivity, getString(com.venu.tpms.R.string.tip), getString(com.venu.tpms.R.string.downloaded_and_install))
            // Confirming starts the device chain with the boot mode query; dismissing without
            // confirming sends nothing.
            dialog.setOnConfirmClickedListener {
                dialog.dismiss()
                vmCommand.sendGetBootModeCommand()
            }
            dialog.show()
        }
        vmCommand.tpmsVersionResult.observe(this) {
            if (it != null) {
                // downloadVersion is force-unwrapped, so a result without it throws here instead
                // of reaching the failure message.
                vm.nowFirmwareVersion = it.downloadVersion!!
                mBinding.tvNowVersion.text = String.format(Locale.ENGLISH, getString(com.venu.tpms.R.string.now_version__), SystemUtil.addVForVersion(it.downloadVersion))
                vm.checkFirmwareUpdate()
            } else {
                vmCommand.tipDialogMsg.value = Pair("${getString(com.venu.tpms.R.string.update_fail)}:${getString(com.venu.tpms.R.string.get_firmware_version_fail)}", false)
            }
        }
        vmCommand.firmwareBootModeResult.observe(this) {
            if (it != null) {
                // Mode 0 means the device is already in boot mode, so it goes straight to connect;
                // any other mode is first switched, and that answer arrives at
                // switchFirmwareBootModeResult.
                if (it == 0) {
                    //当前是boot模式，发送连接命令
                    val timer = java.util.Timer()
                    timer.schedule(timerTask {
                        // The one-shot task cancels its own Timer so the timer thread ends after
                        // the 500 ms delayed connect; the command is sent from that timer thread.
                        timer.cancel()
                        vmCommand.sendRequestConnectCommand()
                    }, 500)
                } else {
                    vmCommand.sendSwitchBootModeCommand()
                }
            } else {
                vmCommand.tipDialogMsg.value = Pair("${getString(com.venu.tpms.R.string.update_fail)}:${getString(com.venu.tpms.R.string.get_firmware_mode_fail)}", false)
            }
        }
        vmCommand.switchFirmwareBootModeResult.observe(this) {
            // A null reply counts as a failure, just like a non-zero status.
            if (it == null || it != 0) {
                //切换失败 or 无回复
                vmCommand.tipDialogMsg.value = Pair("${getString(com.venu.tpms.R.string.update_fail)}:${getString(com.venu.tpms.R.string.update_firmware_mode_switch_error)}", false)
            } else {
                val timer = java.util.Timer()
                timer.schedule(timerTask {
                    timer.cancel()
                    vmCommand.sendRequestConnectCommand()
                }, 500)
            }
        }
        vmCommand.firmwareConnectResult.observe(this) {
            // Only replies 0x01 and 0x02 count as connected; null or any other code shows the
            // connect error.
            val connectFlag = it == 0x01 || it == 0x02
            if (connectFlag) {
                //发送校验指令
                vmCommand.sendVerifyVerificationCodeCommand()
            } else {
                vmCommand.tipDialogMsg.value = Pair("${getString(com.venu.tpms.R.string.update_fail)}:${getString(com.venu.tpms.R.string.connect_tpms_error)}", false)
            }
        }
        // Reply 0 sends the package header and force-unwraps downloadFile, so this stage needs a
        // downloaded file. Reply 1 reports a key file error, and anything else, null included,
        // reports a connect error.
        vmCommand.verifyVerificationCodeResult.observe(this) {
            when (it) {
                0 -> {
                    //校验成功
                    vmCommand.sendFirmwareUpdatePackageNameAndLengthCommand(vm.downloadFile.value!!)
                }
                1 -> {
                    //校验失败
                    vmCommand.tipDialogMsg.value = Pair("${getString(com.venu.tpms.R.string.update_fail)}:${getString(com.venu.tpms.R.string.key_file_error)}", false)
                }
                else -> {
                    vmCommand.tipDialogMsg.value = Pair("${getString(com.venu.tpms.R.string.update_fail)}:${getString(com.venu.tpms.R.string.connect_tpms_error)}", false)
                }
            }
        }
        // The failing code is appended to the message; a null reply shows up as the text null.
        vmCommand.sendFirmwareUpdatePackageNameAndLengthResult.observe(this) {
            if (it == null || it != 0) {
                vmCommand.tipDialogMsg.value = Pair("${getString(com.venu.tpms.R.string.update_fail)}:${getString(com.venu.tpms.R.string.update_package_info_error)}${it}", false)
            } else {
                //发起升级
                vmCommand.sendFirmwareUpdateDataCommand()
            }
        }
        // Each acknowledged chunk sends the next one, so the transfer loops through this observer
        // until nowUpdateFirmwareBytesIndex reaches the size of updateFirmwareBytes. For example,
        // with a 1000-byte array the loop ends and the MD5 check is sent once the index is 1000 or
        // more.
        vmCommand.sendFirmwareUpdateDataResult.observe(this) {
            if (it == null || it != 0) {
                vmCommand.tipDialogMsg.value = Pair("${getString(com.venu.tpms.R.string.update_fail)}:${getString(com.venu.tpms.R.string.transter_firmware_data_error)}${it}", false)
            } else {
                //递归发送升级包
                if (vmCommand.updateFirmwareBytes == null) {
                    vmCommand.tipDialogMsg.value = Pair("${getString(com.venu.tpms.R.string.update_fail)}:${getString(com.venu.tpms.R.string.transter_firmware_data_error)}${it}", false)
                } else {
                    if (vmCommand.nowUpdateFirmwareBytesIndex >= vmCommand.updateFirmwareBytes!!.size) {
                        //升级包发送完毕,运算MD5校验
                        vmCommand.sendMD5VerifyCommand()
                    } else {
                        //递归发送
                        vmCommand.sendFirmwareUpdateDataCommand()
                    }
                }
            }
        }
        // Both outcomes go through tipDialogMsg; the true flag keeps the success message in the
        // default color.
        vmCommand.sendMD5VerifyResult.observe(this) {
            if (it == null || it != 0) {
                vmCommand.tipDialogMsg.value = Pair("${getString(com.venu.tpms.R.string.update_fail)}:${getString(com.venu.tpms.R.string.md5_verify_error)}${it}", false)
            } else {
                vmCommand.tipDialogMsg.value = Pair("${getString(com.venu.tpms.R.string.update_success)}", true)
            }
        }
        //事件监听
        mBinding.layoutUpdate.setOnClickListener {
            //获取当前状态
            val text = mBinding.tvUpdate.text.toString()
            // The action depends on the current label text compared with the string resources, so
            // every label that showUpdateInfoUI and the observers set must match one of these
            // strings for a tap to do anything.
            when (text) {
                getString(com.venu.tpms.R.string.check_update) -> {
                    //校验更新
                    vmCommand.sendGetResetCommand()
                }
                getString(com.venu.tpms.R.string.update) -> {
                    val result = vm.versionInfoResult.value
                    if (result != null && allNotNull(result.url, result.version)) {
                        vm.downFirmwareBin(result.url!!, result.version!!)
                    }
                }
                // postValue re-delivers the same file on the main thread, and that runs the
                // downloadFile observer again, which asks again before installing.
                getString(com.venu.tpms.R.string.install) -> {
                    //直接使用最后下载的文件去安装
                    vm.downloadFile.postValue(vm.downloadFile.value)
                }
            }
        }
        // Only a true value starts the update in vmCommand3.
        vmCommand.downloadFinish.observe(this) {
            if (it) {
                vmCommand3.startFirmwareUpdate()
            }
        }
        // Each true value of isUpdating sends one more data command through vmCommand3.
        vmCommand3.isUpdating.observe(this) {
            if (it) {
                vmCommand3.sendFirmwareUpdateDataCommand()
            }
        }
    }

    /**
     * Shows only the checking group; the downloading group is INVISIBLE rather than GONE, so it
     * still keeps its space in the layout.
     */
    private fun showCheckingUI() {
        mBinding.groupChecking.visibility = View.VISIBLE
        mBinding.groupUpdateInfo.visibility = View.GONE
        mBinding.groupDownloading.visibility = View.INVISIBLE
        if (mBinding.ivLoading.animation == null) {
            mBinding.ivLoading.apply {
                val anim = AnimationUtils.loadAnimation(this@UpdateFirmwareActivity, com.venu.tpms.R.anim.rotate)
                anim.interpolator = LinearInterpolator()
                startAnimation(anim)
            }
        }
    }

    /**
     * Stops the spinner and restores the default state: grey, empty message, hidden new version,
     * and the check-update label.
     */
    private fun showUpdateInfoUI() {
        mBinding.ivLoading.clearAnimation()
        mBinding.groupChecking.visibility = View.INVISIBLE
        mBinding.groupUpdateInfo.visibility = View.VISIBLE
        mBinding.groupDownloading.visibility = View.INVISIBLE
        mBinding.tvVersionMsg.setTextColor(ContextCompat.getColor(this, com.venu.tpms.R.color.color_666))
        mBinding.tvVersionMsg.text = ""
        mBinding.tvNewVersion.visibility = View.GONE
        mBinding.tvUpdate.text = getString(com.venu.tpms.R.string.check_update)
    }

    /**
     * The progress bar starts again from 0 each time the screen enters step 2.
     */
    private fun showDownloadingUI() {
        mBinding.ivLoading.clearAnimation()
        mBinding.pbDownloading.setProgress(0f)
        mBinding.groupChecking.visibility = View.INVISIBLE
        mBinding.groupUpdateInfo.visibility = View.GONE
        mBinding.groupDownloading.visibility = View.VISIBLE
    }

    override fun getLayoutId(): Int =
        com.zenmeno.tpms.R.layout.activity_update_firmware
}

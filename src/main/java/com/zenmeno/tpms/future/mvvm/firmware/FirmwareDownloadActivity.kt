/*
 * Fetches a firmware list, downloads the entries the user picks and then copies the local CR_VII
 * folder onto a USB mass-storage device. Clicking the login image asks the view model for the
 * list, and the list observer builds the adapter. The update button starts one download per
 * checked row, keyed by row index, so the process and downloadResult observers can refresh that
 * row. When the view model reports a true result, getDevice reads each permitted device and read
 * copies the folder in a coroutine while initDialog shows the percentage. A receiver registered in
 * initInOnCreate and removed in onDestroy asks for USB permission on attach and reads the device
 * once permission arrives.
 */
package com.zenmeno.tpms.future.mvvm.firmware

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.PathUtils
import com.github.mjdev.libaums.UsbMassStorageDevice
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.FirmwareAdapter
import com.zenmeno.tpms.databinding.DialogRingProgreesBinding
import com.zenmeno.tpms.databinding.FirmwareDownloadActivityBinding
import com.zenmeno.tpms.entity.ConvertSoftBean
import com.zenmeno.tpms.util.UsbHelper
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.anim.CommonViewAnimator
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.baseres.widget.SemicircleView
import com.venu.tpms.R.string as BResString
import java.io.File
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class FirmwareDownloadActivity :
    BaseActivity<FirmwareDownloadActivityBinding, FirmwareDownloadViewModel>() {
    /**
     * Replaced by each softList emission. The adapter is built from this list, and row clicks flip
     * isCheck on its entries by position, so the update button reads the current selection from
     * here.
     */
    var downloadList: MutableList<ConvertSoftBean> = mutableListOf()
    private lateinit var firmwareAdapter: FirmwareAdapter

    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    val usbManager: UsbManager = applicationContext.getSystemService(USB_SERVICE) as UsbManager
                    // Only the first entry of the attached-device map is compared with the two
                    // hard-coded vendor and product id pairs below; any other device is only
                    // logged.
                    val device = usbManager.deviceList.values.first()
                    LogUtil.e("agnb", "${device.vendorId} ${device.productId}")
                    if ((device.vendorId == 1027 && device.productId == 24577) || (device.vendorId == 6790 && device.productId == 29987)) {
                        // Only the first mass-storage device found is asked for permission, even
                        // if several are attached.
                        val storageDevices = UsbMassStorageDevice.getMassStorageDevices(this@FirmwareDownloadActivity)
                        // The user's answer comes back as an ACTION_USB_PERMISSION broadcast,
                        // which this receiver handles by reading the permitted devices.
                        storageDevices.firstOrNull()?.let { requirePermission(usbManager, it) }
                    }
                }
                UsbManager.ACTION_USB_DEVICE_DETACHED -> {}
                // Every mass-storage device is rescanned and only the permitted ones are read,
                // so devices that are still not permitted are not asked again.
                ACTION_USB_PERMISSION -> {
                    getDevice(askMissing = false)
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.firmware_download_activity
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(BResString.firmware_download))
        mBinding.rv.layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        mBinding.rv.setHasFixedSize(true)
        mBinding.rv.itemAnimator = DefaultItemAnimator()

        mBinding.ivLogin.setOnClickListener {
            showLoading()
            vm.getSoft()
        }
        mBinding.btnUpdate.setOnClickListener {
            // With no row checked the click does nothing, so no loading dialog is shown for an
            // empty request.
            val selectSize = downloadList.count {
                it.isCheck
            }
            if (selectSize == 0) {
                return@setOnClickListener
            }
            showLoadingWithMsg(getString(BResString.requesting))
            // Each bean is sent with its list index so the view model can report progress and
            // completion by adapter position; with rows 0 and 2 checked, two downloads start, for
            // indices 0 and 2.
            downloadList.forEachIndexed { index, convertSoftBean ->
                if (convertSoftBean.isCheck) {
                    vm.download(convertSoftBean, index)
                }
            }
        }

        vm.softList.observe(this) {
            dismissLoading()
            downloadList = it
            // A new adapter is made on every emission, so firmwareAdapter is only initialised once
            // the first list has arrived, and the process and downloadResult observers rely on it.
            firmwareAdapter = FirmwareAdapter(downloadList).apply {
                setOnItemClickListener { adapter, _, position ->
                    downloadList[position].isCheck = !downloadList[position].isCheck
                    adapter.notifyItemChanged(position)
                    // The update button stays enabled only while at least one row is checked.
                    mBinding.btnUpdate.isEnabled = downloadList.count { it.isCheck } != 0
                }
                // A checkbox tap is turned into a click on its parent view, so the row click
                // handler above does the toggle and keeps isCheck and the button state in step
                // when that parent is the row view.
                addOnItemChildClickListener(R.id.cb) { _, view, _ ->
                    (view.parent as View).performClick()
                }
            }
            mBinding.rv.adapter = firmwareAdapter
            mBinding.groupLogin.visibility = View.GONE
            mBinding.groupList.visibility = View.VISIBLE

            CommonViewAnimator.alpha(mBinding.rv, true, true)
            CommonViewAnimator.alpha(mBinding.btnUpdate, true, true)
        }
        vm.process.observe(this) {
            firmwareAdapter.notifyItemChanged(it)
        }
        vm.result.observe(this) {
            dismissLoading()
            // Only a true result starts the USB step; getDevice reads permitted devices and
            // requests permission for the others.
            if (it) {
                getDevice()
            }
        }
        vm.downloadResult.observe(this) {
            // Status 1 is set on the item at the reported index, and the loading dialog is
            // dismissed on every finished download, not just the last one.
            firmwareAdapter.getItem(it)?.status = 1
            dismissLoading()
            firmwareAdapter.notifyItemChanged(it)
        }
        val intentFilter = IntentFilter()
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)//接入 usb
        intentFilter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)//断开 usb

        intentFilter.addAction(ACTION_USB_PERMISSION)
        // The permission reply arrives as a broadcast sent through the PendingIntent built in
        // requirePermission, while the attach and detach actions come from the system.
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)

        vm.deleteFile()

    }

    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(broadcastReceiver)
    }

    /** Reads every permitted mass-storage device; asks for the others unless [askMissing] is false. */
    private fun getDevice(askMissing: Boolean = true) {
        // Permission is checked per device: permitted devices are read at once, in turn, and with
        // askMissing true the others get a request whose reply calls this again with askMissing
        // false.
        val usbManager: UsbManager = applicationContext.getSystemService(USB_SERVICE) as UsbManager
        val storageDevices = UsbMassStorageDevice.getMassStorageDevices(this)
        for (device in storageDevices) {
            if (usbManager.hasPermission(device.usbDevice)) {
                read(device)
            } else if (askMissing) {
                requirePermission(usbManager, device)
            }
        }
    }

    private fun requirePermission(usbManager: UsbManager, device: UsbMassStorageDevice) {
        // From API level 31 (S) a PendingIntent must state its mutability, hence FLAG_IMMUTABLE;
        // FLAG_CANCEL_CURRENT replaces any earlier pending broadcast with request code 0 and this
        // action.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            usbManager.requestPermission(
                device.usbDevice, PendingIntent.getBroadcast(
                    this, 0, Intent(
                        ACTION_USB_PERMISSION
                    ), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                )
            )
        } else {
            // Below API level 31 no mutability flag is required, so the flags are 0.
            usbManager.requestPermission(
                device.usbDevice, PendingIntent.getBroadcast(
                    this, 0, Intent(
                        ACTION_USB_PERMISSION
                    ), 0
                )
            )
        }

    }

    /**
     * initDialog creates the dialog and its progress view together, and the dismiss listener
     * clears both, so a non-null progressView means the dialog is still open.
     */
    private var programmeLoadingDialog2: CustomDialog? = null
    private var progressView: SemicircleView? = null
    fun initDialog(process: Int) {
        // Values of 0 or less are ignored, so no dialog appears until the copy reports progress.
        if (process > 0) {
            // If the view already exists, only its value is updated; otherwise the dialog is built
            // if needed, given the value and shown.
            progressView?.let {
                progressView?.setProgress(process.toFloat())
            } ?: run {
                if (programmeLoadingDialog2 == null) {
                    programmeLoadingDialog2 = CustomDialog(
                        this@FirmwareDownloadActivity,
                        getString(BResString.update_firmware_ing)
                    ).apply {
                        val inflate = LayoutInflater.from(this@FirmwareDownloadActivity)
                            .inflate(R.layout.dialog_ring_progrees, null, false)
                        val bind = DataBindingUtil.bind<DialogRingProgreesBinding>(inflate)
                        progressView = bind?.pb
                        hideCancel()
                        hideConfirm()
                        addContentView(inflate)
                        setOnDismissListener {
                            programmeLoadingDialog2 = null
                            progressView = null
                        }
                    }
                }
                progressView?.setProgress(process.toFloat())
                programmeLoadingDialog2?.show()
            }
            // At 100 or more the progress dialog is dismissed and the done message shown; for
            // reports of 40, 80 and 100, the dialog is created on 40, updated on 80 and closed on
            // 100.
            if (process >= 100) {
                programmeLoadingDialog2?.dismiss()
                showDialog(
                    getString(BResString.tips), getString(BResString.done),
                    true
                )
            }
        }
    }

    fun read(massStorageDevice: UsbMassStorageDevice) {
        massStorageDevice.init()
        // Only the first partition is used; a device with no partitions is closed straight away.
        if (massStorageDevice.partitions.isNotEmpty()) {
            val fs = massStorageDevice.partitions[0].fileSystem
            val currentDirectory = fs.rootDirectory
            val usbHelper = UsbHelper(this@FirmwareDownloadActivity)
            // The root listing of the stick is only written to the log.
            var usbFolderFileList = usbHelper.getUsbFolderFileList(currentDirectory)
            usbFolderFileList.forEach {
                LogUtil.e("agnb", it.name)
            }
            // The source is the CR_VII folder under the app's external data path; if it is not a
            // directory, nothing is copied and the device is closed.
            val file = File(PathUtils.getExternalAppDataPath() + "/CR_VII/")
            if (file.isDirectory) {
                //获取文件夹大小
                usbHelper.getDirSize(0, file)
                // The copy runs off the main thread, and each progress value is passed back
                // through runOnUiThread because initDialog touches views.
                GlobalScope.launch {
                    try {
                        // An existing CR_VII directory on the stick is deleted first, so the copy
                        // goes into a fresh folder.
                        if (currentDirectory.search("CR_VII") != null && currentDirectory.search("CR_VII")?.isDirectory == true) {
                            currentDirectory.search("CR_VII")?.delete()
                        }
                        usbHelper.copyDictionary(file, currentDirectory) {
                            LogUtil.e("agnb", it)
                            runOnUiThread {
                                initDialog(it)
                            }
                        }
                    } catch (e: Throwable) {
                        showDialog(
                            getString(BResString.fail), getString(BResString.copy_fail),
                            true
                        )
                    } finally {
                        // Closing in finally releases the device whether the copy finishes or
                        // throws; the else branches close it where no copy starts.
                        massStorageDevice.close()
                    }
                }
            } else {
                massStorageDevice.close()
            }

        } else {
            massStorageDevice.close()
        }
    }

    companion object {
        /**
         * The receiver matches this action, and requirePermission puts it into the permission
         * PendingIntent, so both must share this value for replies to be handled.
         */
        const val ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION"
    }
}

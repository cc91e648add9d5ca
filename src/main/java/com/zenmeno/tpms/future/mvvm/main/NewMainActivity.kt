/*
 * Main screen that shows whether the tool is connected over Bluetooth LE or USB, opens the feature
 * screens, and runs first-launch language and vehicle-area setup, the app update prompt and the
 * download progress dialog. View-model LiveData (currentDevice, appVersionData, downloadProgress)
 * drives the connection views and dialogs, while a broadcast receiver handles USB attach, detach
 * and permission results. A USB device flows from requirePermission through the permission
 * broadcast to getDevice, then either to a BLE-to-USB switch prompt or to initUsb. The serial
 * number returned over USB comes back through the shared SharedViewModel. The receiver is
 * registered in initInOnCreate and unregistered in onDestroy, which also disconnects the device
 * through the view model.
 */
package com.zenmeno.tpms.future.mvvm.main

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmeno.tpms.R
import com.zenmeno.tpms.activity.MyReportActivity
import com.zenmeno.tpms.adapter.ChooseAreaAdapter
import com.zenmeno.tpms.databinding.ActivityMainNewBinding
import com.zenmeno.tpms.databinding.DialogChooseUnitBinding
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.mvvm.oe.OeActivity
import com.zenmeno.tpms.future.mvvm.setting.SettingActivity
import com.zenmeno.tpms.future.mvvm.usb.SendCommandUsbViewModel
import com.zenmeno.tpms.future.mvvm.vehicle.VehicleChooseActivity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.TpmsUtil
import com.permissionx.guolindev.PermissionX
import com.evtavo.baseres.BaseApplication
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.constant.EnumArea
import com.evtavo.baseres.constant.EnumLocale
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.expand.setPhTypeFace
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.HandlerUtils
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.PermissionUtil
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.baseres.widget.SemicircleView
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.venu.tpms.R.drawable as BResDrawable
import com.venu.tpms.R.string as BResString

/**
 * Uses the activity_main_new layout without the base title bar, and does all setup in
 * initInOnCreate.
 */
class NewMainActivity : BaseActivity<ActivityMainNewBinding, NewMainViewModel>() {

    /**
     * Set only by the update dialog's checkbox listener in this class, and stays false until the
     * user toggles it.
     */
    var isChecked = false
    /**
     * Holds the time of the previous back press, or 0 before any press, so the first press always
     * falls outside the exit window.
     */
    private var lastBackPressedTime: Long = 0
    private val exitTime = 2000 // 2秒

    /**
     * Non-null only while the download dialog is open and its ring view has been found. The
     * dismiss listener resets it to null, so the next positive progress value opens a fresh
     * dialog.
     */
    private var progressView: SemicircleView? = null

    /**
     * Assigned only when an update prompt is built, so reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var version: String
    /**
     * The installed versionName, read from the package manager on first use and then cached.
     */
    private val oldVersion by lazy {
        packageManager.getPackageInfo(packageName, 0).versionName
    }
    /**
     * Filled together with version and link from the same server update record.
     */
    private var versionContent = ""
    private var link = ""

    /**
     * Handles USB attach, USB detach and the permission result sent by the PendingIntent from
     * requirePermission.
     */
    private val broadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            when (intent?.action) {
                UsbManager.ACTION_USB_DEVICE_ATTACHED -> {
                    // Only the first entry of deviceList is examined, so when several devices are
                    // attached the rest are ignored.
                    val usbManager = applicationContext.getSystemService(USB_SERVICE) as UsbManager
                    val deviceList = usbManager.deviceList
                    if (deviceList.isNotEmpty()) {
                        val device = deviceList.values.first()
                        // Permission is requested only for these two vendor/product id pairs, and
                        // any other device is ignored.
                        if (device.vendorId == 0x403 && device.productId == 0x6001 || device.vendorId == 0x1A86 && device.productId == 0x7523) {
                            requirePermission(usbManager, device)
                        }
                    }
                }
                UsbManager.ACTION_USB_DEVICE_DETACHED -> {
                    // showConnected(false) keeps the connected views if Bluetooth LE is still
                    // connected, and clearing sn drops the serial read over USB.
                    showDialog(getString(BResString.tip), getString(BResString.usb_disconnected), true, cancelable = true)
                    showConnected(false)
                    MmkvUtils.getInstance().sn = ""
                    // Screens that talk to the USB tool close on this.
                    BaseApplication.getAppViewModelProvider(SharedViewModel::class.java).sendUsbDisconnect.postValue(true)
                }
                // getDevice checks hasPermission again, so a denied request ends in the
                // no-authorization toast.
                ACTION_USB_PERMISSION -> getDevice()
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main_new
    }

    override fun showTitleBar(): Boolean {
        return false
    }

    /**
     * The stored sn is cleared first so the screen never shows a serial number left over from an
     * earlier session.
     */
    override fun initInOnCreate() {
        setDarkStatusBar()
        MmkvUtils.getInstance().sn = ""
        // 加个Typeface
        mBinding.tvNoConnect.setPhTypeFace()
        mBinding.idTitle.setPhTypeFace()
        mBinding.tvGoConnect.setPhTypeFace()

        mBinding.tvGoConnect.setOnClickListener {
            gotoActivity(BleSearchActivity::class.java)
        }

        mBinding.imgSetting.apply {
            setCommonIconColor()
            setOnClickListener {
                gotoActivity(SettingActivity::class.java)
            }
        }

        mBinding.imgTheme.apply {
            setCommonIconColor(BResDrawable.ic_theme_dark, BResDrawable.ic_theme_light)
            setOnClickListener {
                //获得当前的模式，需要位与操作
                when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
                    //是黑暗的则切换为明亮的模式
                    Configuration.UI_MODE_NIGHT_YES -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                        // The chosen mode is persisted, and recreate applies it to this activity.
                        MmkvUtils.getInstance().mode = false
                    }
                    //否则切换为深色模式
                    else -> {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                        MmkvUtils.getInstance().mode = true
                    }
                }
                recreate()//切换完成后，最后重新创建activity
            }
        }

        mBinding.apply {
            icChooseCar.setCommonIconColor()
            icChooseReport.setCommonIconColor()
            icChooseOe.setCommonIconColor()
            icChooseArea.setCommonIconColor()
        }

        mBinding.btnDisconnect.setOnClickListener {
            // DisconnectListener receives this activity so it can act on the confirmation.
            showDialog("", getString(BResString.disconnect_ask), false, DisconnectListener(this))
        }
        mBinding.btnVehicle.setOnClickListener { gotoActivity(VehicleChooseActivity::class.java) }
        mBinding.btnOe.setOnClickListener { gotoActivity(OeActivity::class.java) }
        mBinding.btnReport.setOnClickListener { gotoActivity(MyReportActivity::class.java) }
        mBinding.btnArea.setOnClickListener { showAreaChooseDialog() }

        // Both listeners are started before the observers below, which then react to the state
        // they publish.
        vm.initBleListener()
        vm.initNetworkListener()

        // When this is null, the disconnect button is hidden, but the connected views stay if BLE
        // still reports a connection.
        vm.currentDevice.observe(this) {
            if (it != null) {
                showConnected(true)
                mBinding.btnDisconnect.visibility = View.VISIBLE
                // Each format string has one placeholder, for the device name and the address.
                val name = getString(BResString.bleNameFormat).format(it.bleName)
                val mac = getString(BResString.bleMacFormat).format(it.bleAddress)
                setSnAndMac(name, mac)
            } else {
                LogUtil.e(vm.TAG, "设备信息为空")
                mBinding.btnDisconnect.visibility = View.GONE
                showConnected(false)
            }
        }

        vm.appVersionData.observe(this) {
            if (it != null) {
                // Dots are stripped for the stored installAPKVersion comparison, e.g. "1.2.3"
                // becomes 123 and "1.3.0" becomes 130. The installed versionName is compared
                // component by component. The prompt appears only when the server version
                // differs from the stored installAPKVersion and is higher than the installed
                // versionName.
                val apkVersion = it.version.replace(".", "").toIntOrNull()
                if (apkVersion != MmkvUtils.getInstance().installAPKVersion) {
                    // The prompt needs both checks: a version the user already installed through
                    // the app is skipped even when it is higher.
                    if (SystemUtil.compareVersions(it.version, oldVersion!!) > 0) {
                        version = String.format(Locale.ENGLISH, getString(BResString.app_update_version_tips), "V" + it.version)
                        versionContent = it.description
                        link = it.link

                        // showDialog may return null, and then no button text or checkbox is set
                        // up.
                        val dialog = showDialog(version, versionContent, false, UpdateListener(it, this))
                        dialog?.apply {
                            setYesBtnText(BResString.update)
                            val contentView = setContentInjectView(R.layout.dialog_checkbox_view)
                            // The lookup is posted so that it runs after the injected checkbox
                            // layout has been attached.
                            contentView?.post {
                                val cbCheck = contentView.findViewById<CheckBox>(R.id.iv_check)
                                cbCheck.setOnCheckedChangeListener { _, isChecked ->
                                    this@NewMainActivity.isChecked = isChecked
                                }
                            }
                        }
                    }
                }
            }
        }
        // Progress is a fraction from 0 to 1 and is scaled to a percentage, so 0.42 becomes 42.
        // Values of 0 or below are ignored.
        vm.downloadProgress.observe(this) {
            if (it > 0) {
                if (progressView != null) {
                    progressView?.setProgress(it * 100.0f)
                } else {
                    showDialog(getString(BResString.downloading), "", false)?.setNoButton()?.apply {
                        // 注册dismiss到null
                        setOnDismissListener { progressView = null }
                        // The first positive value animates the ring through setAnimeProgress, and
                        // later values call setProgress on the cached view.
                        val contentView = setContentInjectView(R.layout.dialog_ring_progrees)
                        contentView?.post {
                            progressView = contentView.findViewById(R.id.pb)
                            val tvMsg = contentView.findViewById<TextView>(R.id.tv_msg)
                            tvMsg?.visibility = View.GONE
                            progressView?.setAnimeProgress(it * 100.0f)
                        }
                    }
                }

                // A value of 1 or more closes the dialog. If the first value is already 1, the
                // dialog opens and closes at once.
                if (it >= 1) {
                    hideDialog()
                }
            }
        }

        // The setup below runs only when GPS permission is granted.
        PermissionUtil.checkGps { granted ->
            if (granted) {
                // If no locale has been stored, a non-Chinese system shows the locale dialog and
                // returns, which skips the area and version checks this time. A Chinese system
                // stores "zh" and recreates the activity.
                if (MmkvUtils.getInstance().locale.isEmpty()) {
                    // 第一次进入APP,不是中文默认选择语言
                    if (!CommonUtils.isCN()) {
                        showLocaleChooseDialog()
                        return@checkGps
                    } else {
                        // 如果是中文直接设置为中文
                        TpmsUtil.getInstance().saveLocaleChooseValue("zh")
                        this@NewMainActivity.recreate()
                    }
                }
                // The area must agree with the locale: the CN locale needs the CN area, and any
                // other locale needs a non-CN area. For example, a CN locale with a non-CN area
                // gives true != false, so the area is fixed or chosen. The version check runs only
                // when no fix is needed.
                if (MmkvUtils.getInstance().areaCar.isEmpty() || (MmkvUtils.getInstance().locale == EnumLocale.CN.localeString) != (MmkvUtils.getInstance().areaCar == EnumArea.CN.area)) {
                    // After the 200 ms delay, a CN locale sets the CN area without asking, and any
                    // other locale opens the area dialog.
                    HandlerUtils.postDelayed({
                        if (MmkvUtils.getInstance().locale == EnumLocale.CN.localeString) {
                            MmkvUtils.getInstance().areaCar = EnumArea.CN.area
                        } else {
                            showAreaChooseDialog()
                        }
                    }, 200)
                } else {
                    vm.checkVersion()
                }
            }
        }

        // getDevice is passed to TpmsUtil.checkUsb as the callback.
        TpmsUtil.getInstance().checkUsb { getDevice() }

        // A serial returned over USB is stored and shown in the name line, and the MAC line is
        // hidden because mac defaults to empty.
        BaseApplication.getAppViewModelProvider(SharedViewModel::class.java).sendGetSnResult.observe(this) { sn ->
            MmkvUtils.getInstance().sn = sn
            setSnAndMac(String.format(Locale.ENGLISH, getString(BResString.bleNameFormat), sn))
        }

        // ACTION_USB_PERMISSION must be in this filter, or the permission result from
        // requirePermission is never delivered.
        val intentFilter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_DEVICE_ATTACHED)
            addAction(UsbManager.ACTION_USB_DEVICE_DETACHED)
            addAction(ACTION_USB_PERMISSION)
        }
        ContextCompat.registerReceiver(this, broadcastReceiver, intentFilter, ContextCompat.RECEIVER_EXPORTED)
        PermissionX.init(this)
    }

    /**
     * An empty mac hides the MAC line instead of showing a blank one.
     */
    private fun setSnAndMac(name: String, mac: String = "") {
        mBinding.tvBleName.text = name
        if (mac.isNotEmpty()) {
            mBinding.tvBleMac.visibility = View.VISIBLE
            mBinding.tvBleMac.text = mac
        } else {
            mBinding.tvBleMac.visibility = View.GONE
        }
    }

    /**
     * Unregistering here balances the single registration in initInOnCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        vm.disconnectDevice()
        unregisterReceiver(broadcastReceiver)
    }

    /**
     * The locale dialog cannot be cancelled or closed, and its confirm button starts disabled, so
     * leaving it requires confirming.
     */
    private fun showLocaleChooseDialog() {
        val dialog = CustomDialog(this@NewMainActivity, getString(BResString.select_language))
        dialog.mBinding.tvConfirm.isEnabled = false
        dialog.mBinding.ivClose.visibility = View.GONE
        dialog.hideCancel()
        dialog.setCancelable(false)
        val list = TpmsUtil.getInstance().getLocaleChooseList()
        val view = LayoutInflater.from(this@NewMainActivity).inflate(R.layout.dialog_choose_unit, null, false)
        var mBind = DataBindingUtil.bind<DialogChooseUnitBinding>(view)
        mBind?.apply {
            rv.layoutManager = LinearLayoutManager(this@NewMainActivity)
            val adapter = ChooseAreaAdapter(this@NewMainActivity, list)
            adapter.onItemClick = LocaleItemClickListener(dialog)
            rv.adapter = adapter
            //设置recyclerview高度
            val layoutParams = rv.layoutParams
            // The list is capped at half the screen height so that the dialog buttons stay
            // visible.
            layoutParams.height = SystemUtil.getScreenHeight() / 2
            rv.layoutParams = layoutParams
            rv.addItemDecoration(ItemSpacingDecoration())
        }

        dialog.hideCancel()
        dialog.addContentView(view)
        if (!isFinishing) {
            dialog.show()
        }
        // On confirm the choice is saved. If the selected entry is the CN locale, the CN area is
        // also stored so that the later locale/area consistency check passes.
        dialog.setOnConfirmClickedListener {
            TpmsUtil.getInstance().saveLocaleChooseValue(list)

            list.find {
                it.isSelected && (it.area == EnumLocale.CN.localeString)
            }?.apply {
                MmkvUtils.getInstance().areaCar = EnumArea.CN.area
            }

            dialog.dismiss()
        }
    }

    /**
     * Unlike the locale dialog, this one does not call setCancelable(false).
     */
    private fun showAreaChooseDialog() {
        val dialog = CustomDialog(this@NewMainActivity, getString(BResString.choose_car_area))
        dialog.mBinding.tvConfirm.isEnabled = false
        dialog.mBinding.ivClose.visibility = View.GONE
        dialog.hideCancel()
        dialog.setBackground(BResDrawable.common_dialog_bg_white)
        val list = TpmsUtil.getInstance().getAreaChooseList(dialog.context)

        // Confirm starts enabled only when a stored areaCar matches a preselected entry, and an
        // empty areaCar leaves it disabled.
        if (MmkvUtils.getInstance().areaCar.isNotEmpty()) {
            list.forEach {
                if (it.isSelected && MmkvUtils.getInstance().areaCar == it.areaCar) {
                    dialog.mBinding.tvConfirm.isEnabled = true
                }
            }
        }

        val view = LayoutInflater.from(this@NewMainActivity).inflate(R.layout.dialog_choose_unit, null, false)
        var mBind = DataBindingUtil.bind<DialogChooseUnitBinding>(view)
        mBind?.apply {
            rv.layoutManager = LinearLayoutManager(this@NewMainActivity)
            val adapter = ChooseAreaAdapter(this@NewMainActivity, list)
            adapter.onItemClick = AreaItemClickListener(dialog)
            rv.adapter = adapter
            rv.addItemDecoration(AreaItemDecoration())
        }

        dialog.hideCancel()
        dialog.addContentView(view)
        if (!isFinishing) {
            dialog.show()
        }
        dialog.setOnConfirmClickedListener {
            TpmsUtil.getInstance().saveAreaChooseValue(list)
            dialog.dismiss()
        }
    }

    /**
     * Presses at 1000 ms and 2500 ms are 1500 ms apart, which is under 2000, so the activity
     * finishes. A slower second press only restarts the window and shows the toast again.
     */
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressedTime < exitTime) {
            // 按下返回键的时间间隔小于2秒，退出应用
            finish()
        } else {
            lastBackPressedTime = currentTime
            ToastUtil.show(getString(BResString.exit_need_one_more))
        }
    }


    /**
     * Without an attached device this does nothing, and only the first device is considered.
     */
    private fun getDevice() {
        val usbManager = applicationContext.getSystemService(USB_SERVICE) as UsbManager
        val deviceList = usbManager.deviceList

        if (deviceList.isNotEmpty()) {
            val device = deviceList.values.first()
            if (usbManager.hasPermission(device)) {  // 检查权限
                // When BLE is already connected the user is asked before switching to USB. The 200
                // ms delay defers that dialog.
                if (BleInstance.checkIsConnected()) { // 蓝牙与USB切换
                    CoroutineScope(Dispatchers.Main).launch {
                        delay(200)
                        showDialog(getString(BResString.tips), getString(BResString.usb_switch), false, SwitchUsbListener(this@NewMainActivity))
                    }
                } else {
                    initUsb()
                }
            } else {
                ToastUtil.show(BResString.usb_no_authorization)
            }
        }
    }

    /**
     * Hides the BLE disconnect button and asks the tool for its serial number, which arrives later
     * through sendGetSnResult. It then waits 500 ms before dismissing the loading view and showing
     * the connected state.
     */
    fun initUsb() {
        mBinding.btnDisconnect.visibility = View.GONE
        CoroutineScope(Dispatchers.Main).launch {
            SendCommandUsbViewModel().sendGetSnCommand()
            delay(500)
            dismissLoading()
            showConnected(true)
            showDialog(getString(BResString.tip), getString(BResString.usb_connected), true, cancelable = true)
        }
    }

    private fun requirePermission(usbManager: UsbManager, device: UsbDevice) {
        // Android 12 (API 31, S) and later require an explicit mutability flag on a PendingIntent,
        // so FLAG_IMMUTABLE is added there.
        val permissionIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getBroadcast(this, 0, Intent(ACTION_USB_PERMISSION), PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            PendingIntent.getBroadcast(this, 0, Intent(ACTION_USB_PERMISSION), 0)
        }
        usbManager.requestPermission(device, permissionIntent)
    }


    /**
     * true shows group1 and the connected icon. false switches to group2 only while BLE is
     * disconnected, so a USB loss does not hide a live BLE connection.
     */
    fun showConnected(boolean: Boolean) {
        if (boolean) {
            mBinding.imgConnected.visibility = View.VISIBLE
            mBinding.group2.visibility = View.GONE
            mBinding.group1.visibility = View.VISIBLE
        } else {
            if (!BleInstance.checkIsConnected()) {
                mBinding.group1.visibility = View.GONE
                mBinding.group2.visibility = View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * The same action string builds the PendingIntent and the IntentFilter, so both must stay
         * identical.
         */
        const val ACTION_USB_PERMISSION = "com.android.USB_PERMISSION"
    }


}

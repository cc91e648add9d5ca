/*
 * Holds the main screen's state: the connected BLE device, the latest app version info and the
 * progress of an APK download, each exposed as MutableLiveData that callbacks fill with postValue.
 * initBleListener attaches a listener to BleInstance, and initNetworkListener attaches one to
 * NetworkUtils. The network listener forwards connectivity into the application-wide
 * SharedViewModel, not into this model. checkVersion and downloadApk wrap the checkNewVersion and
 * download helpers. When cleared, the model unregisters its network listener and writes the
 * command from TpmsGunBleCommandApi.getExitModelCommand over BLE.
 */
package com.zenmeno.tpms.future.mvvm.main

import androidx.lifecycle.MutableLiveData
import cn.com.heaton.blelibrary.ble.model.BleDevice
import com.blankj.utilcode.util.NetworkUtils
import com.zenmeno.tpms.entity.AppUpdateBeanItem
import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.TpmsGunBleCommandApi
import com.zenmeno.tpms.future.mvvm.update.UpdateViewModel
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.AppVersionDownLoadCallback
import com.zenmeno.tpms.util.ByteHexHelper
import com.zenmeno.tpms.util.checkNewVersion
import com.zenmeno.tpms.util.download
import com.evtavo.baseres.BaseApplication
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.mvvm.SharedViewModel

class NewMainViewModel : BaseViewModel() {
    /**
     *  当前tpms枪的mac地址与蓝牙名称
     */
    private val _currentDevice: MutableLiveData<BleDevice> by lazy {
        MutableLiveData(null)
    }

    /**
     * Returns the backing object itself, so callers can also set values on it.
     */
    val currentDevice: MutableLiveData<BleDevice>
        get() = _currentDevice


    /**
     * Null until checkVersion delivers a result.
     */
    private val _appVersionData: MutableLiveData<AppUpdateBeanItem> by lazy {
        MutableLiveData(null)
    }

    val appVersionData: MutableLiveData<AppUpdateBeanItem>
        get() = _appVersionData


    private val _downloadProgress: MutableLiveData<Float> by lazy {
        // Starts at -1, below any real fraction.
        MutableLiveData(-1f)
    }

    val downloadProgress: MutableLiveData<Float>
        get() = _downloadProgress

    private val appUpdateModel: UpdateViewModel by lazy {
        UpdateViewModel()
    }

    /**
     * Kept so a later initNetworkListener call or onCleared can unregister the same instance.
     */
    private var networkListener: NetworkUtils.OnNetworkStatusChangedListener? = null

    /**
     *  初始化蓝牙监听
     */
    fun initBleListener() {
        // The registration key is derived from this instance's hashCode.
        BleInstance.registerListener(hashCode().toString(), object : BleInstance.CallbackListenerOuter {

            override fun onConnect(connect: Boolean) {
                super.onConnect(connect)
            }

            override fun onData(data: ByteArray?) {
                super.onData(data)
            }

            override fun onScan(bool: Boolean) {
                super.onScan(bool)
            }

            override fun onScanCallBack(device: BleDevice) {
                super.onScanCallBack(device)
            }

            // Only this callback and onDisconnected change state; the others just call the
            // interface defaults.
            override fun onConnected(device: BleDevice) {
                super.onConnected(device)
                _currentDevice.postValue(device)
            }

            override fun onDisconnected() {
                super.onDisconnected()
                // Null marks that no gun is connected.
                _currentDevice.postValue(null)
            }

        })
    }

    /**
     *  初始化网络状态监听
     */
    fun initNetworkListener() {
        // Removing the previous listener first keeps repeated calls from stacking registrations.
        networkListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        val listener = object :
            NetworkUtils.OnNetworkStatusChangedListener {
            override fun onDisconnected() {
                // Connectivity goes to the app-scoped SharedViewModel, so screens beyond this one
                // can observe it.
                BaseApplication.getAppViewModelProvider(SharedViewModel::class.java).networkState.postValue(
                    false
                )
            }

            override fun onConnected(networkType: NetworkUtils.NetworkType) {
                BaseApplication.getAppViewModelProvider(SharedViewModel::class.java).networkState.postValue(
                    true
                )
            }

        }
        networkListener = listener
        NetworkUtils.registerNetworkStatusChangedListener(listener)
    }

    /**
     *  检查版本更新
     */
    fun checkVersion() {
        checkNewVersion(object : AppVersionDownLoadCallback<AppUpdateBeanItem> {
            override fun onFinish(v: AppUpdateBeanItem) {
                // Progress is ignored here; only the final version item is published.
                _appVersionData.postValue(v)
            }

            override fun onProgress(progress: Int) {

            }

        })
    }

    /**
     *  下载新版本
     */
    fun downloadApk(url: String) {
        download(url, object : AppVersionDownLoadCallback<Boolean> {
            // Completion is not published; observers see only progress values.
            override fun onFinish(v: Boolean) {

            }

            override fun onProgress(progress: Int) {
                // The download reports percent; the main screen shows a fraction of 1.
                _downloadProgress.postValue(progress / 100f)
            }

        })
    }

    /**
     *  断开蓝牙连接
     */
    fun disconnectDevice() {
        BleInstance.disconnect()
    }

    override fun onCleared() {
        super.onCleared()
        networkListener?.let { NetworkUtils.unregisterNetworkStatusChangedListener(it) }
        networkListener = null
        // The hex command string is converted to bytes before writing, and the write callback
        // ignores the outcome.
        BleInstance.write(ByteHexHelper.hexStringToBytes(TpmsGunBleCommandApi.getExitModelCommand())) { }
    }

}

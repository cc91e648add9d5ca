/*
 * Connects the search screen to the shared BleInstance. At construction it registers a listener,
 * keyed by its own hashCode, that turns scan and connection events into LiveData updates and
 * hideLoading calls. startBleScan clears the last device and starts a scan, and startBleConnect
 * connects by MAC address. onCleared releases the write API, stops scanning and unregisters under
 * the same key.
 */
package com.zenmeno.tpms.future.mvvm.ble_search

import androidx.lifecycle.MutableLiveData

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.zenmeno.tpms.future.mvvm.programme.tpms_gun_utils.api.write.TpmsGunBleWriteApi
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.util.MmkvUtils

class BleSearchViewModel : BaseViewModel() {
    /**
     * The latest scanned device. Scan results are set on the main thread, so each one reaches the
     * observers.
     */
    val bleDevices by lazy { MutableLiveData<BleDevice>() }
    /**
     * Holds the connected flag and the connected device's name, starting as (false, "").
     */
    val isConnected by lazy { MutableLiveData<Pair<Boolean, String>>(Pair(false, "")) }
    val isScanning by lazy { MutableLiveData(false) }
    private val writeApi by lazy { TpmsGunBleWriteApi(this) }

    init {
        // The same hashCode string is passed to unRegisterListener in onCleared, so the two must
        // stay in step.
        BleInstance.registerListener(hashCode().toString(), object : BleInstance.CallbackListenerOuter {
            override fun onData(bs: ByteArray?) {
                super.onData(bs)
            }
            override fun onScan(scanning: Boolean) {
                super.onScan(scanning)
                if (scanning) { isScanning.postValue(true) } else { isScanning.postValue(false) }
            }
            override fun onScanCallBack(bleDeviceBean: BleDevice) {
                super.onScanCallBack(bleDeviceBean)
                bleDevices.value = bleDeviceBean
            }
            // Only the end of a connection attempt hides the loading indicator; its start is
            // ignored.
            override fun onConnect(isConnecting: Boolean) { if (!isConnecting) { hideLoading.invoke() } }
            override fun onConnected(device: BleDevice) {
                super.onConnected(device)
                isConnected.postValue(Pair(true, device.bleName))
                // The connected device's name is saved as the serial number, or an empty string
                // when the name is null.
                MmkvUtils.getInstance().sn = device.bleName ?: ""
                hideLoading.invoke()
            }
            override fun onDisconnected() {
                super.onDisconnected()
                hideLoading.invoke()
            }
        })
    }

    fun startBleScan() {
        // Posting null clears the previous device, so observers must accept a null value.
        bleDevices.postValue(null)
        BleInstance.scan()
    }

    fun startBleConnect(macNo: String) { BleInstance.connect(macNo) }

    override fun onCleared() {
        super.onCleared()
        writeApi.release()
        BleInstance.stopScanOut()
        BleInstance.unRegisterListener(hashCode().toString())
    }
}

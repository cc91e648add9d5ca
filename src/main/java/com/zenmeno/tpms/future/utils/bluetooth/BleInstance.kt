/*
 * The object holds the connected device and a keyed map of listeners, and every library callback
 * is passed to each registered listener. A device counts as connected only after onReady has
 * enabled notifications and the MTU request has answered. Writes go through BleCore's queue. When
 * the connected device drops, its pending writes are cancelled, so their callbacks get false
 * before listeners hear onDisconnected.
 */
package com.zenmeno.tpms.future.utils.bluetooth

import android.bluetooth.BluetoothGattCharacteristic

import cn.com.heaton.blelibrary.ble.callback.BleConnectCallback
import cn.com.heaton.blelibrary.ble.callback.BleMtuCallback
import cn.com.heaton.blelibrary.ble.callback.BleNotifyCallback
import cn.com.heaton.blelibrary.ble.callback.BleScanCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.blankj.utilcode.util.Utils
import com.evtavo.baseres.log.LogUtil

import java.util.concurrent.ConcurrentHashMap

/**
 * The one Bluetooth connection to the tool: scan, connect, disconnect, write frames, and hand
 * every event to the listeners registered under their keys.
 */
object BleInstance {
    private const val TAG = "BleInstance"

    /**
     * Every callback is a no-op unless overridden.
     */
    interface CallbackListenerOuter {
        fun onData(data: ByteArray?) {}
        fun onScan(scanning: Boolean) {}
        fun onScanCallBack(device: BleDevice) {}
        fun onConnect(connecting: Boolean) {}
        fun onConnected(device: BleDevice) {}
        fun onDisconnected() {}
    }

    /**
     * A concurrent map lets library callbacks iterate it while screens register or unregister.
     * Registering an existing key replaces that listener.
     */
    private val listeners = ConcurrentHashMap<String, CallbackListenerOuter>()

    /**
     * Set only after the MTU answer and cleared on disconnect or release. It is read from other
     * threads by write and checkIsConnected.
     */
    @Volatile
    private var connectedDevice: BleDevice? = null

    private val scanCallback = object : BleScanCallback<BleDevice>() {
        override fun onStart() {
            listeners.values.forEach { it.onScan(true) }
        }

        // Each result is forwarded with only the device; rssi and the scan record are dropped.
        override fun onLeScan(device: BleDevice, rssi: Int, scanRecord: ByteArray?) {
            listeners.values.forEach { it.onScanCallBack(device) }
        }

        override fun onStop() {
            listeners.values.forEach { it.onScan(false) }
        }

        // A failed scan is reported to listeners as the scan having stopped.
        override fun onScanFailed(errorCode: Int) {
            LogUtil.e(TAG, "scan failed: $errorCode")
            listeners.values.forEach { it.onScan(false) }
        }
    }

    private val notifyCallback = object : BleNotifyCallback<BleDevice>() {
        override fun onChanged(device: BleDevice, characteristic: BluetoothGattCharacteristic) {
            // The notified payload is handed on unchanged.
            val data = characteristic.value
            listeners.values.forEach { it.onData(data) }
        }
    }

    private val connectCallback = object : BleConnectCallback<BleDevice>() {
        override fun onConnectionChanged(device: BleDevice) {
            if (device.isDisconnected) {
                // Only the device that finished setup counts as a lost connection. Any other
                // disconnect ends a connection attempt, which listeners hear as onConnect(false).
                if (connectedDevice == device) {
                    connectedDevice = null
                    BleCore.cancelWrites()
                    listeners.values.forEach { it.onDisconnected() }
                } else {
                    listeners.values.forEach { it.onConnect(false) }
                }
            }
        }

        override fun onConnectFailed(device: BleDevice, errorCode: Int) {
            LogUtil.e(TAG, "connect failed: $errorCode")
            listeners.values.forEach { it.onConnect(false) }
        }

        /**
         * Services found: notifications on, then the larger MTU; the tool counts as connected once
         * the MTU is settled.
         */
        override fun onReady(device: BleDevice) {
            val ble = BleCore.get(Utils.getApp())
            ble.enableNotify(device, true, notifyCallback)
            ble.setMTU(device.bleAddress, BleCore.BLE_MTU, object : BleMtuCallback<BleDevice>() {
                override fun onMtuChanged(device: BleDevice, mtu: Int, status: Int) {
                    // Status 0 is GATT success. On any other status the packet size is computed
                    // from the default 23, giving 20-byte packets.
                    BleCore.onMtuChanged(if (status == 0) mtu else 23)
                    connectedDevice = device
                    listeners.values.forEach {
                        // The connecting state is cleared before each listener hears onConnected.
                        it.onConnect(false)
                        it.onConnected(device)
                    }
                }
            })
        }
    }

    /**
     * Builds the library instance early so later calls reuse it.
     */
    fun init() {
        BleCore.get(Utils.getApp())
    }

    /**
     * Disconnects (listeners hear onDisconnected at once) and frees the library.
     */
    fun releaseBle() {
        // The device is read first, so listeners hear onDisconnected only if a device was
        // connected. Because connectedDevice is cleared here, a later library disconnect callback
        // takes the non-connected branch.
        val device = connectedDevice
        disconnect()
        connectedDevice = null
        if (device != null) listeners.values.forEach { it.onDisconnected() }
        BleCore.release()
    }

    fun registerListener(key: String, listener: CallbackListenerOuter) {
        listeners[key] = listener
    }

    fun unRegisterListener(key: String) {
        listeners.remove(key)
    }

    /**
     * True only when a device finished setup and the library still reports it as connected.
     */
    fun checkIsConnected(): Boolean = connectedDevice?.isConnected == true

    fun scan() {
        BleCore.get(Utils.getApp()).startScan(scanCallback)
    }

    fun stopScanOut() {
        BleCore.get(Utils.getApp()).stopScan()
    }

    fun connect(mac: String) {
        // Any running scan is stopped, and listeners hear onConnect(true) before the attempt
        // starts.
        stopScanOut()
        listeners.values.forEach { it.onConnect(true) }
        BleCore.get(Utils.getApp()).connect(mac, connectCallback)
    }

    fun disconnect() {
        // Does nothing when no device has finished setup.
        connectedDevice?.let { BleCore.get(Utils.getApp()).disconnect(it) }
    }

    /**
     * Writes one frame to the connected tool; [callback] gets a Boolean, false when no tool is
     * connected or a packet fails.
     */
    fun write(bytes: ByteArray, callback: (Any) -> Unit) {
        val device = connectedDevice
        // A device that is set but no longer connected is also refused.
        if (device == null || !device.isConnected) {
            callback(false)
            return
        }
        // The Boolean result reaches the caller's Any-typed callback.
        BleCore.write(Utils.getApp(), device, bytes) { callback(it) }
    }
}

package com.zenmeno.tpms.future.utils.bluetooth

import android.bluetooth.BluetoothGattCharacteristic
import android.content.Context

import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.callback.BleWriteCallback
import cn.com.heaton.blelibrary.ble.model.BleDevice

import java.util.UUID

/**
 * The BLE library as the tool needs it: its UART service, the MTU asked for after connecting, and
 * one write queue that sends each frame in packets of at most (MTU - 3) bytes, one frame at a time.
 */
object BleCore {
    /**
     * MTU asked for once the tool is ready. A frame longer than this needs more than one packet.
     */
    const val BLE_MTU = 247

    private const val ATT_HEADER_SIZE = 3
    private val UUID_SERVICE: UUID = UUID.fromString("6e400001-b5a3-f393-e0a9-e50e24dcca9e")
    private val UUID_WRITE: UUID = UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e")
    private val UUID_NOTIFY: UUID = UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e")

    private var ble: Ble<BleDevice>? = null

    /**
     * Packet payload; 20 until the tool grants a larger MTU.
     */
    @Volatile
    var packetSize = 23 - ATT_HEADER_SIZE
        private set

    private val writeQueue = ArrayDeque<Pair<ArrayDeque<ByteArray>, (Boolean) -> Unit>>()
    private var writing = false

    /**
     * The library instance, created on first use and again after [release].
     */
    @Synchronized
    fun get(context: Context): Ble<BleDevice> {
        return ble ?: Ble.options()
            .setUuidService(UUID_SERVICE)
            .setUuidWriteCha(UUID_WRITE)
            .setUuidNotifyCha(UUID_NOTIFY)
            .create<BleDevice>(context.applicationContext)
            .also { ble = it }
    }

    /**
     * [mtu] as granted; 23 is the default every link starts with.
     */
    fun onMtuChanged(mtu: Int) {
        packetSize = mtu - ATT_HEADER_SIZE
    }

    /**
     * Queues [data] for [device]; [callback] gets true once every packet is written, false at the
     * first packet that fails.
     */
    fun write(context: Context, device: BleDevice, data: ByteArray, callback: (Boolean) -> Unit) {
        val packets = ArrayDeque<ByteArray>()
        var offset = 0
        while (offset < data.size) {
            val end = minOf(offset + packetSize, data.size)
            packets.add(data.copyOfRange(offset, end))
            offset = end
        }
        synchronized(this) {
            writeQueue.add(Pair(packets, callback))
            if (writing) return
            writing = true
        }
        writeNext(get(context), device)
    }

    private fun writeNext(ble: Ble<BleDevice>, device: BleDevice) {
        val frame = synchronized(this) {
            writeQueue.firstOrNull() ?: run {
                writing = false
                return
            }
        }
        val packet = frame.first.removeFirstOrNull()
        if (packet == null) {
            finishFrame(ble, device, frame, true)
            return
        }
        val sent = ble.write(device, packet, object : BleWriteCallback<BleDevice>() {
            override fun onWriteSuccess(device: BleDevice, characteristic: BluetoothGattCharacteristic) {
                if (synchronized(this@BleCore) { writeQueue.firstOrNull() === frame }) writeNext(ble, device)
            }

            override fun onWriteFailed(device: BleDevice, failedCode: Int) {
                finishFrame(ble, device, frame, false)
            }
        })
        if (!sent) finishFrame(ble, device, frame, false)
    }

    /**
     * Answers [frame] and goes on with the next one, unless [cancelWrites] already dropped it.
     */
    private fun finishFrame(ble: Ble<BleDevice>, device: BleDevice, frame: Pair<ArrayDeque<ByteArray>, (Boolean) -> Unit>, isSuccess: Boolean) {
        val isHead = synchronized(this) {
            (writeQueue.firstOrNull() === frame).also { if (it) writeQueue.removeFirst() }
        }
        if (!isHead) return
        frame.second(isSuccess)
        writeNext(ble, device)
    }

    /**
     * Drops the queued frames of a lost connection; their callbacks get false.
     */
    fun cancelWrites() {
        val dropped = synchronized(this) {
            val list = writeQueue.map { it.second }
            writeQueue.clear()
            writing = false
            list
        }
        dropped.forEach { it(false) }
    }

    /**
     * Drops queued frames and frees the library; [get] builds it anew.
     */
    fun release() {
        cancelWrites()
        synchronized(this) {
            ble?.released()
            ble = null
            packetSize = 23 - ATT_HEADER_SIZE
        }
    }
}

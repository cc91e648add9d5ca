package com.zenmeno.tpms

import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import standin.tool.UsbTool
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Runs the main looper until [done] holds, its clock going on by [step] a turn (the app's requests and the
 * tool's links answer on other threads); fails after [timeoutMs] of real time.
 */
fun waitFor(what: String = "the condition", timeoutMs: Long = 10_000, step: Duration = Duration.ofMillis(20), done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/** The simulated tool's FTDI adapter (serial A10K0001) as the system lists it. */
fun ftdiAdapter(): UsbDevice {
    val serial = Proxy.newProxyInstance(IUsbSerialReader::class.java.classLoader, arrayOf(IUsbSerialReader::class.java)) { _, _, _ -> "A10K0001" }
    return UsbDevice.Builder("/dev/bus/usb/001/002", UsbTool.VENDOR_ID, UsbTool.PRODUCT_ID, 0, 0, 0, "FTDI",
        "FT232R USB UART", "6.00", arrayOf<UsbConfiguration>(), "A10K0001", false, false, false, false, false)
        .build(serial as IUsbSerialReader)
}

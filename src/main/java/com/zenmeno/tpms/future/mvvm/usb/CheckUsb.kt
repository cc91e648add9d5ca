/*
 * Both checkUsb overloads look up the device UsbHelper.getDevice returns for the fixed pair 1027,
 * 24577; the first runs an action once permission is held or granted, and the second only reports
 * whether permission is held.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.hardware.usb.UsbDevice

import com.sjl.deviceconnector.device.usb.UsbHelper
import com.sjl.deviceconnector.listener.UsbPermissionListener
import com.evtavo.baseres.util.ToastUtil
import com.venu.tpms.R

/**
 * 检查是否有插入USB，没有不做任何处理，有则检查USB是否有权限
 * @param func Function0<Unit> 执行的方法
 */
fun checkUsb(func: () -> Unit) {
    // With no matching device, func never runs and no prompt or toast is shown.
    UsbHelper.getDevice(1027, 24577)?.let {
        if (UsbHelper.getInstance().hasPermission(it)) {
            func()
        } else {
            // func then runs only from onGranted, and a denial shows a toast and nothing else.
            UsbHelper.getInstance().requestPermission(it, object : UsbPermissionListener {
                override fun onGranted(usbDevice: UsbDevice) {
                    func()
                }

                override fun onDenied(usbDevice: UsbDevice) {
                    ToastUtil.show(R.string.usb_no_authorization)
                }
            })
        }
    }
}

/**
 * 检查是否有插入USB，再检查是否有USB权限
 * @return Boolean true：有USB且有USB权限;false:没有插入USB或没有USB权限
 */
fun checkUsb(): Boolean {
    UsbHelper.getDevice(1027, 24577)?.let {
        return UsbHelper.getInstance().hasPermission(it)
    }
    return false
}

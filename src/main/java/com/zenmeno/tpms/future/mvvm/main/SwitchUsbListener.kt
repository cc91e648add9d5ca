package com.zenmeno.tpms.future.mvvm.main

import com.evtavo.baseres.view.ThemeColorDialog

/**
 * Yes on the Bluetooth-to-USB prompt drops the Bluetooth tool and starts the USB one.
 */
class SwitchUsbListener(private val activity: NewMainActivity) : ThemeColorDialog.ButtonListener() {
    override fun onClickYes() {
        activity.vm.disconnectDevice()
        activity.initUsb()
    }
}

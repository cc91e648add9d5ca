package com.zenmeno.tpms.future.mvvm.main

import com.evtavo.baseres.view.ThemeColorDialog

/**
 * Yes on the disconnect prompt drops the Bluetooth tool.
 */
class DisconnectListener(private val activity: NewMainActivity) : ThemeColorDialog.ButtonListener() {
    override fun onClickYes() {
        activity.vm.disconnectDevice()
    }
}

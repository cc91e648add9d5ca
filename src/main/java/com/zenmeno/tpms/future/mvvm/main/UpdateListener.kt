package com.zenmeno.tpms.future.mvvm.main

import com.zenmeno.tpms.entity.AppUpdateBeanItem
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.view.ThemeColorDialog

/**
 * Yes downloads the new APK. No with "not remind next time" ticked stores this version, which the
 * main screen then no longer offers.
 */
class UpdateListener(private val item: AppUpdateBeanItem, private val activity: NewMainActivity) : ThemeColorDialog.ButtonListener() {
    override fun onClickYes() {
        activity.vm.downloadApk(item.link)
    }

    override fun onClickNo() {
        if (activity.isChecked) {
            item.version.replace(".", "").toIntOrNull()?.let { MmkvUtils.getInstance().installAPKVersion = it }
        }
    }
}

/*
 * Function object that shows its string argument as a toast through ToastUtil.
 */
package com.zenmeno.tpms.future.mvvm.usb

import com.evtavo.baseres.util.ToastUtil

private object ShowToastFunction : (String) -> Unit {
    override fun invoke(msg: String) {
        ToastUtil.show(msg)
    }
}

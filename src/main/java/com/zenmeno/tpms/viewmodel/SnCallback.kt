package com.zenmeno.tpms.viewmodel

import com.evtavo.baseres.log.LogUtils

object SnCallback : (Any) -> Unit {
    /**
     * The serial reply is only logged. Nothing is posted to a view model.
     */
    override fun invoke(p1: Any) {
        LogUtils.e("agnb", p1)
    }
}

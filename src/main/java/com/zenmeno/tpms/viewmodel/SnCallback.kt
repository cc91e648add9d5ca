/*
 * Only logs whatever reply it receives; nothing is posted or forwarded.
 */
package com.zenmeno.tpms.viewmodel

import com.evtavo.baseres.log.LogUtil

object SnCallback : (Any) -> Unit {
    override fun invoke(p1: Any) {
        LogUtil.e("agnb", p1)
    }
}

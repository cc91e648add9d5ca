/*
 * Caches pixel sizes for a fixed set of dp values; each one is computed by SystemUtil.dp2px on
 * first read and reused after that.
 */
package com.evtavo.baseres.constant

import com.evtavo.baseres.util.SystemUtil

/**
 * common dp values converted to px, computed lazily
 */
object DpConstant {
    /**
     * The lazy delegate is synchronized by default, so the conversion runs once even if threads
     * race on the first read, and every later read returns the same Int.
     */
    val dp1InPx : Int by lazy {
        SystemUtil.dp2px(1F)
    }

    val dp5InPx : Int by lazy {
        SystemUtil.dp2px(5F)
    }

    val dp6InPx : Int by lazy {
        SystemUtil.dp2px(6F)
    }

    val dp10InPx : Int by lazy {
        SystemUtil.dp2px(10F)
    }

    val dp12InPx : Int by lazy {
        SystemUtil.dp2px(12F)
    }

    val dp15InPx : Int by lazy {
        SystemUtil.dp2px(15F)
    }

    val dp20InPx : Int by lazy {
        SystemUtil.dp2px(20F)
    }

    val dp30InPx : Int by lazy {
        SystemUtil.dp2px(30F)
    }

    val dp40InPx : Int by lazy {
        SystemUtil.dp2px(40F)
    }
}

/*
 * Throws a RuntimeException with msg when isOk is false. Otherwise returns data, which must not be
 * null.
 */
package com.zenmeno.tpms.net

import com.evtavo.baseres.base.net.bean.BaseResult3

import io.reactivex.rxjava3.functions.Function

class HandleFuc5<T : Any> : Function<BaseResult3<T>, T> {
    override fun apply(response: BaseResult3<T>): T {
        if (!response.isOk) {
            throw RuntimeException(response.msg)
        }
        return response.data!!
    }
}

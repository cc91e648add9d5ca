/*
 * Throws a RuntimeException with msg when isOk is false. Otherwise returns data, which must not be
 * null.
 */
package com.zenmeno.tpms.net

import com.evtavo.baseres.base.net.bean.BaseResult

import io.reactivex.rxjava3.functions.Function

class HandleFuc<T : Any> : Function<BaseResult<T>, T> {
    override fun apply(response: BaseResult<T>): T {
        if (!response.isOk) {
            throw RuntimeException(response.msg)
        }
        return response.data!!
    }
}

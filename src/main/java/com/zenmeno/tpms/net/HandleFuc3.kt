/*
 * Checks the result in the getUserInfoBySerialNoResponse body. Any code other than "0" throws its
 * message; otherwise the bean passes through unchanged.
 */
package com.zenmeno.tpms.net

import com.zenmeno.tpms.entity.soap.SoapBean

import io.reactivex.rxjava3.functions.Function

class HandleFuc3<T> : Function<SoapBean, SoapBean> {
    override fun apply(response: SoapBean): SoapBean {
        val result = response.body.getUserInfoBySerialNoResponse.result
        if (result.code != "0") {
            throw RuntimeException(result.message)
        }
        return response
    }
}

/*
 * Checks softReturn inside the SoapSoftResponse body. Any code other than "0" throws a
 * RuntimeException with its message; otherwise the response passes through unchanged.
 */
package com.zenmeno.tpms.net

import com.zenmeno.tpms.entity.soap.SoapSoftResponse

import io.reactivex.rxjava3.functions.Function

class HandleFuc4<T> : Function<SoapSoftResponse, SoapSoftResponse> {
    override fun apply(response: SoapSoftResponse): SoapSoftResponse {
        val softReturn = response.soapSoftResponseBody.softReturn
        if (softReturn.code != "0") {
            throw RuntimeException(softReturn.message)
        }
        return response
    }
}

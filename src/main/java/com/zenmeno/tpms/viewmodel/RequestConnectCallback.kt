/*
 * Posts a connect reply as an Int, or null when the reply is not one.
 */
package com.zenmeno.tpms.viewmodel

class RequestConnectCallback(private val viewModel: SendCommandViewModel) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        viewModel.firmwareConnectResult.postValue(p1 as? Int)
    }
}

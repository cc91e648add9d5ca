/*
 * Unwraps BaseResult items with HandleFuc. Any upstream or unwrapping error becomes the error that
 * HttpResponseFunc builds. Apply it through compose.
 */
package com.zenmeno.tpms.net

import com.evtavo.baseres.base.net.bean.BaseResult
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

class ErrorTransformer<T> : ObservableTransformer<Any, Any> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
        return (upstream as Observable<BaseResult<Any>>).map(HandleFuc<Any>()).onErrorResumeNext(HttpResponseFunc())
    }
}

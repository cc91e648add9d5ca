package com.zenmeno.tpms.net

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.ObservableSource
import io.reactivex.rxjava3.core.ObservableTransformer

class ErrorTransformer<T> : ObservableTransformer<Any, Any> {
    override fun apply(upstream: Observable<Any>): ObservableSource<Any> {
        HandleFuc<Any>()
        // Every upstream error is replaced by the exception that ExceptionHandle maps it to.
        return upstream.onErrorResumeNext(HttpResponseFunc())
    }
}

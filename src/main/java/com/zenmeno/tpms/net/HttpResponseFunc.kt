/*
 * Replaces any upstream Throwable with an error Observable. That Observable carries the exception
 * ExceptionHandle builds from it.
 */
package com.zenmeno.tpms.net

import com.evtavo.baseres.handle.ExceptionHandle

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.functions.Function

class HttpResponseFunc<T : Any> : Function<Throwable, Observable<T>> {
    override fun apply(t: Throwable): Observable<T> {
        return Observable.error<T>(ExceptionHandle.Instance.handleException(t) as Throwable)
    }
}

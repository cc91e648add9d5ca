/*
 * Base RxJava observer that hands every stream failure to the subclass's onError2 as a
 * ResponseThrowable, or as null, after logging the failure's message when present and recording
 * the failure with Crashlytics inside checkUs. Subscription and completion do nothing, so
 * subclasses supply onNext and onError2. For an HttpException the error body is parsed into the
 * message field, and the wrapped exception then carries that text as its message.
 */
package com.evtavo.baseres.handle

import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.evtavo.baseres.handle.ExceptionHandle.Instance.ERROR
import com.evtavo.baseres.handle.ExceptionHandle.Instance.ResponseThrowable
import com.evtavo.baseres.util.checkUs
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException

abstract class BaseObserver<T : Any> : Observer<T> {

    /**
     * parseErrorMessage writes this and nothing resets it between errors, so a body that sets no
     * text returns whatever an earlier parse on this observer left here.
     */
    var message: String = ""

    override fun onSubscribe(d: Disposable) {
    }

    override fun onComplete() {
    }

    /**
     * Every failure reaches onError2 wrapped, except the HTTP path, which passes null when the
     * response has no error body or one that cannot be parsed.
     */
    override fun onError(e: Throwable) {
        if (e.message != null) {
            Log.e("Exception", e.message.toString())
        }
        checkUs {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        if (e is ResponseThrowable) {
            onError2(e)
        } else if (e is HttpException) {
            val responseBody = e.response()?.errorBody()?.string()
            // string() reads the error body once. A body that is not a JSON object yields null
            // here. The result keeps code 0 and holds only the parsed text.
            val t = responseBody?.let { runCatching { parseErrorMessage(it) }.getOrNull() }?.run { ResponseThrowable(e, this) }
            onError2(t)
        } else {
            val t = ResponseThrowable(e, ERROR.UNKNOWN)
            onError2(t)
        }
    }

    /**
     * A ResponseThrowable from upstream arrives here as is, with its own code.
     */
    abstract fun onError2(e: ResponseThrowable?)

    /**
     * Walks the top-level keys in JSON order. A String under "message" sets the text. An object
     * under "errors" is re-serialized and parsed recursively. The first array or list, under any
     * key, ends the walk and sets the text to its first element when that element is a String.
     * Example: {"errors":{"email":["taken"]}} recurses into {"email":["taken"]} and yields
     * "taken".
     */
    private fun parseErrorMessage(response: String): String {
        val gson = Gson()
        val type = object : TypeToken<Map<String, Any>>() {}.type
        val errorMap = gson.fromJson<Map<String, Any>>(response, type)

        for ((key, value) in errorMap) {
            when (value) {
                is String -> {
                    if (key == "message") {
                        message = value
                    }
                    continue
                }
                is Map<*, *> -> {
                    if (key == "errors") {
                        val listStr = gson.toJson(value)
                        message = parseErrorMessage(listStr)
                    }
                    continue
                }
                is Array<*> -> {
                    try {
                        message = value[0] as String
                    } catch (_: Exception) {
                    }
                    break
                }
                is List<*> -> {
                    try {
                        message = value[0] as String
                    } catch (_: Exception) {
                    }
                    break
                }
            }
        }
        return message
    }
}

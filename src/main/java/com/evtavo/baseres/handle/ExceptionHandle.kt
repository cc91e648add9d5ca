/*
 * Maps any Throwable to a ResponseThrowable that carries a numeric code and a user-facing message.
 * handleException chooses the code from the exception type: the HTTP status for a retrofit
 * HttpException, and the ERROR constants for everything else. It fills the message from app string
 * resources or from the parsed error body. ResponseThrowable keeps code and message in mutable
 * fields, so handleException builds it with only the cause and sets both afterwards.
 */
package com.evtavo.baseres.handle

import android.net.ParseException
import com.blankj.utilcode.util.Utils
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.evtavo.tt.baseres.R
import retrofit2.HttpException
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

class ExceptionHandle {

    companion object Instance {

        /**
         * Codes for failures that are not HTTP errors. An HttpException result carries the
         * response status code instead of one of these.
         */
        object ERROR {
            /**
             * 未知错误
             */
            const val UNKNOWN = 1000

            /**
             * 解析错误
             */
            const val PARSE_ERROR = 1001

            /**
             * 网络错误
             */
            const val NETWORK_ERROR = 1002

            /**
             * 协议错误
             */
            const val HTTP_ERROR = 1003

            /**
             * 证书错误
             */
            const val SSL_ERROR = 1005

            /**
             * 连接超时
             */
            const val TIMEOUT_ERROR = 1006

            /**
             * 未知主机错误
             */
            const val UNKOWN_HOST = 1007

            /**
             * Io错误
             */
            const val IO_ERROR = 1008

            /**
             * JsonSyntax错误
             */
            const val JsonSyntax_ERROR = 1009

            /**
             * IllegalState错误
             */
            const val IllegalState_ERROR = 1010
        }

        var message = ""

        /**
         * The error body is read with string() outside any try, so an IOException from that read
         * reaches the caller instead of becoming a result.
         */
        @Throws(IOException::class)
        fun handleException(e: Throwable): ResponseThrowable {
            val ex: ResponseThrowable = ResponseThrowable(e)
            when (e) {
                is HttpException -> {
                    // A 401 skips the body and gets the fixed re-login message.
                    if (e.code() == 401) {
                        ex.code = e.code()
                        ex.setMessage("已过期，请重新登录")
                    } else {
                        ex.code = e.code()
                        val errorResponse = e.response()?.errorBody()
                        // When there is no error body, the message stays empty and code holds the
                        // status.
                        errorResponse?.let {
                            val errorMessage = parseErrorMessage(it.string())
                            ex.setMessage(errorMessage)
                        }
                    }
                }
                is ConnectException -> {
                    ex.code = ERROR.NETWORK_ERROR
                    ex.setMessage(Utils.getApp().getString(R.string.network_error))
                }
                is UnknownHostException -> {
                    ex.code = ERROR.UNKOWN_HOST
                    ex.setMessage(Utils.getApp().getString(R.string.network_error))
                }
                is SocketTimeoutException -> {
                    ex.code = ERROR.TIMEOUT_ERROR
                    ex.setMessage(Utils.getApp().getString(R.string.network_timeout))
                }
                is TimeoutException -> {
                    ex.code = ERROR.TIMEOUT_ERROR
                    ex.setMessage(Utils.getApp().getString(R.string.network_timeout))
                }
                is HttpStatusCodeException -> {
                    ex.code = ERROR.JsonSyntax_ERROR
                    ex.setMessage(Utils.getApp().getString(R.string.network_error))
                }
                is ParseException -> {
                    ex.code = ERROR.PARSE_ERROR
                    ex.setMessage(Utils.getApp().getString(R.string.network_parse_error))
                }
                is JsonSyntaxException -> {
                    ex.code = ERROR.JsonSyntax_ERROR
                    ex.setMessage(Utils.getApp().getString(R.string.network_syntax_error))
                }
                is IOException -> {
                    ex.code = ERROR.IO_ERROR
                    ex.setMessage(Utils.getApp().getString(R.string.network_io_error))
                }
                else -> {
                    // An exception with no message, or an empty one, gets the generic
                    // unknown-error resource text instead.
                    val errorMessage = if (e.message != null && e.message!!.isNotEmpty()) {
                        e.message!!
                    } else {
                        Utils.getApp().getString(R.string.network_unknown_error)
                    }
                    ex.setMessage(errorMessage)
                    ex.code = ERROR.UNKNOWN
                }
            }
            return ex
        }

        /**
         * The cause goes to Exception, but message is overridden to return msg, so the cause's
         * text is hidden. An instance built with the one-argument constructor reports an empty
         * message and code 0 until they are set.
         */
        open class ResponseThrowable(throwable: Throwable) : Exception(throwable) {
            var code = 0
            private var msg = ""
            /**
             * Only the two-argument constructors assign this. handleException uses the
             * one-argument constructor, so reading this field on its results throws
             * UninitializedPropertyAccessException. The same Throwable is still available as
             * cause.
             */
            lateinit var throwable: Throwable

            override val message: String
                get() = msg

            constructor(throwable: Throwable, code: Int) : this(throwable) {
                this.code = code
                this.throwable = throwable
            }

            /**
             * BaseObserver uses this constructor for parsed HTTP bodies, so code stays 0.
             */
            constructor(throwable: Throwable, message: String) : this(throwable) {
                setMessage(message)
                this.throwable = throwable
            }

            open fun setMessage(message: String) {
                msg = message
            }
        }

        /**
         * Unlike the BaseObserver version, this accepts "msg" as well as "message" and returns ""
         * for null or malformed JSON. It keeps its text in a local, and it lets a nested "errors"
         * result replace the text only when that result is non-empty. A later match overwrites an
         * earlier one. Example: {"msg":"bad","errors":{}} sets "bad", the empty errors object
         * parses to "", and "bad" is kept.
         */
        private fun parseErrorMessage(response: String): String {
            val gson = Gson()
            val type = object : TypeToken<Map<String, Any>>() {}.type
            val errorMap: Map<String, Any> = try {
                gson.fromJson<Map<String, Any>>(response, type) ?: return ""
            } catch (ignored: Exception) {
                return ""
            }
            var message = ""
            for ((key, value) in errorMap) {
                when (value) {
                    is String -> {
                        if (key == "message" || key == "msg") {
                            message = value
                        }
                        continue
                    }
                    is Map<*, *> -> {
                        if (key == "errors") {
                            val listStr = gson.toJson(value)
                            message = parseErrorMessage(listStr).ifEmpty { message }
                        }
                        continue
                    }
                    is Array<*> -> {
                        try {
                            message = value[0] as String
                        } catch (ignored: Exception) {
                        }
                        break
                    }
                    is List<*> -> {
                        try {
                            message = value[0] as String
                        } catch (ignored: Exception) {
                        }
                        break
                    }
                }
            }
            return message
        }
    }
}

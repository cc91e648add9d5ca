/*
 * Maps a Retrofit login response to the message parsed from its error body. It returns an empty
 * string when there is no error body or nothing parses. The success body is never read.
 */
package com.zenmeno.tpms.net

import com.evtavo.baseres.util.CommonUtils

import io.reactivex.rxjava3.functions.Function

import java.io.IOException

import retrofit2.Response

class HandleLogin<T> : Function<Response<String>, String> {
    @Throws(IOException::class)
    override fun apply(t: Response<String>): String {
        // The error body can only be read once
        val errorBody = t.errorBody()?.string()
        if (errorBody != null) {
            val errorMessage = CommonUtils.parseErrorMessage(errorBody)
            if (errorMessage != null) {
                return errorMessage
            }
        }
        return ""
    }
}

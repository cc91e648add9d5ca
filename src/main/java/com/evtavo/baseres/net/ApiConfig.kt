/*
 * Declares the Retrofit endpoints that BaseNet turns into a live client through retrofit.create.
 */
package com.evtavo.baseres.net

import com.evtavo.baseres.entity.AuthBean

import io.reactivex.rxjava3.core.Observable

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.PATCH

interface ApiConfig {

    @PATCH("/api/v2/auth/refresh")
    fun refreshToken(): Call<AuthBean>

    /**
     * The absolute URL replaces the base URL, and the String body comes through the scalars
     * converter.
     */
    @GET("https://v.api.aa1.cn/api/phone/guishu-api.php?phone=13333333333")
    fun userInfo(

    ): Observable<String>
}

/*
 * Builds a single Retrofit lazily on first use, with a 30-second connect timeout, the LocalServer
 * interceptor, Gson conversion and URLConstant.BASE_URL. It then hands out interface
 * implementations, creating each interface's proxy once and reusing it from a concurrent map.
 */
package com.evtavo.baseres.base.net.api

import com.evtavo.baseres.net.LocalServer
import com.evtavo.baseres.net.URLConstant
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

/**
 * 协程接口的Retrofit，按接口类缓存其实现
 */
object ApiServiceManager {
    private const val TIME_OUT: Long = 30000

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(TIME_OUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(LocalServer)
                    .build()
            )
            .addConverterFactory(GsonConverterFactory.create())
            .baseUrl(URLConstant.BASE_URL)
            .build()
    }

    private val services = ConcurrentHashMap<Class<*>, Any>()

    /**
     * The cast holds because each stored value was created from its own key class.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getService(service: Class<T>): T =
        services.getOrPut(service) { retrofit.create(service) } as T
}

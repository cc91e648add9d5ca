/*
 * Lets a request choose its server through a domain header. The header is removed and its first
 * value is mapped to a base URL. The request then goes on with that scheme, host and port, keeping
 * its path and query. Requests without the header pass through unchanged.
 */
package com.evtavo.baseres.net

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class ChangeBaseUrlInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val originalRequest: Request = chain.request()
        val originalHttpUrl = originalRequest.url
        val builder = originalRequest.newBuilder()
        val headerValues: List<String> = originalRequest.headers(URLConstant.DOMAIN)
        if (headerValues.isNotEmpty()) {
            builder.removeHeader(URLConstant.DOMAIN)
            // Only the first value counts; any others are dropped along with the header.
            val header = headerValues[0]
            // Unrecognized values fall back to the same host as URLConstant.BASE_URL.
            val newBaseUrl: HttpUrl? =
                when (header) {
                    URLConstant.THINK_BASE -> {
                        "http://api.vendor.example/".toHttpUrlOrNull()
                    }
                    URLConstant.THINK_USER -> {
                        "http://user.vendor.example/".toHttpUrlOrNull()
                    }
                    URLConstant.THINK_SYSTEM -> {
                        "http://system.vendorcloud.example/".toHttpUrlOrNull()
                    }
                    URLConstant.THINK_CLOUD -> {
                        "http://apicloud.vendorcloud.example/".toHttpUrlOrNull()
                    }
                    URLConstant.XTHINKCAR -> {
                        "https://third.partner.example/".toHttpUrlOrNull()
                    }
                    URLConstant.THINKLINK -> {
                        "http://link.api.vendor.example/".toHttpUrlOrNull()
                    }
                    else -> {
                        "http://api.vendor.example/".toHttpUrlOrNull()
                    }
                }
            newBaseUrl?.let {
                val newFullUrl: HttpUrl = originalHttpUrl
                    .newBuilder()
                    .scheme(newBaseUrl.scheme)
                    .host(newBaseUrl.host)
                    .port(newBaseUrl.port)
                    .build()
                return chain.proceed(builder.url(newFullUrl).build())
            }
        }
       // Also reached if the chosen URL fails to parse, in which case the domain header stays on
       // the request.
       return chain.proceed(originalRequest)
    }
}

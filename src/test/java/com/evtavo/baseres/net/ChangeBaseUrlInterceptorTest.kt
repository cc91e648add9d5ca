/*
 * Checks ChangeBaseUrlInterceptor through real OkHttp calls whose last interceptor records the
 * request it receives and answers 200 itself, so nothing goes over the network. A DOMAIN header is
 * expected to replace the scheme and host of a BASE_URL request and then be removed; without the
 * header the URL passes unchanged.
 */
package com.evtavo.baseres.net

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import android.app.Application
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChangeBaseUrlInterceptorTest {

    /**
     * Interceptors run in the order they are added, so the recorder sees the request after the
     * rewrite; closing the response releases its empty body, and sent!! fails the test if the
     * chain never reached the recorder.
     */
    private fun sentRequest(request: Request): Request {
        var sent: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(ChangeBaseUrlInterceptor())
            .addInterceptor(Interceptor { chain ->
                sent = chain.request()
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            })
            .build()
        client.newCall(request).execute().close()
        return sent!!
    }

    @Test
    fun domainHeaderPicksTheHostAndIsRemoved() {
        val sent = sentRequest(Request.Builder().url(URLConstant.BASE_URL + "api/v1/case/list?type=1")
            .header(URLConstant.DOMAIN, URLConstant.THINK_USER).build())
        // Path and query after BASE_URL are kept as they are; only scheme and host change.
        assertEquals("http://user.vendor.example/api/v1/case/list?type=1", sent.url.toString())
        assertNull(sent.header(URLConstant.DOMAIN))

        val https = sentRequest(Request.Builder().url(URLConstant.BASE_URL + "api/User/login?action=1")
            .header(URLConstant.DOMAIN, URLConstant.XTHINKCAR).build())
        // XTHINKCAR leads to an https host, so the scheme is taken from the chosen host as well.
        assertEquals("https://third.partner.example/api/User/login?action=1", https.url.toString())
    }

    @Test
    fun withoutDomainHeaderTheUrlStays() {
        val sent = sentRequest(Request.Builder().url("http://link.api.vendor.example/SmartLink/x").build())
        // No DOMAIN header, so the URL is not touched, even though it is not under BASE_URL.
        assertEquals("http://link.api.vendor.example/SmartLink/x", sent.url.toString())
    }
}

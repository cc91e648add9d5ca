/*
 * Points the app's traffic at a server given by the tpms.server system property, which is read
 * anew on each request and each install call. intercept rewrites a request's scheme, host and port
 * to the server's and keeps the original host in a header. Requests already aimed at the server go
 * through unchanged, and so does every request when the property is unset or unparsable. install
 * replaces the process-wide ProxySelector so that plain-http connections to other hosts use the
 * server as an HTTP proxy.
 */
package com.evtavo.baseres.net

import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 本机服务器设置：系统属性 tpms.server（如 http://127.0.0.1:41234）设置后，应用所写的每个地址都指向它——
 * OkHttp 请求改写到该服务器（原主机放在请求头 X-Original-Host），HttpURLConnection 的使用者（Glide）经 install() 以它为 HTTP 代理。
 * 未设置时一切照旧。拦截器须加在各客户端拦截器的最后。
 */
object LocalServer : Interceptor {
    const val PROPERTY = "tpms.server"
    const val ORIGINAL_HOST = "X-Original-Host"
    private val systemSelector: ProxySelector? = ProxySelector.getDefault()

    private fun server(): HttpUrl? = System.getProperty(PROPERTY)?.toHttpUrlOrNull()

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val server = server()
        val url = request.url
        if (server == null || (url.host == server.host && url.port == server.port)) {
            return chain.proceed(request)
        }
        val host = if (url.port == HttpUrl.defaultPort(url.scheme)) url.host else "${url.host}:${url.port}"
        return chain.proceed(
            request.newBuilder()
                .url(url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build())
                .header(ORIGINAL_HOST, host)
                .build()
        )
    }

    /**
     * 应用启动时调用：设置了 tpms.server 则 http 地址经它代理，否则恢复系统默认
     */
    @JvmStatic
    fun install() {
        val server = server()
        ProxySelector.setDefault(if (server == null) systemSelector else object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.scheme.equals("http", true) && uri.host != server.host) {
                    listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress(server.host, server.port)))
                } else {
                    systemSelector?.select(uri) ?: listOf(Proxy.NO_PROXY)
                }

            override fun connectFailed(uri: URI?, sa: SocketAddress?, ioe: IOException?) = Unit
        })
    }
}

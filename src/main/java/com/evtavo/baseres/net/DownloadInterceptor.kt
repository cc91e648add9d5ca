/*
 * Wraps download responses so that reading the body reports progress. When a request's id header
 * matches a registered FileDownLoadObserver, the body is replaced by one whose source counts bytes
 * as they are read and passes the running total and the declared length to onDownLoadProgress.
 * Requests without the header, with an unknown id, or without a body pass through untouched.
 * Progress fires only as the consumer reads, for example inside saveFile.
 */
package com.evtavo.baseres.net

import java.io.File
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * 下载进度：请求头 id 对应 fileDownLoadObserverMap 中的观察者，读取响应时回调其 onDownLoadProgress
 */
class DownloadInterceptor(private val fileDownLoadObserverMap: Map<String, FileDownLoadObserver<File>>) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val response = chain.proceed(chain.request())
        val observer = chain.request().header("id")?.let { fileDownLoadObserverMap[it] } ?: return response
        val body = response.body ?: return response
        return response.newBuilder().body(ProgressResponseBody(body, observer)).build()
    }

    private class ProgressResponseBody(
        private val responseBody: ResponseBody,
        private val observer: FileDownLoadObserver<File>
    ) : ResponseBody() {
        private val source: BufferedSource by lazy {
            object : ForwardingSource(responseBody.source()) {
                var totalRead = 0L
                override fun read(sink: Buffer, byteCount: Long): Long {
                    val read = super.read(sink, byteCount)
                    if (read != -1L) {
                        totalRead += read
                        // contentLength() is -1 when the server sent no length, so observers must
                        // cope with an unknown total.
                        observer.onDownLoadProgress(totalRead, contentLength())
                    }
                    return read
                }
            }.buffer()
        }

        override fun contentType(): MediaType? = responseBody.contentType()

        override fun contentLength(): Long = responseBody.contentLength()

        override fun source(): BufferedSource = source
    }
}

/*
 * Tests FileDownLoadObserver together with DownloadInterceptor. The observer writes each callback
 * into events as a string and each read count into progress. A client whose final interceptor
 * answers every request locally with a fixed body takes the place of a server. One test saves a
 * 2048-byte download and checks the callbacks and the file, and the other checks that an error
 * reaches onDownLoadFail.
 */
package com.evtavo.baseres.net

import android.app.Application
import com.evtavo.baseres.handle.ExceptionHandle
import io.reactivex.rxjava3.core.Observable
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FileDownLoadObserverTest {

    @get:Rule
    val folder = TemporaryFolder()

    private val events = mutableListOf<String>()
    private val progress = mutableListOf<Long>()

    /**
     * onDownLoadProgress asserts a total of 2048, the body length the first test uses, so any
     * other size fails inside the callback.
     */
    private val observer = object : FileDownLoadObserver<File>() {
        override fun onDownLoadStart() {
            events += "start"
        }

        override fun onDownLoadSuccess(t: File) {
            events += "success ${t.name} ${t.readText()}"
        }

        override fun onDownLoadFail(throwable: Throwable) {
            events += "fail ${throwable.message}"
        }

        override fun onDownLoadProgress(readLength: Long, countLength: Long) {
            assertEquals(2048L, countLength)
            progress += readLength
        }

        override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
        }
    }

    /** A client whose "server" answers every request with [body]. */
    private fun client(body: String, observers: Map<String, FileDownLoadObserver<File>>) = OkHttpClient.Builder()
        .addInterceptor(DownloadInterceptor(observers))
        .addInterceptor(Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .body(body.toResponseBody()).build()
        })
        .build()

    @Test
    fun registeredDownloadReportsProgressAndIsSaved() {
        val content = "b".repeat(2048)
        // The request's id header equals the map key "1" under which this observer is registered;
        // the progress checks rely on this pairing.
        val call = client(content, mapOf("1" to observer))
            .newCall(Request.Builder().url("http://download.example/fw.bin").header("id", "1").build())
        val dir = File(folder.root, "FirmwareUpdate")
        // fromCallable calls saveFile only on subscribe, and with no scheduler given it runs on
        // this thread, so every event has arrived when subscribe returns.
        Observable.fromCallable { observer.saveFile(call.execute().body!!, dir.path, "DOWNLOAD_V1.16.bin") }
            .subscribe(observer)

        // The FirmwareUpdate folder does not exist before the call; the success callback reads the
        // saved file back, so the content check proves the whole body was written.
        assertEquals(listOf("start", "success DOWNLOAD_V1.16.bin $content"), events)
        assertEquals(2048L, progress.last())
        // zipWithNext pairs neighbours, so [1024, 2048] gives (1024, 2048); every pair must rise
        // strictly.
        assertTrue(progress.zipWithNext().all { (a, b) -> a < b })
    }

    @Test
    fun failedDownloadIsReportedAsFail() {
        // The error reaches onDownLoadFail with its message, and start is still reported first.
        Observable.error<File>(java.io.IOException("no route")).subscribe(observer)
        assertEquals(listOf("start", "fail no route"), events)
    }
}

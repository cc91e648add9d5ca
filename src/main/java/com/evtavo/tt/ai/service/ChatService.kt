/*
 * Exposes an AIDL binder through which a client registers one callback and sends chat messages.
 * Each sendChatMessage fires a userInfo request whose result or error is only logged. It then
 * pushes a single reply entity to the registered callback at once, without waiting for that
 * request. The callback is held in one field shared by all binder calls.
 */
package com.evtavo.tt.ai.service

import android.app.Service
import android.content.Intent
import com.evtavo.baseres.handle.BaseObserver
import com.evtavo.baseres.handle.ExceptionHandle
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.net.ApiConfig
import com.evtavo.baseres.net.BaseNet
import com.evtavo.baseres.net.FileDownLoadObserver
import com.evtavo.tt.ai.IAiChatInterface
import com.evtavo.tt.ai.IAiChatOperateCallback
import com.evtavo.tt.ai.entity.AiChatEntity
import java.io.File

class ChatService : Service() {

    /**
     * Only one callback is kept. A later registerCallback replaces the earlier one, and while the
     * field is null, replies are dropped.
     */
    private var mIAiChatOperateCallback: IAiChatOperateCallback? = null

    private val mIBinder = object : IAiChatInterface.Stub() {
        override fun basicTypes(
            anInt: Int,
            aLong: Long,
            aBoolean: Boolean,
            aFloat: Float,
            aDouble: Double,
            aString: String?,
        ) {

        }

        override fun startRecord() {
        }

        override fun stopRecord() {
        }

        // Of the parameters, only serialNo reaches the reply; the vehicle fields and chatMessage
        // are not read.
        override fun sendChatMessage(
            serialNo: String?,
            vin: String?,
            brand: String?,
            series: String?,
            year: String?,
            chatMessage: String?,
        ) {
            val hashMap: MutableMap<String, FileDownLoadObserver<File>> = HashMap()
            // The request runs with an empty download-observer map, and its outcome goes only to
            // the log, never into the reply below.
            BaseNet.baseNet(hashMap).create(ApiConfig::class.java).userInfo().subscribe(
                object : BaseObserver<String>() {
                    override fun onError2(e: ExceptionHandle.Instance.ResponseThrowable?) {
                        LogUtil.e("agnb", e?.message)
                    }

                    override fun onNext(t: String) {
                        LogUtil.e("agnb", t)
                    }
                })
            // The reply has role 1 and fixed content, and a null serialNo becomes an empty sn. Its
            // id is the current time in milliseconds, so Room would store that id rather than
            // generate one. Two replies in the same millisecond would share an id and abort on
            // insert.
            mIAiChatOperateCallback?.sendMessage(
                arrayListOf(
                    AiChatEntity(
                        id = System.currentTimeMillis(),
                        sn = serialNo ?: "",
                        chatContent = "超时",
                        role = 1
                    )
                )
            )
        }

        override fun registerCallback(callback: IAiChatOperateCallback?) {
            mIAiChatOperateCallback = callback
        }

        // Clears the callback, so later sendChatMessage calls still run the request but deliver no
        // reply.
        override fun removeCallback() {
            mIAiChatOperateCallback = null
        }

    }

    /**
     * Every bind returns the same binder instance, so all clients share the one callback field.
     */
    override fun onBind(intent: Intent?): IAiChatInterface.Stub {
        return mIBinder
    }
}

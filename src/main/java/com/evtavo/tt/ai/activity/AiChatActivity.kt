/*
 * Shows an AI chat screen whose messages are sent through a bound remote service and kept in a
 * Room database. On create it binds the service, wires the send and clear buttons, and asks the
 * view model for stored history, which arrives through the data observer. Replies come back on the
 * registered callback, are stored, then are posted to the UI thread for the adapter. On destroy
 * the callback is removed before the service is unbound.
 */
package com.evtavo.tt.ai.activity

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.net.Uri
import android.os.IBinder
import android.os.RemoteException
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ServiceUtils
import com.blankj.utilcode.util.Utils
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.log.LogUtil
import com.evtavo.tt.ai.IAiChatInterface
import com.evtavo.tt.ai.IAiChatOperateCallback
import com.evtavo.tt.ai.R
import com.evtavo.tt.ai.adapter.AiChatAdapter
import com.evtavo.tt.ai.databinding.ActivityAiChatBinding
import com.evtavo.tt.ai.db.DBManager
import com.evtavo.tt.ai.entity.AiChatEntity
import com.evtavo.tt.ai.viewmodel.ChatViewModel

/**
 *  AI聊天
 */
class AiChatActivity : BaseActivity<ActivityAiChatBinding, ChatViewModel>() {

    /**
     * This is null until onServiceConnected and again after a disconnect or destroy. Calls use ?.,
     * so a message typed while unbound is still stored and shown but not sent.
     */
    private var mAiChatInterface: IAiChatInterface? = null
    private val chatList = arrayListOf<AiChatEntity>()
    val aiChatAdapter: AiChatAdapter by lazy { AiChatAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.activity_ai_chat
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle("AI")
        bindRemoteService()

        mBinding.send.setOnClickListener {
            val msg = mBinding.msg.text.toString()
            if (msg.isNotEmpty()) {
                // The fixed literal passed here is the same value the clear button deletes by.
                val tyAiChat = AiChatEntity(
                    System.currentTimeMillis(),
                    "988229900138",
                    chatContent = msg
                )
                // This insert runs on the main thread, which DBManager permits with
                // allowMainThreadQueries.
                DBManager.db(Utils.getApp()).aiChatDao.insertAiChatEntity(tyAiChat)

                aiChatAdapter.add(tyAiChat)
                //  发送消息
                mAiChatInterface?.sendChatMessage(tyAiChat.sn, "b", "c", "d", "e", tyAiChat.chatContent)
                // The input is cleared only after the message has been stored, added to the list
                // and handed to the service.
                mBinding.msg.setText("")
            }

        }

        // This removes the stored rows matching the literal used for sent messages.
        mBinding.clear.setOnClickListener {
            DBManager.db(Utils.getApp()).aiChatDao.deleteAiChatBySn("988229900138")
        }


        // Each emission is appended to chatList before the whole list is given to the adapter,
        // then the view scrolls to the last item.
        vm.data.observe(this) {
            chatList.addAll(it)
            aiChatAdapter.addAll(chatList)
            mBinding.rvChatAi.scrollToPosition(aiChatAdapter.itemCount - 1)
        }

        mBinding.rvChatAi.apply {
            adapter = aiChatAdapter

            // The layout is vertical and not reversed, so the newest item is at the bottom and the
            // scroll calls target itemCount - 1.
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        }

        // Loads stored history; the result arrives through the data observer above.
        vm.getAll()
    }


    private fun bindRemoteService() {
        // The implicit intent is matched by its data URI, and setPackage limits the match to this
        // app's own package.
        val service = Intent()
        service.data = Uri.parse("launcher://com.evtavo.launcher/aiChatService")
        service.setPackage(AppUtils.getAppPackageName())
        ServiceUtils.bindService(
            service, mConnectService, Context.BIND_AUTO_CREATE
        )
    }

    private val mConnectService: ServiceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            // The callback is registered as soon as the binder arrives, so replies can come in
            // from then on.
            mAiChatInterface = IAiChatInterface.Stub.asInterface(service)
            mAiChatInterface?.registerCallback(mIAiChatOperateCallback)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            // A disconnect usually means the service process is gone, so removeCallback may throw
            // RemoteException, which is only logged.
            try {
                mAiChatInterface?.removeCallback()
            } catch (e: RemoteException) {
                LogUtil.e("agnb", e)
            }
            mAiChatInterface = null
        }
    }


    private val mIAiChatOperateCallback: IAiChatOperateCallback = object :
        IAiChatOperateCallback.Stub() {
        // This runs on a binder thread. The database insert stays on that thread, while the
        // adapter changes and scrolling are posted to the UI thread one item at a time.
        override fun sendMessage(chatHistory: List<AiChatEntity>?) {
            LogUtil.e("agnb",chatHistory)
            chatHistory?.forEach {
                DBManager.db(Utils.getApp()).aiChatDao.insertAiChatEntity(it)
                runOnUiThread {
                    aiChatAdapter.add(it)
                    mBinding.rvChatAi.scrollToPosition(aiChatAdapter.itemCount - 1)
                }
            }
        }
    }

    override fun onDestroy() {
        // The callback is removed before unbinding so that the service stops calling into this
        // destroyed activity.
        try {
            mAiChatInterface?.removeCallback()
        } catch (e: RemoteException) {
            LogUtil.e("agnb", e)
        }
        mAiChatInterface = null
        ServiceUtils.unbindService(mConnectService)
        super.onDestroy()
    }

}

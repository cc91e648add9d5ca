package com.evtavo.tt.ai

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import com.blankj.utilcode.util.Utils
import com.evtavo.baseres.BaseApplication
import com.evtavo.baseres.base.router.RouterConfig
import com.evtavo.tt.ai.activity.AiChatActivity
import com.evtavo.tt.ai.db.DBManager
import com.evtavo.tt.ai.service.ChatService
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.Config
import com.xiaojinzi.component.impl.ModuleManager
import com.xiaojinzi.component.impl.Router
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config as RoboConfig

/**
 * Job 13: the settings row's route opens the AI chat; a sent message and the ChatService reply are
 * shown and stored in ai.db.
 */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = BaseApplication::class)
class AiChatTest {

    @Test
    fun aiRouteOpensTheChatAndMessagesAreShownAndStored() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        Component.init(false, Config.with(app).build())
        ModuleManager.getInstance().registerArr("ai")

        Router.withApi(RouterConfig::class.java).toAi()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AiChatActivity::class.java.name, opened.component?.className)

        // the service the page binds by its implicit intent
        val serviceIntent = Intent().setData(Uri.parse("launcher://com.evtavo.launcher/aiChatService"))
            .setPackage(app.packageName)
        val binder = Robolectric.setupService(ChatService::class.java).onBind(serviceIntent)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
            serviceIntent, ComponentName(app, ChatService::class.java), binder
        )
        val activity = Robolectric.buildActivity(AiChatActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        activity.mBinding.msg.setText("Which sensor fits?")
        activity.mBinding.send.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(
            listOf("Which sensor fits?" to 0, "超时" to 1),
            activity.aiChatAdapter.items.map { it.chatContent to it.role }
        )
        val stored = runBlocking { DBManager.db(app).aiChatDao.getAll() }
        assertEquals(listOf("Which sensor fits?", "超时"), stored.map { it.chatContent })
        assertEquals("", activity.mBinding.msg.text.toString())

        activity.mBinding.clear.performClick()
        assertEquals(emptyList<Any>(), runBlocking { DBManager.db(app).aiChatDao.getAll() })
    }
}

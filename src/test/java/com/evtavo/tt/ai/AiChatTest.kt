package com.evtavo.tt.ai

import android.os.Looper
import com.evtavo.tt.ai.activity.AiChatActivity
import com.evtavo.tt.ai.db.DBManager
import com.zenmeno.tpms.settingsFromMain
import com.zenmeno.tpms.tapRow
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Settings' Ai row takes the app/ai route to the AI chat, which binds ChatService through the manifest's
 * intent filter; a sent message and the service's reply are shown, stored in ai.db, and come back
 * when the page is opened again.
 */
@RunWith(RobolectricTestRunner::class)
class AiChatTest {

    @After
    fun bindStandInServicesAgain() {
        System.clearProperty("robolectric.bindRealServices")
    }

    @Test
    fun settingsAiRowOpensTheChatWhoseMessagesAreStoredAndComeBackOnReopen() {
        val app = RuntimeEnvironment.getApplication()
        // bindService resolves the intent in the manifest and binds the real service, as Android does
        System.setProperty("robolectric.bindRealServices", "true")
        val main = shadowOf(Looper.getMainLooper())

        settingsFromMain().tapRow("Ai")
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(AiChatActivity::class.java.name, opened.component?.className)
        val activity = Robolectric.buildActivity(AiChatActivity::class.java, opened).setup().get()
        main.idle()

        activity.mBinding.msg.setText("Which sensor fits?")
        activity.mBinding.send.performClick()
        main.idle()

        val chat = listOf("Which sensor fits?" to 0, "超时" to 1)
        assertEquals(chat, activity.aiChatAdapter.items.map { it.chatContent to it.role })
        val stored = runBlocking { DBManager.db(app).aiChatDao.getAll() }
        assertEquals(chat, stored.map { it.chatContent to it.role })
        assertEquals("", activity.mBinding.msg.text.toString())

        // the page opened again shows the stored history (loaded 2 s after opening)
        val again = Robolectric.buildActivity(AiChatActivity::class.java, opened).setup().get()
        main.idleFor(Duration.ofSeconds(2))
        repeat(100) { if (again.aiChatAdapter.items.isEmpty()) { Thread.sleep(10); main.idle() } }
        assertEquals(chat, again.aiChatAdapter.items.map { it.chatContent to it.role })

        again.mBinding.clear.performClick()
        assertEquals(emptyList<Any>(), runBlocking { DBManager.db(app).aiChatDao.getAll() })
    }
}

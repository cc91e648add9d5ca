package com.zenmeno.tpms

import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbDevice
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.future.mvvm.setting.SettingActivity
import org.junit.Assert.assertEquals
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import standin.server.ApiServer
import standin.tool.UsbTool
import java.lang.reflect.Proxy
import java.time.Duration

/**
 * Runs the main looper until [done] holds, its clock going on by [step] a turn (the app's requests and the
 * tool's links answer on other threads); fails after [timeoutMs] of real time.
 */
fun waitFor(what: String = "the condition", timeoutMs: Long = 10_000, step: Duration = Duration.ofMillis(20), done: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(step)
        if (done()) return
        check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
        Thread.sleep(10)
    }
}

/** The simulated tool's FTDI adapter (serial A10K0001) as the system lists it. */
fun ftdiAdapter(): UsbDevice {
    val serial = Proxy.newProxyInstance(IUsbSerialReader::class.java.classLoader, arrayOf(IUsbSerialReader::class.java)) { _, _, _ -> "A10K0001" }
    return UsbDevice.Builder("/dev/bus/usb/001/002", UsbTool.VENDOR_ID, UsbTool.PRODUCT_ID, 0, 0, 0, "FTDI",
        "FT232R USB UART", "6.00", arrayOf<UsbConfiguration>(), "A10K0001", false, false, false, false, false)
        .build(serial as IUsbSerialReader)
}

/** The main screen's settings button opens Settings, as a user reaches it from the launcher's screen. */
fun settingsFromMain(): SettingActivity {
    val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
    main.findViewById<View>(R.id.imgSetting).performClick()
    val opened = shadowOf(main).nextStartedActivity
    assertEquals(SettingActivity::class.java.name, opened.component?.className)
    return Robolectric.buildActivity(SettingActivity::class.java, opened).setup().get()
}

/** Taps the Settings row that shows [text], the list scrolled to it first as a finger would. */
fun SettingActivity.tapRow(text: String) {
    val rv = mBinding.rv
    val row = (0 until rv.adapter!!.itemCount).firstNotNullOf { position ->
        rv.scrollToPosition(position)
        waitFor("row $position") { rv.findViewHolderForAdapterPosition(position) != null }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.takeIf { it.findViewById<TextView>(R.id.tv_name)?.text == text }
    }
    row.performClick()
    shadowOf(Looper.getMainLooper()).idle()
}

/**
 * The API stand-in on this machine around each test, the app pointed at it (-Dtpms.server). Set after the test's
 * Application started: the app's OkHttp requests read it per request, the proxy Glide uses does not (AccountJobsTest).
 */
class ApiServerRule : ExternalResource() {
    lateinit var api: ApiServer

    override fun before() {
        api = ApiServer.start()
        System.setProperty("tpms.server", api.url())
    }

    override fun after() {
        System.clearProperty("tpms.server")
        api.stop()
    }
}

/** The device is online, as the screens' network checks ask. */
fun internetConnected() {
    val cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, ShadowNetworkCapabilities.newInstance()
        .also { shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) })
}

package com.zenmeno.tpms

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleBackend
import com.evtavo.baseres.util.MmkvUtils
import com.venu.tpms.R
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareActivity
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.future.mvvm.setting.SettingActivity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import java.time.Duration
import java.util.function.Consumer
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import standin.tool.BleTool
import standin.tool.TpmsTool

/**
 * Tool firmware over Bluetooth: Settings' firmware row opens FirmwareActivity, which gets
 * the package for the tool's serial number from the API stand-in, unzips it and writes it to the
 * simulated tool (boot mode, handshake, file info, data, MD5); and the failures it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FirmwareBleJobsTest {
    private val mac = "C8:47:8C:10:20:40"
    private val app get() = RuntimeEnvironment.getApplication()
    @get:Rule
    val server = ApiServerRule()
    private val api get() = server.api
    private lateinit var tool: TpmsTool
    private val built = mutableListOf<ActivityController<*>>()

    /** A package image: a written block, an erased one (all FF, which the app skips) and a tail naming its version. */
    private val image = ByteArray(4096) { (it * 7).toByte() } + ByteArray(4096) { -1 } + "TPMS tool V1.17\u0000".toByteArray()

    @Before
    fun setUp() {
        // a device's shared storage is mounted; the package is downloaded and unzipped there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        MmkvUtils.getInstance().locale = "en"
        MmkvUtils.getInstance().areaCar = "US"
        // the update button's network check asks for an internet connection
        internetConnected()
    }

    @After
    fun tearDown() {
        built.asReversed().forEach { it.pause().stop().destroy() }
        BleInstance.releaseBle()
        BleTool.detach(mac)
    }

    /** The tool [serial] in range, running firmware 1.16, with version 1.17 of its package on the server. */
    private fun toolInRange(serial: String) {
        tool = TpmsTool(serial, "1.16")
        BleTool.attach(tool, mac)
        api.addFirmware(serial, "1.17", mapOf("Diagnostic/Configure/Download/DOWNLOAD.bin" to image))
    }

    private fun idleUntil(done: () -> Boolean) = waitFor(step = Duration.ZERO, done = done)

    private fun <A : Activity> build(cls: Class<A>, intent: Intent? = null): A =
        Robolectric.buildActivity(cls, intent).setup().also { built += it }.get()

    private fun <A : Activity> open(cls: Class<A>, intent: Intent?): A {
        assertEquals(cls.name, intent?.component?.className)
        return build(cls, intent)
    }

    /** Title and content of every dialog shown. */
    private fun dialogs() = ShadowDialog.getShownDialogs().map { d ->
        d.findViewById<TextView>(R.id.title_tv)?.text.toString() to d.findViewById<TextView>(R.id.content_tv)?.text.toString()
    }

    private fun titles() = dialogs().map { it.first }

    /** The search screen [intent] opens: the one tool found is tapped and connected, and the screen ends. */
    private fun searchAndConnect(intent: Intent?): BleSearchActivity {
        val search = open(BleSearchActivity::class.java, intent)
        val list = search.mBinding.rvDeviceList
        idleUntil { list.childCount == 1 }
        list.getChildAt(0).performClick()
        idleUntil { search.isFinishing }
        return search
    }

    /** The firmware screen, from the main screen's settings button and Settings' firmware row. */
    private fun firmwareFromSettings(main: NewMainActivity): FirmwareActivity {
        main.findViewById<View>(R.id.imgSetting).performClick()
        val settings = open(SettingActivity::class.java, shadowOf(main).nextStartedActivity)
        settings.tapRow(app.getString(R.string.firmware_update))
        return open(FirmwareActivity::class.java, shadowOf(settings).nextStartedActivity)
    }

    @Test
    fun firmwareUpdateFromSettingsWritesThePackageToTheConnectedTool() {
        toolInRange("TP24010001")
        val main = build(NewMainActivity::class.java)
        main.mBinding.tvGoConnect.performClick()
        searchAndConnect(shadowOf(main).nextStartedActivity)

        firmwareFromSettings(main).mBinding.btnUpdate.performClick()
        idleUntil { app.getString(R.string.update_success) in titles() }
        assertArrayEquals(image, tool.firmware())
        assertEquals("1.17", tool.version())
    }

    @Test
    fun withNoToolConnectedTheUpdateConnectsOneThroughTheSearchFirst() {
        toolInRange("TP24010002")
        val firmware = firmwareFromSettings(build(NewMainActivity::class.java))
        firmware.mBinding.btnUpdate.performClick()
        assertEquals(app.getString(R.string.device_un_connected), titles().last())
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.yes_btn).performClick()
        val request = shadowOf(firmware).nextStartedActivityForResult
        val search = shadowOf(searchAndConnect(request.intent))
        shadowOf(firmware).receiveResult(request.intent, search.resultCode, search.resultIntent)

        idleUntil { app.getString(R.string.update_success) in titles() }
        assertArrayEquals(image, tool.firmware())
    }

    /** Connects the tool as a search does (its name stored as the serial) and opens the firmware screen. */
    private fun connectedFirmwareScreen(): FirmwareActivity {
        BleInstance.connect(mac)
        idleUntil { BleInstance.checkIsConnected() }
        MmkvUtils.getInstance().sn = tool.serialNumber()
        return build(FirmwareActivity::class.java)
    }

    /** A link that flips the same bit in two bytes of the first data frame: its XOR check passes, the MD5 does not. */
    @Test
    fun aPackageThatFailsTheToolsMd5CheckIsShownAsFailedAndNotInstalled() {
        toolInRange("TP24010003")
        var flipped = false
        Ble.attachBackend(mac, tool.serialNumber(), object : BleBackend {
            override fun onConnect(notify: Consumer<ByteArray>) = tool.connect(notify)
            override fun onWrite(packet: ByteArray) {
                if (!flipped && packet.size > 30 && packet[7] == 0x24.toByte() && packet[8] == 0x03.toByte()) {
                    packet[20] = (packet[20].toInt() xor 1).toByte()
                    packet[21] = (packet[21].toInt() xor 1).toByte()
                    flipped = true
                }
                tool.receive(packet)
            }
            override fun onDisconnect() = tool.disconnect()
        })
        connectedFirmwareScreen().mBinding.btnUpdate.performClick()

        val failed = app.getString(R.string.update_firmware_fail) to app.getString(R.string.update_firmware_md5_error)
        idleUntil { failed in dialogs() }
        assertEquals(0, tool.firmware().size)
        assertEquals("1.16", tool.version())
    }

    /** A serial with no package on the server: the failed download is shown and nothing reaches the tool. */
    @Test
    fun aFailedDownloadIsShownAndNothingIsSentToTheTool() {
        tool = TpmsTool("TP24010005", "1.16")
        BleTool.attach(tool, mac)
        connectedFirmwareScreen().mBinding.btnUpdate.performClick()

        idleUntil { (app.getString(R.string.update_firmware_fail) to app.getString(R.string.update_firmware_download_fail)) in dialogs() }
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(tool.isBootMode())
        assertEquals(0, tool.firmware().size)
    }

    /** A 9TMV serial needs a licence for its firmware: the licence server refuses, the screen says so and nothing is written. */
    @Test
    fun aSerialThatNeedsALicenceShowsTheRefusalAndWritesNothing() {
        toolInRange("9TMV24010004")
        connectedFirmwareScreen().mBinding.btnUpdate.performClick()

        idleUntil { dialogs().any { it.second.startsWith("No licence for serial 9TMV24010004") } }
        assertEquals(app.getString(R.string.update_firmware_fail), titles().last())
        assertEquals(0, tool.firmware().size)
        assertEquals("1.16", tool.version())
    }
}

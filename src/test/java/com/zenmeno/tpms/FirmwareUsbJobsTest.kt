package com.zenmeno.tpms

import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtavo.baseres.util.MmkvUtils
import com.venu.tpms.R
import com.zenmeno.tpms.activity.UpdateFirmwareActivity
import com.zenmeno.tpms.future.mvvm.firmware.FirmwareActivityUsb
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.future.mvvm.setting.SettingActivity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.TpmsUtil
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.server.ApiServer
import standin.tool.BleTool
import standin.tool.TpmsTool
import standin.tool.UsbTool
import java.time.Duration

/**
 * Tool firmware from the USB side: FirmwareActivityUsb (Settings' firmware row while the tool is on USB) and
 * the older UpdateFirmwareActivity (by intent; its command chain speaks Bluetooth). Both ask the licence server for
 * the firmware before anything is downloaded or written; the stand-in always refuses, so each shows the refusal and
 * the simulated tool keeps its firmware, though the server holds a newer package for its serial number.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FirmwareUsbJobsTest {
    companion object {
        private lateinit var api: ApiServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            api = ApiServer.start()
            System.setProperty("tpms.server", api.url())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            System.clearProperty("tpms.server")
            api.stop()
        }
    }

    private val app = RuntimeEnvironment.getApplication()
    private val usbManager get() = app.getSystemService(Context.USB_SERVICE) as UsbManager
    private val mac = "C8:47:8C:10:20:50"

    @Before
    fun setUp() {
        MmkvUtils.getInstance().locale = "en"
        MmkvUtils.getInstance().areaCar = "US"
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // the update button's network check asks for an internet connection
        internetConnected()
    }

    @After
    fun tearDown() {
        TpmsUtil.getInstance().closeMyUsbComConnectProvider()
        UsbTool.detach()
        BleInstance.releaseBle()
        BleTool.detach(mac)
    }

    /** The tool [serial] on firmware 1.16, with 1.17 of its package on the server. */
    private fun tool(serial: String) = TpmsTool(serial, "1.16").also {
        api.addFirmware(serial, "1.17", mapOf("FirmwareUpdate/DOWNLOAD.bin" to "TPMS tool V1.17\u0000".toByteArray()))
    }

    // the app's own delays run on the clock
    private fun idleUntil(what: String, done: () -> Boolean) = waitFor(what, step = Duration.ofMillis(100), done = done)

    /** Title and content of every dialog shown. */
    private fun shownTexts() = ShadowDialog.getShownDialogs().flatMap { d ->
        listOf(R.id.title_tv, R.id.content_tv).mapNotNull { d.findViewById<TextView>(it)?.text?.toString() }
    }

    /** [tool]'s FTDI adapter plugged in while the main screen runs; the user allows it. */
    private fun plugIn(tool: TpmsTool): UsbDevice {
        val device = ftdiAdapter()
        UsbTool.attach(tool)
        shadowOf(usbManager).addOrUpdateUsbDevice(device, true)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        shadowOf(Looper.getMainLooper()).idle()
        PendingIntent.getBroadcast(app, 0, Intent(NewMainActivity.ACTION_USB_PERMISSION),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)!!.send()
        idleUntil("serial number") { MmkvUtils.getInstance().sn == tool.serialNumber() }
        return device
    }

    /** The firmware screen Settings' firmware row opens, from the main screen. */
    private fun firmwareFromSettings(main: NewMainActivity): FirmwareActivityUsb {
        main.findViewById<View>(R.id.imgSetting).performClick()
        val settings = Robolectric.buildActivity(SettingActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        settings.tapRow(app.getString(R.string.firmware_update))
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(FirmwareActivityUsb::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(FirmwareActivityUsb::class.java, intent).setup().get()
    }

    @Test
    fun usbFirmwareUpdateFromSettingsResetsTheToolAndShowsTheRefusedLicence() {
        val tool = tool("TP24010011")
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        plugIn(tool)
        val firmware = firmwareFromSettings(main)

        firmware.mBinding.btnUpdate.performClick() // reset, 1 s, random challenge, then the licence for it
        idleUntil("refusal") { app.getString(R.string.update_firmware_download_fail) in shownTexts() }
        assertTrue("the reset reached the tool", tool.isBootMode)
        assertEquals(0, tool.firmware().size)
        assertEquals("1.16", tool.version())

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        assertTrue(firmware.isFinishing)
    }

    @Test
    fun unpluggingTheToolClosesTheUsbFirmwareScreen() {
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        val device = plugIn(tool("TP24010012"))
        val firmware = firmwareFromSettings(main)

        shadowOf(usbManager).removeUsbDevice(device)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(firmware.isFinishing)
    }

    @Test
    fun updateFirmwareActivityShowsTheRefusedLicenceAndWritesNothing() {
        val tool = tool("TP24010013")
        BleTool.attach(tool, mac)
        BleInstance.connect(mac)
        idleUntil("Bluetooth tool connected") { BleInstance.checkIsConnected() }
        MmkvUtils.getInstance().sn = tool.serialNumber() // as the search stores it
        val screen = Robolectric.buildActivity(UpdateFirmwareActivity::class.java).setup().get()

        screen.mBinding.layoutUpdate.performClick() // "check for updates": reset, random challenge, licence
        idleUntil("refusal") { screen.mBinding.tvVersionMsg.text.startsWith("No licence for serial TP24010013") }
        assertEquals(ContextCompat.getColor(app, R.color.tire_fail), screen.mBinding.tvVersionMsg.currentTextColor)
        assertTrue("the reset reached the tool", tool.isBootMode)
        assertEquals(0, tool.firmware().size)
        assertEquals("1.16", tool.version())
    }
}

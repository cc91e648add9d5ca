package com.zenmeno.tpms

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baseres.util.MmkvUtils
import com.itextpdf.text.pdf.PdfReader
import com.evtavo.baseres.widget.CustomDialog
import com.hoho.android.usbserial.driver.UsbSerialBackend
import com.hoho.android.usbserial.driver.UsbSerialProber
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity
import com.zenmeno.tpms.db.TpmsModule
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.fragment.ModelFragment
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateTableAdapter
import com.zenmeno.tpms.future.mvvm.usb.ActivateAndProgrammeActivity
import com.zenmeno.tpms.future.mvvm.usb.ActivateFragmentUsb
import com.zenmeno.tpms.future.mvvm.usb.ProgrammeFragmentUsb
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.TpmsUtil
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import standin.tool.BleTool
import standin.tool.TpmsTool
import standin.tool.UsbTool
import java.io.OutputStream
import java.time.Duration
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/**
 * The USB serial tool (FTDI 0403:6001) on the main screen, and activate / programme over USB.
 * The tool is the simulated one behind the usb-serial stand-in; the USB device comes and goes through
 * Robolectric's UsbManager, and the test plays the user who answers the permission request.
 */
@RunWith(RobolectricTestRunner::class)
class UsbToolJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    private val usbManager get() = app.getSystemService(Context.USB_SERVICE) as UsbManager
    private val tool = TpmsTool("TP24010001", "1.16")
    private val BLE_MAC = "C0:11:22:33:44:55"

    @After
    fun tearDown() {
        // The provider lives in the TpmsUtil singleton, the port backends in the prober: both outlive a test.
        TpmsUtil.getInstance().closeMyUsbComConnectProvider()
        UsbTool.detach()
        BleTool.detach(BLE_MAC)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until [done]; the provider reads the port on its own thread every 150 ms. */
    private fun waitFor(what: String, done: () -> Boolean) = com.zenmeno.tpms.waitFor(what, 5000, Duration.ZERO, done)

    /** The tool's FTDI adapter plugged in, [line] behind its serial port. */
    private fun plugIn(granted: Boolean, line: UsbSerialBackend = UsbTool(tool)): UsbDevice {
        val device = ftdiAdapter()
        UsbSerialProber.attachBackend(UsbTool.VENDOR_ID, UsbTool.PRODUCT_ID, line)
        shadowOf(usbManager).addOrUpdateUsbDevice(device, granted)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_ATTACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        idle()
        if (granted) permissionRequest()?.send() // the system answers a request for a permitted device at once
        idle()
        return device
    }

    /** The main screen's request for permission, as the system holds it. */
    private fun permissionRequest(): PendingIntent? = PendingIntent.getBroadcast(app, 0,
        Intent(NewMainActivity.ACTION_USB_PERMISSION), PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_IMMUTABLE)

    private fun latestDialogText(): String? =
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById<TextView>(R.id.content_tv)?.text?.toString()

    private fun confirmLatestDialog() {
        (ShadowDialog.getLatestDialog() as CustomDialog).mBinding.tvConfirm.performClick()
        idle()
    }

    /** A vehicle from the bundled database chosen while the USB tool is plugged in: the screen the app opens for it. */
    private fun openUsbScreen(): ActivityController<ActivateAndProgrammeActivity> {
        val vehicle = runBlocking {
            TpmsModule.provideCarDatabase(app).tpmsMenuAllDao().queryAll(make = "Audi", model = "A4").first().first { it.firmware_id == 8 }
        }
        val from = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        TpmsUtil.getInstance().jumpToActivateAndProgrammeActivity(from, TpmsOrOE(vehicle))
        val intent = shadowOf(from).nextStartedActivity
        assertEquals(ActivateAndProgrammeActivity::class.java.name, intent.component?.className)
        val controller = Robolectric.buildActivity(ActivateAndProgrammeActivity::class.java, intent).setup().visible()
        idle()
        return controller
    }

    private inline fun <reified F : Fragment> FragmentActivity.page(): F =
        supportFragmentManager.fragments.filterIsInstance<F>().single()

    /**
     * Reads the chosen tire: the activate button, then OK on the hint before reading. The user's pause before it
     * lets the port's reader take what is still on the line (two frames in one read make no frame for the app).
     */
    private fun ActivateFragmentUsb.activate() {
        Thread.sleep(600)
        idle()
        requireView().findViewById<View>(R.id.tv_activate_or_manual_create).performClick()
        confirmLatestDialog()
    }

    private fun Fragment.rows(): List<ActivateResult> =
        (requireView().findViewById<RecyclerView>(R.id.tableRv).adapter as ActivateTableAdapter).dataList

    @Test
    fun attachAsksPermissionShowsSerialNumberAndDetachClearsIt() {
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        val device = plugIn(granted = false)
        val request = permissionRequest()
        assertNotNull("the app asks for permission", request)
        assertTrue(!tool.isConnected)

        shadowOf(usbManager).addOrUpdateUsbDevice(device, true) // the user allows it
        request!!.send()
        val name = main.findViewById<TextView>(R.id.tvBleName)
        waitFor("serial number") { name.text.contains("TP24010001") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        assertEquals("TP24010001", MmkvUtils.getInstance().sn)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.group1).visibility)
        assertEquals(main.getString(R.string.usb_connected), latestDialogText())

        shadowOf(usbManager).removeUsbDevice(device)
        app.sendBroadcast(Intent(UsbManager.ACTION_USB_DEVICE_DETACHED).putExtra(UsbManager.EXTRA_DEVICE, device))
        idle()
        assertEquals("", MmkvUtils.getInstance().sn)
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.group2).visibility)
        assertEquals(main.getString(R.string.usb_disconnected), latestDialogText())
    }

    @Test
    fun activateReadsTheChosenTireAndTheLightFollowsTheResult() {
        tool.addSensor(2, 0x1A2B3C4DL, 230, 25, 2.2)
        plugIn(granted = true)
        val activate = openUsbScreen().get().page<ActivateFragmentUsb>()

        activate.activate() // tire 1 is chosen first; no sensor answers there
        waitFor("tire 1 failed") { activate.rows()[1].isFail }
        waitFor("red light") { tool.light() == 2 }

        activate.requireView().findViewById<View>(R.id.rf).performClick() // tire 2 on the car picture
        activate.activate()
        waitFor("tire 2 read") { activate.rows()[2].sensorId == 0x1A2B3C4DL }
        assertEquals(230, activate.rows()[2].pressure)
        assertEquals("its battery is low", 1, activate.rows()[2].lowVoltageWarningValue)
        waitFor("light off") { tool.light() == 0 }
    }

    /** An OE part chosen with the tool plugged in: the model page lists the vehicles using it, also once the system recreates the screen. */
    @Test
    fun theModelPageOfAnOePartKeepsItsVehiclesWhenTheScreenIsRecreated() {
        plugIn(granted = true)
        val list = Robolectric.buildActivity(ChooseVehicleSingleListActivity::class.java,
            Intent(app, ChooseVehicleSingleListActivity::class.java).putExtra("isOE", true)).setup().visible().get()
        waitFor("the OE parts") { list.mBinding.rv.childCount > 0 }
        list.mBinding.rv.getChildAt(0).performClick()
        val controller = Robolectric.buildActivity(ActivateAndProgrammeActivity::class.java, shadowOf(list).nextStartedActivity).setup().visible()
        fun vehicles() = controller.get().supportFragmentManager.fragments.filterIsInstance<ModelFragment>().flatMap { it.dataList }.map { it.model }
        waitFor("the part's vehicles") { vehicles().isNotEmpty() }
        val shown = vehicles()

        controller.recreate()
        waitFor("the same vehicles after the recreation") { vehicles() == shown }
    }

    /** The serial line to the tool, which can deliver each frame of the tool in two pieces or lose what the app sends. */
    private class Line(private val tool: UsbTool) : UsbSerialBackend {
        @Volatile var split = false
        @Volatile var deaf = false
        var opens = 0

        override fun onOpen(toHost: OutputStream) {
            opens++
            tool.onOpen(object : OutputStream() {
                override fun write(b: Int) = toHost.write(b)
                override fun write(b: ByteArray, off: Int, len: Int) {
                    if (!split) return toHost.write(b, off, len)
                    toHost.write(b, off, len / 2)
                    Thread { Thread.sleep(300); runCatching { toHost.write(b, off + len / 2, len - len / 2) } }.start()
                }
            })
        }

        override fun onWrite(data: ByteArray) {
            if (!deaf) tool.onWrite(data)
        }

        override fun onClose() = tool.onClose()
    }

    @Test
    fun transportJoinsASplitReplyAndTimesOutASilentTool() {
        tool.addSensor(1, 0x0A0B0C0DL, 240, 20, 3.0)
        tool.addSensor(2, 0x0E0F1011L, 250, 21, 3.0)
        val line = Line(UsbTool(tool)).apply { split = true }
        plugIn(granted = true, line = line)
        val activate = openUsbScreen().get().page<ActivateFragmentUsb>()

        activate.activate() // the reading comes in two pieces 300 ms apart: more than one poll of the port
        waitFor("split reading joined") { activate.rows()[1].sensorId == 0x0A0B0C0DL }

        line.split = false
        line.deaf = true
        activate.activate() // tire 2: the tool never hears it
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(65))
        assertEquals(activate.getString(com.venu.tpms.R.string.usb_data_timeout), latestDialogText())
        assertEquals("the port is reopened after a timeout", 2, line.opens)

        line.deaf = false
        activate.activate()
        waitFor("tire 2 read after the reopen") { activate.rows()[2].sensorId == 0x0E0F1011L }
    }

    @Test
    fun aBluetoothToolInPlaceGivesWayToUsbOnlyAfterAsking() {
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        BleTool.attach(TpmsTool("TB24010002", "1.16"), BLE_MAC)
        BleInstance.connect(BLE_MAC)
        waitFor("Bluetooth tool connected") { BleInstance.checkIsConnected() }

        plugIn(granted = true)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(main.getString(com.venu.tpms.R.string.usb_switch), latestDialogText())
        assertTrue("nothing goes to the USB tool before the answer", !tool.isConnected)

        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_btn).performClick()
        waitFor("serial number") { main.findViewById<TextView>(R.id.tvBleName).text.contains("TP24010001") }
        assertTrue(!BleInstance.checkIsConnected())
    }

    @Test
    fun programmeWritesANewSensorIdAndLeavingSavesTheReportAndPdf() {
        val sensor = tool.addSensor(1, 0x11111111L, 0, 20, 3.0) // a new sensor in front of the tool
        plugIn(granted = true)
        val controller = openUsbScreen()
        val programme = controller.get().page<ProgrammeFragmentUsb>()

        programme.requireView().findViewById<View>(R.id.tv_auto_create).performClick()
        confirmLatestDialog() // "start programming" on the new ID
        waitFor("programmed and read back") { tool.programmedIds().isNotEmpty() && programme.rows()[1].sensorId == sensor.id }
        assertEquals(tool.programmedIds().single(), sensor.id)
        assertEquals(listOf(1, 2, 3, 4) + List(12) { 5 } + 6, tool.programmeSteps())

        controller.pause().stop().destroy() // leaving the screen saves the report
        val report = savedReport()
        assertEquals(sensor.id, report.activateResults!![0].sensorId)
        assertTrue(PdfReader(report.pdfFileName).numberOfPages > 0)
    }

    /** The report row, once the IO dispatcher has stored it (Room refuses queries on the main thread). */
    private fun savedReport(): ReportInfo = Executors.newSingleThreadExecutor().submit(Callable {
        var rows = emptyList<ReportInfo>()
        repeat(100) { if (rows.isEmpty()) { Thread.sleep(50); rows = TpmsModule.provideReportDatabase().reportInfoDao().queryAll() } }
        rows.single()
    }).get()
}

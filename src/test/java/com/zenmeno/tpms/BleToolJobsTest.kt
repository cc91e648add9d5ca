/*
 * Tests the Bluetooth tool flows under Robolectric against a TpmsTool simulation that BleTool
 * attaches to a MAC address. The main screen scans, connects and disconnects, and
 * ProgrammeActivity then runs its activate, programme and learn pages. setUp attaches the tool and
 * sets locale, area and permissions. tearDown releases BleInstance and detaches both MACs, so that
 * no connection or attachment leaks into the next test. Most tests go through openProgramme, which
 * connects first, reads a vehicle menu from car.db and opens ProgrammeActivity through the app's
 * own jump. The assertions compare the UI with the tool's recorded mode, steps, programmed IDs and
 * sensors.
 */
package com.zenmeno.tpms

import android.Manifest
import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.com.heaton.blelibrary.ble.Ble
import cn.com.heaton.blelibrary.ble.BleBackend
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.widget.CustomDialog
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.parser.PdfTextExtractor
import com.zenmeno.tpms.db.TpmsModule
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateFragment
import com.zenmeno.tpms.future.mvvm.programme.child.LearnFragment
import com.zenmeno.tpms.future.mvvm.programme.child.ProgrammeFragment
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.TpmsUtil
import java.io.File
import java.time.Duration
import java.util.function.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import standin.tool.BleTool
import standin.tool.TpmsTool
import com.venu.tpms.R as BR

/**
 * The Bluetooth tool (the simulated tool behind the BLE library stand-in) is found,
 * connected and disconnected from the main screen; ProgrammeActivity activates, programmes (report
 * row and PDF) and shows the relearn steps; and the protocol rules those jobs rest on.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp")
class BleToolJobsTest {
    /**
     * MAC of the tool that every test attaches in setUp.
     */
    private val mac = "C8:47:8C:10:20:30"
    /**
     * The simulated tool; its serial is what the app should store and display after connecting.
     */
    private val tool = TpmsTool("TP24010001", "1.16")
    /**
     * Only the search test attaches a tool here, but tearDown detaches it after every test.
     */
    private val otherMac = "C8:47:8C:10:20:31"
    /**
     * Set only by openProgramme. Tests that call destroy on it must have opened the screen first,
     * or the lateinit access throws.
     */
    private lateinit var programme: ActivityController<ProgrammeActivity>

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
        )
        MmkvUtils.getInstance().locale = "en"
        MmkvUtils.getInstance().areaCar = "US"
        // Attached before any screen starts, so a scan can find the tool.
        BleTool.attach(tool, mac)
    }

    @After
    fun tearDown() {
        // The app's BLE instance is released before its backends are detached.
        BleInstance.releaseBle()
        BleTool.detach(mac)
        BleTool.detach(otherMac)
    }

    /**
     * Passes a default of 5000 ms and a zero step to waitFor.
     */
    private fun idleUntil(timeoutMs: Long = 5000, done: () -> Boolean) = waitFor(timeoutMs = timeoutMs, step = Duration.ZERO, done = done)

    @Test
    fun searchListsBothToolsInRangeConnectsTheTappedOneAndDisconnectReturnsToNotConnected() {
        // A second tool in range, so the list should show two rows.
        BleTool.attach(TpmsTool("TP24010009", "1.16"), otherMac)
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        main.mBinding.tvGoConnect.performClick()
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(BleSearchActivity::class.java.name, opened.component?.className)
        val search = Robolectric.buildActivity(BleSearchActivity::class.java, opened).setup().get()
        val list = search.mBinding.rvDeviceList
        idleUntil { list.childCount == 2 }
        (0 until 2).map { list.getChildAt(it) }.first { it.findViewById<TextView>(R.id.tvMacNo).text.contains(mac) }.performClick()
        idleUntil { search.isFinishing }

        // The search screen finishes with result code 1 after connecting.
        assertEquals(1, shadowOf(search).resultCode)
        assertEquals(tool.serialNumber(), MmkvUtils.getInstance().sn)
        assertTrue(tool.isConnected())
        // group1 holds the connected views: the tool's name and MAC.
        assertEquals(View.VISIBLE, main.mBinding.group1.visibility)
        assertTrue(main.mBinding.tvBleName.text.contains(tool.serialNumber()))
        assertTrue(main.mBinding.tvBleMac.text.contains(mac))

        main.mBinding.btnDisconnect.performClick()
        // Disconnect asks for confirmation; the dialog's yes button is pressed.
        ShadowDialog.getLatestDialog().findViewById<TextView>(BR.id.yes_btn).performClick()
        // group2 becoming visible marks the not-connected state.
        idleUntil { main.mBinding.group2.visibility == View.VISIBLE }
        assertEquals(View.GONE, main.mBinding.btnDisconnect.visibility)
        assertFalse(tool.isConnected())
    }

    /** Connects the tool and opens the programme screen for a car.db vehicle, as a chosen vehicle does. */
    private fun openProgramme(model: String = "Golf", frequency: String? = null, ready: (ProgrammeActivity) -> Boolean = { page ->
        tool.mode() == TpmsTool.MODE_ACTIVATE && page.supportFragmentManager.fragments.any { it is ActivateFragment && it.isResumed } }): ProgrammeActivity {
        // Connected before the screen opens, so the programme page finds a tool already linked.
        BleInstance.connect(mac)
        idleUntil { BleInstance.checkIsConnected() }
        val app = RuntimeEnvironment.getApplication()
        // Takes the first menu row of the first emission for the given model and frequency.
        val menu = runBlocking { TpmsModule.provideCarDatabase(app).tpmsMenuAllDao().queryAll(model = model, frequency = frequency).first().first() }
        // A plain host activity only captures the intent that the app's jump starts.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TpmsUtil.getInstance().jumpToActivateAndProgrammeActivity(host, TpmsOrOE(menu))
        val intent = shadowOf(host).nextStartedActivity
        assertEquals(ProgrammeActivity::class.java.name, intent.component?.className)
        // The controller is kept so a test can later drive the screen through pause, stop and
        // destroy.
        programme = Robolectric.buildActivity(ProgrammeActivity::class.java, intent).setup()
        val page = programme.get()
        // The default ready check waits for the tool in activate mode and a resumed
        // ActivateFragment.
        idleUntil { ready(page) }
        return page
    }

    /** An indirect system (Accord 2013-2017) has only its relearn page: the connected tool is put in no mode. */
    @Test
    fun anIndirectSystemOpensOnlyItsRelearnPageAndLeavesTheToolIdle() {
        // Ready is overridden to wait for a resumed LearnFragment, because no activate page is
        // expected here.
        val page = openProgramme("Accord", "Indirect") { page -> page.supportFragmentManager.fragments.any { it is LearnFragment && it.isResumed } }
        // Sleeping, then idling, gives any delayed mode command time to reach the tool before its
        // mode is checked.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(TpmsTool.MODE_IDLE, tool.mode())
        assertFalse(TpmsUtil.isActivated)
    }

    /**
     * Returns null when the row has no laid-out view or no view with that id.
     */
    private fun cell(table: RecyclerView, row: Int, id: Int) =
        table.getChildAt(row)?.findViewById<TextView>(id)?.text?.toString()

    @Test
    fun activateReadsEachTireIntoTheTableInTheUnitsOfSettings() {
        // Style 1 for both is what makes the cells below show psi and Fahrenheit.
        MmkvUtils.getInstance().pressureShowStyle = 1
        MmkvUtils.getInstance().temperatureShowStyle = 1
        // Tire p gets ID 0x1C0A0B00+p, pressure 220+p, temperature 20+p, and battery 2.2 at tire 2
        // or 3.0 elsewhere.
        for (p in 1..4) tool.addSensor(p, 0x1C0A0B00L + p, 220 + p, 20 + p, if (p == 2) 2.2 else 3.0)
        val page = openProgramme()
        assertEquals(7, tool.configFirmwareId())
        val table = page.supportFragmentManager.fragments.filterIsInstance<ActivateFragment>().first().mBinding.tableRv

        for (p in 1..4) {
            assertTrue(tool.pressActivate())
            // Each press fills row p with the ID in hex; for example p=1 gives 1C0A0B01. The
            // selected tire then moves to p+1, and minOf keeps it at 4 after the last press.
            idleUntil { cell(table, p, R.id.tv_new_id) == "1C0A0B0$p" && tool.selectedTire() == minOf(p + 1, 4) }
        }
        val res = page.resources
        // Tire 3 worked through: 223 / 6.895 is about 32.34, so the cell reads "32.34" followed by
        // the psi unit. 23 × 1.8 + 32 = 73.4 °F.
        assertEquals(String.format("%.2f", 223 / 6.895f) + res.getString(BR.string.psi), cell(table, 3, R.id.tv_pressure))
        assertEquals(String.format("%.1f", 23 * 1.8f + 32) + res.getString(BR.string.fahrenheit), cell(table, 3, R.id.tv_temperature))
        assertEquals(res.getString(BR.string.normal), cell(table, 3, R.id.tv_electric))
        // Tire 2's 2.2 reading shows as low power, while tire 3's 3.0 reads normal.
        assertEquals(res.getString(BR.string.low_power), cell(table, 2, R.id.tv_electric))
    }

    /** Goes to the programme tab, taps tire [position] and starts programming an automatic ID there. */
    private fun programmeTire(page: ProgrammeActivity, position: Int): ProgrammeFragment {
        // Tab index 1 is the programme page; selecting it switches the tool to programme mode.
        page.mBinding.titleBar.mBinding.tab.getTabAt(1)!!.select()
        idleUntil { tool.mode() == TpmsTool.MODE_PROGRAMME }
        val fragment = page.supportFragmentManager.fragments.filterIsInstance<ProgrammeFragment>().first()
        // The views are listed as lf, rf, rr, lr, so position 1 to 4 maps onto index 0 to 3.
        listOf(fragment.mBinding.lf, fragment.mBinding.rf, fragment.mBinding.rr, fragment.mBinding.lr)[position - 1].performClick()
        idleUntil { tool.selectedTire() == position }
        // Auto-create asks for confirmation through a CustomDialog, which is confirmed here.
        fragment.mBinding.tvAutoCreate.performClick()
        (ShadowDialog.getLatestDialog() as CustomDialog).mBinding.tvConfirm.performClick()
        return fragment
    }

    @Test
    fun programmeWritesNewIdsInSixAndSevenStepsAndLeavingSavesTheReportRowAndPdf() {
        for (p in 1..4) tool.addSensor(p, 0x1C0A0B00L + p, 230, 25, if (p == 2) 2.2 else 3.0)
        // The image file is read from the app's assets, and sensor 3 is given a copy of it.
        val image88 = RuntimeEnvironment.getApplication().assets.open("BIN88/007.bin").use { it.readBytes() }
        tool.sensorAt(3)!!.apply { type = TpmsTool.TYPE_88; image = image88.clone() }
        val page = openProgramme()

        val fragment = programmeTire(page, 2)
        // Waits up to 20 s for row 2 to show the first programmed ID as eight upper-case hex
        // digits.
        idleUntil(20000) { cell(fragment.mBinding.tableRv, 2, R.id.tv_new_id) == tool.programmedIds().firstOrNull()?.let { String.format("%08X", it) } }
        // A full write takes 17 steps: 1, 2, 3, 4, then twelve 5s, then 6.
        assertEquals(listOf(1, 2, 3, 4) + List(12) { 5 } + 6, tool.programmeSteps())
        // an 88 sensor that already runs this image: only its tail is written again (fast mode 020b)
        programmeTire(page, 3)
        idleUntil(20000) { cell(fragment.mBinding.tableRv, 3, R.id.tv_new_id) == tool.programmedIds().getOrNull(1)?.let { String.format("%08X", it) } }
        // drop(17) skips the first run. The second run takes 15 steps: 1, 2, 3, 0x0A, 0x0E, ten
        // 0x0F, and 6.
        assertEquals(listOf(1, 2, 3, 0x0A, 0x0E) + List(10) { 0x0F } + 6, tool.programmeSteps().drop(17))
        // Both programmed IDs match the IDs that tires 2 and 3 now carry, in the order they were
        // written.
        assertEquals(tool.programmedIds(), listOf(tool.sensorAt(2)!!.id, tool.sensorAt(3)!!.id))
        // The image in the sensor is still byte-for-byte the asset, so the fast write kept it
        // intact.
        assertTrue(tool.sensorAt(3)!!.image.contentEquals(image88))

        // Leaving the screen is what saves the report, so the controller runs through to destroy.
        programme.pause().stop().destroy()
        // The query runs on the IO dispatcher; the lambda re-reads the table on every poll.
        val reports = { runBlocking(Dispatchers.IO) { TpmsModule.provideReportDatabase().reportInfoDao().queryAll() } }
        idleUntil { reports().isNotEmpty() }
        // single() also checks that exactly one report was saved.
        val report = reports().single()
        assertEquals("Golf", report.vehicleInfo?.model)
        // Tires with sensorId 0 or below were not programmed and are filtered out.
        assertEquals(tool.programmedIds(), report.activateResults!!.filter { it.sensorId > 0 }.map { it.sensorId })
        val pdf = PdfReader(File(report.pdfFileName).readBytes())
        val text = PdfTextExtractor.getTextFromPage(pdf, 1)
        assertTrue(text.contains("Golf"))
        // the low sensor programmed at tire 2 reads "Low battery", the one at tire 3 "Normal"
        assertEquals(listOf(true, true), listOf("Low battery", "Normal").map { text.contains(it) })
    }

    @Test
    fun learnShowsTheVehiclesRelearnSteps() {
        val page = openProgramme("F-150")
        // Tab index 2 is the relearn page.
        page.mBinding.titleBar.mBinding.tab.getTabAt(2)!!.select()
        val learn = page.supportFragmentManager.fragments.filterIsInstance<LearnFragment>().first()
        idleUntil { learn.mBinding.tvContent.text.isNotEmpty() }
        val steps = learn.mBinding.tvContent.text.lines()
        // The relearn text has five lines, one step per line.
        assertEquals(5, steps.size)
        assertEquals("3. The horn sounds once: the learn mode is on.", steps[2])
        assertTrue(learn.mBinding.tvManufacturer.text.endsWith(": Schrader"))
        assertTrue(learn.mBinding.tvPartNumber.text.endsWith(": FL3Z-1A189-A"))
    }

    /**
     * Collects the content text of every dialog shown so far, dismissed ones included, so a
     * message stays counted after it closes.
     */
    private fun shownTexts() = ShadowDialog.getShownDialogs().mapNotNull {
        it.findViewById<TextView>(BR.id.content_tv)?.text?.toString()
    }

    @Test
    fun aProgrammeStepThatReportsFailureStopsWithItsMessage() {
        // Two sensors at tire 1 are meant to produce the more-than-one-sensor failure.
        tool.addSensor(1, 0x1C0A0B01L, 230, 25, 3.0)
        tool.addSensor(1, 0x1C0A0B11L, 230, 25, 3.0)
        // A locked sensor at tire 2 is meant to produce the in-boot failure.
        tool.addSensor(2, 0x1C0A0B02L, 230, 25, 3.0).locked = true
        val page = openProgramme()
        val res = page.resources

        programmeTire(page, 1)
        idleUntil { res.getString(BR.string.program_fail_find_more_sensor) in shownTexts() }
        programmeTire(page, 2)
        idleUntil { res.getString(BR.string.program_fail_in_boot) in shownTexts() }
        // The pause lets any further steps happen before the recorded steps are checked.
        Thread.sleep(500)
        // Tire 1 stopped after step 1 and tire 2 after step 2; neither wrote an ID.
        assertEquals(listOf(1, 1, 2), tool.programmeSteps())
        assertEquals(emptyList<Long>(), tool.programmedIds())
    }

    /**
     * The tool behind a link that alters programming answers: the first gets another command word
     * (taken by its counter, then dropped), the second a counter the app never used (never taken,
     * so the step times out after 60 s). Only the second gives the timeout message.
     */
    @Test
    fun repliesWithAWrongWordAreDroppedAndWithAWrongCounterTimeOut() {
        tool.addSensor(1, 0x1C0A0B01L, 230, 25, 3.0)
        tool.addSensor(2, 0x1C0A0B02L, 230, 25, 3.0)
        // Counts the altered frames. Only the first one gets the changed word; every later one
        // gets the changed counter.
        var altered = 0
        // Replaces the backend for this MAC. Writes still reach the tool, but its notifications
        // pass through the lambda below.
        Ble.attachBackend(mac, tool.serialNumber(), object : BleBackend {
            override fun onConnect(notify: Consumer<ByteArray>) = tool.connect { frame ->
                if (frame.size == 16 && frame[9] == 0x50.toByte()) {
                    // The first altered frame has byte 8 set to 2; later ones have the high bit of
                    // byte 6 set.
                    if (altered++ == 0) frame[8] = 0x02 else frame[6] = (frame[6].toInt() or 0x80).toByte()
                    // The XOR of bytes 2..14 is rewritten into byte 15, so the check byte matches
                    // the altered frame.
                    frame[15] = frame.slice(2..14).fold(0) { x, b -> x xor b.toInt() }.toByte()
                }
                // Every frame is forwarded, altered or not.
                notify.accept(frame)
            }
            override fun onWrite(packet: ByteArray) = tool.receive(packet)
            override fun onDisconnect() = tool.disconnect()
        })
        val page = openProgramme()
        // The timeout message is looked up from resources, so the check works in any locale.
        val timeout = page.getString(BR.string.ble_write_timeout)

        programmeTire(page, 1)
        // The first altered reply must arrive before tire 2 is started.
        idleUntil { altered == 1 }
        programmeTire(page, 2)
        // Allows 65 s for the 60 s step timeout to fire.
        idleUntil(65000) { timeout in shownTexts() }
        // The extra sleep and idle give a second timeout dialog time to appear, if one were going
        // to.
        Thread.sleep(3000)
        shadowOf(Looper.getMainLooper()).idle()
        // Each of the two runs recorded only step 1.
        assertEquals(listOf(1, 1), tool.programmeSteps())
        // Only the wrong-counter run shows the timeout message, so it appears exactly once.
        assertEquals(1, shownTexts().count { it == timeout })
    }
}

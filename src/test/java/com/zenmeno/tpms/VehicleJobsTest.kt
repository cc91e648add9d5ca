/*
 * Drives the vehicle-choosing screens end to end under Robolectric. Each activity is started
 * through start, which records its controller in built so it can be closed after the test. Lists
 * are read as the visible text of each row, through rows and texts. settle pumps the main looper
 * in 20 ms steps until a condition holds, because the database answers come from other threads.
 * The @Before step fixes the stored locale and area so the expected lists match; tests that change
 * them do so before building their first screen.
 */
package com.zenmeno.tpms

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.hardware.usb.UsbManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CommonDialog
import com.google.gson.Gson
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity
import com.zenmeno.tpms.activity.MyReportActivity
import com.zenmeno.tpms.activity.NavActivity
import com.zenmeno.tpms.activity.SearchActivity
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.fragment.TirePressureAllOrCommonFragment
import com.zenmeno.tpms.fragment.TpmsMenuAllFragment
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.future.mvvm.oe.OeActivity
import com.zenmeno.tpms.future.mvvm.usb.ActivateAndProgrammeActivity
import com.zenmeno.tpms.future.mvvm.vehicle.VehicleChooseActivity
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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
import java.time.Duration

/**
 * Choosing a vehicle (make, model, year) from car.db, its search and history, the
 * OE search, the menu tree and the other vehicle screens, each leading to the programme screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1600dp") // tall enough to lay out every row of these lists
class VehicleJobsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Every controller made by start, in start order. destroyScreens closes them, and the
     * recreation test takes the last one as the screen to recreate.
     */
    private val built = mutableListOf<ActivityController<*>>()

    /**
     * The stored locale and area choose which car.db rows and which language the lists show. Each
     * test starts from English and US, and the expected make lists depend on that.
     */
    @Before
    fun englishUsArea() {
        MmkvUtils.getInstance().locale = "en"
        MmkvUtils.getInstance().areaCar = "US"
    }

    /**
     * Closes the screens newest first, so a screen opened from another is torn down before the one
     * that launched it.
     */
    @After
    fun destroyScreens() = built.reversed().forEach { it.close() }

    /** Runs the main thread (Room answers on its own threads) until [done] holds. */
    private fun settle(state: () -> Any? = { null }, done: () -> Boolean) {
        // A 20 second wall-clock deadline, not looper time. idleFor only advances the fake clock,
        // while the background threads run in real time.
        val end = System.currentTimeMillis() + 20_000
        while (true) {
            // Advances the main looper's clock by 20 ms and runs whatever became due, so posted
            // results and delayed UI work are delivered before done() is checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (done()) return
            // The timeout message includes state(), such as the rows last seen, so a wrong list
            // shows in the failure rather than just a timeout.
            check(System.currentTimeMillis() < end) { "timed out at ${state()}" }
            // This real pause gives the other threads time to work before the next pass.
            Thread.sleep(10)
        }
    }

    /**
     * Collects the text of each shown, non-empty TextView in depth-first child order. Hidden or
     * empty labels add nothing, so a row with a make and a hidden subtitle yields only the make.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown && v.text.isNotEmpty()) listOf(v.text.toString()) else listOf()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    /** The rows shown, each as its visible texts joined by " ". */
    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { texts(rv.getChildAt(it)).joinToString(" ") }

    /**
     * Waits until the shown rows equal expected exactly and in order. It returns expected so a
     * caller can keep the list for a later comparison.
     */
    private fun waitRows(rv: RecyclerView, expected: List<String>) =
        settle({ rows(rv) }) { rows(rv) == expected }.let { expected }

    private fun click(rv: RecyclerView, row: String) {
        // Waits until the row is laid out. rows maps the children in index order, so its index of
        // the row is also the child to click.
        settle { row in rows(rv) }
        rv.getChildAt(rows(rv).indexOf(row)).performClick()
    }

    /**
     * Builds whichever activity the intent names, often the intent a click left in
     * nextStartedActivity. It takes the activity through setup and visible and records the
     * controller.
     */
    private fun <T : Activity> start(intent: Intent): T {
        // T comes from the caller's declared type. Since T is erased, a wrong type only fails with
        // a ClassCastException where the result is assigned.
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().visible().also { built += it }.get()
    }

    /**
     * Waits until the vehicle screen has both TirePressureAllOrCommonFragment pages. It takes the
     * first one found as the all tab and the second as the common tab.
     */
    private fun pages(choose: VehicleChooseActivity): Pair<RecyclerView, RecyclerView> {
        val fragments = { choose.supportFragmentManager.fragments.filterIsInstance<TirePressureAllOrCommonFragment>() }
        settle { fragments().size == 2 }
        val (all, common) = fragments().map { it.mBinding.rv }
        return all to common
    }

    /**
     * Makes a permitted FTDI adapter present in the USB manager without sending the attach
     * broadcast.
     */
    private fun attachUsbTool() {
        shadowOf(app.getSystemService(Context.USB_SERVICE) as UsbManager).addOrUpdateUsbDevice(ftdiAdapter(), true)
    }

    /** From the main screen: make, model and year from car.db; the year opens the USB tool's programme screen. */
    @Test
    fun chooseMakeModelYearOpensTheProgrammeScreenOfTheUsbTool() {
        val main: NewMainActivity = start(Intent(app, NewMainActivity::class.java))
        main.mBinding.btnVehicle.performClick()
        // The btnVehicle click leaves its intent with the shadow, and start builds the screen it
        // names.
        val choose: VehicleChooseActivity = start(shadowOf(main).nextStartedActivity)
        val (all, _) = pages(choose)
        waitRows(all, listOf("Audi", "BMW", "Ford", "Honda", "Toyota", "Volkswagen"))

        click(all, "Ford")
        val list: ChooseVehicleSingleListActivity = start(shadowOf(choose).nextStartedActivity)
        waitRows(list.mBinding.rv, listOf("F-150", "Explorer", "Mustang"))
        click(list.mBinding.rv, "Mustang")
        // After a model is chosen, the same list shows that model's years with frequency and OE
        // part.
        waitRows(list.mBinding.rv, listOf("2015-2019(315MHz) OE: F2GZ-1A189-A"))

        // The adapter is made present before the year is clicked, because the click is expected to
        // open ActivateAndProgrammeActivity.
        attachUsbTool()
        click(list.mBinding.rv, "2015-2019(315MHz) OE: F2GZ-1A189-A")
        val programme = shadowOf(list).nextStartedActivity
        assertEquals(ActivateAndProgrammeActivity::class.java.name, programme.component?.className)
        // The vehicle travels as JSON under TpmsOrOEData. Decoding it checks make, model, year
        // range and firmware_id 3.
        val vehicle = Gson().fromJson(programme.getStringExtra("TpmsOrOEData"), TpmsOrOE::class.java).tpmsMenuAll!!
        assertEquals(listOf("Ford", "Mustang", "2015-2019", 3), listOf(vehicle.make, vehicle.model, vehicle.year, vehicle.firmware_id))
    }

    /** The search box filters the shown makes and their letter guide; cleared, it lists them all again. */
    @Test
    fun searchFiltersTheMakesAndAnEmptySearchListsThemAll() {
        val choose: VehicleChooseActivity = start(Intent(app, VehicleChooseActivity::class.java))
        val (all, _) = pages(choose)
        val guide = choose.supportFragmentManager.fragments.filterIsInstance<TirePressureAllOrCommonFragment>()[0].mBinding.rvLetterGuide
        val makes = waitRows(all, listOf("Audi", "BMW", "Ford", "Honda", "Toyota", "Volkswagen"))
        waitRows(guide, listOf("A", "B", "F", "H", "T", "V"))
        // The leading space in " toy" still gives Toyota, and the letter guide shrinks to T alone.
        choose.mBinding.etSearch.setText(" toy")
        waitRows(all, listOf("Toyota"))
        waitRows(guide, listOf("T"))
        // No match leaves the list empty. ivClear then brings back the full list kept as makes.
        choose.mBinding.etSearch.setText("zzz")
        waitRows(all, listOf())
        choose.mBinding.ivClear.performClick()
        waitRows(all, makes)
    }

    /** A vehicle the programme screens were opened for is counted and shown first in the common tab. */
    @Test
    fun aChosenVehicleComesBackFirstInTheCommonTabWhichSearchFilters() {
        val choose: VehicleChooseActivity = start(Intent(app, VehicleChooseActivity::class.java))
        val (all, common) = pages(choose)
        settle { rows(all).size == 6 }
        // The common tab is empty until a vehicle has been recorded.
        assertEquals(listOf<String>(), rows(common))

        // what ProgrammeActivity and ActivateAndProgrammeActivity do with the vehicle they get
        val model = ViewModelProvider(choose)[TpmsOrOEModel::class.java]
        // single() requires the first emission of getTpmsList to hold exactly one vehicle for that
        // make and model.
        fun choose(make: String, name: String) =
            model.recordClick(runBlocking { model.getTpmsList(make = make, model = name).first() }.single())
        // A common row reads as the make, then the make>model>year path.
        val mustang = "Ford Ford>Mustang>2015-2019(315MHz)"
        val camry = "Toyota Toyota>Camry>2018-2021(315MHz)"
        choose("Ford", "Mustang")
        waitRows(common, listOf(mustang))
        choose("Toyota", "Camry")
        waitRows(common, listOf(camry, mustang))
        // Choosing Mustang again puts it ahead of Camry. With counts of 2 and 1, ordering by most
        // recent and by count both give this order.
        choose("Ford", "Mustang")
        waitRows(common, listOf(mustang, camry))
        // Reads tpms.db directly. Two recorded clicks on Mustang give one row with Count 2, so a
        // repeat raises the count and adds no second row.
        val db = SQLiteDatabase.openDatabase(app.getDatabasePath("tpms.db").path, null, SQLiteDatabase.OPEN_READONLY)
        db.rawQuery("SELECT Count FROM TPMS_MENU_ALL_STATISTICS WHERE Model = ?", arrayOf("Mustang")).use {
            assertTrue(it.moveToFirst()); assertEquals(2, it.getInt(0)); assertEquals(1, it.count)
        }
        db.close()

        // With the common tab current, the search narrows that tab to Camry, while the all tab
        // keeps its 6 rows.
        choose.mBinding.vp2.currentItem = 1
        choose.mBinding.etSearch.setText("toy")
        waitRows(common, listOf(camry))
        assertEquals(6, rows(all).size)
        click(common, camry)
        // no tool connected: the prompt to connect one
        assertTrue(ShadowDialog.getLatestDialog() is ThemeColorDialog)
    }

    /** Recreated by the system (a rotation, say), the screen keeps each tab's page: the common tab still lists the history. */
    @Test
    fun theCommonTabStaysTheCommonTabWhenTheScreenIsRecreated() {
        val choose: VehicleChooseActivity = start(Intent(app, VehicleChooseActivity::class.java))
        val (all, common) = pages(choose)
        settle { rows(all).size == 6 }
        val model = ViewModelProvider(choose)[TpmsOrOEModel::class.java]
        model.recordClick(runBlocking { model.getTpmsList(make = "Ford", model = "Mustang").first() }.single())
        val mustang = waitRows(common, listOf("Ford Ford>Mustang>2015-2019(315MHz)"))

        // recreate returns a new activity, so its pages are looked up again, since the old
        // fragments' lists are gone.
        val (allAgain, commonAgain) = pages(built.last().recreate().get() as VehicleChooseActivity)
        waitRows(commonAgain, mustang)
        assertEquals(6, rows(allAgain).size)
    }

    /** From the main screen: OE maker, its part numbers, the vehicles using one, then the tool prompt. */
    @Test
    fun oeMakerPartNumberAndVehicleLeadToTheToolOrItsConnection() {
        val main: NewMainActivity = start(Intent(app, NewMainActivity::class.java))
        main.mBinding.btnOe.performClick()
        val oe: OeActivity = start(shadowOf(main).nextStartedActivity)
        val rv = oe.mBinding.rv
        waitRows(rv, listOf("Audi", "BMW", "Ford", "Honda", "Toyota", "Volkswagen"))
        click(rv, "Ford")
        // Choosing a maker replaces the list with its part numbers; choosing a part replaces it
        // with the vehicles that use it.
        waitRows(rv, listOf("FL3Z-1A189-A", "BB5Z-1A189-A", "9L3Z-1A189-A", "F2GZ-1A189-A"))
        click(rv, "9L3Z-1A189-A")
        waitRows(rv, listOf("Ford Explorer 2011-2015"))

        click(rv, "Ford Explorer 2011-2015")
        // No tool is connected in this test, so the vehicle click shows a dialog titled
        // device_un_connected. Its yes button opens BleSearchActivity.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals(oe.getString(com.venu.tpms.R.string.device_un_connected),
            dialog.findViewById<TextView>(com.venu.tpms.R.id.title_tv).text.toString())
        dialog.findViewById<View>(com.venu.tpms.R.id.yes_btn).performClick()
        assertEquals(BleSearchActivity::class.java.name, shadowOf(oe).nextStartedActivity.component?.className)
    }

    /** NavActivity's tpms graph: make, model, year, a confirm dialog, then the chosen vehicle's page. */
    @Test
    fun menuTreeConfirmsTheChosenVehicleAndShowsIt() {
        val nav: NavActivity = start(Intent(app, NavActivity::class.java))
        val rv = nav.findViewById<RecyclerView>(com.zenmeno.tpms.R.id.recyclerView)
        // The tree shows the makes first; click waits until Ford is laid out.
        click(rv, "Ford")
        waitRows(rv, listOf("F-150", "Explorer", "Mustang"))
        click(rv, "Mustang")
        waitRows(rv, listOf("2015-2019(315MHz)"))
        click(rv, "2015-2019(315MHz)")

        val dialog = ShadowDialog.getLatestDialog() as CommonDialog
        // The message lists the chosen vehicle's fields, checked here through the model=Mustang
        // part.
        assertTrue(dialog.mBinding2.tvMsg.text.contains("model=Mustang"))
        dialog.mBinding.tvConfirm.performClick()
        // The title turns to vehicle_model once navigation reaches the vehicle page.
        settle { nav.title == nav.getString(com.venu.tpms.R.string.vehicle_model) }
        val host = nav.supportFragmentManager.findFragmentById(com.zenmeno.tpms.R.id.container)!!
        // The current page is the nav host's primary navigation fragment, reached through the
        // host's child manager. Its single visible text lists the chosen vehicle's fields.
        val page = host.childFragmentManager.primaryNavigationFragment as TpmsMenuAllFragment
        assertTrue(texts(page.requireView()).single().contains("make=Ford, make_cn=福特, model=Mustang"))
    }

    /** Started by intent: the OE list of ChooseVehicleSingleListActivity and its search; SearchActivity. */
    @Test
    fun singleListAndSearchScreensStartedByIntent() {
        val list: ChooseVehicleSingleListActivity =
            start(Intent(app, ChooseVehicleSingleListActivity::class.java).putExtra("isOE", true))
        // With isOE set, the list shows 15 OE part numbers under this tall screen configuration.
        // The search then keeps the three that contain 42607.
        settle({ rows(list.mBinding.rv) }) { rows(list.mBinding.rv).size == 15 }
        list.mBinding.etSearch.setText("42607")
        waitRows(list.mBinding.rv, listOf("42607-06030", "42607-0R050", "42607-60010"))

        val search: SearchActivity = start(Intent(app, SearchActivity::class.java))
        search.mBinding.etSearch.setText("Ford")
        // The IME search action does not filter in place: it opens MyReportActivity with the text
        // as its keyword extra.
        search.mBinding.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val reports = shadowOf(search).nextStartedActivity
        assertEquals(MyReportActivity::class.java.name, reports.component?.className)
        assertEquals("Ford", reports.getStringExtra("keyword"))
    }

    /** The stored area picks the rows of car.db; China shows the Chinese names, found by pinyin too. */
    @Test
    fun areaPicksTheVehiclesAndChinaIsSearchedByPinyin() {
        // Set before the screen starts, so its first query already uses the CN rows and their
        // Chinese names.
        MmkvUtils.getInstance().locale = "zh"
        MmkvUtils.getInstance().areaCar = "CN"
        val choose: VehicleChooseActivity = start(Intent(app, VehicleChooseActivity::class.java))
        val (all, _) = pages(choose)
        waitRows(all, listOf("奥迪", "宝马", "本田", "比亚迪", "大众", "丰田", "福特", "吉利"))
        // The Latin query leaves only 吉利, matched through its pinyin.
        choose.mBinding.etSearch.setText("jili")
        waitRows(all, listOf("吉利"))
    }

    /** The OE maker names come from the text of the chosen language. */
    @Test
    fun oeMakersAreNamedInTheChosenLanguage() {
        // Only the locale changes; the area stays US from the @Before step, so only the names
        // differ in language.
        MmkvUtils.getInstance().locale = "zh"
        val oe: OeActivity = start(Intent(app, OeActivity::class.java))
        waitRows(oe.mBinding.rv, listOf("奥迪", "宝马", "福特", "本田", "丰田", "大众"))
    }
}

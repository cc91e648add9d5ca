/*
 * Drives the reports and documents screens end to end under Robolectric, starting from the main or
 * settings screen and using real clicks, touches and dialogs. Before a screen opens, reports are
 * written as real PDFs and Room rows. The screens load them off the main thread, so each test
 * alternates user actions with idle or idleUntil, which run the main looper until the posted
 * results land. The server rule's api records uploads, serves documents and can be stopped to
 * force a failure. Helpers read back what the list, dialogs, toasts and share choosers show, so
 * assertions compare plain names, sizes and strings.
 */
package com.zenmeno.tpms

import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.provider.OpenableColumns
import android.view.MotionEvent
import android.view.View
import android.widget.ExpandableListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.widget.CustomDialog
import com.google.gson.JsonParser
import com.itextpdf.text.pdf.PdfReader
import com.zenmeno.tpms.activity.MyReportActivity
import com.zenmeno.tpms.activity.PdfViewActivity
import com.zenmeno.tpms.activity.WebViewActivity
import com.zenmeno.tpms.adapter.AcademyAdapter
import com.zenmeno.tpms.db.TpmsModule
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.future.mvvm.document.AcademyActivity
import com.zenmeno.tpms.future.mvvm.document.DocumentActivity
import com.zenmeno.tpms.future.mvvm.document.RepairDocumentationFragment
import com.zenmeno.tpms.future.mvvm.document.TpmsAcademyActivity
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.zenmeno.tpms.util.PDFReportsUtils
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import kotlin.concurrent.thread
import com.evtavo.tt.baseres.R as BaseR

/**
 * My reports (list, search, share, delete, feedback; the PDF and web viewers) and documents,
 * against the server stand-in. Reports are saved as the programme screens save them.
 */
@RunWith(RobolectricTestRunner::class)
class ReportsAndDocumentsJobsTest {
    /**
     * A getter, not a stored value: Robolectric builds a fresh Application for every test, so each
     * read returns the current one.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Annotating the getter lets JUnit find the rule on the Kotlin property. A new rule, and with
     * it a new server, is made for every test.
     */
    @get:Rule
    val server = ApiServerRule()
    private val api get() = server.api

    @Before
    fun mountStorage() {
        // a device's shared storage is mounted; the documents go to the app's folder there
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
    }

    /**
     * Advances the main looper's virtual clock by ms and runs every task due by then. The default
     * of zero runs only what is already due, while idle(1000) also releases work posted with a
     * delay of up to a second.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** The app's Room and network work runs on other threads and posts back to the main one. */
    private fun idleUntil(done: () -> Boolean) = waitFor(step = Duration.ZERO, done = done)

    /** A report as the programme screens save it: its PDF, then its row. */
    private fun saveReport(name: String, time: String, date: Long = 0): ReportInfo {
        // The report's name doubles as its PDF's file stem under the app folder, so two reports
        // saved under one name share one file.
        val report = ReportInfo().apply {
            reportName = name
            strTime = time
            this.date = date
            title = "TPMS report"
            pdfFileName = FileUtil.getAppPath() + File.separator + name + ".pdf"
        }
        // The PDF must exist before the row, since the screens open and share the file the row
        // points at; a false result stops the test here.
        assertTrue(PDFReportsUtils().createPdfReportNormal(app, report, true))
        // The insert runs on its own thread and join waits for it, so the row is stored before the
        // report is returned.
        thread { TpmsModule.provideReportDatabase().reportInfoDao().insert(report) }.join()
        return report
    }

    private fun storedNames(): List<String> {
        var names = listOf<String>()
        // join also makes the assignment to names visible here. Sorting keeps the comparison
        // independent of the order the query returns.
        thread { names = TpmsModule.provideReportDatabase().reportInfoDao().queryAll().map { it.reportName } }.join()
        return names.sorted()
    }

    /** Main screen -> reports, once the list is loaded. */
    private fun openReports(): MyReportActivity {
        // setup runs the activity through create, start and resume. The button click only records
        // the intent it starts, which the next line takes to build the reports screen.
        val main = Robolectric.buildActivity(NewMainActivity::class.java).setup().get()
        main.mBinding.btnReport.performClick()
        val reports = Robolectric.buildActivity(MyReportActivity::class.java, shadowOf(main).nextStartedActivity)
            .setup().visible().get()
        // Waits for at least one month group, so callers must save a report first or this
        // condition never holds.
        idleUntil { reports.mBinding.listviewLocalReport.expandableListAdapter.groupCount > 0 }
        return reports
    }

    /**
     * Returns the names in adapter order, one inner list per month group. For the first test that
     * is [[BMW_X5_2019, Audi_A4_2020], [Ford_Focus_2018]].
     */
    private fun shown(list: ExpandableListView) = (0 until list.expandableListAdapter.groupCount).map { g ->
        (0 until list.expandableListAdapter.getChildrenCount(g)).map { (list.expandableListAdapter.getChild(g, it) as ReportInfo).reportName }
    }

    /** The row of a report, its month opened by a tap on the month as a user would. */
    private fun row(list: ExpandableListView, group: Int, child: Int): View {
        // A tap on a collapsed month expands it. An expanded one is left alone, since a second tap
        // would collapse it.
        if (!list.isGroupExpanded(group)) {
            list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(group)), 0)
        }
        // The list has no window size in the test, so it is measured and laid out at a fixed 1080
        // by 4000 pixels to create the row views.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 4000)
        // Child views are indexed from the first visible row. With month 0 expanded, child (0, 1)
        // sits at flat position 2, after the group row and child (0, 0).
        return list.getChildAt(list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child)) - list.firstVisiblePosition)
    }

    private fun dialogText() = ShadowDialog.getLatestDialog().findViewById<TextView>(BaseR.id.content_tv).text.toString()

    /**
     * Null until a toast has been shown, which lets the feedback tests poll on it.
     */
    private fun toastText() = ShadowToast.getLatestToast()?.view?.findViewById<TextView>(BaseR.id.message)?.text?.toString()

    /** The name and size of the file a started chooser shares, as its content URI serves them. */
    private fun shared(chooser: Intent): Pair<String, Long> {
        // The started intent must be a chooser wrapping a PDF send intent whose stream URI belongs
        // to the app's file provider.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("application/pdf", send.type)
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals("com.venu.tpms.fileProvider", uri.authority)
        // The provider answers the query with one row holding the file's display name and size;
        // use closes the cursor.
        app.contentResolver.query(uri, null, null, null, null)!!.use {
            it.moveToFirst()
            return it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)) to it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE))
        }
    }

    /**
     * The name and byte length of the file on disk, for comparison with what the provider reports.
     */
    private fun nameAndSize(path: String) = File(path).let { it.name to it.length() }

    // ---- my reports

    @Test
    fun reportsFromTheMainScreenAreGroupedByMonthNewestFirstAndSearched() {
        saveReport("Audi_A4_2020", "2024-05-03 10:00:00")
        saveReport("Ford_Focus_2018", "2024-04-01 09:00:00")
        saveReport("BMW_X5_2019", "2024-05-10 11:00:00")
        val reports = openReports()
        val list = reports.mBinding.listviewLocalReport
        // Months run newest first, and so do reports inside a month: May 10 comes before May 3,
        // then April.
        assertEquals(listOf(listOf("BMW_X5_2019", "Audi_A4_2020"), listOf("Ford_Focus_2018")), shown(list))

        reports.mBinding.etSearch.setText("FOCUS")
        // The search ignores case and keeps both month groups, leaving the May one empty.
        assertEquals(listOf(listOf(), listOf("Ford_Focus_2018")), shown(list))
        reports.mBinding.ivClear.performClick()
        assertEquals(listOf(listOf("BMW_X5_2019", "Audi_A4_2020"), listOf("Ford_Focus_2018")), shown(list))
    }

    @Test
    fun underASearchATapOpensTheTappedReportAndADeletedOneLeavesTheList() {
        val audi = saveReport("Audi_A4_2020", "2024-05-03 10:00:00")
        saveReport("BMW_X5_2019", "2024-05-10 11:00:00")
        saveReport("Ford_Focus_2018", "2024-04-01 09:00:00")
        val reports = openReports()
        val list = reports.mBinding.listviewLocalReport
        reports.mBinding.etSearch.setText("audi")
        // With only Audi matching, it is child (0, 0) of the filtered list.
        val audiRow = row(list, 0, 0)
        list.performItemClick(audiRow, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(0, 0)), 0)
        // The started intent carries the tapped report's PDF path under the extra "name".
        assertEquals(audi.pdfFileName, shadowOf(reports).nextStartedActivity.getStringExtra("name"))

        // A click on the row's fl view selects the row for the delete button.
        audiRow.findViewById<View>(R.id.fl).performClick()
        reports.mBinding.btnDelete.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(BaseR.id.yes_btn).performClick()
        // The rows go first. The one-second idle then releases the delayed reload, after which the
        // list shows both months empty and the search text stays.
        idleUntil { storedNames() == listOf("BMW_X5_2019", "Ford_Focus_2018") }
        idle(1000)
        idleUntil { shown(list) == listOf(listOf<String>(), listOf()) }
        assertEquals("audi", reports.mBinding.etSearch.text.toString())
    }

    @Test
    fun sharingTakesExactlyOneSelectedReportThroughTheFileProvider() {
        val audi = saveReport("Audi_A4_2020", "2024-05-03 10:00:00")
        saveReport("BMW_X5_2019", "2024-05-10 11:00:00")
        val reports = openReports()
        val list = reports.mBinding.listviewLocalReport

        reports.mBinding.btnShare.performClick()
        // With nothing selected, share shows a dialog instead of starting anything.
        assertEquals(reports.getString(R.string.must_selected_tips), dialogText())

        // BMW is newer, so Audi is the second row of May.
        row(list, 0, 1).findViewById<View>(R.id.fl).performClick()
        reports.mBinding.btnShare.performClick()
        assertEquals(nameAndSize(audi.pdfFileName), shared(shadowOf(reports).nextStartedActivity))

        row(list, 0, 0).findViewById<View>(R.id.fl).performClick()
        reports.mBinding.btnShare.performClick()
        // A second selection makes two, and share refuses with a different message.
        assertEquals(reports.getString(R.string.only_selected_tips), dialogText())
    }

    @Test
    fun deletingSelectedReportsAfterTheConfirmRemovesTheirRowsAndFiles() {
        val audi = saveReport("Audi_A4_2020", "2024-05-03 10:00:00")
        val ford = saveReport("Ford_Focus_2018", "2024-04-01 09:00:00")
        val bmw = saveReport("BMW_X5_2019", "2024-05-10 11:00:00")
        val reports = openReports()
        val list = reports.mBinding.listviewLocalReport
        // Audi is May's second row and Ford is April's only one.
        row(list, 0, 1).findViewById<View>(R.id.fl).performClick()
        row(list, 1, 0).findViewById<View>(R.id.fl).performClick()

        reports.mBinding.btnDelete.performClick()
        assertEquals(reports.getString(R.string.delete_confirm), dialogText())
        ShadowDialog.getLatestDialog().findViewById<View>(BaseR.id.yes_btn).performClick()
        idleUntil { storedNames() == listOf("BMW_X5_2019") }
        idle(1000)
        // April has no reports left and its group is gone, so only one group remains.
        idleUntil { shown(list) == listOf(listOf("BMW_X5_2019")) }
        assertFalse(File(audi.pdfFileName).exists())
        assertFalse(File(ford.pdfFileName).exists())
        assertTrue(File(bmw.pdfFileName).exists())
    }

    @Test
    fun feedbackOnAReportIsUploadedToTheServer() {
        // An explicit date, so the uploaded JSON's date field can be checked.
        saveReport("Audi_A4_2020", "2024-05-03 10:00:00", date = 1714730400000)
        val reports = openReports()
        row(reports.mBinding.listviewLocalReport, 0, 0).findViewById<View>(R.id.btn_feedback).performClick()
        (ShadowDialog.getLatestDialog() as CustomDialog).mBinding.tvConfirm.performClick()

        idleUntil { toastText() != null }
        assertEquals(reports.getString(R.string.feedback_success), toastText())
        // Each recorded upload is a path and a JSON body separated by a space; limit = 2 keeps any
        // spaces inside the JSON.
        val (path, json) = api.reports().single().split(" ", limit = 2)
        assertEquals("/api/tps/addFeedbackReportData", path)
        assertEquals(1714730400000, JsonParser.parseString(json).asJsonObject["date"].asLong)
    }

    @Test
    fun feedbackWithTheServerDownShowsTheFailure() {
        saveReport("Audi_A4_2020", "2024-05-03 10:00:00")
        val reports = openReports()
        // Stopping the server after the list has loaded makes only the upload fail.
        api.stop()
        row(reports.mBinding.listviewLocalReport, 0, 0).findViewById<View>(R.id.btn_feedback).performClick()
        (ShadowDialog.getLatestDialog() as CustomDialog).mBinding.tvConfirm.performClick()

        idleUntil { toastText() != null }
        assertEquals(reports.getString(R.string.feedback_fail), toastText())
    }

    @Test
    fun tappingAReportOpensItsPdfWhichReportsItsPageCountAndShares() {
        val audi = saveReport("Audi_A4_2020", "2024-05-03 10:00:00")
        val reports = openReports()
        val list = reports.mBinding.listviewLocalReport
        // a touch in the middle of the row (its name), as a finger would
        val rowView = row(list, 0, 0)
        // The middle of the row, in the list's own coordinates, which dispatchTouchEvent expects.
        val x = rowView.left + rowView.width / 2f
        val y = rowView.top + rowView.height / 2f
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0))
        // A down at time 0 and an up 50 ms later at the same point make a tap; the one-second idle
        // lets the list deliver the click.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, x, y, 0))
        idle(1000)
        // A tap on the name opens the report without selecting it.
        assertFalse((list.expandableListAdapter.getChild(0, 0) as ReportInfo).check)
        // nextStartedActivity pops one intent per call and returns null once none are left, which
        // ends the sequence. first throws if no PdfViewActivity intent was started.
        val open = generateSequence { shadowOf(reports).nextStartedActivity }.first { it.component?.className == PdfViewActivity::class.java.name }
        assertEquals(audi.pdfFileName, open.getStringExtra("name"))

        val viewer = Robolectric.buildActivity(PdfViewActivity::class.java, open).setup().visible().get()
        idle()
        // The page count is read with iText from the same file, so the viewer's log message can be
        // matched exactly.
        val pages = PdfReader(audi.pdfFileName).numberOfPages
        assertTrue(ShadowLog.getLogsForTag("lhzh").any { it.msg == "loadComplete$pages" })
        assertEquals(View.VISIBLE, viewer.mBinding.layoutBottom.visibility)
        viewer.mBinding.tvShare.performClick()
        assertEquals(nameAndSize(audi.pdfFileName), shared(shadowOf(viewer).nextStartedActivity))
    }

    @Test
    fun aMissingPdfLeavesTheViewerEmpty() {
        // A path under the app folder where no file was written.
        val gone = File(FileUtil.getAppPath(), "deleted.pdf").path
        Robolectric.buildActivity(PdfViewActivity::class.java, Intent().putExtra("name", gone)).setup().visible()
        idle()
        // No load-complete message is logged for a file that does not exist.
        assertFalse(ShadowLog.getLogsForTag("lhzh").any { it.msg.startsWith("loadComplete") })
    }

    // ---- documents

    private fun addDocuments(): ByteArray {
        // Saves a report only to get real PDF bytes, which every document then serves.
        val pdf = File(saveReport("Sample", "2024-05-03 10:00:00").pdfFileName).readBytes()
        api.addDocument(1, 2, "Audi TPMS", "audi.pdf", pdf)
        api.addDocument(1, 2, "BMW TPMS", "bmw.pdf", pdf)
        api.addDocument(1, 1, "Chinese only", "cn.pdf", pdf)
        api.addDocument(2, 2, "Relearn basics", "relearn.pdf", pdf)
        return pdf
    }

    /** Settings -> documents home -> online or local academy, both tabs loaded. */
    private fun openAcademy(online: Boolean): Pair<AcademyActivity, List<RepairDocumentationFragment>> {
        val settings = settingsFromMain()
        settings.tapRow(app.getString(R.string.academy_title))
        val home = Robolectric.buildActivity(TpmsAcademyActivity::class.java, shadowOf(settings).nextStartedActivity).setup().get()
        (if (online) home.mBinding.tvOnline else home.mBinding.tvLocal).performClick()
        // The controller is kept so the recreate test can rebuild this same screen.
        academyScreen = Robolectric.buildActivity(AcademyActivity::class.java, shadowOf(home).nextStartedActivity).setup().visible()
        val academy = academyScreen.get()
        idle()
        val tabs = academy.supportFragmentManager.fragments.filterIsInstance<RepairDocumentationFragment>()
        // Offline, only the first tab must have items; online, both must.
        idleUntil { tabs.size == 2 && tabs[0].adapter.items.isNotEmpty() && (!online || tabs[1].adapter.items.isNotEmpty()) }
        return academy to tabs
    }

    /**
     * Set by openAcademy; reading it in a test that never opened the academy throws.
     */
    private lateinit var academyScreen: ActivityController<AcademyActivity>

    /**
     * Each item's first value is its shown text, letter headers included.
     */
    private fun titles(tab: RepairDocumentationFragment) = tab.adapter.items.map { it.first }

    private fun tap(rv: RecyclerView, position: Int) {
        // Lays out the recycler at a fixed size so view holders exist for the tapped position; !!
        // fails the test if that position has none.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun documentsAreListedByLetterInTwoTabsAndSearched() {
        addDocuments()
        val (academy, tabs) = openAcademy(online = true)
        // Each group is headed by its letter. "Chinese only" appears in neither tab.
        assertEquals(listOf("A", "Audi TPMS", "B", "BMW TPMS"), titles(tabs[0]))
        assertEquals(listOf("Relearn basics"), titles(tabs[1]))

        academy.mBinding.etSearch.setText("bmw")
        idle()
        // The search drops the letter header along with the unmatched group.
        assertEquals(listOf("BMW TPMS"), titles(tabs[0]))
        // the letter guide keeps to the rows shown, where B heads no group
        val guide = tabs[0].mBinding.rvLetterGuide
        // Each guide letter gets an equal share of the height, so 1.5 letter heights is the middle
        // of the second letter.
        val letterHeight = guide.height / guide.childCount.toFloat()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE).forEach {
            guide.dispatchTouchEvent(MotionEvent.obtain(0, 0, it, 5f, letterHeight * 1.5f, 0))
        }
        idle()
        // The large letter overlay stays hidden because no shown group is headed by that letter.
        assertEquals(View.GONE, tabs[0].mBinding.tvLetterShow.visibility)
    }

    /** Recreated by the system (a rotation, say), the second tab is still the operation skills tab. */
    @Test
    fun aRecreatedAcademyKeepsTheSecondTabsMode() {
        addDocuments()
        openAcademy(online = true)
        // recreate destroys the activity and builds a new one from saved state. The fragments are
        // looked up again on each check, since the earlier list belongs to the destroyed activity.
        val academy = academyScreen.recreate().get()
        val tabs = { academy.supportFragmentManager.fragments.filterIsInstance<RepairDocumentationFragment>() }
        idleUntil { tabs().size == 2 && tabs()[1].adapter.items.isNotEmpty() }
        assertEquals(listOf("Relearn basics"), titles(tabs()[1]))
    }

    @Test
    fun aDocumentShowsInTheWebViewWhileItDownloadsThenOpensAndIsListedLocally() {
        val pdf = addDocuments()
        val (_, tabs) = openAcademy(online = true)
        // Position 0 is the "A" header, so position 1 is Audi TPMS, which opens that group's
        // documents.
        tap(tabs[0].mBinding.rv, 1)
        val group = shadowOf(tabs[0].requireActivity()).nextStartedActivity
        val documents = Robolectric.buildActivity(DocumentActivity::class.java, group).setup().visible().get()
        val rv = documents.mBinding.rv
        // Each item's second value holds the group's document beans.
        assertEquals(listOf("audi.pdf"), (rv.adapter as AcademyAdapter).items.map { it.second[0].fileName })

        tap(rv, 0)
        val web = shadowOf(documents).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, web.component?.className)
        val page = Robolectric.buildActivity(WebViewActivity::class.java, web).setup().get()
        val bean = (rv.adapter as AcademyAdapter).items[0].second[0]
        // The web page is a bundled asset given the document's url as its query, and the asset
        // must exist with content.
        assertEquals("file:///android_asset/pdf.html?${bean.url}", shadowOf(page.mBinding.webContent).lastLoadedUrl)
        assertTrue(app.assets.open("pdf.html").use { it.readBytes() }.isNotEmpty())

        // The download runs while the web page shows. Once it is done, its progress reads 100 and
        // the file holds the served bytes.
        idleUntil { bean.isDownloaded }
        assertEquals(100f, bean.progress)
        assertArrayEquals(pdf, File(bean.path).readBytes())
        // A tap on a downloaded document opens it in the PDF viewer instead, titled with its file
        // name.
        tap(rv, 0)
        val open = shadowOf(documents).nextStartedActivity
        assertEquals(PdfViewActivity::class.java.name, open.component?.className)
        assertEquals(bean.path, open.getStringExtra("name"))
        assertEquals("audi.pdf", open.getStringExtra("title"))

        // The local academy then lists the downloaded file by name.
        val (_, local) = openAcademy(online = false)
        assertEquals(listOf("audi.pdf"), titles(local[0]))
    }
}

/*
 * Shows stored reports as an expandable list grouped by month, with pinyin search, select all,
 * deleting, sharing a single PDF and sending feedback on one report. The view model's reportList
 * observer passes each list through getListMap, which sorts and groups it. The observer then fills
 * two index-aligned lists: month headers in localGroupDiagReportList and each month's reports in
 * newCategoryList. It then reruns the search watcher, which hands the adapter either the full
 * groups or a filtered copy. Deleting clears both lists and reloads through the same observer, so
 * searchWatcher must be set before initData runs.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import android.view.View
import android.widget.ExpandableListView
import androidx.lifecycle.lifecycleScope
import com.github.promeg.pinyinhelper.Pinyin
import com.zenmeno.tpms.adapter.MyReportAdapter
import com.zenmeno.tpms.databinding.FragmentMyreportBinding
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.viewmodel.MyReportViewModel
import com.zenmeno.tpms.viewmodel.SendCommandViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.util.FileUtil
import com.evtavo.baseres.util.ShareUtils
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CommonDialog
import com.evtavo.baseres.widget.CustomDialog
import com.venu.tpms.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.text.ParsePosition
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class MyReportActivity : Hilt_MyReportActivity<FragmentMyreportBinding, MyReportViewModel>() {
    private lateinit var keyword: String;
    private lateinit var myReportAdapter: MyReportAdapter
    private lateinit var localListView: ExpandableListView;
    /**
     * Set by the click listeners; the child position picks the PDF to open.
     */
    private var localGroupPosition = 0;
    private var localChildPosition = 0;
    /**
     * One list per month group, at the same index as that group's header in
     * localGroupDiagReportList.
     */
    private val newCategoryList: ArrayList<List<ReportInfo>> = ArrayList()
    /**
     * Holds the first (newest) report of each month, used as the group header.
     */
    private val localGroupDiagReportList: ArrayList<ReportInfo> = ArrayList()
    private var deleteDialog: CustomDialog? = null
    private var onlyOneDialog: CustomDialog? = null
    private var leastOneDialog: CustomDialog? = null
    private lateinit var sendCommandViewModel: SendCommandViewModel
    /**
     * Kept so the reportList observer can rerun the current search after each reload.
     */
    private lateinit var searchWatcher: CommonTextWatcher

    override fun initInOnCreate() {
        setDarkStatusBar()
        // If the extra is absent, this stores an empty text, which means no filter.
        keyword = intent.getStringExtra("keyword").orEmpty()
        sendCommandViewModel = SendCommandViewModel()
        myReportAdapter =
            MyReportAdapter(this, localGroupDiagReportList, newCategoryList).apply {
                onItemClick = object : MyReportAdapter.OnItemClick {
                    override fun onItemClicked(reportInfo: ReportInfo, position: Int) {
                        // A tap on a report opens the feedback confirmation for that report.
                        showFeedbackDialog(getString(R.string.feedback_tips), reportInfo)
                    }
                }
            }

        localListView = mBinding.listviewLocalReport;
        localListView.setGroupIndicator(null);
        localListView.setAdapter(myReportAdapter);
        // Expansion is toggled here and true is returned so the default handler does not toggle it
        // again; the indicator gets the new state, !isExpanded.
        localListView.setOnGroupClickListener { parent: ExpandableListView?, v: View?, groupPosition: Int, id: Long ->
            localGroupPosition = groupPosition;
            val isExpanded = localListView.isGroupExpanded(groupPosition)
            if (isExpanded) {
                localListView.collapseGroup(groupPosition);
            } else {
                localListView.expandGroup(groupPosition, true);
            }
            myReportAdapter.setIndicator(groupPosition, !isExpanded);
            true
        }
        localListView.setOnChildClickListener { parent, v, groupPosition, childPosition, id ->
            localGroupPosition = groupPosition;
            localChildPosition = childPosition;
            // The file name is read from the adapter's childList, which is the list on screen,
            // possibly filtered. Child positions therefore match what the user tapped.
            val intent = Intent(this, PdfViewActivity::class.java);
            intent.putExtra("name",
                myReportAdapter.childList.get(localGroupPosition).get(localChildPosition).pdfFileName
            )
            startActivity(intent);
            true
        }
        mBinding.titleBar.setFollowTheme()
        setTitle(getString(R.string.myreport))
        // A tap on the row flips the check box itself, then applies select all or deselect all to
        // match.
        mBinding.llMyreportCheck.setOnClickListener {
            if (mBinding.tvMyreportCheck.isChecked) {
                mBinding.tvMyreportCheck.isChecked = false
                myReportAdapter.antiSelectItem()
            } else {
                mBinding.tvMyreportCheck.isChecked = true
                myReportAdapter.selectAllItem()
            }
        }
        // This handler sets nothing itself; it only reads the state the box has when clicked.
        mBinding.tvMyreportCheck.setOnClickListener {
            if (mBinding.tvMyreportCheck.isChecked) {
                myReportAdapter.selectAllItem()
            } else {
               myReportAdapter.antiSelectItem()
            }
        }
        mBinding.btnDelete.setOnClickListener {
            // Deleting needs at least one selected report.
            if (myReportAdapter.selectedItem.size == 0) {
                showMustSelectedOneDialog()
            } else {
                showDeleteDialog()
            }
        }
        mBinding.btnShare.setOnClickListener {
            // Sharing works on exactly one report: the PDF at its pdfFileName path.
            if (myReportAdapter.selectedItem.size == 1) {
                ShareUtils.sharePdf(this,File(myReportAdapter.selectedItem[0].pdfFileName))
            } else if (myReportAdapter.selectedItem.size == 0) {
                showMustSelectedOneDialog()
            } else {
                showOnlySelectedOneDialog()
            }
        }
        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val searchBoxResult = s.isNotEmpty()
                // The clear icon is shown only while the box holds text.
                mBinding.ivClear.visibility =
                    if (searchBoxResult) View.VISIBLE else View.INVISIBLE
                val list: ArrayList<List<ReportInfo>> = if (mBinding.etSearch.getText()
                        .toString() == ""
                ) {
                    newCategoryList
                } else {
                    // Filter each month group by the pinyin of the report name
                    val filteredList = ArrayList<List<ReportInfo>>()
                    // Every month group is kept, even when none of its reports match, so headers
                    // stay aligned. For example, with two months and a match only in the second,
                    // the result is [[], [match]].
                    for (i in newCategoryList.indices) {
                        val newDiagReportList = ArrayList<ReportInfo>()
                        for (j in newCategoryList[i].indices) {
                            if (Pinyin.toPinyin(newCategoryList[i][j].reportName, "")
                                    .lowercase(Locale.ROOT)
                                    .contains(
                                        mBinding.etSearch.getText().toString().lowercase(
                                            Locale.ROOT
                                        )
                                    )
                            ) {
                                newDiagReportList.add(newCategoryList[i][j])
                            }
                        }
                        filteredList.add(newDiagReportList)
                    }
                    filteredList
                }
                // The adapter gets the unchanged headers with either the full or the filtered
                // children.
                myReportAdapter.updateList(localGroupDiagReportList, list)
                myReportAdapter.notifyDataSetChanged()
            }
        }.also { searchWatcher = it })
        mBinding.ivClear.setOnClickListener { view: View? -> mBinding.etSearch.getText().clear() }
        // A null result counts as a successful upload and anything else as a failure; loading is
        // dismissed in both cases.
        sendCommandViewModel.uploadFailProgrammeResult.observe(this) {
            dismissLoading()
            if (it != null) {
                ToastUtil.show(getString(R.string.feedback_fail))
            } else {
                ToastUtil.show(getString(R.string.feedback_success))
            }
        }

        initData()
    }

    override fun getLayoutId(): Int {
        // Fully qualified, because the imported R belongs to a different package.
        return com.zenmeno.tpms.R.layout.fragment_myreport
    }

    override fun showTitleBar(): Boolean {
        return true
    }

    /**
     * Sorts the reports newest first and groups them by month (first 7 characters of the time),
     * keeping only reports whose name contains the keyword, if one was given.
     */
    private fun getListMap(
        localDiagReportList: List<ReportInfo>,
        newCategoryList: MutableList<List<ReportInfo>>
    ): Map<String, List<ReportInfo>> {
        // Sorts in place, newest first. Reports with unparsable times come before those that
        // parse, and equal times keep their order.
        Collections.sort(localDiagReportList,
            Comparator { left: ReportInfo, right: ReportInfo ->
                val time = strToDateLong(left.strTime)
                // strToDateLong yields null when the time text does not start with the expected
                // format.
                val otherTime = strToDateLong(right.strTime)
                if (time == null || otherTime == null) {
                    return@Comparator (if (time == null) 0 else 1) - (if (otherTime == null) 0 else 1)
                }
                // Comparing right against left reverses the natural order, so later dates sort
                // first.
                return@Comparator otherTime.compareTo(time)
            })
        // A LinkedHashMap keeps months in first-seen order, which after the sort means newest
        // month first.
        val listMap: MutableMap<String, MutableList<ReportInfo>> = LinkedHashMap()
        for (i in localDiagReportList.indices) {
            // Reports whose time has 7 characters or fewer are dropped. Otherwise the key is the
            // "yyyy-MM" prefix of "yyyy-MM-dd HH:mm:ss".
            if (localDiagReportList[i].strTime.length > 7) {
                // An empty keyword (also a missing extra, see initInOnCreate) means no filter.
                // The match is case-sensitive.
                if (keyword.length != 0) {
                    if (!localDiagReportList[i].reportName.contains(keyword)) continue
                }
                if (listMap.containsKey(localDiagReportList[i].strTime.substring(0, 7))) {
                    val diagReportList = listMap[localDiagReportList[i].strTime.substring(0, 7)]
                    diagReportList!!.add(localDiagReportList[i])
                    listMap.put(localDiagReportList[i].strTime.substring(0, 7), diagReportList)
                } else {
                    val diagReportList = ArrayList<ReportInfo>()
                    diagReportList.add(localDiagReportList[i])
                    listMap[localDiagReportList[i].strTime.substring(0, 7)] = diagReportList
                }
            }
        }
        // The caller's list is emptied here so the caller can refill it from the returned map.
        newCategoryList.clear()
        return listMap
    }

    /**
     * 字符串转日期
     */
    fun strToDateLong(strDate: String?): Date? {
        // A new formatter is built on each call with the default locale. Text after a matching
        // prefix is ignored.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val pos = ParsePosition(0)

        // With a ParsePosition, a failed parse returns null rather than throwing.
        return formatter.parse(strDate, pos)
    }

    fun initData() {
        localGroupDiagReportList.clear()
        newCategoryList.clear()
        // Runs for every list the view model posts, including the reload after a delete.
        vm.reportList.observe(this) {
            val allReportList = getListMap(it, newCategoryList)
            var key: String
            for (keys in allReportList.keys) {
                key = keys
                val reportList = allReportList.get(key)
                // Each group in the map was created with one report, so index 0 exists and is that
                // month's newest report.
                localGroupDiagReportList.add(reportList!![0])
                newCategoryList.add(reportList)
            }
            // Shows the reloaded reports through the search text, if one is typed.
            searchWatcher.onTextChanged(mBinding.etSearch.text, 0, 0, 0)
            // The empty state is shown only when the adapter reports no groups at all.
            if (myReportAdapter.groupCount <= 0) setEmpty(true)
        }
        lifecycleScope.launch {
            vm.getReport()
        }
    }

    private fun showDeleteDialog() {
        val title: String = getString(R.string.tip)
        val content: String = getString(R.string.delete_confirm)
        showDialog(title, content, false, object : ThemeColorDialog.ButtonListener() {
            override fun onClickYes() {
                super.onClickYes()
                showLoading()
                // The selection is read once, then removed both through the view model and as
                // files at each pdfFileName path.
                val selectedList: List<ReportInfo> = myReportAdapter.selectedItem
                vm.deleteReport(selectedList)
                for (report in selectedList) {
                    FileUtil.deleteFile(report.pdfFileName)
                }
                // Both lists are cleared before reloading, or the observer would append the
                // reloaded groups after the old ones. The list is told at once, or its next layout
                // reads groups that are gone.
                localGroupDiagReportList.clear()
                newCategoryList.clear()
                myReportAdapter.notifyDataSetChanged()
                // Loading stays visible for a 1000 ms pause before the reload that refills both
                // lists through the observer.
                lifecycleScope.launch {
                    delay(1000)
                    dismissLoading()
                    vm.getReport()
                }
            }
        })
    }

    private fun showMustSelectedOneDialog() {
        val title: String = getString(R.string.tip)
        val content: String = getString(R.string.must_selected_tips)
        showDialog(title, content, true)
    }

    private fun showOnlySelectedOneDialog() {
        val title: String = getString(R.string.tip)
        val content: String = getString(R.string.only_selected_tips)
        showDialog(title, content, true)
    }
    fun showFeedbackDialog(msg: String = getString(R.string.feedback_tips), reportInfo: ReportInfo) {
        // Any open loading indicator is closed before the confirmation dialog is shown.
        dismissLoading()
        val feedbackDialog = CommonDialog(this, getString(R.string.tip), msg)
        feedbackDialog.setOnConfirmClickedListener {
            // The loading indicator shown here is dismissed by the uploadFailProgrammeResult
            // observer when the upload reports back.
            showLoadingWithMsg(getString(R.string.uploading_feedback_info))
            sendCommandViewModel.uploadFailProgramme(sendCommandViewModel.translationUploadInfo(reportInfo))
            feedbackDialog.dismiss()
        }

        feedbackDialog.show()

    }
}

/*
 * Shows documentation entries as rows grouped by name, in one of three modes chosen by the two
 * argument flags: online full list, common list and offline list. Data comes in through observers
 * on vm. Each observer replaces or extends dataList, groups it into name-to-beans pairs and
 * submits those pairs to one AcademyAdapter. Outside the common page, an A–Z letter guide sits
 * beside the list. Tapping a letter jumps the list to the first group with that name, and
 * scrolling the list moves the highlight to match the group at the top. The scroll listener is
 * detached during those jumps and reattached afterwards.
 */
package com.zenmeno.tpms.future.mvvm.document

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.activity.PdfViewActivity
import com.zenmeno.tpms.activity.WebViewActivity
import com.zenmeno.tpms.adapter.AcademyAdapter
import com.zenmeno.tpms.adapter.LetterGuideAdapter
import com.zenmeno.tpms.databinding.FragmentTirePressureAllOrCommonBinding
import com.zenmeno.tpms.entity.AcademyDataBean
import com.zenmeno.tpms.entity.LetterGuideEntity
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.viewmodel.AcademyViewModel
import com.evtavo.baseres.base.mvvm.BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.ceil

/**
 * Hilt generates Hilt_RepairDocumentationFragment, which this class extends so that injection
 * runs. BaseFragment, named in the annotation, is the class it finally extends.
 */
@AndroidEntryPoint(BaseFragment::class)
class RepairDocumentationFragment : Hilt_RepairDocumentationFragment<FragmentTirePressureAllOrCommonBinding, AcademyViewModel>() {

    companion object {

        /**
         * Argument keys read back by the isOnline and isCommonPage getters.
         */
        private const val ARG_IS_ONLINE = "isOnline"
        private const val ARG_IS_COMMON = "isCommon"

        /**
         * The two flags travel in the arguments, so a fragment the system recreates keeps its
         * mode. dataList takes the caller's list itself, so later clear() and addAll() calls also
         * change the list passed in.
         */
        fun getInstance(isOnline: Boolean = true, isCommon: Boolean = false, beans: ArrayList<AcademyDataBean>) = RepairDocumentationFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_IS_ONLINE, isOnline)
                putBoolean(ARG_IS_COMMON, isCommon)
            }
            dataList = beans
        }

    }

    /**
     * Filled with 26 entries in initData and shared with LetterGuideAdapter. Changing isSelected
     * and then calling notifyItemChanged redraws that letter.
     */
    private var letterList: ArrayList<LetterGuideEntity> = ArrayList()
    private var dataList: ArrayList<AcademyDataBean> = ArrayList()
    /**
     * Holds the name groups in the same order as the adapter rows, so a row position indexes it
     * directly. Only the dataList and searchResult observers assign it, and both do so only
     * outside the common page.
     */
    private var sortedList: List<Pair<String, List<AcademyDataBean>>> = ArrayList()
    /**
     * Paging state for the common page. totalPage starts at 2, so the first request in initData
     * passes the nextPage <= totalPage check before any total is known.
     */
    private var nextPage = 1
    private var totalPage = 2
    private var pageSize = 100
    /**
     * Falls back to true when there are no arguments or the key is missing; isCommonPage falls
     * back to false.
     */
    private val isOnline get() = arguments?.getBoolean(ARG_IS_ONLINE, true) ?: true
    private val isCommonPage get() = arguments?.getBoolean(ARG_IS_COMMON) == true

    lateinit var adapter: AcademyAdapter

    /**
     * The last single-letter group the scroll listener synced to the guide. It keeps each scrolled
     * pixel inside the same letter's region from redoing the refresh.
     */
    var lastUpdate: String = ""

    /**
     * Created lazily on the main looper by showLetterUI; the runnable hides the letter popup.
     */
    private var letterGuideShowTimeoutHandler: Handler? = null
    private var letterGuideShowTimeoutRunnable: Runnable? = null

    /**
     * Kept as one instance so the same object can be removed and re-added around programmatic
     * jumps.
     */
    private var rvOnScrollListener: RecyclerView.OnScrollListener? = null

    override fun getLayoutId() = R.layout.fragment_tire_pressure_all_or_common

    override fun initView() {
        initData()

        // The pair's first list feeds the offline non-common page and its second list feeds the
        // offline common page. Each replaces dataList and submits it grouped by name.
        vm.fileNames.observe(this@RepairDocumentationFragment) {
            if (!isOnline) {
                if (isCommonPage) {
                    dataList.clear()
                    dataList.addAll(it.second)
                    dataList.groupBy { academy -> academy.name }.toList().let { academy -> adapter.submitList(academy) }
                } else {
                    dataList.clear()
                    dataList.addAll(it.first)
                    dataList.groupBy { academy -> academy.name }.toList().let { academy -> adapter.submitList(academy) }
                }
            }
        }

        // A value of -1 triggers a full refresh; any other value is used as an adapter position.
        vm.downloadProgress.observe(this@RepairDocumentationFragment) {
            if (it == -1) {
                adapter.notifyDataSetChanged()
            }
            adapter.notifyItemChanged(it)
        }

        // Outside the common page, this replaces the whole list, keeping only types 0 and 1. For
        // example, beans named A, A, B become two rows: (A, two beans) and (B, one bean). Loading
        // is dismissed in every mode.
        vm.dataList.observe(this@RepairDocumentationFragment) {
            dismissLoading()
            if (!isCommonPage) {
                dataList.clear()
                dataList.addAll(it.filterNotNull())
                sortedList = dataList.filter { it.type == 1 || it.type == 0 }.groupBy { academy -> academy.name }.toList()
                dataList.map { it.name }
                adapter.submitList(sortedList)
            }
            adapter.notifyDataSetChanged()
        }

        // The triple holds the total count, the page just loaded and that page's items. For
        // example, a total of 250 with pageSize 100 gives ceil(2.5) = 3 pages, and once page 2
        // arrives nextPage becomes 3. Items are appended, so pages build up, and only type 2 is
        // shown.
        vm.dataList2.observe(this@RepairDocumentationFragment) {
            dismissLoading()
            if (isCommonPage && it.third.isNotEmpty()) {
                totalPage = ceil((it.first / pageSize.toFloat())).toInt()
                if (it.second <= totalPage) {
                    nextPage = it.second + 1
                }
                dataList.addAll(it.third.filterNotNull())
                dataList.filter { data -> data.type == 2 }.groupBy { academy -> academy.name }.toList().let { academy -> adapter.submitList(academy) }
            }
            adapter.notifyDataSetChanged()
        }

        // When the result is true on the common page, all pages gathered so far are passed to
        // vm.loadFile.
        vm.result.observe(this@RepairDocumentationFragment) {
            if (it && isCommonPage) {
                vm.loadFile(dataList)
            }
        }

        vm.searchResult.observe(this@RepairDocumentationFragment) {
            if (!isCommonPage) {
                // sortedList follows the rows shown, so the letter guide reads and jumps within them
                sortedList = it.groupBy { academy -> academy.name }.toList()
                adapter.submitList(sortedList)
                adapter.notifyDataSetChanged()
            }
        }

        // On the common page, search results are cut down to type 2 before grouping.
        vm.searchResult2.observe(this@RepairDocumentationFragment) {
            if (isCommonPage) {
                it.filter { data -> data.type == 2 }.groupBy { academy -> academy.name }.toList().let { academy -> adapter.submitList(academy) }
                adapter.notifyDataSetChanged()
            }
        }

        // Common page: tapping the R.id.iv child starts a download. Tapping a row opens the local
        // PDF once it is downloaded; otherwise it starts the download and opens the asset page
        // with the url as its query.
        if (isCommonPage) {
            adapter =
                AcademyAdapter(dataList.filter { it.type == 2 }.groupBy { academy -> academy.name }.toList())
            adapter.setStateViewLayout(requireActivity(), R.layout.empty_view)

            adapter.addOnItemChildClickListener(R.id.iv) { adapter, view, position ->
                adapter.getItem(position)?.let {
                    // Each row is a Pair of a name and the beans sharing it; only the first bean
                    // is used.
                    vm.download((it as Pair<*, List<AcademyDataBean>>).second[0])
                }
            }

            adapter.setOnItemClickListener { adapter, _, position ->
                adapter.getItem(position)?.let {
                    (it as Pair<*, List<AcademyDataBean>>).second[0].let { item ->
                        if (item.isDownloaded) {
                            val intent = Intent(adapter.context, PdfViewActivity::class.java)
                            intent.putExtra("name", item.path)
                            intent.putExtra("title", item.fileName)
                            this@RepairDocumentationFragment.startActivity(intent)
                        } else {
                            vm.download(item, position)
                            WebViewActivity.startActivityByUrl(adapter.context, "file:///android_asset/pdf.html?" + item.url, item.fileName)
                        }
                    }
                }
            }
            mBinding.rv.adapter = adapter
            mBinding.rv.apply {
                layoutManager = LinearLayoutManager(requireActivity())
                if (isCommonPage || !isOnline) {
                    addItemDecoration(RepairDocumentationItemDecoration())
                }
            }
        } else {
            // Built from dataList as getInstance left it, filtered to types 0 and 1, until an
            // observer fires.
            adapter = AcademyAdapter(
                dataList.filter { it.type == 1 || it.type == 0 }.groupBy { academy -> academy.name }.toList()
            )

            // Rows whose first bean has an empty path ignore taps. Online, the whole group goes to
            // DocumentActivity as a parcelable list; offline, the first bean's path opens in
            // PdfViewActivity.
            adapter.setOnItemClickListener { adapter, _, position ->
                adapter.getItem(position)?.let {
                    if ((it as Pair<*, List<AcademyDataBean>>).second[0].path.isNotEmpty()) {
                        if (isOnline) {
                            val intent = Intent(adapter.context, DocumentActivity::class.java)
                            intent.putParcelableArrayListExtra("list", ArrayList((it as Pair<*, List<AcademyDataBean>>).second))
                            startActivity(intent)
                        } else {
                            val intent = Intent(adapter.context, PdfViewActivity::class.java)
                            intent.putExtra("name", (it as Pair<*, List<AcademyDataBean>>).second[0].path)
                            intent.putExtra("title", (it as Pair<*, List<AcademyDataBean>>).second[0].fileName)
                            startActivity(intent)
                        }
                    }
                }
            }

            mBinding.rv.apply {
                // Online uses a two-column grid with a custom span lookup; offline uses a single
                // column with edge decoration.
                layoutManager = if (isOnline) {
                    GridLayoutManager(requireActivity(), 2).apply {
                        spanSizeLookup = RepairDocumentationSpanSizeLookup(mBinding.rv)
                    }
                } else {
                    LinearLayoutManager(requireActivity())
                }
                if (!isOnline) {
                    addItemDecoration(RepairDocumentationEdgeDecoration())
                }
            }

            mBinding.rv.adapter = adapter
        }

        mBinding.rvLetterGuide.layoutManager = LinearLayoutManager(requireActivity())
        mBinding.rvLetterGuide.adapter = LetterGuideAdapter(requireActivity(), letterList)
        mBinding.rvLetterGuide.itemAnimator = null
        // The index counts from 0 for A into letterList.
        mBinding.rvLetterGuide.setOnLetterChangedListener { index ->
            val letterEntity = letterList[index]
            refreshLetterGuideRV(letterEntity)
        }

        // Maps the first visible row to its sortedList entry. Only group names of exactly one
        // character that match a letter, ignoring case, move the highlight. With isActive false
        // the call never jumps or shows the popup. When the list is at its bottom, isLast is true,
        // so the selection is left unchanged.
        rvOnScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = mBinding.rv.layoutManager
                var firstVisibleItemPosition = -1
                // GridLayoutManager extends LinearLayoutManager, so the grid case has to be tested
                // first.
                when (layoutManager) {
                    is GridLayoutManager -> {
                        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        layoutManager.findLastVisibleItemPosition()
                    }
                    is LinearLayoutManager -> {
                        firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
                        layoutManager.findLastVisibleItemPosition()
                    }
                }

                // The position stays -1 with no layout manager or no visible row. The size check
                // covers a sortedList that is shorter than the adapter, such as one that was never
                // filled.
                if (firstVisibleItemPosition > -1 && sortedList.size > firstVisibleItemPosition) {
                    val currentName = sortedList[firstVisibleItemPosition]
                    if (currentName.first.length == 1) {
                        letterList.forEach {
                            if (it.letter.equals(currentName.first, true) && lastUpdate != currentName.first) {
                                lastUpdate = currentName.first
                                refreshLetterGuideRV(it, false, !recyclerView.canScrollVertically(1) && recyclerView.canScrollVertically(-1))
                            }
                        }
                    }
                }
            }
        }

        // Attached only outside the common page; the add and remove helpers test the same flag.
        addRvOnScrollListener()

        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE rather than GONE keeps the clear icon's space, so the field doesn't
                // shift as text appears.
                mBinding.ivClear.visibility = if (s != null && s.isNotEmpty()) View.VISIBLE else View.INVISIBLE
            }
        })
        mBinding.ivClear.setOnClickListener { mBinding.etSearch.text.clear() }

        // The letter guide therefore shows only on the online non-common page.
        if (!isOnline || isCommonPage) {
            mBinding.rvLetterGuide.visibility = View.GONE
        }
    }

    /**
     * Char codes 65 to 90 give A to Z, with A selected at first. Only online pages request data
     * here: the common page asks for page nextPage in steps of pageSize. Offline pages wait for
     * fileNames.
     */
    private fun initData() {
        for (i in 65..90) {
            letterList.add(LetterGuideEntity().apply {
                letter = i.toChar().toString()
                isSelected = (letter == "A")
            })
        }
        if (isOnline) {
            showLoading()
            if (isCommonPage && nextPage <= totalPage) {
                vm.loadData2(2, nextPage, pageSize)
            } else {
                vm.loadData(1)
            }
        }
    }

    private fun addRvOnScrollListener() {
        if (!isCommonPage) {
            rvOnScrollListener?.let { mBinding.rv.addOnScrollListener(it) }
        }
    }

    private fun removeRvOnScrollListener() {
        if (!isCommonPage) {
            rvOnScrollListener?.let { mBinding.rv.removeOnScrollListener(it) }
        }
    }

    /**
     * Cancels any pending hide before posting a new one. Repeated taps therefore keep the popup up
     * until 1000 ms after the last one.
     */
    fun showLetterUI(msg: String) {
        if (letterGuideShowTimeoutHandler != null) {
            letterGuideShowTimeoutHandler!!.removeCallbacksAndMessages(null)
        } else letterGuideShowTimeoutHandler = Handler(Looper.getMainLooper())
        if (letterGuideShowTimeoutRunnable == null) {
            letterGuideShowTimeoutRunnable = Runnable {
                mBinding.tvLetterShow.visibility = View.GONE
            }
        }
        mBinding.tvLetterShow.visibility = View.VISIBLE
        mBinding.tvLetterShow.text = msg
        letterGuideShowTimeoutHandler!!.postDelayed(letterGuideShowTimeoutRunnable!!, 1000)
    }

    /**
     * Returns early unless some group's name equals the letter exactly, so this check is
     * case-sensitive, unlike the scroll listener. For example, with B selected, tapping D clears B
     * at index 1, selects D at index 3, shows "D" and jumps to the first group named D.
     */
    fun refreshLetterGuideRV(
        letterEntity: LetterGuideEntity,
        isActive: Boolean = true,
        isLast: Boolean = false
    ) {
        // is active : is clicked to show index;
        if (!sortedList.map { it.first }.contains(letterEntity.letter)) {
            return
        }
        for ((index, it) in letterList.withIndex()) {
            val needUpdate = it == letterEntity
            if (!isLast) {
                if (it.isSelected) {
                    // the letter is already selected, nothing to do
                    if (needUpdate) return
                    it.isSelected = false
                    mBinding.rvLetterGuide.adapter?.notifyItemChanged(index)
                } else {
                    if (needUpdate) {
                        it.isSelected = true
                        mBinding.rvLetterGuide.adapter?.notifyItemChanged(index)
                    }
                }
            }
        }
        if (isActive) {
            showLetterUI(letterEntity.letter)
            // The index in sortedList is also the adapter row, since both share one order.
            var scrollToItemIndex = sortedList.indexOfFirst { it.first == letterEntity.letter }
            if (scrollToItemIndex != Integer.MAX_VALUE) {
                scrollItemToTop(scrollToItemIndex)
            }
        }
    }

    /**
     * Works with any LinearLayoutManager, grid included. The listener is detached so the jump's
     * own scroll events don't re-sync the guide, and it is re-added in a posted task rather than
     * right away. An offset of 0 puts the row at the top edge.
     */
    fun scrollItemToTop(position: Int) {
        val layoutManager: RecyclerView.LayoutManager? = mBinding.rv.layoutManager
        if (layoutManager == null || layoutManager !is LinearLayoutManager) {
            return
        }
        removeRvOnScrollListener()
        layoutManager.scrollToPositionWithOffset(position, 0)
        mBinding.rv.post { addRvOnScrollListener() }
    }

    /**
     * Reloads through the same vm calls as initData, and the results come back through the
     * observers above.
     */
    override fun onNetworkStateChanged() {
        if (isCommonPage) {
            vm.loadData2(2)
        } else {
            vm.loadData(1)
        }
    }

}

/*
 * Shows a vehicle list in one of two modes chosen by a fragment argument: the common page shows
 * history rows in a single-column list, and the other page shows the full list in a two-column
 * grid with a side letter guide. loadData collects a flow from TpmsOrOEModel and pushes each
 * emission into the shared VehicleViewModel. The filtered result returns through
 * vm.filterVehicleList, whose observer refills dataList, sorts it, refreshes the adapter and
 * rebuilds letterList. On the grid, tapping a letter scrolls the grid and scrolling selects a
 * letter; scrollItemToTop detaches the scroll listener during its own jumps so the two do not feed
 * each other.
 */
package com.zenmeno.tpms.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.GridVehicleListAdapter
import com.zenmeno.tpms.adapter.LetterGuideAdapter
import com.zenmeno.tpms.adapter.VehicleListAdapter
import com.zenmeno.tpms.databinding.FragmentTirePressureAllOrCommonBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.LetterGuideEntity
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.zenmeno.tpms.viewmodel.VehicleViewModel
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.util.MmkvUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.LinkedHashMap

@AndroidEntryPoint(BaseFragment::class)
class TirePressureAllOrCommonFragment :
    Hilt_TirePressureAllOrCommonFragment<FragmentTirePressureAllOrCommonBinding, VehicleViewModel>() {

    /**
     * Scoped to this fragment through viewModels(), separate from the vm that this fragment shares
     * with the host.
     */
    private val tpmsOrOEModel: TpmsOrOEModel by viewModels()

    /**
     * Handed to the adapter and changed in place, then the adapter is told to refresh; adapter
     * positions are used as indexes into it.
     */
    private val dataList = ArrayList<TpmsOrOE>()
    /**
     * Holds the collection started by loadData so that a region switch can cancel it before
     * starting another.
     */
    var job: Job? = null
    /**
     * Read from the arguments on each access; false when arguments are missing.
     */
    private val isCommonPage get() = arguments?.getBoolean(ARG_IS_COMMON) == true //是否是常用车型页面

    private val historyList = ArrayList<TpmsOrOE>()
    /**
     * One entry per distinct first letter, in dataList order, with only the first entry selected
     * when the list is rebuilt.
     */
    private val letterList = ArrayList<LetterGuideEntity>()
    /**
     * The runnable and the handler are created lazily in showLetterUI and then reused.
     */
    private var letterGuideShowTimeoutRunnable: Runnable? = null
    private var letterGuideShowTimeoutHandler: Handler? = null
    /**
     * Built only in grid mode, so on the common page adding and removing it does nothing.
     */
    private var rvOnScrollListener: RecyclerView.OnScrollListener? = null

    companion object {
        private const val ARG_IS_COMMON = "isCommon"

        /**
         * 创建Fragment实例
         * @param isCommon 是否是常用车型页面
         * @return TirePressureAllOrCommonFragment实例
         */
        fun getInstance(isCommon: Boolean = false): TirePressureAllOrCommonFragment {
            val instance = TirePressureAllOrCommonFragment()
            // Kept in the arguments, which a fragment the system recreates gets back; initView
            // reads it to choose between the list and the grid layout.
            instance.arguments = Bundle().apply { putBoolean(ARG_IS_COMMON, isCommon) }
            return instance
        }
    }

    /**
     * 初始化视图组件
     */
    override fun initView() {
        if (isCommonPage) {
            mBinding.rvLetterGuide.visibility = View.GONE
            initListUI()
        } else {
            mBinding.rvLetterGuide.layoutManager = LinearLayoutManager(requireActivity())
            mBinding.rvLetterGuide.adapter = LetterGuideAdapter(requireActivity(), letterList)
            mBinding.rvLetterGuide.itemAnimator = null
            // The index picks from letterList, so the guide adapter must show letterList in the
            // same order.
            mBinding.rvLetterGuide.setOnLetterChangedListener { index ->
                refreshLetterGuideRV(letterList[index])
            }

            mBinding.rv.layoutManager = GridLayoutManager(requireActivity(), 2)
            val gridListAdapter = GridVehicleListAdapter(requireActivity(), dataList)
            gridListAdapter.isCommon = isCommonPage
            gridListAdapter.onItemClick = InitViewItemClick(gridListAdapter,this@TirePressureAllOrCommonFragment)
            mBinding.rv.adapter = gridListAdapter
            rvOnScrollListener = object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    super.onScrolled(recyclerView, dx, dy)

                    // 获取布局管理器
                    val layoutManager = mBinding.rv.layoutManager
                    var lastItemPosition = -1

                    // 根据不同的布局管理器获取第一个可见项的位置
                    when (layoutManager) {
                        is androidx.recyclerview.widget.GridLayoutManager -> {
                            lastItemPosition = layoutManager.findFirstVisibleItemPosition()
                            layoutManager.findLastVisibleItemPosition()
                        }

                        is androidx.recyclerview.widget.LinearLayoutManager -> {
                            lastItemPosition = layoutManager.findFirstVisibleItemPosition()
                            layoutManager.findLastVisibleItemPosition()
                        }
                    }
                    // Skips the no-position case (-1) and any position past the end of dataList.
                    if (lastItemPosition > -1 && dataList.size > lastItemPosition) {
                        val dataRef = dataList[lastItemPosition]
                        // A null first letter leaves the guide unchanged; a match is found
                        // ignoring case.
                        val itemFirstLetter = dataRef.tpmsMenuAll?.firstLetter
                        if (itemFirstLetter != null) {
                            for (item in letterList) {
                                if (item.letter.equals(itemFirstLetter, ignoreCase = true)) {
                                    // When the grid cannot scroll further down,
                                    // refreshLetterGuideRV returns at once, so the selection stays
                                    // where it was.
                                    val isLast = !recyclerView.canScrollVertically(1)
                                    // Passes false so that a scroll only moves the highlight, with
                                    // no letter bubble and no extra jump.
                                    refreshLetterGuideRV(item, false, isLast)
                                }
                            }
                        }
                    }
                }
            }
            addRvOnScrollListener()
        }
        // Added in both modes, after the layout manager is set.
        mBinding.rv.addItemDecoration(TirePressureItemDecoration())

        mBinding.etSearch.addTextChangedListener(object :  CommonTextWatcher(){
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE keeps the clear icon's space, so the search box does not change width.
                mBinding.ivClear.visibility = if (s?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
                vm.filterData(searchWord = s?.toString(), justFilterName = true)
            }
        })
        mBinding.ivClear.setOnClickListener {
            // Clearing the text fires onTextChanged with empty text, which hides the icon and
            // filters again with an empty word.
            mBinding.etSearch.text.clear()
        }
        // Called last, after the adapters and listeners exist, because the observers use them.
        initData()
    }

    /**
     * 初始化列表UI
     */
    private fun initListUI() {
        mBinding.rv.layoutManager = LinearLayoutManager(requireActivity())
        val listAdapter = VehicleListAdapter(requireActivity(), dataList)
        listAdapter.isCommon = isCommonPage
        listAdapter.onItemClick = InitListUiItemClick(listAdapter,this@TirePressureAllOrCommonFragment)
        mBinding.rv.adapter = listAdapter
    }

    /**
     * 添加RecyclerView滚动监听
     */
    private fun addRvOnScrollListener() {
        rvOnScrollListener?.let {
            mBinding.rv.addOnScrollListener(it)
        }
    }

    /**
     * 移除RecyclerView滚动监听
     */
    private fun removeRvOnScrollListener() {
        rvOnScrollListener?.let { mBinding.rv.removeOnScrollListener(it) }
    }

    /**
     * 初始化数据观察者
     */
    private fun initData() {
        vm.vehicleList.observe(this) {
            // The second argument is true only on the full-list page.
            TpmsUtil.getInstance().sortAndPinyinList(it, !isCommonPage)
        }

        vm.filterVehicleList.observe(this) {
            // The flag tells whose list it is (true: the common page's history). The other page
            // keeps its dataList, which is still re-sorted and scrolled to the top. The letter
            // guide is rebuilt only when the list is replaced.
            if (it.first == isCommonPage) {
                dataList.clear()
                dataList.addAll(it.second)
            }

            // Runs even when the list was not replaced, so this page's current dataList is sorted
            // again and the list jumps to the top.
            TpmsUtil.getInstance().sortAndPinyinList(dataList,!isCommonPage)
            (mBinding.rv.adapter as? RecyclerView.Adapter<RecyclerView.ViewHolder>)?.notifyDataSetChanged()
            scrollItemToTop(0)

            // Only the full-list page rebuilds its guide, and only from a full-list emission.
            if (!isCommonPage && !it.first) {
                letterList.clear()
                // Used as a seen-set; a letter is added to letterList once, the first time it
                // appears.
                val hasHandleMap = LinkedHashMap<String, String>()
                for (item in dataList) {
                    val firstLetter = TpmsUtil.getInstance().getFirstLetterWithTpmsOrOE(item)
                    if (hasHandleMap[firstLetter] == null) {
                        hasHandleMap[firstLetter] = firstLetter
                        letterList.add(LetterGuideEntity().apply {
                            letter = firstLetter
                            // Inside apply the new entry is not yet in letterList, so only the
                            // first letter is selected. Example: first letters A, A, B, C give
                            // guide entries A (selected), B, C.
                            if (letterList.isEmpty()) {
                                isSelected = true
                            }
                        })
                    }
                }
                mBinding.rvLetterGuide.adapter?.notifyDataSetChanged()
            }
        }

        loadData()
    }

    /**
     * 加载数据
     * @param isSwitchArea 是否是切换大区
     */
    fun loadData(isSwitchArea: Boolean = false) {
        val areaCar = MmkvUtils.getInstance().areaCar
        // Nothing loads when no region is stored or when the fragment is not attached.
        if (areaCar.isNotEmpty() && isAdded) {
            if (isSwitchArea) {
                job?.cancel()
            }
            // Tied to the fragment's lifecycle, so collection stops when the fragment is
            // destroyed; each emission updates both LiveData values.
            job = lifecycleScope.launch {
                (if (isCommonPage) tpmsOrOEModel.getHistory() else tpmsOrOEModel.getTpmsList()).collect {
                    // A fresh ArrayList, so the LiveData value is a separate list object from the
                    // one the flow emitted.
                    vm.vehicleList.value = ArrayList(it)
                    // the host (VehicleChooseActivity) filters it into filterVehicleList and keeps it for its search
                    vm.vehicleListCar.value = Pair(!isCommonPage, ArrayList(it))
                }
            }
        }
    }

    /**
     * 布局ID
     */
    override fun getLayoutId(): Int {
        return R.layout.fragment_tire_pressure_all_or_common
    }

    /**
     * 显示字母UI
     * @param msg 要显示的字母
     */
    fun showLetterUI(msg: String) {
        // Removing the pending hide before posting again means repeated calls keep the bubble
        // visible until one second after the last call.
        if (letterGuideShowTimeoutHandler != null) {
            letterGuideShowTimeoutHandler?.removeCallbacksAndMessages(null)
        } else {
            letterGuideShowTimeoutHandler = Handler(Looper.getMainLooper())
        }
        if (letterGuideShowTimeoutRunnable == null) {
            letterGuideShowTimeoutRunnable = Runnable { mBinding.tvLetterShow.visibility = View.GONE }
        }
        mBinding.tvLetterShow.visibility = View.VISIBLE
        mBinding.tvLetterShow.text = msg
        letterGuideShowTimeoutHandler?.postDelayed(letterGuideShowTimeoutRunnable!!, 1000)
    }

    /**
     * 刷新字母导航RecyclerView
     * @param letterEntity 字母实体
     * @param isActive 是否点击触发
     * @param isLast 是否最后一项
     */
    fun refreshLetterGuideRV(
        letterEntity: LetterGuideEntity,
        isActive: Boolean = true,
        isLast: Boolean = false
    ) {
        // Clears the old selection and sets the new one, notifying only the rows that changed.
        for ((index, it) in letterList.withIndex()) {
            val equals = it == letterEntity
            // With isLast the method returns on the first entry, before any change and before the
            // scroll below; an empty letterList skips the loop.
            if (isLast) {
                return
            }
            if (it.isSelected) {
                if (equals) {
                    // Picking the letter that is already selected returns here, so no bubble is
                    // shown and no scroll happens.
                    return
                } else {
                    it.isSelected = false
                    mBinding.rvLetterGuide.adapter?.notifyItemChanged(index)
                }
            } else if (equals) {
                it.isSelected = true
                mBinding.rvLetterGuide.adapter?.notifyItemChanged(index)
            }
        }
        if (isActive) {
            showLetterUI(letterEntity.letter)
            // Stays 0 when no item has the letter, so the list then jumps to the top.
            var findPosition = 0
            for (i in 0 until dataList.size) {
                val currentTpmsOrOE = dataList[i]
                // Uses getFirstLetterWithTpmsOrOE and an exact, case-sensitive match, which
                // differs from the scroll listener's ignore-case check on tpmsMenuAll.
                if (TpmsUtil.getInstance().getFirstLetterWithTpmsOrOE(currentTpmsOrOE) == letterEntity.letter) {
                    findPosition = i
                    break
                }
            }
            scrollItemToTop(findPosition)
        }
    }

    /**
     * 滚动Item到顶部
     * @param position 滚动的位置
     */
    fun scrollItemToTop(position: Int) {
        val layoutManager = mBinding.rv.layoutManager
        if (layoutManager != null) {
            if (layoutManager is LinearLayoutManager) { // LinerLayoutManager是GridLayoutManager的父类
                // Detached so that the jump does not call onScrolled and select a letter again; it
                // is added back after the jump has been handled.
                removeRvOnScrollListener()
                // An offset of 0 puts the item's top edge at the top of the list.
                layoutManager.scrollToPositionWithOffset(position, 0)
                mBinding.rv.post{
                    addRvOnScrollListener()
                }
            }
        }
    }
}

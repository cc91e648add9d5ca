/*
 * Lets the user drill down a vehicle list, either by make, model and year or by OE code, and sends
 * the chosen entry on to the activation and programming screens. refreshData runs on every level
 * change: it picks a query from nowEntity and showLevel, collects it in a new coroutine and writes
 * each emission into vm.vehicleList. An observer on that LiveData sorts the list and reruns the
 * search filter. A second observer copies the filtered result into dataList, which the list
 * adapter reads. Item clicks raise showLevel, guide clicks jump to a chosen level, and back lowers
 * it until originalLevel is reached.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import android.graphics.Rect
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.ChooseVehicleAdapter
import com.zenmeno.tpms.adapter.ChooseVehicleGuideAdapter
import com.zenmeno.tpms.databinding.ActivityChooseVehicleBinding
import com.zenmeno.tpms.db.bean.OE
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity
import com.zenmeno.tpms.future.mvvm.usb.ActivateAndProgrammeActivity
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.repository.TpmsMenuAllRepository
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.zenmeno.tpms.viewmodel.VehicleViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.constant.DpConstant
import com.venu.tpms.R.string as BResString
import dagger.hilt.android.AndroidEntryPoint
import java.io.Serializable
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class ChooseVehicleSingleListActivity : Hilt_ChooseVehicleSingleListActivity<ActivityChooseVehicleBinding, VehicleViewModel>() {
    /**
     * Shared with ChooseVehicleAdapter by reference, so it is cleared and refilled in place rather
     * than replaced.
     */
    private val dataList: ArrayList<TpmsOrOE> = ArrayList()
    private var isOE: Boolean = false
    /**
     * Current selection. Its tpmsMenuAll or oe fields, cut off at showLevel, form the query for
     * the next list.
     */
    private var nowEntity: TpmsOrOE? = null
    /**
     * Kept so the activity-result callback knows which entry to pass to ProgrammeActivity.
     */
    private var jumpEntity: TpmsOrOE? = null
    private var showLevel: Int = 0

    /**
     * Lowest level that back can return to: -1 when no entity came in the intent, otherwise 0.
     */
    private var originalLevel: Int = 0
    /**
     * Collection for the level being shown. refreshData cancels it before starting the next one.
     */
    private var job: Job? = null

    private val tpmsOrOeModel: TpmsOrOEModel by viewModels()

    private var dp15 = DpConstant.dp15InPx
    private var dp5 = DpConstant.dp5InPx
    private var dp1 = DpConstant.dp1InPx

    /**
     * A missing "data" extra leaves nowEntity null, which makes refreshData build the "all"
     * placeholder.
     */
    private fun initIntentData() {
        intent.getStringExtra("data")?.let {
            nowEntity = Gson().fromJson(it, TpmsOrOE::class.java)
        }
        isOE = intent.getBooleanExtra("isOE", false)
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        initIntentData()

        if (isOE) {
            setTitle(getString(BResString.choose_oe))
        }

        // Registered here, before the adapter callbacks that launch it, because registration must
        // happen while the activity is being created.
        val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == 1) {
                startActivity(Intent(this, ProgrammeActivity::class.java)
                    .putExtra("TpmsOrOEData", Gson().toJson(jumpEntity))
                    .putExtra("isOE", jumpEntity?.isOE as Serializable?))
            }
        }

        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = ChooseVehicleAdapter(this, dataList).apply {
            onItemClick = object : ChooseVehicleAdapter.OnItemClick {
                override fun onItemClicked(entity: TpmsOrOE, position: Int) {
                    nowEntity = entity
                    // Moves one level deeper, with the clicked entry as the new filter source.
                    showLevel++
                    refreshData()
                }

                override fun onJump(entity: TpmsOrOE) {
                    jumpEntity = entity
                    TpmsUtil.getInstance().jumpToActivateAndProgrammeActivity(this@ChooseVehicleSingleListActivity, entity, isOE) {
                        // opens the activation step; a result code of 1 continues to programming
                        launcher.launch(Intent(this@ChooseVehicleSingleListActivity, ActivateAndProgrammeActivity::class.java))
                    }
                }
            }
        }

        mBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Puts a 1dp gap above every row.
                outRect.top = DpConstant.dp1InPx
            }
        })

        mBinding.rvGuide.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvGuide.adapter = ChooseVehicleGuideAdapter(this).apply {
            onItemClick = object : ChooseVehicleGuideAdapter.OnItemClick {
                override fun onItemClicked(level: Int) {
                    showLevel = level
                    refreshData()
                }
            }
        }

        mBinding.rvGuide.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                val p = parent.getChildAdapterPosition(view)
                // The first guide item gets a 15dp left inset and the last one a 15dp right inset.
                // A single item gets both.
                if (p == 0) outRect.left = dp15
                parent.adapter?.let { if (p >= it.itemCount - 1) outRect.right = dp15 }
            }
        })

        if (isOE) {
            mBinding.rvGuide.isVisible = false
            mBinding.layoutSearch.isVisible = true
        }
        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE rather than GONE, so the clear icon keeps its space in the layout.
                mBinding.ivClear.visibility = if ((s?.length ?: 0) > 0) View.VISIBLE else View.INVISIBLE
                vm.filterData(s?.toString(), false)
            }
        })
        mBinding.ivClear.setOnClickListener {
            mBinding.etSearch.text?.clear()
        }

        initData()
    }

    private fun initData() {
        vm.vehicleList.observe(this) {
            // Sorts the list in place. refreshData always stores a fresh ArrayList copy, so
            // sorting does not touch the flow's own list.
            vm.vehicleList.value?.let { list ->
                if (isOE) {
                    if (list.size > 1) {
                        // Kotlin's sortBy puts entries with a null OE code first.
                        list.sortBy {
                            it.oe?.code
                        }
                    }
                } else {
                    TpmsUtil.getInstance().sortAndPinyinList(list)
                }
            }
            // Reapplies the current search text, so new data arrives already filtered.
            vm.filterData(mBinding.etSearch.text.toString(), false)
        }
        vm.filterVehicleList.observe(this) { pair ->
            dataList.clear()
            dataList.addAll(pair.second)
            mBinding.rv.adapter?.let {
                if (it is ChooseVehicleAdapter) {
                    // The adapter is given the level so its rows can match the current depth.
                    it.level = showLevel
                    it.notifyDataSetChanged()
                }
            }
        }

        refreshData()
    }

    private fun refreshData() {
        when {
            showLevel == 0 && !isOE -> setTitle(getString(BResString.choose_series))
            showLevel == 1 && !isOE -> setTitle(getString(BResString.choose_year))
        }
        nowEntity?.let {
            isOE = it.isOE // 切换了按车型还是按OE，此处记录
        } ?: let {
            // No entity was passed in, so this builds an "all" root and starts one level above 0.
            // Back then finishes only from -1.
            val tpmsMenuAll = TpmsMenuAll()
            tpmsMenuAll.make = getString(BResString.all)
            tpmsMenuAll.make_cn = getString(BResString.all)
            showLevel = -1
            originalLevel = -1
            val oe = OE("", "", "", "", "")
            nowEntity = TpmsOrOE(tpmsMenuAll, oe, isOE)
        }
        nowEntity?.let { entity ->
            // The previous level's collection stops, so only this level fills the list.
            job?.cancel()
            job = lifecycleScope.launch {
                if (isOE) {
                    entity.oe?.run {
                        // At level -1 the OE query is unfiltered (null). Below that it is limited
                        // to the entity's mfrsCode.
                        if (showLevel < 0) {
                            tpmsOrOeModel.getOEList(null).collect {
                                vm.vehicleList.value = ArrayList(it) // sorted and filtered into dataList by initData
                                mBinding.rv.adapter?.let {
                                    if (it is ChooseVehicleAdapter) {
                                        it.level = showLevel
                                        it.notifyDataSetChanged()
                                    }
                                }
                            }
                        } else {
                            tpmsOrOeModel.getOEList(mfrsCode).collect {
                                vm.vehicleList.value = ArrayList(it) // sorted and filtered into dataList by initData
                                mBinding.rv.adapter?.let {
                                    if (it is ChooseVehicleAdapter) {
                                        it.level = showLevel
                                        it.notifyDataSetChanged()
                                    }
                                }
                            }
                        }
                    }
                } else {
                    entity.tpmsMenuAll?.run {
                        val minimal = TpmsMenuAllRepository.TpmsMenuAllMinimal()
                        // Each level adds one more key. For example, showLevel 1 in a Chinese car
                        // area sets make_cn and model_cn but not year. At -1 nothing is set, so
                        // every make is listed.
                        if (showLevel >= 0) {
                            if (LanguageUtil.isCarAreaZh()) minimal.make_cn = make_cn else minimal.make = make
                        }
                        if (showLevel >= 1) {
                            if (LanguageUtil.isCarAreaZh()) minimal.model_cn = model_cn else minimal.model = model
                        }
                        if (showLevel >= 2) {
                            minimal.year = year
                        }
                        tpmsOrOeModel.getTpmsList(minimal).collect {
                            vm.vehicleList.value = ArrayList(it) // sorted and filtered into dataList by initData
                            mBinding.rv.adapter?.let {
                                if (it is ChooseVehicleAdapter) {
                                    it.level = showLevel
                                    it.notifyDataSetChanged()
                                }
                            }
                        }
                    }
                }
                // Once the collection returns, the job cancels its own context.
                coroutineContext.cancel()
            }
            mBinding.rvGuide.adapter?.let {
                if (it is ChooseVehicleGuideAdapter) {
                    // The guide gets both levels so it can show the breadcrumb path from
                    // originalLevel up to showLevel.
                    it.update(entity, showLevel, originalLevel)
                    it.notifyDataSetChanged()
                }
            }
            // isOE may have just changed from nowEntity at the top of this method, so the search
            // field is shown or hidden again on every refresh.
            mBinding.etSearch.isVisible = isOE
        }
        // Overwrites the title bar each time. Levels above 1 leave it blank.
        mBinding.titleBar.setTitle(
            when (showLevel) {
                -1 -> getString(if (isOE) BResString.choose_oe else BResString.choose_brand)
                0 -> getString(if (isOE) BResString.choose_oe else BResString.choose_model)
                1 -> getString(BResString.choose_year)
                else -> ""
            }
        )
    }

    override fun getLayoutId(): Int = R.layout.activity_choose_vehicle

    override fun leftClickListener(): () -> Unit = {
        onBackPressed()
    }

    override fun onBackPressed() {
        // For example, with no intent entity, two item clicks take showLevel from -1 to 1. Back
        // then goes 1 to 0, 0 to -1, and then finishes.
        if (showLevel <= originalLevel) finish() else {
            showLevel--
            refreshData()
        }
    }
}

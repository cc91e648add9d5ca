/*
 * Runs a three-level drill-down driven by the level field. Each level change calls refreshData,
 * which resets the title and search box, cancels the previous collector and collects the new
 * level's flow into levelList. filterData then derives the shown rows from levelList and the
 * search text through rowName, so the displayed text and the search always match. Back steps up
 * one level, or finishes the activity at level 0.
 */
package com.zenmeno.tpms.future.mvvm.oe

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.FragmentOeQueryBinding
import com.zenmeno.tpms.databinding.ItemChooseVehicleBinding
import com.zenmeno.tpms.db.bean.OE
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.venu.tpms.R.string as BResString

import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * OE search: sensor makers, then a maker's OE part numbers, then the vehicles that use the chosen
 * part number, which lead to the programme screens. The search box filters the level shown.
 */
@AndroidEntryPoint(BaseActivity::class)
class OeActivity : Hilt_OeActivity<FragmentOeQueryBinding, BaseViewModel>() {
    /**
     * Scoped to this activity.
     */
    private val tpmsOrOEModel: TpmsOrOEModel by viewModels()
    /**
     * The unfiltered rows of the current level, taken from the latest emission.
     */
    private val levelList = ArrayList<TpmsOrOE>()

    /**
     * 0 makers, 1 part numbers of [mfrs], 2 vehicles using [oe].
     */
    private var level = 0
    /**
     * Set by a tap at level 0; its mfrsCode selects the part numbers.
     */
    private var mfrs: OE? = null
    /**
     * Set by a tap at level 1; its code selects the vehicles, and it is attached to each vehicle
     * row.
     */
    private var oe: OE? = null
    /**
     * The collector of the current level's flow. It is cancelled on every refresh so a late
     * emission from the previous level cannot replace the new rows.
     */
    private var job: Job? = null

    class VH(val binding: ItemChooseVehicleBinding) : RecyclerView.ViewHolder(binding.root)

    private val adapter = object : BaseQuickAdapter<TpmsOrOE, VH>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
            return VH(ItemChooseVehicleBinding.inflate(LayoutInflater.from(context), parent, false))
        }

        /**
         * Every row shows only its name; the OE field is always hidden.
         */
        override fun onBindViewHolder(holder: VH, position: Int, item: TpmsOrOE?) {
            holder.binding.tvName.text = item?.let { rowName(it) }
            holder.binding.tvOe.visibility = View.GONE
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_oe_query
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position) ?: return@setOnItemClickListener
            when (level) {
                0 -> mfrs = item.oe
                1 -> oe = item.oe
                else -> {
                    // The level stays at 2, so back returns to the same vehicle list.
                    TpmsUtil.getInstance().jumpToActivateAndProgrammeActivity(this, item, true)
                    return@setOnItemClickListener
                }
            }
            // From level 0 this goes to 1 and from level 1 to 2, after the choice above has been
            // stored.
            level++
            refreshData()
        }
        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                filterData()
            }
        })
        mBinding.ivClear.setOnClickListener { mBinding.etSearch.text.clear() }
        refreshData()
    }

    /**
     * The text depends on the current level. For example, at level 1 a row shows its OE code and
     * at level 2 it shows make, model and year. Empty strings stand in for missing parts.
     */
    private fun rowName(item: TpmsOrOE): String {
        val vehicle = item.tpmsMenuAll
        return when {
            level == 0 -> item.oe?.mfrsName ?: ""
            level == 1 -> item.oe?.code ?: ""
            vehicle == null -> ""
            // When the car area is Chinese, the Chinese make and model names are used.
            LanguageUtil.isCarAreaZh() -> "${vehicle.make_cn} ${vehicle.model_cn} ${vehicle.year}"
            else -> "${vehicle.make} ${vehicle.model} ${vehicle.year}"
        }
    }

    private fun refreshData() {
        setTitle(getString(when (level) {
            0 -> BResString.choose_vendor
            1 -> BResString.choose_oe
            else -> BResString.choose_model
        }))
        // Emptied first, so the previous level's rows never appear under the new title.
        levelList.clear()
        // Clearing a non-empty box fires the text watcher; the call below covers a box that was
        // already empty.
        mBinding.etSearch.text.clear()
        filterData()
        // The map at level 2 pairs each vehicle with the chosen oe as a TpmsOrOE row.
        job?.cancel()
        job = lifecycleScope.launch {
            when (level) {
                0 -> tpmsOrOEModel.getMfrs()
                // With no maker chosen, a null code is passed on.
                1 -> tpmsOrOEModel.getOEList(mfrs?.mfrsCode)
                else -> tpmsOrOEModel.getTpmsListByOE(oe?.code ?: "").map { list -> list.map { TpmsOrOE(it, oe) } }
            }.collect {
                // Each emission replaces the level's rows and then re-applies the current search
                // text.
                levelList.clear()
                levelList.addAll(it)
                filterData()
            }
        }
    }

    private fun filterData() {
        // A case-insensitive contains test on trimmed text; empty text keeps every row.
        val text = mBinding.etSearch.text.toString().trim()
        adapter.submitList(levelList.filter { rowName(it).contains(text, true) })
    }

    /**
     * The title bar's left button behaves exactly like back.
     */
    override fun leftClickListener(): () -> Unit = {
        onBackPressed()
    }

    /**
     * mfrs and oe are not reset when stepping up; the next tap at their level overwrites them.
     */
    override fun onBackPressed() {
        if (level == 0) finish() else {
            level--
            refreshData()
        }
    }
}

/*
 * Shows a list of vehicle models for one OE entry, read from the fragment arguments. initView
 * builds the adapter with a header row of localized column titles and the shared dataList. It then
 * wires the adapter into the RecyclerView with a spacing decoration. If an OE is present, it
 * collects the view model's flow for that OE's code. Each emission replaces the contents of
 * dataList and refreshes the adapter, which was given that same list at construction.
 */
package com.zenmeno.tpms.fragment

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.VehicleModelListAdapter
import com.zenmeno.tpms.databinding.FragmentModelBinding
import com.zenmeno.tpms.db.bean.OE
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.constant.DpConstant
import com.venu.tpms.R.string as BResString
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseFragment::class)
class ModelFragment : Hilt_ModelFragment<FragmentModelBinding, BaseViewModel>() {
    /**
     * Read from the arguments on every access; null when there are no arguments or no OE was
     * stored.
     */
    val oeEntity: OE? get() = arguments?.getParcelable(ARG_OE)
    /**
     * Cleared and refilled on each emission of the OE flow; with no OE it stays empty.
     */
    val dataList = arrayListOf<TpmsMenuAll>()
    private val tpmsOrOeModel: TpmsOrOEModel by viewModels()
    var dp20 = DpConstant.dp20InPx
    var dp6 = DpConstant.dp6InPx

    companion object {
        private const val ARG_OE = "oeEntity"

        /**
         * oeEntity travels in the arguments, so a fragment the system recreates keeps it. When it
         * is null, initView requests no list.
         */
        fun getInstance(entity: OE?): ModelFragment {
            return ModelFragment().apply {
                arguments = Bundle().apply { putParcelable(ARG_OE, entity) }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_model

    override fun initView() {
        // This TpmsMenuAll carries header captions (series, model and year titles), not vehicle
        // data.
        VehicleModelListAdapter(requireActivity(), TpmsMenuAll().apply {
            make = getString(BResString.vehicle_series)
            model = getString(BResString.vehicle_model)
            year = getString(BResString.vehicle_year)
        }, dataList).apply {
            mBinding.rv.layoutManager = LinearLayoutManager(context)
            mBinding.rv.adapter = this@apply
            mBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    // The offset depends on the row's view type: header rows get dp6 of top space,
                    // and other types keep a zero offset.
                    val layoutPosition = parent.getChildLayoutPosition(view)
                    val adapter = parent.adapter ?: return
                    if (adapter is VehicleModelListAdapter) {
                        when (adapter.getItemViewType(layoutPosition)) {
                            adapter.ITEM_TABLE_HEADER -> outRect.top = dp6
                            adapter.ITEM_TABLE ->
                                if (layoutPosition == adapter.itemCount - 1) {
                                }
                        }
                    }
                }
            })
        }
        // Without an OE, no collection is started and dataList is never filled.
        oeEntity?.apply {
            // Collection is tied to the view's lifecycleScope, so it stops when the view is
            // destroyed.
            viewLifecycleOwner.lifecycleScope.launch {
                tpmsOrOeModel.getTpmsListByOE(code).collect {
                    // Clearing first makes each emission replace the rows rather than append to
                    // them; notifyDataSetChanged then rebinds everything because no per-item diff
                    // is computed.
                    dataList.clear()
                    dataList.addAll(it)
                    mBinding.rv.adapter?.notifyDataSetChanged()
                }
            }
        }
    }


}

/*
 * Lists unit options from TpmsUtil in a vertical RecyclerView, and tapping an entry saves it as
 * the chosen value. An item decoration spaces group headers apart from the items under them.
 */
package com.zenmeno.tpms.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.ChooseUnitAdapter
import com.zenmeno.tpms.databinding.ActivityUnitChooseBinding
import com.zenmeno.tpms.entity.UnitChooseEntity
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.constant.DpConstant

class UnitChooseActivity : BaseActivity<ActivityUnitChooseBinding, BaseViewModel>() {
    override fun getLayoutId() = R.layout.activity_unit_choose

    /**
     * Spacing values in pixels, read once when the activity is constructed and used by the
     * decoration below.
     */
    private val dp5 = DpConstant.dp5InPx
    private val dp10 = DpConstant.dp10InPx
    private val dp15 = DpConstant.dp15InPx
    private val dp20 = DpConstant.dp20InPx
    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(com.venu.tpms.R.string.unit_set))
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        val unitChooseList = TpmsUtil.getInstance().getUnitChooseList(this)
        mBinding.rv.adapter = ChooseUnitAdapter(this, unitChooseList).apply {
            onItemClick = object : ChooseUnitAdapter.OnItemClick {
                override fun onItemClicked(entity: UnitChooseEntity, position: Int) {
                    // Saves a one-element list holding only the tapped entry.
                    TpmsUtil.getInstance().saveUnitChooseValue(arrayListOf(entity))
                }
            }
        }
        mBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect,
                view: View,
                parent: RecyclerView,
                state: RecyclerView.State,
            ) {
                // The adapter position indexes unitChooseList directly, so the adapter must show
                // that same list in the same order.
                val position = parent.getChildAdapterPosition(view)
                val entity = unitChooseList[position]
                // A header gets dp15 above when first and dp20 otherwise, plus dp10 below. For
                // example, a header at position 3 gets dp20 on top and dp10 at the bottom.
                if (entity.isGroup) {
                    if (position > 0) {
                        outRect.top = dp20
                    } else {
                        outRect.top = dp15
                    }
                    outRect.bottom = dp10
                } else {
                    // Other items get dp10 above when first and dp5 otherwise. Only a non-header
                    // last item gets dp20 below, so a trailing header keeps its dp10 bottom.
                    if (position == 0) {
                        outRect.top = dp10
                    } else {
                        outRect.top = dp5
                    }
                    parent.adapter?.let {
                        if (position == it.itemCount - 1) {
                            outRect.bottom = dp20
                        }
                    }
                }
            }
        })
    }
}

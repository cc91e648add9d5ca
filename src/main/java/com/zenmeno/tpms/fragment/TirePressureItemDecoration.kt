/*
 * Spaces each item of the vehicle grid and list with side and top insets.
 */
package com.zenmeno.tpms.fragment

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evtavo.baseres.constant.DpConstant

/**
 * Vehicle grid and list: 10 dp sides, 5 dp above each row.
 */
class TirePressureItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = DpConstant.dp10InPx
        outRect.right = DpConstant.dp10InPx
        // Side insets add up between neighbours, so two columns stand 20 dp apart. Rows have no
        // bottom inset, so they are only 5 dp apart.
        outRect.top = DpConstant.dp5InPx
    }
}

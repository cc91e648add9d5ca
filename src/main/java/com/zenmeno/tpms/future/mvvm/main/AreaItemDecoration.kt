/*
 * Sets fixed pixel offsets from DpConstant on each row of the car area list.
 */
package com.zenmeno.tpms.future.mvvm.main

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evtavo.baseres.constant.DpConstant

/**
 * Car area rows: 15 dp sides, 5 dp between rows.
 */
class AreaItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = DpConstant.dp15InPx
        outRect.right = DpConstant.dp15InPx
        // Position 0 gets no top gap; NO_POSITION (-1), for a view being removed, gets none
        // either.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = DpConstant.dp5InPx
        }
    }
}

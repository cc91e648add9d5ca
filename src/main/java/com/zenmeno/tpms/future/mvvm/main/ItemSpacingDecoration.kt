/*
 * Adds a top offset only, so the language rows keep their full width.
 */
package com.zenmeno.tpms.future.mvvm.main

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evtavo.baseres.constant.DpConstant

/**
 * Language rows: 5 dp between rows, none above the first.
 */
class ItemSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // Rows after the first get the gap; position 0 and NO_POSITION (-1) get none.
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = DpConstant.dp5InPx
        }
    }
}

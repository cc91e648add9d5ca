package com.zenmeno.tpms.future.mvvm.document

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evtavo.baseres.constant.DpConstant

/**
 * Document rows in a single column: 15 dp sides, 5 dp above and below each row.
 */
class RepairDocumentationItemDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = DpConstant.dp15InPx
        outRect.right = DpConstant.dp15InPx
        outRect.top = DpConstant.dp5InPx
        outRect.bottom = DpConstant.dp5InPx
    }
}

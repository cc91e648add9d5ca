package com.zenmeno.tpms.future.mvvm.document

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.evtavo.baseres.constant.DpConstant

/**
 * Local document list: 15 dp sides, 10 dp above the first row and below the last.
 */
class RepairDocumentationEdgeDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.left = DpConstant.dp15InPx
        outRect.right = DpConstant.dp15InPx
        if (position == 0) outRect.top = DpConstant.dp10InPx
        if (position == state.itemCount - 1) outRect.bottom = DpConstant.dp10InPx
    }
}

package com.zenmeno.tpms.future.mvvm.document

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenmeno.tpms.adapter.AcademyAdapter

/**
 * Two columns of documents; a group heading (beans of type 0) takes the whole row.
 */
class RepairDocumentationSpanSizeLookup(private val rv: RecyclerView) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val group = (rv.adapter as? AcademyAdapter)?.getItem(position)
        return if (group?.second?.firstOrNull()?.type == 0) 2 else 1
    }
}

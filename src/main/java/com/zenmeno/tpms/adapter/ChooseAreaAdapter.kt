/*
 * Shows a single-choice list of AreaChooseEntity rows, each with a name and a selection icon. In
 * dialog mode, each row gets a top, middle, bottom or standalone background and a divider that
 * shows only on rows followed by another row. Tapping an unselected row clears every flag in
 * dataList, marks that row, redraws the list and reports it through onItemClick.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ItemAreaChooseBinding
import com.zenmeno.tpms.entity.AreaChooseEntity

class ChooseAreaAdapter(
    private val context: Context,
    private val dataList: ArrayList<AreaChooseEntity>,
    private val isDialog: Boolean,
) : RecyclerView.Adapter<ChooseAreaAdapter.ViewHolder>() {
    var onItemClick: OnItemClick? = null
    /**
     * Builds the non-dialog form, which leaves row backgrounds and dividers as inflated.
     */
    constructor(context: Context, dataList: ArrayList<AreaChooseEntity>) : this(context, dataList, false)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_area_choose,
            parent, false
        )
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding = DataBindingUtil.bind<ItemAreaChooseBinding>(holder.itemView)
        binding?.let {
            val entity = dataList[position]
            it.tvName.text = entity.name
            it.iv.isSelected = entity.isSelected
            val isFirst = position == 0
            // itemCount equals dataList.size, so with a single entry the row is both first and
            // last and gets the standalone background with no divider.
            val isLast = position == itemCount - 1
            if (isDialog) {
                when {
                    isFirst && isLast -> {
                        it.viewLine.visibility = View.GONE
                        it.root.background = ContextCompat.getDrawable(
                            context,
                            com.venu.tpms.R.drawable.bg_unit_choose_item_alone
                        )
                    }

                    isFirst -> {
                        it.viewLine.visibility = View.VISIBLE
                        it.root.background = ContextCompat.getDrawable(
                            context,
                            com.venu.tpms.R.drawable.bg_unit_choose_item_top
                        )
                    }

                    isLast -> {
                        it.viewLine.visibility = View.GONE
                        it.root.background = ContextCompat.getDrawable(
                            context,
                            com.venu.tpms.R.drawable.bg_unit_choose_item_bottom
                        )
                    }

                    else -> {
                        it.viewLine.visibility = View.VISIBLE
                        it.root.background = ContextCompat.getDrawable(
                            context,
                            com.venu.tpms.R.drawable.bg_unit_choose_item_middle
                        )
                    }
                }
            }
            // The entity and position are captured at bind time. Tapping an already selected row
            // does nothing and does not call the callback.
            holder.itemView.setOnClickListener {_->
                if (!entity.isSelected) {
                    for (item in dataList) {
                        item.isSelected = false
                    }
                    entity.isSelected = true
                    notifyDataSetChanged()
                    // Called after the flags change and the redraw is requested, so the receiver
                    // sees the new selection in dataList.
                    onItemClick?.onItemClicked(entity, position)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClick {
        fun onItemClicked(entity: AreaChooseEntity, position: Int)
    }
}

/*
 * Shows a flat list mixing group header rows with selectable unit rows, and picks each row's
 * layout from the entry's isGroup flag. Header rows show groupName through data binding. Unit rows
 * show the name and a selected state on the image, and use the dialog layout when isDialog is set.
 * Tapping an unselected unit clears isSelected on every entry with the same groupName, selects the
 * tapped one, redraws the list and then calls onItemClick, so each group ends up with one selected
 * unit.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ItemUnitChooseGroupBinding
import com.zenmeno.tpms.entity.UnitChooseEntity

class ChooseUnitAdapter(private val context: Context, private val dataList: ArrayList<UnitChooseEntity>) :
    RecyclerView.Adapter<ChooseUnitAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * View type 0 marks header rows and 1 marks unit rows; getItemViewType maps isGroup onto these
     * two values.
     */
    private var ITEM_GROUP = 0
    private val ITEM = 1

    interface OnItemClick {
        fun onItemClicked(entity: UnitChooseEntity, position: Int)
    }

    var onItemClick: OnItemClick? = null
    /**
     * Read when rows are inflated and when they are bound, so rows already created keep the layout
     * they were inflated with.
     */
    var isDialog = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var holder: ViewHolder? = null
        if (viewType == ITEM_GROUP) {
            val view = LayoutInflater.from(context)
                .inflate(R.layout.item_unit_choose_group, parent, false)
            holder = ViewHolder(view)
        } else {
            val layoutId = if (isDialog) R.layout.item_unit_choose_dialog else R.layout.item_unit_choose
            val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
            holder = ViewHolder(view)
        }
        return holder
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = dataList[position]
        val viewType = getItemViewType(position)
        if (viewType == ITEM_GROUP) {
            val bind: ItemUnitChooseGroupBinding? = DataBindingUtil.bind(holder.itemView)
            // A null binding leaves the header text unchanged.
            if (bind != null) {
                bind.tvName.text = entity.groupName
            }
        } else if (viewType == ITEM) {
            val tvName = holder.itemView.findViewById<TextView>(R.id.tv_name)
            // Safe calls mean a layout without tv_name or iv simply skips that part.
            tvName?.text = entity.name
            val iv = holder.itemView.findViewById<ImageView>(R.id.iv)
            iv?.isSelected = entity.isSelected


            if (!isDialog) {
                // The top flag is set when the previous entry is a header or has another
                // groupName, and the bottom flag is set the same way for the next entry. For
                // example, with [header A, a1, a2, header B, b1], a1 gets top only, a2 gets bottom
                // only, and b1 gets top only because it is last.
                var isShowMarginTop = false
                var isShowMarginBottom = false
                if (position - 1 >= 0) {
                    val entityLast = dataList[position - 1]
                    if (entityLast.isGroup) {
                        isShowMarginTop = true
                    } else {
                        if (entityLast.groupName == entity.groupName) {
                            isShowMarginTop = false
                        } else {
                            isShowMarginTop = true
                        }
                    }
                }
                if (position + 1 < itemCount) {
                    val entityNext = dataList[position + 1]
                    if (entityNext.isGroup) {
                        isShowMarginBottom = true
                    } else {
                        if (entityNext.groupName == entity.groupName) {
                            isShowMarginBottom = false
                        } else {
                            isShowMarginBottom = true
                        }
                    }
                }
                val viewLine = holder.itemView.findViewById<View>(R.id.view_line)

            }


            // The listener captures entity and position from this bind, and tapping an already
            // selected row does nothing.
            holder.itemView.setOnClickListener {
                if (!entity.isSelected) {
                    val groupName = entity.groupName
                    for (unitChooseEntity in dataList) {
                        if (groupName == unitChooseEntity.groupName) {
                            unitChooseEntity.isSelected = false
                        }
                    }
                    entity.isSelected = true
                    // Redraws the whole list because other rows in the same group lost their
                    // selection too.
                    notifyDataSetChanged()
                    onItemClick?.onItemClicked(entity, position)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val entity = dataList[position]
        return if (entity.isGroup) ITEM_GROUP else ITEM
    }

    override fun getItemCount(): Int {
        return dataList.size
    }


}

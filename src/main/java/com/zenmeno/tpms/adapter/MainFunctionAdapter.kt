/*
 * Shows UniversalSettingEntity items as cells, each with a name and an icon from
 * item_main_function, filled through data binding. A tap passes the bound entity to onItemClick,
 * and while onItemClick is null taps do nothing.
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
import com.zenmeno.tpms.databinding.ItemMainFunctionBinding
import com.zenmeno.tpms.entity.UniversalSettingEntity

class MainFunctionAdapter(private val context: Context, private val dataList: ArrayList<UniversalSettingEntity>) : RecyclerView.Adapter<MainFunctionAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    var onItemClick: OnItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_main_function, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = dataList[position]
        val binding: ItemMainFunctionBinding? = DataBindingUtil.bind(holder.itemView)
        if (binding != null) {
            binding.tv.text = entity.name
            // pic is a drawable resource id, and 0 means the cell has no icon. The image is
            // cleared in that case so a recycled view drops the previous item's icon.
            if (entity.pic != 0)
                binding.iv.setImageDrawable(ContextCompat.getDrawable(context, entity.pic))
            else
                binding.iv.setImageDrawable(null)

            // The listener captures this bind's entity, so the callback receives the item the view
            // currently shows.
            binding.root.setOnClickListener {
                onItemClick?.onItemClicked(entity)
            }
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    interface OnItemClick {
        fun onItemClicked(entity: UniversalSettingEntity)
    }
}

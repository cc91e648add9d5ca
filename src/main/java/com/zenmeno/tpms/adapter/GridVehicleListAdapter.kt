/*
 * Shows a grid of TpmsOrOE entries, optionally preceded by one header cell, with both kinds of
 * cell inflated from grid_item_vehicle and filled through data binding. When showHeader is true,
 * getItemCount adds one cell and getItemViewType marks position 0 as ITEM_HEADER, so
 * onBindViewHolder shifts every later position down by one to index dataList. Taps on the header
 * call onHeaderClicked, and taps on an entry pass that entry to onItemClicked. showHeader and
 * headerName are read only at bind time, so rows reflect a change to them only after the adapter
 * is notified.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.GridItemVehicleBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.util.LanguageUtil

class GridVehicleListAdapter(private val context: Context, private val dataList: ArrayList<TpmsOrOE>) : RecyclerView.Adapter<GridVehicleListAdapter.ViewHolder>() {

    /**
     * ITEM_HEADER (0) and ITEM (1) are the view-type codes that getItemViewType returns and that
     * onBindViewHolder branches on.
     */
    var ITEM_HEADER = 0
        private set
    val ITEM = 1
    var showHeader = false
    var headerName = ""
    var isCommon = false
    var onItemClick: OnItemClick? = null

    /**
     * Read once when the adapter is built, so it selects make_cn or make for every bind made by
     * this adapter.
     */
    private val isZh: Boolean = LanguageUtil.isCarAreaZh()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Both view types inflate the same layout, so the header and the entries differ only in
        // how onBindViewHolder fills them.
        return if (viewType == ITEM_HEADER) {
            val view = LayoutInflater.from(context).inflate(R.layout.grid_item_vehicle, parent, false)
            ViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.grid_item_vehicle, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (val itemViewType = getItemViewType(position)) {
            ITEM_HEADER -> {
                // DataBindingUtil.bind reuses the binding already attached to a recycled view or
                // creates one. A null result leaves the cell as it was.
                val binding: GridItemVehicleBinding? = DataBindingUtil.bind(holder.itemView)
                if (binding != null) {
                    binding.tvName.text = headerName
                    binding.root.setOnClickListener {
                        onItemClick?.onHeaderClicked()
                    }
                }
            }

            ITEM -> {
                // Example: with showHeader true, adapter position 3 reads dataList[2]; without the
                // header it reads dataList[3].
                val p = if (showHeader) position - 1 else position
                val oe = dataList[p]
                val binding: GridItemVehicleBinding? = DataBindingUtil.bind(holder.itemView)
                if (binding != null) {
                    // Only entries whose isOE is false and whose tpmsMenuAll is present get a
                    // name. Every other case writes an empty string, which also clears text left
                    // by a recycled view.
                    if (!oe.isOE) {
                        oe.tpmsMenuAll?.let {
                            val name = if (isZh) it.make_cn else it.make
                            binding.tvName.text = name
                        } ?: run {
                            binding.tvName.text = ""
                        }
                    } else {
                        binding.tvName.text = ""
                    }
                    // The listener captures this bind's oe, so a recycled view reports the entry
                    // it currently shows.
                    holder.itemView.setOnClickListener {
                        onItemClick?.onItemClicked(oe)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: 4 entries with the header shown gives 5 cells.
        return dataList.size + if (showHeader) 1 else 0
    }

    override fun getItemViewType(position: Int): Int {
        return if (showHeader && position == 0) {
            ITEM_HEADER
        } else {
            ITEM
        }
    }

    interface OnItemClick {
        fun onHeaderClicked()

        fun onItemClicked(entity: TpmsOrOE)
    }
}

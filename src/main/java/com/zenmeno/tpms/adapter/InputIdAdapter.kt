/*
 * Shows a keypad built from the strings in dataList, where the cell at position 5 is a delete key
 * drawn with item_input_id_x and no text. Taps go to onItemClick: the delete key calls
 * onDeleteClicked, and any other key passes its string and position to onItemClicked. When isDec
 * is true, keys that are a single letter from A to F are disabled.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.evtavo.baseres.log.LogUtil

class InputIdAdapter(private val context: Context, private val dataList: ArrayList<String>) :
    RecyclerView.Adapter<InputIdAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private val ITEM = 0
    private val ITEM_X = 1
    var isDec = false
    var onItemClick: OnItemClick? = null
    /**
     * matches needs the whole string to fit, so only a one-character key from A to F matches; "AB"
     * or "a" do not.
     */
    val regex = Regex("[A-F]")

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutId = if (viewType == ITEM_X) R.layout.item_input_id_x else R.layout.item_input_id
        val view = LayoutInflater.from(context).inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]
        val bool = getItemViewType(position) == ITEM_X
        val view = holder.itemView.findViewById<TextView>(R.id.tv_name)
        view.text = if (bool) "" else item
        // Example: with isDec true, "C" is disabled and "7" stays enabled; with isDec false every
        // key is enabled. The value is set on each bind, so a recycled view is reset.
        view.isEnabled = !(isDec && item.matches(regex))
        view.setOnClickListener { if (bool) onItemClick?.onDeleteClicked() else onItemClick?.onItemClicked(item, position) }
        view.post { LogUtil.e("agnb", "height "+ view.height) }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Position 5 is the delete key whatever string dataList holds there, and it appears only
        // if the list has at least six entries.
        return if (position == 5) ITEM_X else ITEM
    }

    interface OnItemClick {
        fun onDeleteClicked()

        fun onItemClicked(entity: String, position: Int)
    }
}

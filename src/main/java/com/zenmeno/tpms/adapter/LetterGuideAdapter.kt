/*
 * Shows a column of LetterGuideEntity letters, binding each one to tv_name and copying the
 * entity's isSelected flag into the view's selected state so the layout can mark the chosen
 * letter. The adapter handles no taps, so a change of selection shows only after it is written to
 * dataList and the adapter is notified.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ItemLetterGuideBinding
import com.zenmeno.tpms.entity.LetterGuideEntity

class LetterGuideAdapter(private val context: Context, private val dataList: ArrayList<LetterGuideEntity>) : RecyclerView.Adapter<LetterGuideAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_letter_guide, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val binding: ItemLetterGuideBinding? = DataBindingUtil.bind(holder.itemView)
        if (binding != null) {
            val entity = dataList[position]
            binding.tvName.text = entity.letter
            // The selected state is set on every bind so a recycled view does not keep the
            // previous letter's state.
            binding.tvName.isSelected = entity.isSelected
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}

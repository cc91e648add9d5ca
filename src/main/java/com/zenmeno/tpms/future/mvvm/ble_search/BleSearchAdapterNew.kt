/*
 * Shows the same MAC-and-name rows as BleSearchAdapter, but builds them on BaseQuickAdapter with
 * view binding. The base class stores the items, supplies context and handles the removals.
 * removeAllData empties the list through the base class's range removal.
 */
package com.zenmeno.tpms.future.mvvm.ble_search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmeno.tpms.databinding.ItemBleSearchBinding
import com.venu.tpms.R

import java.util.Locale

class BleSearchAdapterNew : BaseQuickAdapter<BleDevice, BleSearchAdapterNew.VH>() {
    override fun onBindViewHolder(holder: VH, position: Int, item: BleDevice?) {
        // The base class passes a nullable item, so a null item sends null arguments into both
        // format calls.
        holder.binding.tvMacNo.text = String.format(Locale.ENGLISH, context.getString(R.string.search_format_mac), item?.bleAddress)
        holder.binding.tvSerialNo.text = String.format(Locale.ENGLISH, context.getString(R.string.search_format_sn), item?.bleName)
    }

    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return  VH(parent)
    }

    /**
     * The itemCount check skips the range removal when the list is already empty.
     */
    fun removeAllData() { if (itemCount != 0) removeAtRange(0..itemCount) }


    /**
     * The binding is inflated in a default argument, so callers pass only the parent. It is not
     * attached to the parent because RecyclerView adds the row itself.
     */
    class VH(
        parent: ViewGroup,
        val binding: ItemBleSearchBinding = ItemBleSearchBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    ) : RecyclerView.ViewHolder(binding.root)
}

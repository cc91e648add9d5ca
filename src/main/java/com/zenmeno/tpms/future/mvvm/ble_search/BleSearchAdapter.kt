/*
 * Lists scanned BLE devices in a RecyclerView, showing each device's MAC address and name through
 * formatted string resources. Devices arrive one at a time through addData, which skips nulls and
 * devices already listed, and clearAllData empties the list. Tapping a row hands that row's device
 * to the callback registered with setOnBleItemClickListener.
 */
package com.zenmeno.tpms.future.mvvm.ble_search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import cn.com.heaton.blelibrary.ble.model.BleDevice

import com.zenmeno.tpms.R
import com.venu.tpms.R as BResString

import java.util.Locale

class BleSearchAdapter : RecyclerView.Adapter<BleSearchAdapter.BleSearchViewHolder>() {
    private val dataList: MutableList<BleDevice> = mutableListOf()
    /**
     * Starts as a no-op, so taps made before a listener is set do nothing.
     */
    private var itemClickListener: (BleDevice) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BleSearchViewHolder {
        return BleSearchViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_ble_search, parent, false)
        )
    }

    override fun onBindViewHolder(holder: BleSearchViewHolder, position: Int) {
        // Locale.ENGLISH keeps the formatted text the same whatever the device locale is.
        holder.tvMacNo.text = String.format(Locale.ENGLISH, holder.itemView.context.getString(BResString.string.search_format_mac), dataList[position].bleAddress)
        holder.tvSerialNo.text = String.format(Locale.ENGLISH, holder.itemView.context.getString(BResString.string.search_format_sn), dataList[position].bleName)
        holder.itemView.setOnClickListener { itemClickListener(dataList[position]) }
    }

    override fun getItemCount(): Int = dataList.size

    fun addData(data: BleDevice?) {
        if (data == null) return
        // Duplicates are detected with BleDevice equality, so a device reported again by the scan
        // is neither re-added nor triggers a refresh.
        if (!dataList.contains(data)) {
            dataList.add(data)
            // Redraws every row, not just the appended one.
            notifyDataSetChanged()
        }
    }

    fun clearAllData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    fun setOnBleItemClickListener(listener: (BleDevice) -> Unit) {
        this.itemClickListener = listener
    }

    class BleSearchViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once here, so binding a recycled row does no further
         * findViewById calls.
         */
        val tvSerialNo: TextView = itemView.findViewById(R.id.tvSerialNo)
        val tvMacNo: TextView = itemView.findViewById(R.id.tvMacNo)
    }
}

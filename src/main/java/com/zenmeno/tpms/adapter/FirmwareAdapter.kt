/*
 * Binds firmware rows through BaseQuickAdapter, filling in the name, version, check state,
 * download progress and a status icon for each ConvertSoftBean. A null item falls back to empty
 * texts, an unchecked box, zero progress and a hidden icon.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseQuickAdapter
import com.zenmeno.tpms.databinding.ItemFirmwareBinding
import com.zenmeno.tpms.entity.ConvertSoftBean

class FirmwareAdapter(convertSoftBeans: List<ConvertSoftBean>) :
    BaseQuickAdapter<ConvertSoftBean, FirmwareAdapter.VH>(convertSoftBeans) {

    /**
     * The binding defaults to a fresh inflation against parent without attaching it, which
     * RecyclerView needs.
     */
    class VH(parent: ViewGroup,val binding:ItemFirmwareBinding= ItemFirmwareBinding.inflate(LayoutInflater.from(parent.context),parent,false)) : RecyclerView.ViewHolder(binding.root){

    }
    override fun onCreateViewHolder(context: Context, parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int, item: ConvertSoftBean?) {
        holder.binding.tvName.text=item?.softName
        holder.binding.tvVersion.text=item?.versionNo
        holder.binding.cb.isChecked=item?.isCheck==true
        holder.binding.pb.progress=item?.progress?:0
        // Only status 1 shows the icon; any other status makes it INVISIBLE, so it keeps its space
        // in the row.
        val showDownload =item?.status==1
        holder.binding.iv.visibility = if (showDownload) View.VISIBLE else View.INVISIBLE
    }
}

/*
 * Shows groups, each a title paired with a list of AcademyDataBean, in three row layouts chosen by
 * the type of the group's first bean. The init block registers one create-and-bind listener per
 * view type, and onItemViewType picks among them. Bean type 0 gets the ItemUnitChooseGroupBinding
 * row, type 1 the GridItemVehicleBinding row, and any other type a file row that shows download
 * state. Each row reads only the pair's title or the list's first bean, so every group's list must
 * be non-empty.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter4.BaseMultiItemAdapter
import com.zenmeno.tpms.databinding.GridItemVehicleBinding
import com.zenmeno.tpms.databinding.ItemOperationSkillsBinding
import com.zenmeno.tpms.databinding.ItemUnitChooseGroupBinding
import com.zenmeno.tpms.entity.AcademyDataBean
import kotlin.Pair

class AcademyAdapter(
    data: List<Pair<String, List<AcademyDataBean>>> = mutableListOf(),
) : BaseMultiItemAdapter<Pair<String, List<AcademyDataBean>>>(data) {

    class HeaderVH(val viewBinding: GridItemVehicleBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ItemVH(val viewBinding: ItemUnitChooseGroupBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    class ListVH(val viewBinding: ItemOperationSkillsBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * View type ids passed to addItemType and returned by onItemViewType. They must stay distinct,
     * and onItemViewType may return only ids that have a registered listener.
     */
    companion object {
        private const val ITEM_TYPE = 0
        private const val HEAD_TYPE = 1
        private const val LIST_TYPE = 2
    }

    init {
        // Each addItemType returns the adapter, so the registrations chain and end in
        // onItemViewType. HEAD_TYPE binds through ItemVH and ITEM_TYPE through HeaderVH.
        addItemType(
            HEAD_TYPE,
            object : OnMultiItemAdapterListener<Pair<String, List<AcademyDataBean>>, ItemVH> {
                override fun onBind(
                    holder: ItemVH,
                    position: Int,
                    item: Pair<String, List<AcademyDataBean>>?,
                ) {
                    // Only the group title is shown. A null item clears the text.
                    holder.viewBinding.tvName.text = item?.first
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ItemVH {
                    return ItemVH(
                        ItemUnitChooseGroupBinding.inflate(
                            LayoutInflater.from(context),
                            parent,
                            false
                        )
                    )
                }
            }).addItemType(
            ITEM_TYPE,
            object : OnMultiItemAdapterListener<Pair<String, List<AcademyDataBean>>, HeaderVH> {
                override fun onBind(
                    holder: HeaderVH,
                    position: Int,
                    item: Pair<String, List<AcademyDataBean>>?,
                ) {
                    holder.viewBinding.tvName.text = item?.first
                }

                override fun onCreate(
                    context: Context,
                    parent: ViewGroup,
                    viewType: Int,
                ): HeaderVH {
                    return HeaderVH(
                        GridItemVehicleBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }
            }).addItemType(
            LIST_TYPE,
            object : OnMultiItemAdapterListener<Pair<String, List<AcademyDataBean>>, ListVH> {
                override fun onBind(
                    holder: ListVH,
                    position: Int,
                    item: Pair<String, List<AcademyDataBean>>?,
                ) {
                    // The file row describes only the first bean of the group. get(0) throws on an
                    // empty list.
                    holder.viewBinding.tvName.text = item?.second?.get(0)?.fileName
                    // Set on every bind because holders are recycled. The progress branches below
                    // may then override it.
                    holder.viewBinding.iv.visibility =
                        if (item?.second?.get(0)?.isDownloaded == true) View.INVISIBLE else View.VISIBLE

                    item?.second?.get(0)?.let { bean ->
                        val progress = bean.progress
                        // Progress is compared exactly against 0 and 100. At 100 the bar is hidden
                        // and the icon removed. At 0 the bar is removed and the icon keeps the
                        // visibility from the download check. Any other value, for example 42f,
                        // shows the bar at 42 and removes the icon, and so does 99.99f.
                        if (progress == 0f || progress == 100f) {
                            if (progress == 100f) {
                                holder.viewBinding.pb.visibility = View.INVISIBLE
                                holder.viewBinding.iv.visibility = View.GONE
                            } else {
                                holder.viewBinding.pb.visibility = View.GONE
                            }
                        } else {
                            holder.viewBinding.pb.visibility = View.VISIBLE
                            holder.viewBinding.iv.visibility = View.GONE
                            holder.viewBinding.pb.setProgress(progress)
                        }
                    }
                }

                override fun onCreate(context: Context, parent: ViewGroup, viewType: Int): ListVH {
                    return ListVH(
                        ItemOperationSkillsBinding.inflate(
                            LayoutInflater.from(context), parent, false
                        )
                    )
                }
            }).onItemViewType { position, list ->
            // The view type follows the type of the first bean in each group
            when (list[position].second.first().type) {
                0 -> {
                    HEAD_TYPE
                }

                1 -> {
                    ITEM_TYPE
                }

                else -> {
                    LIST_TYPE
                }
            }
        }
    }
}

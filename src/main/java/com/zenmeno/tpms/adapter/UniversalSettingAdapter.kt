/*
 * Shows a list of UniversalSettingEntity rows, optionally preceded by one header whose layout and
 * content the caller supplies through setHeader. A non-null headerLayoutId alone turns the header
 * on: it adds one to getItemCount, makes position 0 the ITEM_HEADER type and shifts row positions
 * down by one when indexing dataList. Rows are inflated from item_universal_setting and filled
 * through data binding, and each tap runs SystemUtil.preventMultipleClick before it reaches
 * onItemClick.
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
import com.zenmeno.tpms.databinding.ItemUniversalSettingBinding
import com.zenmeno.tpms.entity.UniversalSettingEntity
import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.util.SystemUtil

class UniversalSettingAdapter(private val context: Context, private val dataList: ArrayList<UniversalSettingEntity>) : RecyclerView.Adapter<UniversalSettingAdapter.ViewHolder>() {

    private val ITEM_HEADER = 0
    private val ITEM = 1
    private var headerLayoutId: Int? = null
    private var loadUi: ((View) -> Unit)? = null

    var onItemClick: OnItemClick? = null

    /**
     * Passing null as layoutId removes the header. loadUi receives the inflated header view on
     * each header bind. notifyDataSetChanged is needed because the item count and the index of
     * every row change.
     */
    fun setHeader(layoutId: Int?, loadUi: (View) -> Unit) {
        this.headerLayoutId = layoutId
        this.loadUi = loadUi
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ITEM_HEADER) {
            // Reached only when getItemViewType returned ITEM_HEADER, which already requires
            // headerLayoutId to be non-null.
            val view = LayoutInflater.from(context).inflate(headerLayoutId!!, parent, false)
            ViewHolder(view)
        } else {
            val view = LayoutInflater.from(context).inflate(R.layout.item_universal_setting, parent, false)
            ViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_HEADER -> {
                if (loadUi != null) loadUi?.invoke(holder.itemView)
            }

            ITEM -> {
                val binding: ItemUniversalSettingBinding? = DataBindingUtil.bind(holder.itemView)
                if (binding != null) {
                    // Example: with a header present, position 1 binds dataList[0]; without it,
                    // position 1 binds dataList[1].
                    val p = if (headerLayoutId != null) position - 1 else position
                    val entity = dataList[p]
                    // A non-zero pic is a drawable resource id: the icon is shown and tinted with
                    // setCommonIconColor. A zero pic hides the icon.
                    if (entity.pic != 0) {
                        binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, entity.pic))
                        binding.ivIcon.visibility = View.VISIBLE
                        binding.ivIcon.setCommonIconColor()
                    } else {
                        binding.ivIcon.visibility = View.GONE
                    }
                    // A zero background falls back to common_item_bg, so every bind replaces the
                    // background a recycled view may still hold.
                    if (entity.background != 0) {
                        binding.cl.background = ContextCompat.getDrawable(context, entity.background)
                    } else {
                        binding.cl.background = ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.common_item_bg)
                    }
                    // A non-empty subName is shown as text in place of both the icon and the
                    // arrow, and this overrides the icon visibility set above.
                    if (entity.subName.isNotEmpty()) {
                        binding.ivIcon.visibility = View.GONE
                        binding.ivArrow.visibility = View.GONE

                        binding.tvContent.visibility = View.VISIBLE
                        binding.tvContent.text = entity.subName
                    } else {
                        binding.tvContent.visibility = View.GONE
                    }
                    binding.tvName.text = entity.name
                    binding.tvInfo.text = entity.info
                    binding.tvNew.visibility = if (entity.showNew) View.VISIBLE else View.GONE
                    // The arrow appears only when showArrowRight is true and subName is empty,
                    // matching the hiding done above.
                    binding.ivArrow.visibility =
                        if (entity.showArrowRight && entity.subName.isEmpty()) View.VISIBLE else View.GONE
                    binding.root.setOnClickListener {
                        // preventMultipleClick is called on the tapped view before onItemClicked
                        // runs.
                        SystemUtil.preventMultipleClick(it)
                        onItemClick?.onItemClicked(entity)

                    }

                    if (position != 0) {
                        val a = entity.gapTop
                    }
                    if (position != itemCount - 1) {
                        val a = entity.gapBottom
                    }
                    if (p + 1 < dataList.size) {
                        val next = dataList[p + 1]
                        val a = next.gapTop
                    }


                }
            }
        }
    }

    override fun getItemCount(): Int {
        // Example: 6 entries plus a header gives 7 items.
        return dataList.size + if (headerLayoutId == null) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (headerLayoutId != null && position == 0) ITEM_HEADER else ITEM
    }

    interface OnItemClick {
        fun onItemClicked(entity: UniversalSettingEntity)
    }
}

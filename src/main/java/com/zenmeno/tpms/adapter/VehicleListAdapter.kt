/*
 * Shows a list of TpmsOrOE entries in a RecyclerView, where each entry is either an OE entry
 * (manufacturer and code) or a vehicle menu entry (make, model, type, year, frequency), with an
 * optional header row in front. When showHeader is set, the list shifts by one row: getItemCount
 * adds one, getItemViewType returns ITEM_HEADER at position 0, and onBindViewHolder subtracts one
 * before reading dataList. The isCommon and isOeQuery flags choose the styling, and both are read
 * in onBindViewHolder, so a change shows only after rows are bound again. Taps go to onItemClick:
 * the header row calls onHeaderClicked and data rows call onItemClicked with their entry.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ItemVehicleBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil

class VehicleListAdapter(private val context: Context, private val dataList: ArrayList<TpmsOrOE>) : RecyclerView.Adapter<VehicleListAdapter.ViewHolder>() {

    /**
     * Read once when the adapter is built; on every bind it chooses make_cn/model_cn over
     * make/model.
     */
    private val isZh: Boolean = LanguageUtil.isCarAreaZh()
    var onItemClick: OnItemClick? = null
    var isOeQuery: Boolean = false
    var isCommon: Boolean = false
    var showHeader: Boolean = false
    /**
     * View type ids: the header row is 0 and data rows are 1, and getItemViewType returns only
     * these two values.
     */
    val ITEM = 1
    var ITEM_HEADER = 0
        private set
    /**
     * Appears only in tvName of the header row.
     */
    var headerName: String = ""

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    interface OnItemClick {
        fun onHeaderClicked()
        fun onItemClicked(entity: TpmsOrOE)
    }

    /**
     * Both view types inflate item_vehicle, so header and data rows differ only in what
     * onBindViewHolder sets on them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return if (viewType == ITEM_HEADER) {
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vehicle, parent, false))
        } else {
            ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vehicle, parent, false))
        }
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val viewType = getItemViewType(position)
        when (viewType) {
            ITEM_HEADER -> {
                // DataBindingUtil.bind returns null when the view is not a data-binding layout,
                // and the row is then left unbound.
                val b = DataBindingUtil.bind<ItemVehicleBinding>(holder.itemView)
                if (b != null) {
                    b.tvName.text = headerName
                    b.tvGuide.visibility = View.GONE
                    b.ivBgRight.isVisible = true
                    b.tvHeader.isVisible = false
                    b.root.setOnClickListener {
                        onItemClick?.onHeaderClicked()
                    }
                }
            }

            ITEM -> {
                // Maps the adapter position to a dataList index, e.g. with showHeader true
                // position 3 reads dataList[2], and without it position 3 reads dataList[3].
                val p = if (showHeader) position - 1 else position
                val oe = dataList[p]
                val b = DataBindingUtil.bind<ItemVehicleBinding>(holder.itemView)
                if (b != null) {
                    if (isCommon) {
                        b.tvGuide.isVisible = true
                        b.layoutRoot.background = ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.selector_item_car_bg)
                        if (oe.isOE) {
                            b.tvHeader.text = ""
                            b.tvHeader.background = ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.ic_list_oe)
                            // When oe is null, name and guide are cleared so that a recycled view
                            // does not keep the text of the row it showed before.
                            oe.oe?.let {
                                b.tvName.text = it.mfrsName
                                val path = "${it.mfrsName}>${it.code}"
                                b.tvGuide.text = path
                            } ?: let {
                                b.tvName.text = ""
                                b.tvGuide.text = ""
                            }
                        } else {
                            b.tvHeader.background = ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.ic_list_car)
                            b.tvHeader.text = ""
                            oe.tpmsMenuAll?.let { menuAll ->
                                val make = if (isZh) menuAll.make_cn else menuAll.make
                                b.tvName.text = make
                                val model = if (isZh) menuAll.model_cn else menuAll.model
                                // type is checked with isBlank but frequency with isEmpty, so a
                                // frequency of only spaces still gets parentheses; e.g. make A,
                                // model B, type C, year 2020, frequency 433 gives
                                // "A>B(C)>2020(433)".
                                val type = if (menuAll.type.isBlank()) "" else "(${menuAll.type})"
                                val frequency = if (menuAll.frequency.isEmpty()) "" else "(${menuAll.frequency})"
                                val year = menuAll.year
                                val path = "${make}>${model}${type}>${year}${frequency}"
                                b.tvGuide.text = path
                            } ?: let {
                                b.tvName.text = ""
                                b.tvGuide.text = ""
                            }
                        }
                    } else {
                        if (oe.isOE) {
                            b.layoutRoot.background = ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.selector_common_item_bg)
                            oe.oe?.let {
                                b.tvName.text = it.mfrsName
                                val path = "${it.mfrsName}>${it.code}"
                                b.tvGuide.text = path
                            } ?: let {
                                b.tvName.text = ""
                                b.tvGuide.text = ""
                            }
                        } else {
                            oe.tpmsMenuAll?.let { menuAll ->
                                val make = if (isZh) menuAll.make_cn else menuAll.make
                                b.tvName.text = make
                                val model = if (isZh) menuAll.model_cn else menuAll.model
                                val type = if (menuAll.type.isBlank()) "" else "(${menuAll.type})"
                                val frequency = if (menuAll.frequency.isEmpty()) "" else "(${menuAll.frequency})"
                                val year = menuAll.year
                                val path = "${make}>${model}${type}>${year}${frequency}"
                                b.tvGuide.text = path
                            } ?: let {
                                b.tvName.text = ""
                                b.tvGuide.text = ""
                            }
                        }
                        // In non-common mode the guide path is hidden, and the badge shows the
                        // first character of the pinyin string that TpmsUtil builds for the entry.
                        b.tvGuide.isVisible = false
                        b.tvHeader.text = TpmsUtil.getInstance().getPinyinWithTpmsOrOE(oe).substring(0, 1)
                        b.tvHeader.background =
                            ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.bg_vehicle_first_letter)
                    }
                    // Applied after both branches, so isOeQuery decides badge visibility in every
                    // mode; INVISIBLE keeps the arrow's space in the layout, while GONE on the
                    // badge does not.
                    b.ivBgRight.visibility = if (isOeQuery) View.VISIBLE else View.INVISIBLE
                    b.tvHeader.isVisible = !isOeQuery
                    // The listener captures the oe of this bind, and binding the view again
                    // replaces it, so a recycled view reports its current entry.
                    b.root.setOnClickListener {
                        onItemClick?.onItemClicked(oe)
                    }
                }
            }
        }
    }


    override fun getItemViewType(position: Int): Int {
        // Only position 0 can be the header, and only while showHeader is true.
        return if (showHeader && position == 0) ITEM_HEADER else ITEM
    }

    override fun getItemCount(): Int {
        val header = if (showHeader) 1 else 0
        return dataList.size + header
    }
}

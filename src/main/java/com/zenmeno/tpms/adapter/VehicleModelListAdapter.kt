/*
 * Shows a table of TpmsMenuAll rows, with a column-title header row when tableHeader is non-null.
 * Only whether tableHeader is present matters, because the header row shows fixed string resources
 * and none of its fields. getItemCount, getItemViewType and getTableDataPosition all shift by one
 * when the header exists, which keeps adapter positions and dataList indexes aligned. Tapping a
 * row opens the activate-and-programme screen through TpmsUtil, and selectedItem sets the
 * isSelected flags that drive row highlighting.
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
import com.zenmeno.tpms.databinding.ItemVehicleModelTableBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil

class VehicleModelListAdapter(
        private val context: Context,
        private val tableHeader: TpmsMenuAll?,
        private val dataList: ArrayList<TpmsMenuAll>
) : RecyclerView.Adapter<VehicleModelListAdapter.ViewHolder>() {

    /**
     * ITEM_TABLE_HEADER (0) is returned only for position 0, and only while a tableHeader exists.
     */
    val ITEM_TABLE = 1
    var ITEM_TABLE_HEADER = 0
        private set
    val isZh = LanguageUtil.isCarAreaZh()

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Header and data rows share one layout, and onBindViewHolder restyles it per type.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_vehicle_model_table, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            ITEM_TABLE_HEADER -> {
                // getItemViewType never returns the header type when tableHeader is null, so this
                // let always runs when the branch is reached.
                tableHeader?.let { tableHeader ->
                    val b = DataBindingUtil.bind<ItemVehicleModelTableBinding>(holder.itemView)
                    if (b != null) {
                        b.layoutRoot.background = ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.bg_table_header)
                        b.tvVehicleSeries.text = context.getString(com.venu.tpms.R.string.vehicle_series)
                        b.tvVehicleModel.text = context.getString(com.venu.tpms.R.string.vehicle_model)
                        b.tvVehicleYear.text = context.getString(com.venu.tpms.R.string.vehicle_year)
                        b.layoutTop.background = ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.bg_table_header)
                    }
                }
            }
            ITEM_TABLE -> {
                val b = DataBindingUtil.bind<ItemVehicleModelTableBinding>(holder.itemView)
                if (b != null) {
                    val p = getTableDataPosition(position)
                    val tpmsMenuAll = dataList[p]
                    // Reflects the flag that selectedItem writes, so the selected row is drawn in
                    // its selected state.
                    b.layoutTop.isSelected = tpmsMenuAll.isSelected
                    // With a header, data rows sit at positions 1..dataList.size, so the last one
                    // gets bg_table_bottom2 and the rest alternate, e.g. header plus 4 rows: 1
                    // top, 2 bottom, 3 top, 4 bottom2.
                    b.layoutTop.background = if (position == dataList.size) {
                        ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.bg_table_bottom2)
                    } else if (position % 2 == 1) {
                        ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.bg_table_top)
                    } else {
                        ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.bg_table_bottom)
                    }
                    b.tvVehicleSeries.text = if (isZh) tpmsMenuAll.make_cn else tpmsMenuAll.make
                    b.tvVehicleModel.text = if (isZh) tpmsMenuAll.model_cn else tpmsMenuAll.model
                    // Year and frequency go on two lines, and the frequency is always wrapped in
                    // parentheses, even when it is empty.
                    b.tvVehicleYear.text = "${tpmsMenuAll.year}\n(${tpmsMenuAll.frequency})"
                    b.layoutTop.setOnClickListener {
                        // Wraps the row in a new TpmsOrOE and passes false to the jump call.
                        TpmsUtil.getInstance().jumpToActivateAndProgrammeActivity(context, TpmsOrOE(tpmsMenuAll), false)
                    }
                }
            }
        }
    }

    /**
     * At most one entry stays selected: every flag is cleared before entity takes isDown. A full
     * refresh redraws the row that was selected before, wherever it is.
     */
    fun selectedItem(isDown: Boolean, entity: TpmsMenuAll, position: Int) {
        dataList.forEach { it.isSelected = false }
        entity.isSelected = isDown
        notifyDataSetChanged()
    }

    fun getTableDataPosition(originalPosition: Int): Int {
        // Example: with a header, adapter position 1 maps to dataList index 0, and without one the
        // position is used unchanged.
        return originalPosition - if (tableHeader == null) 0 else 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (tableHeader == null) {
            ITEM_TABLE
        } else {
            if (position == 0) ITEM_TABLE_HEADER else ITEM_TABLE
        }
    }

    /**
     * One extra row for the header, e.g. 5 entries with a header give 6 rows.
     */
    override fun getItemCount(): Int = dataList.size + if (tableHeader == null) 0 else 1
}

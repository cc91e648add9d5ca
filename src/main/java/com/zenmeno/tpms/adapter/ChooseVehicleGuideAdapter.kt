/*
 * Shows a breadcrumb trail for the vehicle picker, with one item for each level from the top down
 * to the current level, all taken from the single entity passed to update. When the original level
 * is negative, an extra leading "all" item is added, so each position maps to one level lower. All
 * items except the last get a ">" suffix, and a tap reports that item's level through
 * onItemClicked. update does not notify, so the caller has to refresh the list after calling it.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ItemChooseVehicleGuideBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.util.LanguageUtil

class ChooseVehicleGuideAdapter(private val context: Context) :
    RecyclerView.Adapter<ChooseVehicleGuideAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    private var entity: TpmsOrOE? = null
    private var level = -1
    private var showAll = false


    interface OnItemClick {
        fun onItemClicked(level: Int)
    }

    private val isZh = LanguageUtil.isCarAreaZh()

    var onItemClick: OnItemClick? = null

    /**
     * For example, update(e, 2, -1) sets showAll, gives 4 items and maps positions 0 to 3 onto
     * levels -1 to 2.
     */
    fun update(entity: TpmsOrOE, level: Int, originalLevel: Int) {
        this.entity = entity
        this.level = level
        this.showAll = originalLevel < 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_choose_vehicle_guide, parent, false)

        return ViewHolder(view)
    }


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Before the first update there is no entity and nothing is bound; with the default level
        // -1 and showAll off, the count is 0 anyway.
        val entity = entity ?: return

        val bind: ItemChooseVehicleGuideBinding? = DataBindingUtil.bind(holder.itemView)
        if (bind != null) {
            var name = ""
            // When showAll is set, position 0 becomes level -1, the "all" item.
            val actualLevel = if (showAll) (position - 1) else position
            if (entity.isOE) {
                val oe = entity.oe
                if (oe != null) {
                    // OE entries only have text for levels -1 and 0; deeper positions keep an
                    // empty name.
                    when (actualLevel) {
                        -1 -> {
                            name = context.getString(com.venu.tpms.R.string.all_oe)
                        }
                        0 -> {
                            name = oe.mfrsName
                        }
                    }

                }
            } else {
                val vehicle = entity.tpmsMenuAll
                if (vehicle != null) {
                    when (actualLevel) {
                        -1 -> {
                            name = context.getString(com.venu.tpms.R.string.all)
                        }
                        0 -> {
                            name = if (isZh) vehicle.make_cn else vehicle.make
                        }
                        1 -> {
                            name = if (isZh) vehicle.model_cn else vehicle.model
                            if (vehicle.type.isNotBlank()) {
                                name = "$name(${vehicle.type})"
                            }
                        }
                        2 -> {
                            name = "${vehicle.year}(${vehicle.frequency})"
                        }
                    }


                }
            }
            // The last item is the current level, so it gets no ">" separator.
            if (position < itemCount - 1) {
                name = "$name>"
            }
            bind.tvName.text = name
            bind.root.setOnClickListener {
                onItemClick?.onItemClicked(actualLevel)
            }
        }


    }

    override fun getItemCount(): Int {
        // The number of items is level + 1, plus one more for the "all" item, for example level 1
        // gives 2 items, or 3 with showAll.
        return if (showAll) level + 2 else level + 1
    }


}

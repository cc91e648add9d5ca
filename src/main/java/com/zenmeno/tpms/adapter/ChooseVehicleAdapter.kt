/*
 * Lists vehicle or OE entries for one step of a drill-down picker, where the level set by the
 * caller decides what each vehicle row shows: make at -1, model with type at 0, and year with
 * frequency at 1. OE entries show their code at a larger size with the right background image
 * visible. Tapping a vehicle row below level 1 reports onItemClicked so the caller can go one step
 * deeper, while OE rows and rows at level 1 or above call onJump. Chinese or default text fields
 * are chosen once, from LanguageUtil.isCarAreaZh.
 */
package com.zenmeno.tpms.adapter

import android.content.Context
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ItemChooseVehicleBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.util.LanguageUtil
import com.evtavo.baseres.util.CommonUtils

class ChooseVehicleAdapter(private val context: Context, private val dataList: ArrayList<TpmsOrOE>) :
    RecyclerView.Adapter<ChooseVehicleAdapter.ViewHolder>() {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Only -1, 0 and 1 produce a name for vehicle rows; any other value leaves the name empty.
     */
    var level = 0

    interface OnItemClick {
        fun onItemClicked(entity: TpmsOrOE, position: Int)
        fun onJump(entity: TpmsOrOE)
    }

    var onItemClick: OnItemClick? = null


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_choose_vehicle, parent, false)

        return ViewHolder(view)
    }

    /**
     * Evaluated once when the adapter is built, so a later language change does not affect this
     * instance.
     */
    private val isZh = LanguageUtil.isCarAreaZh()


    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val entity = dataList[position]


        val bind: ItemChooseVehicleBinding? = DataBindingUtil.bind(holder.itemView)
        if (bind != null) {
            var name = ""
            if (entity.isOE) {
                // Takes the size from the sp_16 dimension resource and applies it in sp units.
                bind.tvName.setTextSize(TypedValue.COMPLEX_UNIT_SP, CommonUtils.getXmlDef(context, com.venu.tpms.R.dimen.sp_16).toFloat())
                val oe = entity.oe
                if (oe != null) {
                    name = oe.code
                }
            } else {
                val vehicle = entity.tpmsMenuAll
                if (vehicle != null) {
                    // Set for every vehicle row, although the final visibility below shows it only
                    // when the level is 1 or above.
                    bind.tvOe.text = context.getString(com.venu.tpms.R.string.OE)+ ": "+vehicle.oe_part_number
                    when (level) {
                        0 -> {
                            bind.tvOe.visibility = View.GONE
                            name = if (isZh) vehicle.model_cn else vehicle.model
                            if (vehicle.type.isNotBlank()) {
                                // The type is appended in brackets only when it has non-blank
                                // text, for example model M with type T gives "M(T)".
                                name = "$name(${vehicle.type})"
                            }
                        }
                        1 -> {
                            bind.tvOe.visibility = View.VISIBLE
                            name = vehicle.year
                            if (vehicle.frequency.isNotEmpty()) {
                                name = "$name(${vehicle.frequency})"
                            }
                        }
                        -1 -> {
                            bind.tvOe.visibility = View.GONE
                            name = if (isZh) vehicle.make_cn else vehicle.make
                        }
                    }

                }
            }
            bind.ivBgRight.visibility = if (entity.isOE) View.VISIBLE else View.INVISIBLE
            bind.tvName.text = name
            // This sets the final tvOe visibility and overrides whatever the when branch set
            // above. tvOe is hidden for OE rows and at levels -1 and 0.
            bind.tvOe.visibility = if (entity.isOE || level == 0 || level == -1) View.GONE else View.VISIBLE
            bind.root.setOnClickListener {
                // For example, a vehicle row at level 0 goes to onItemClicked, while the same row
                // at level 1, or any OE row, goes to onJump.
                if (level < 1 && !entity.isOE) {
                    onItemClick?.onItemClicked(entity, position)
                } else {
                    onItemClick?.onJump(entity)
                }
            }
        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }


}

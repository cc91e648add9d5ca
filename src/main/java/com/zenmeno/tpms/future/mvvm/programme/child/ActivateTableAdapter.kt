/*
 * Shows a list of ActivateResult records as a table in a RecyclerView. The entry at index 0 is the
 * header row: its title fields supply the column labels. Every later entry is a data row showing
 * its formatted sensor id, pressure, temperature and voltage. Callers fill dataList through the
 * addData overloads and clearAllData, and each of these redraws the whole list. selectedItem moves
 * the selection flag, and the registered click listener receives the record of any data row that
 * is tapped.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.zenmeno.tpms.R
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.util.TpmsUtil

/**
 * sensorIdLength is passed to every formatSensorIdString call made when a data row shows its
 * sensor ids.
 */
class ActivateTableAdapter(
    private val isProgrammeMode: Boolean = false,
    private val sensorIdLength: Int = 8,
) :
    RecyclerView.Adapter<ActivateTableAdapter.ActivateTableViewHolder>() {
    /**
     * Rows are bound by index, so the first element must be the header record; changing this list
     * directly skips the notifyDataSetChanged calls that the add and clear methods make.
     */
    var dataList: MutableList<ActivateResult> = mutableListOf()

    /**
     * Starts as a no-op lambda, so a data row that is tapped before any listener is registered
     * invokes it without a null check.
     */
    private var onTableItemClickListener: (data: ActivateResult) -> Unit = {}


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActivateTableViewHolder {
        return ActivateTableViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_tire_ui_table, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ActivateTableViewHolder, position: Int) {
        // The header and data branches both read the record at the same index, so whatever sits at
        // index 0 is styled and labelled as the header.
        val data: ActivateResult? = dataList[position]
        val context: Context = holder.itemView.context
        // The first row is the table header
        if (position == 0) {
            // The header row gets its own background and theme text colour on all six columns.
            holder.layoutRoot.background =
                ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.bg_table_header)
            holder.tvPosition.setTextColor(ContextCompat.getColor(context, com.venu.tpms.R.color.theme_text_color))
            holder.tvOldId.setTextColor(ContextCompat.getColor(context, com.venu.tpms.R.color.theme_text_color))
            holder.tvNewId.setTextColor(ContextCompat.getColor(context, com.venu.tpms.R.color.theme_text_color))
            holder.tvPressure.setTextColor(ContextCompat.getColor(context, com.venu.tpms.R.color.theme_text_color))
            holder.tvTemperature.setTextColor(
                ContextCompat.getColor(
                    context,
                    com.venu.tpms.R.color.theme_text_color
                )
            )
            holder.tvElectric.setTextColor(ContextCompat.getColor(context, com.venu.tpms.R.color.theme_text_color))
            data?.run {
                holder.tvPosition.text = positionTitle
                holder.tvOldId.text = oldSensorIdTitle
                holder.tvNewId.text = sensorIdTitle
                holder.tvPressure.text = pressureTitle
                holder.tvTemperature.text = temperatureTitle
                holder.tvElectric.text = electricTitle
                holder.tvOldId.visibility = if(isProgrammeMode) View.VISIBLE else View.GONE
                // The empty click listener replaces any listener left on a holder recycled from a
                // data row, so tapping the header does nothing.
                holder.layoutRoot.setOnClickListener {}
                holder.tvFail.visibility = View.GONE
            }

            if(isProgrammeMode){
                holder.tvOldId.visibility = View.GONE
                holder.viewLineOldSensorId.visibility = View.GONE

            }else{
                holder.tvOldId.visibility = View.GONE
                holder.viewLineOldSensorId.visibility = View.GONE

            }

        } else {
            data?.run {
                // The last entry gets bg_table_bottom2, odd positions get bg_table_top and other
                // even positions get bg_table_bottom; with five entries, positions 1 and 3 are
                // top, 2 is bottom and 4 is bottom2.
                holder.layoutRoot.background = when (position) {
                    dataList.size - 1 -> ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.bg_table_bottom2)
                    else -> if (position % 2 == 1)
                        ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.bg_table_top)
                    else
                        ContextCompat.getDrawable(context, com.venu.tpms.R.drawable.bg_table_bottom)
                }
                // The record's selection flag is copied to the row root and the fail label, so
                // selector drawables can show the selected row.
                holder.layoutRoot.isSelected = isSelected
                if(isProgrammeMode){
                    holder.tvOldId.visibility = View.GONE
                    holder.viewLineOldSensorId.visibility = View.GONE
                }else{
                    holder.tvOldId.visibility = View.GONE
                    holder.viewLineOldSensorId.visibility = View.GONE

                }

                // The label appears when the record is either failed or carrying a tip, and it
                // shows errorMsg or, if that is empty, the generic fail string.
                holder.tvFail.visibility = if (isFail || isTips) View.VISIBLE else View.GONE
                holder.tvFail.text = errorMsg.ifEmpty { context.getString(com.venu.tpms.R.string.fail) }
                holder.tvFail.isSelected = isSelected
                holder.tvPosition.text = positionTitle
                holder.tvOldId.text = TpmsUtil.getInstance().formatSensorIdString(sensorOldId, sensorIdLength, idShowStyle)
                // If the new id formats to an empty string, the column falls back to the formatted
                // old id.
                holder.tvNewId.text = TpmsUtil.getInstance().formatSensorIdString(sensorId, sensorIdLength, idShowStyle)
                    .ifEmpty { TpmsUtil.getInstance().formatSensorIdString(sensorOldId, sensorIdLength, idShowStyle) }
                holder.tvPressure.text = TpmsUtil.getInstance().formatPressureString(pressure, pressureShowStyle)
                // 255 means no temperature reading
                if (temperature==255){
                    holder.tvTemperature.text = context.getText(com.venu.tpms.R.string.na)
                }else{
                    holder.tvTemperature.text = TpmsUtil.getInstance().formatTemperatureString(temperature, temperatureShowStyle)
                }

                // The voltage cell is built from the low-voltage warning value together with four
                // separate voltage readings.
                holder.tvElectric.text = TpmsUtil.getInstance().formatVoltageString(
                    lowVoltageWarningValue,
                    voltage1,
                    voltage2,
                    voltage3,
                    voltage4
                )

                // Inside run, this is the row's ActivateResult, so the listener receives the
                // tapped record itself.
                holder.layoutRoot.setOnClickListener { onTableItemClickListener.invoke(this) }
            }


        }

    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * A null record is ignored; otherwise the record is appended and the whole table is redrawn.
     */
    fun addData(data: ActivateResult?) {
        if (data == null) {
            return
        }
        dataList.add(data)

        notifyDataSetChanged()
    }

    fun addData(data: List<ActivateResult>) {
        dataList.addAll(data)
        notifyDataSetChanged()
    }


    /**
     * Clearing also removes the header record, so a header must be added first again before later
     * rows render as data.
     */
    fun clearAllData() {
        dataList.clear()
        notifyDataSetChanged()
    }

    fun setOnTableItemClickListener(listener: (data: ActivateResult) -> Unit) {
        onTableItemClickListener = listener
    }


    /**
     * The loop clears every selected flag, including the flag of entity itself when it is in the
     * list; the check below then passes, so entity is flagged again and the table redrawn.
     */
    fun selectedItem(entity: ActivateResult) {
        for (data in dataList) {
            if (data.isSelected) {
                data.isSelected = false
            }
        }
        if (!entity.isSelected) {
            entity.isSelected = true
            notifyDataSetChanged()
        }
    }


    /**
     * Looks up each column view once per inflated row so binding does not search the layout again.
     */
    class ActivateTableViewHolder internal constructor(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        val layoutRoot: ConstraintLayout = itemView.findViewById(R.id.layout_root)
        val tvPosition: TextView = itemView.findViewById<TextView>(R.id.tv_position)
        val tvOldId: TextView = itemView.findViewById<TextView>(R.id.tv_old_id)
        val tvNewId: TextView = itemView.findViewById<TextView>(R.id.tv_new_id)
        val tvPressure: TextView = itemView.findViewById<TextView>(R.id.tv_pressure)
        val tvTemperature: TextView = itemView.findViewById<TextView>(R.id.tv_temperature)
        val tvElectric: TextView = itemView.findViewById<TextView>(R.id.tv_electric)
        val viewLineOldSensorId: View = itemView.findViewById<View>(R.id.view_line_old_sensor_id)


        val tvFail: TextView = itemView.findViewById<TextView>(R.id.tv_fail)
    }
}

/*
 * Adapts tire sensor results to a RecyclerView made of tire cards, then an optional table header,
 * then one table row per tableList entry. getItemCount and getItemViewType split adapter positions
 * into those three zones. A five-entry uiList is packed as two single cards plus one row holding
 * three cards, and getTableDataPosition maps a table row back to its tableList index.
 * onBindViewHolder fills cards through initTireUi and fills table rows directly, and taps on
 * either go to selectedItem, which updates isSelected flags, calls the registered listener and
 * rebinds everything.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.github.mmin18.widget.RealtimeBlurView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.Item5TireUiBinding
import com.zenmeno.tpms.databinding.ItemTireUiNormalUsbBinding
import com.zenmeno.tpms.databinding.ItemTireUiTableUsbBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.util.TpmsUtil
import com.venu.tpms.R as BaseR

/**
 * uiList and tableList are read by index at bind time and changed here only through isSelected; a
 * null tableHeader removes the header row from the count and the type mapping; isProgrammeMode
 * only affects the old-ID divider in table rows; sensorIdLength is passed to every sensor ID
 * format call.
 */
class ActivateAndProgrammeAdapterUsb(
    private val context: Context,
    val uiList: ArrayList<ActivateResult>,
    private val tableHeader: ActivateResult?,
    val tableList: ArrayList<ActivateResult>,
    private val isProgrammeMode: Boolean = false,
    val isOE: Boolean = false,
    val sensorIdLength: Int = 8
) : RecyclerView.Adapter<ActivateAndProgrammeAdapterUsb.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    interface OnItemClick {
        fun onItemClicked(entity: TpmsMenuAll, position: Int)
        fun onJump(entity: TpmsMenuAll)
    }

    /**
     * View type codes returned by getItemViewType; onCreateViewHolder turns ITEM_UI_5 and ITEM_UI
     * into their card layouts, and every other code, header included, into the table layout.
     */
    val ITEM_UI = -1
    val ITEM_UI_5 = 5

    val ITEM_TABLE_HEADER: Int = 0
    val ITEM_TABLE = 1
    var onItemClick: OnItemClick? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context)

        val id = if (viewType == ITEM_UI_5) {
            R.layout.item_5_tire_ui
        } else if (viewType == ITEM_UI) {
            R.layout.item_tire_ui_normal_usb
        } else {
            R.layout.item_tire_ui_table_usb
        }

        return ViewHolder(inflater.inflate(id, parent, false))
    }

    /**
     * Shared by every card this adapter binds; each set is built once from the first layout of its
     * kind and then applied to later cards, including recycled views that last held the other
     * side's constraints.
     */
    private var originalUiSet: ConstraintSet? = null
    private var rightUiSet: ConstraintSet? = null
    private var newRootUiSet: ConstraintSet? = null

    /**
     * Dispatches on the view type, so the zone boundaries must match getItemViewType and
     * getItemCount exactly or uiList and tableList indexes go out of range.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uiType: Int = getItemViewType(position)

        if (uiType == ITEM_UI) {
            DataBindingUtil.bind<ItemTireUiNormalUsbBinding>(holder.itemView)?.let {
                val entity = uiList[position]
                // Cards alternate columns by adapter position: 0 is left, 1 is right, 2 is left, 3
                // is right.
                val isRightItem = position % 2 == 1

                initTireUi(
                    entity,
                    uiType,
                    position,
                    isRightItem,
                    it.tvPosition,
                    it.tvId,
                    it.tvPressure,
                    it.tvTemperature,
                    it.layoutRoot,
                    it.layoutRootTop,
                    it.ivException,
                    it.tvFailMsg,
                    it.blurView
                )
            }
        }
        else if (uiType == ITEM_UI_5) {
            // One row shows three entries: uiList[position] in the left slot and, when present,
            // position+1 on the right and position+2 in the middle.
            DataBindingUtil.bind<Item5TireUiBinding>(holder.itemView)?.let {
                run {
                    val entity = uiList[position]
                    initTireUi(
                        entity, uiType, position, false,
                        it.tvPositionLeft,
                        it.tvIdLeft,
                        it.tvPressureLeft,
                        it.tvTemperatureLeft,
                        it.layoutLeft,
                        null,
                        it.ivExceptionLeft,
                        it.tvFailMsgLeft,
                        it.blurViewLeft
                    )
                }

                (position + 1).let { nextPosition ->
                    if (uiList.size > nextPosition) {
                        // With a three-entry uiList this row is also used at position 2, but index
                        // 3 does not exist, so only the left slot is filled.
                        uiList[nextPosition].let { entity ->
                            initTireUi(entity, uiType, nextPosition, true,
                                it.tvPositionRight,
                                it.tvIdRight,
                                it.tvPressureRight,
                                it.tvTemperatureRight,
                                it.layoutRight,
                                null,
                                it.ivExceptionRight,
                                it.tvFailMsgRight,
                                it.blurViewRight)
                        }
                    }
                }

                (position + 2).let { nextPosition ->
                    if (uiList.size > nextPosition) {
                        uiList[nextPosition].let { entity ->
                            initTireUi(entity, uiType, nextPosition, false,
                                it.tvPositionMiddle,
                                it.tvIdMiddle,
                                it.tvPressureMiddle,
                                it.tvTemperatureMiddle,
                                it.layoutMiddle,
                                null,
                                it.ivExceptionMiddle,
                                it.tvFailMsgMiddle,
                                it.blurViewMillde)
                        }
                    }
                }
            }
        } else {
            if (uiType == ITEM_TABLE_HEADER) {
                // getItemViewType only returns the header type when tableHeader is non-null, so
                // this guard never skips a real header.
                tableHeader?.let { entity ->
                    DataBindingUtil.bind<ItemTireUiTableUsbBinding>(holder.itemView)?.let {
                        it.layoutRoot.background = ContextCompat.getDrawable(context, BaseR.drawable.bg_table_header)
                        it.tvPosition.setTextColor(ContextCompat.getColor(context, BaseR.color.color_table_title_text))
                        it.tvOldId.setTextColor(ContextCompat.getColor(context, BaseR.color.color_table_title_text))
                        it.tvNewId.setTextColor(ContextCompat.getColor(context, BaseR.color.color_table_title_text))
                        it.tvPressure.setTextColor(ContextCompat.getColor(context, BaseR.color.color_table_title_text))
                        it.tvTemperature.setTextColor(ContextCompat.getColor(context, BaseR.color.color_table_title_text))
                        it.tvElectric.setTextColor(ContextCompat.getColor(context, BaseR.color.color_table_title_text))
                        it.tvPosition.text = entity.positionTitle
                        it.tvOldId.text = entity.oldSensorIdTitle
                        it.tvNewId.text = entity.sensorIdTitle
                        it.tvPressure.text = entity.pressureTitle
                        it.tvTemperature.text = entity.temperatureTitle
                        it.tvElectric.text = entity.electricTitle
                        // The old-ID column is hidden in the header, matching the data rows, which
                        // also hide tvOldId in both modes.
                        it.tvOldId.visibility = View.GONE
                    }
                }
            } else if (uiType == ITEM_TABLE) {
                DataBindingUtil.bind<ItemTireUiTableUsbBinding>(holder.itemView)?.let {
                    // With five tires (3 card rows) and a header, adapter position 6 maps to
                    // tableList[2].
                    val tableDataPosition = getTableDataPosition(position)
                    val entity = tableList[tableDataPosition]
                    // Stripes follow adapter position parity, not the table index, so the pattern
                    // shifts when the card count or header changes.
                    it.layoutRoot.background =
                        if (position % 2 == 1) ContextCompat.getDrawable(context, BaseR.drawable.bg_table_top)
                        else ContextCompat.getDrawable(context, BaseR.drawable.bg_table_bottom)
                    it.layoutRoot.isSelected = entity.isSelected

                    // Programme mode only shows the divider line; the old ID text stays hidden
                    // either way.
                    if (isProgrammeMode) {
                        it.tvOldId.visibility = View.GONE
                        it.viewLineOldSensorId.visibility = View.VISIBLE
                    } else {
                        it.tvOldId.visibility = View.GONE
                        it.viewLineOldSensorId.visibility = View.GONE
                    }
                    it.tvFail.visibility = if (entity.isFail) View.VISIBLE else View.GONE
                    // An empty errorMsg falls back to the generic fail string.
                    it.tvFail.text = entity.errorMsg.takeIf { it.isNotEmpty() }
                        ?: context.getString(BaseR.string.fail)
                    it.tvFail.isSelected = entity.isSelected
                    it.tvPosition.text = entity.positionTitle
                    it.tvOldId.text = TpmsUtil.getInstance().formatSensorIdString(
                        entity.sensorOldId,
                        sensorIdLength,
                        entity.idShowStyle
                    )
                    it.tvNewId.text = TpmsUtil.getInstance().formatSensorIdString(
                        entity.sensorId,
                        sensorIdLength,
                        entity.idShowStyle
                    )
                    it.tvPressure.text =
                        TpmsUtil.getInstance().formatPressureString(entity.pressure, entity.pressureShowStyle)
                    it.tvTemperature.text = TpmsUtil.getInstance().formatTemperatureString(
                        entity.temperature,
                        entity.temperatureShowStyle
                    )
                    // The warning threshold and the four voltage readings are all passed to the
                    // shared formatter.
                    it.tvElectric.text = TpmsUtil.getInstance().formatVoltageString(
                        entity.lowVoltageWarningValue,
                        entity.voltage1,
                        entity.voltage2,
                        entity.voltage3,
                        entity.voltage4,
                    )
                    // Table rows share the card selection path, so clearing and the listener work
                    // the same way for both.
                    it.layoutRoot.setOnClickListener { selectedItem(entity) }
                }
            }
        }
    }

    /**
     * Fills one tire card. For normal cards it first applies a cached left or right ConstraintSet,
     * and when uiList has more than five entries it applies a cached ratio to layoutRootTop. Then
     * it writes the texts, chooses a background from the fail state and slot, sets selection and
     * visibility, and wires the tap to selectedItem.
     */
    fun initTireUi(
        entity: ActivateResult,
        uiType: Int,
        dataPosition: Int,
        isRightItem: Boolean,
        tvPosition: TextView,
        tvId: TextView,
        tvPressure: TextView,
        tvTemperature: TextView,
        layoutRoot: ConstraintLayout,
        layoutRootTop: ConstraintLayout?,
        ivException: ImageView,
        tvFailMsg: TextView,
        blurView: RealtimeBlurView
    ){
        val isUi5 = uiType == ITEM_UI_5

        // Five-tire rows use their own fixed layout, so they skip all constraint changes.
        if (!isUi5) {
            val size = uiList.size

            if (isRightItem) {
                // Cloned from the first right card, then tv_position is re-anchored from the start
                // edge to the parent's end edge.
                if (rightUiSet == null) {
                    rightUiSet = ConstraintSet().apply { clone(layoutRoot) }

                    rightUiSet?.connect(R.id.tv_position, ConstraintSet.START, ConstraintSet.UNSET, ConstraintSet.START)
                    rightUiSet?.connect(R.id.tv_position, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                }
                rightUiSet?.applyTo(layoutRoot)
                tvPosition.background = ContextCompat.getDrawable(context, BaseR.drawable.bg_tire_position_right)
            } else {
                // Cloned unchanged from the first left card so it can undo the right-side
                // anchoring on recycled views.
                if (originalUiSet == null) {
                    originalUiSet = ConstraintSet().apply { clone(layoutRoot) }
                }
                originalUiSet?.applyTo(layoutRoot)
                tvPosition.background = ContextCompat.getDrawable(context, BaseR.drawable.bg_tire_position_left)
            }

            // Uses uiList.size, not the card count, so five entries never get here; this branch
            // runs for six or more.
            if (size > 5) {
                if (newRootUiSet == null) {
                    newRootUiSet = ConstraintSet().apply {
                        clone(layoutRootTop)
                    }

                    // The dimension ratio string constrains layout_root's height relative to its
                    // width.
                    newRootUiSet?.setDimensionRatio(R.id.layout_root, "h,1:1.21")
                }
                newRootUiSet?.applyTo(layoutRootTop)
            }
        }

        tvPosition.text = entity.positionTitle
        var sensorId =
            TpmsUtil.getInstance().formatSensorIdString(entity.sensorId, sensorIdLength, entity.idShowStyle)

        // When the new sensor ID formats to an empty string, the old ID is shown instead.
        if (sensorId.isEmpty()) {
            sensorId = TpmsUtil.getInstance().formatSensorIdString(
                entity.sensorOldId,
                sensorIdLength,
                entity.idShowStyle
            )
        }

        tvId.text = sensorId

        // INVISIBLE rather than GONE keeps the card's layout size when the readings are hidden on
        // failure.
        tvPressure.visibility = if (entity.isFail) View.INVISIBLE else View.VISIBLE
        tvPressure.text = TpmsUtil.getInstance().formatPressureString(entity.pressure, entity.pressureShowStyle)
        tvTemperature.visibility = if (entity.isFail) View.INVISIBLE else View.VISIBLE
        tvTemperature.text =
            TpmsUtil.getInstance().formatTemperatureString(entity.temperature, entity.temperatureShowStyle)

        // In the three-card row, data index 2 is the left slot, 3 the right and 4 the middle, each
        // with a fail variant.
        val res = if (isUi5) {
            if (dataPosition == 2) {
                if (entity.isFail) BaseR.drawable.bg_tire_5_left_fail else BaseR.drawable.bg_tire_5_left
            } else if (dataPosition == 3) {
                if (entity.isFail) BaseR.drawable.bg_tire_5_right_fail else BaseR.drawable.bg_tire_5_right
            } else {
                if (entity.isFail) BaseR.drawable.bg_tire_5_last_fail else BaseR.drawable.bg_tire_5_last
            }
        } else {
            if (entity.isFail) BaseR.drawable.bg_tire_fail else BaseR.drawable.bg_tire_success
        }
        layoutRoot.background = ContextCompat.getDrawable(context, res)
        layoutRoot.isSelected = entity.isSelected
        // The position label gets its selected look only for a failed tire that is not the current
        // selection.
        tvPosition.isSelected = entity.isFail && !entity.isSelected

        ivException.visibility = if (entity.isFail) View.VISIBLE else View.INVISIBLE
        tvFailMsg.visibility = if (entity.isFail) View.VISIBLE else View.INVISIBLE
        tvFailMsg.text = entity.errorMsg.takeIf { it.isNotEmpty() } ?: context.getString(BaseR.string.fail)

        layoutRoot.setOnClickListener {
            selectedItem(entity)
        }

        // Hiding both the card and its blur overlay with INVISIBLE keeps the grid slot reserved.
        if (TpmsUtil.getInstance().needShowTireInfoUi(entity)) {
            layoutRoot.visibility = View.VISIBLE
            blurView.visibility = View.VISIBLE
        } else {
            layoutRoot.visibility = View.INVISIBLE
            blurView.visibility = View.INVISIBLE
        }
    }

    /**
     * Clears isSelected on every uiList entry, then selects the tapped entity, reports
     * entity.position and rebinds the whole list.
     */
    fun selectedItem(entity: ActivateResult) {
        uiList.forEach {
            if (it.isSelected) {
                it.isSelected = false
            }
        }

        // The loop above has already cleared any uiList entry, so tapping a selected card selects
        // it again and fires the listener again; only an already selected entity outside uiList is
        // skipped.
        if (!entity.isSelected) {
            entity.isSelected = true
            selectedListener.invoke(entity.position)
            // Without a full rebind, the cards that were cleared would keep showing their old
            // selected state.
            notifyDataSetChanged()
        }
    }

    /**
     * Defaults to a no-op so selectedItem can call it before setSelectListener is used.
     */
    private var selectedListener: (Int) -> Unit = {  }

    /**
     * Subtracts the card rows and the optional header, for example 7 - 1 - 3 = 3.
     */
    fun getTableDataPosition(originalPosition: Int): Int {
        val headerCount = if (tableHeader == null) 0 else 1
        return originalPosition - headerCount - getUiListCount()
    }

    /**
     * The checks run in order: a third card row becomes the five-tire row, lower positions are
     * cards, the next position is the header when one exists, and everything after that is a table
     * row.
     */
    override fun getItemViewType(position: Int): Int {
        val uiCount = getUiListCount()

        // Three entries give the same count as five, so a three-entry list also uses the five-tire
        // row at position 2.
        if (uiCount == 3 && position == 2) {
            return ITEM_UI_5
        } else if (position < uiCount) {
            return ITEM_UI
        } else if (tableHeader != null && position == uiCount) {
            return ITEM_TABLE_HEADER
        }
        return ITEM_TABLE
    }

    fun setSelectListener(listener: (Int) -> Unit) {
        this.selectedListener = listener
    }

    /**
     * Five tires take three adapter rows (two single cards plus one triple row); any other size
     * takes one row per entry.
     */
    fun getUiListCount(): Int {
        return if (uiList.size == 5) 3 else uiList.size
    }

    /**
     * Five tires, a header and four table rows give 3 + 1 + 4 = 8 items.
     */
    override fun getItemCount(): Int {
        val uiCount = getUiListCount()
        val headerCount = if (tableHeader == null) 0 else 1
        val tableCount = tableList.size

        return uiCount + headerCount + tableCount
    }
}

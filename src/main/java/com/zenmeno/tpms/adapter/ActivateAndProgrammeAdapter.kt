/*
 * Binds a list of ActivateResult tire entries into tire cards and lets the user select one. The
 * grid is laid out as left/right pairs. When there are exactly five entries, the last three are
 * packed into one five-slot row. getUiListCount and getItemCount set the row count,
 * getItemViewType picks the row layout, and onBindViewHolder passes each card's views to
 * initTireUi, which fills in text, icons, backgrounds and visibility. Card constraint sets are
 * cloned lazily and cached in adapter fields, so every row reuses the first clone. A tap goes
 * through selectedItem, which moves the single selected flag, calls the listener and redraws
 * everything.
 */
package com.zenmeno.tpms.adapter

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
import com.zenmeno.tpms.databinding.ItemTireUiNormalBinding
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.util.TpmsUtil

/**
 * uiList is read by position and its entries' isSelected flags are changed in place.
 * sensorIdLength is handed unchanged to the sensor-id formatter.
 */
class ActivateAndProgrammeAdapter(
    private val context: Context,
    val uiList: ArrayList<ActivateResult>,
    val isOE: Boolean = false,
    private val sensorIdLength: Int = 8
) :
    RecyclerView.Adapter<ActivateAndProgrammeAdapter.ViewHolder>() {
    /**
     * Cloned once from a card's parent layout, with layout_root given a 1:1.21 height ratio, and
     * applied only when uiList holds more than five entries.
     */
    private var newRootUiSet: ConstraintSet? = null
    /**
     * Cloned once from the first right-column card. Its copy moves tv_position to the parent's end
     * edge.
     */
    private var rightUiSet: ConstraintSet? = null
    /**
     * Cloned from the first normal card bound. Reapplied to left cards so a recycled view that had
     * the right-hand constraints is put back.
     */
    private var originalUiSet: ConstraintSet? = null
    /**
     * View-type codes: ITEM_UI is the ordinary card and ITEM_UI_5 is the row holding the last
     * three of five tires.
     */
    val ITEM_UI = -1
    val ITEM_UI_5 = 5
    /**
     * Receives the tapped entity's own position field, not the adapter position. Defaults to doing
     * nothing until setSelectListener is called.
     */
    private var selectedListener: (Int) -> Unit = {}

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Any other view type inflates layout_nothing, and onBindViewHolder leaves that view
        // untouched.
        val uiViewType = when (viewType) {
            ITEM_UI_5 -> R.layout.item_5_tire_ui
            ITEM_UI -> R.layout.item_tire_ui_normal
            else -> R.layout.layout_nothing
        }
        val itemView = LayoutInflater.from(context).inflate(uiViewType, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val uiType = getItemViewType(position)
        when (uiType) {
            ITEM_UI -> {
                val binding = DataBindingUtil.bind<ItemTireUiNormalBinding>(holder.itemView)
                binding?.let {
                    val data = uiList[position]
                    // Odd positions are the right column, so position 3 gets right-side
                    // constraints and position 2 gets left-side ones.
                    val rightPosition = position % 2 == 1
                    val tvPosition = binding.tvPosition
                    val tvId = binding.tvId
                    val tvPressure = binding.tvPressure
                    val tvTemperature = binding.tvTemperature
                    val layoutRoot = binding.layoutUi
                    val layoutRootTop = binding.layoutRootTop
                    val ivException = binding.ivException
                    val tvFailMsg = binding.tvFailMsg
                    val blurView = binding.blurView
                    initTireUi(
                        data,
                        uiType,
                        position,
                        rightPosition,
                        tvPosition,
                        tvId,
                        tvPressure,
                        tvTemperature,
                        layoutRoot,
                        layoutRootTop,
                        ivException,
                        tvFailMsg,
                        blurView
                    )
                }
            }

            ITEM_UI_5 -> {
                val binding = DataBindingUtil.bind<Item5TireUiBinding>(holder.itemView)
                binding?.let {
                    //五个轮胎左边
                    val dataLeft = uiList[position]
                    // In the five-tire row, the left, right and middle slots show
                    // uiList[position], [position+1] and [position+2]; with five entries and
                    // position 2 these are entries 2, 3 and 4.
                    val tvPosition = binding.tvPositionLeft
                    val tvId = binding.tvIdLeft
                    val tvPressure = binding.tvPressureLeft
                    val tvTemperature = binding.tvTemperatureLeft
                    val layoutRoot = binding.layoutUiLeft
                    val ivException = binding.ivExceptionLeft
                    val tvFailMsg = binding.tvFailMsgLeft
                    val blurView = binding.blurViewLeft
                    initTireUi(
                        dataLeft,
                        uiType,
                        position,
                        false,
                        tvPosition,
                        tvId,
                        tvPressure,
                        tvTemperature,
                        layoutRoot,
                        null,
                        ivException,
                        tvFailMsg,
                        blurView
                    )
                    //五个轮胎右边
                    if (uiList.size > position + 1) {
                        // Only filled when the entry exists. With exactly three entries, row 2 is
                        // also ITEM_UI_5, so only its left slot gets data.
                        val dataRight = uiList[position + 1]
                        val tvPosition = binding.tvPositionRight
                        val tvId = binding.tvIdRight
                        val tvPressure = binding.tvPressureRight
                        val tvTemperature = binding.tvTemperatureRight
                        val layoutRoot = binding.layoutUiRight
                        val ivException = binding.ivExceptionRight
                        val tvFailMsg = binding.tvFailMsgRight
                        val blurView = binding.blurViewRight
                        initTireUi(
                            dataRight,
                            uiType,
                            position + 1,
                            true,
                            tvPosition,
                            tvId,
                            tvPressure,
                            tvTemperature,
                            layoutRoot,
                            null,
                            ivException,
                            tvFailMsg,
                            blurView
                        )
                    }

                    //五个轮胎中间
                    if (uiList.size > position + 2) {
                        // The middle slot is passed as a non-right item, but initTireUi ignores
                        // that flag for ITEM_UI_5, so it only affects normal cards.
                        val dataMiddle = uiList[position + 2]
                        val tvPosition = binding.tvPositionMiddle
                        val tvId = binding.tvIdMiddle
                        val tvPressure = binding.tvPressureMiddle
                        val tvTemperature = binding.tvTemperatureMiddle
                        val layoutRoot = binding.layoutMiddle
                        val ivException = binding.ivExceptionMiddle
                        val tvFailMsg = binding.tvFailMsgMiddle
                        val blurView = binding.blurViewMillde
                        initTireUi(
                            dataMiddle,
                            uiType,
                            position + 2,
                            false,
                            tvPosition,
                            tvId,
                            tvPressure,
                            tvTemperature,
                            layoutRoot,
                            null,
                            ivException,
                            tvFailMsg,
                            blurView
                        )
                    }
                }
            }

            else -> {}
        }
    }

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
        blurView: RealtimeBlurView,
    ) {
        // Constraint changes apply only to normal cards. This is also what keeps the null
        // layoutRootTop passed from the five-tire row from reaching the non-null assertions below.
        if (uiType != ITEM_UI_5) {
            val size = uiList.size
            // The clone captures whatever state the first bound card has, and later bindings reuse
            // it.
            if (null == originalUiSet) {
                originalUiSet = ConstraintSet()
                originalUiSet?.clone(layoutRoot)
            }
            // Unset start plus end-to-parent pins the position label to the card's right edge.
            if (isRightItem) {
                //右边的轮胎
                if (null == rightUiSet) {
                    rightUiSet = ConstraintSet()
                    rightUiSet?.clone(layoutRoot)
                    //注意，这里是相对于root的view来处理
                    //tvPosition左边是不需要相对与其他view，所以设置为-1
                    rightUiSet?.connect(
                        R.id.tv_position,
                        ConstraintSet.START,
                        ConstraintSet.UNSET,
                        ConstraintSet.START
                    )
                    //tvPosition右边是与root的view相对齐的，所以是0
                    rightUiSet?.connect(
                        R.id.tv_position,
                        ConstraintSet.END,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.END
                    )
                }
                // Applied on every bind, not just the first, because recycled views may last have
                // held a left card.
                rightUiSet?.applyTo(layoutRoot)
                tvPosition.background = ContextCompat.getDrawable(
                    context,
                    com.venu.tpms.R.drawable.bg_tire_position_right
                )
            } else {
                //左边的轮胎
                originalUiSet?.applyTo(layoutRoot)
                tvPosition.background = ContextCompat.getDrawable(
                    context,
                    com.venu.tpms.R.drawable.bg_tire_position_left
                )
            }
            // For example, six entries trigger this, while five do not, since five are shown as
            // three rows.
            if (size > 5) {
                if (null == newRootUiSet) {
                    newRootUiSet = ConstraintSet()
                    newRootUiSet?.clone(layoutRootTop!!)
                    // "h,1:1.21" makes layout_root's height follow its width at that ratio.
                    newRootUiSet?.setDimensionRatio(R.id.layout_root, "h,1:1.21")
                }
                newRootUiSet?.applyTo(layoutRootTop!!)
            }
        }
        tvPosition.text = entity.positionTitle
        var tvIdText =
            TpmsUtil.getInstance().formatSensorIdString(
                entity.sensorId,
                sensorIdLength,
                entity.idShowStyle
            )
        // When the formatted current id is empty, the old sensor id is formatted instead. A null
        // result is kept as is.
        if (tvIdText?.isEmpty() == true) {
            tvIdText =
                TpmsUtil.getInstance().formatSensorIdString(
                    entity.sensorOldId,
                    sensorIdLength,
                    entity.idShowStyle
                )
        }
        tvId.text = tvIdText
        // Id, pressure and temperature are shown only for a plain result. A failure or tip hides
        // them but keeps their space, since INVISIBLE is used rather than GONE.
        tvId.visibility =
            if (!entity.isFail && !entity.isTips) View.VISIBLE else View.INVISIBLE
        tvPressure.visibility =
            if (!entity.isFail && !entity.isTips) View.VISIBLE else View.INVISIBLE
        tvPressure.text =
            TpmsUtil.getInstance().formatPressureString(entity.pressure, entity.pressureShowStyle)
        tvTemperature.visibility =
            if (!entity.isFail && !entity.isTips) View.VISIBLE else View.INVISIBLE
        // A temperature of exactly 255 shows the na string instead of a formatted value.
        if (entity.temperature == 255) {
            tvTemperature.text = context.getText(com.venu.tpms.R.string.na)
        } else {
            tvTemperature.text =
                TpmsUtil.getInstance().formatTemperatureString(
                    entity.temperature,
                    entity.temperatureShowStyle
                )
        }
        // Card background depends only on isFail. isTips alone keeps the success background.
        layoutRoot.background = ContextCompat.getDrawable(
            context,
            if (entity.isFail) com.venu.tpms.R.drawable.bg_tire_fail else com.venu.tpms.R.drawable.bg_tire_success
        )
        layoutRoot.isSelected = entity.isSelected
        // The position label is highlighted for failed or tip entries unless that card is the
        // selected one.
        tvPosition.isSelected = (entity.isFail || entity.isTips) && !entity.isSelected
        ivException.visibility =
            if (!entity.isFail && !entity.isTips) View.INVISIBLE else View.VISIBLE
        if (entity.isTips) {
            ivException.setImageResource(com.venu.tpms.R.drawable.svg_wait)
        }
        // Checked after isTips, so an entry that is both failed and a tip ends up with the
        // exception icon.
        if (entity.isFail) {
            ivException.setImageResource(com.venu.tpms.R.drawable.svg_exception)
        }
        tvFailMsg.visibility =
            if (!entity.isFail && !entity.isTips) View.INVISIBLE else View.VISIBLE
        // Falls back to the generic fail string when errorMsg is empty. The text is set even while
        // the view is hidden.
        tvFailMsg.text =
            entity.errorMsg.ifEmpty { context.getString(com.venu.tpms.R.string.fail) }
        // The listener captures this entity, so a tap selects it whichever position the view is
        // later recycled to.
        layoutRoot.setOnClickListener {
            selectedItem(entity)
        }
        // The card and its blur overlay are hidden or shown together, keeping their space either
        // way.
        if (TpmsUtil.getInstance().needShowTireInfoUi(entity)) {
            layoutRoot.visibility = View.VISIBLE
            blurView.visibility = View.VISIBLE
        } else {
            layoutRoot.visibility = View.INVISIBLE
            blurView.visibility = View.INVISIBLE
        }
    }

    /**
     * Keeps at most one selected entry. Since the loop clears every flag first, an entity taken
     * from uiList always passes the check below, so even a repeat tap calls the listener and
     * redraws all rows.
     */
    fun selectedItem(entity: ActivateResult) {
        for (entity in uiList) {
            if (entity.isSelected) {
                entity.isSelected = false
            }
        }
        if (!entity.isSelected) {
            entity.isSelected = true
            selectedListener(entity.position)
            notifyDataSetChanged()
        }
    }

    fun setSelectListener(listener: (Int) -> Unit) {
        selectedListener = listener
    }

    /**
     * Only row 2 of a three-row count uses the five-tire layout; every other position is ITEM_UI.
     */
    override fun getItemViewType(position: Int): Int {
        val sizeCount = getUiListCount()
        if (sizeCount == 3 && position == 2) return ITEM_UI_5
        return if (position < sizeCount) ITEM_UI else ITEM_UI
    }

    //5个轮胎时，后3个轮胎显示在同一个item内
    fun getUiListCount(): Int {
        // Five entries collapse to three rows: two pairs plus the combined five-tire row. Any
        // other size gives one row per entry.
        return if (uiList.size == 5) 3 else uiList.size
    }

    override fun getItemCount(): Int {
        return getUiListCount()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
}

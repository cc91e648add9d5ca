/*
 * Runs a tyre-sensor programming screen. It builds one ActivateResult row per tyre and shows the
 * rows in a vehicle grid (uiDataList) and a table (tableDataList), then keeps the selected tyre in
 * step across the car-image buttons, both lists and the view model. The user picks a sensor id by
 * keypad entry, auto-generation or copying, confirms it in a hint dialog, and the id goes to the
 * view model as a programme command. The view model reports back through programmeLoadingMsg
 * codes, which switch between a spinner dialog and a ring-progress dialog, and through
 * synchronizationActivateInfoToProgramme, which files each incoming id as old or new. When the
 * fragment is destroyed it stores a report in the database and stamps a seal image onto page 1 of
 * the generated PDF.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.Utils
import com.itextpdf.text.Image
import com.itextpdf.text.pdf.PdfContentByte
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.zenmeno.tpms.adapter.ActivateAndProgrammeAdapter
import com.zenmeno.tpms.adapter.InputIdAdapter
import com.zenmeno.tpms.databinding.DialogInputIdBinding
import com.zenmeno.tpms.databinding.DialogProgrammeBinding
import com.zenmeno.tpms.databinding.DialogProgrammeHintBinding
import com.zenmeno.tpms.databinding.DialogRingProgreesBinding
import com.zenmeno.tpms.databinding.FragmentActivateOrProgrammeBinding
import com.zenmeno.tpms.db.TpmsModule
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.util.PDFReportsUtils
import com.zenmeno.tpms.util.PDFSignatureTool
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.widget.VehicleUiDecoration
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.baseres.widget.SemicircleView
import com.venu.tpms.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Create instances through getInstance so that isOE, entity, VEHICLE_TYPE and sensorIdLength are
 * set before initView first reads the lazy tireCount and tableAdapter.
 */
class ProgrammeFragment() :
    BaseFragment<FragmentActivateOrProgrammeBinding, ProgrammeViewModel>() {
    /**
     * Set to true when a programme command is sent. synchronizationActivateInfoToProgramme reads
     * it so the next matching result counts as the new id and moves the selection on, then clears
     * it.
     */
    private var afterProgramming: Boolean = false
    var entity: TpmsMenuAll? = null
    var oe: TpmsOrOE? = null
    var isOE = false

    /**
     * Spinner dialog for plain progress messages; its dismiss listener nulls it, so the next
     * showProgrammeLoading builds a new one.
     */
    private var programmeLoadingDialog: CustomDialog? = null
    /**
     * Ring-progress dialog used while image bytes are written; it is nulled on dismiss the same
     * way.
     */
    private var programmeLoadingDialog2: CustomDialog? = null

    private var semicircleView: SemicircleView? = null
    private var tvProgrammeLoading2: TextView? = null
    /**
     * In the non-OE 4–6 tyre case both lists hold the same ActivateResult objects. Renumbering
     * positions or changing flags through one list therefore also changes the items seen through
     * the other.
     */
    private val uiDataList = arrayListOf<ActivateResult>()
    private val tableDataList = arrayListOf<ActivateResult>()


    /**
     * Two grid columns: ITEM_UI cells take one column each, and every other view type takes the
     * full row.
     */
    private val spanSize = 2

    /**
     * Lazy, so it captures sensorIdLength at first use in initView, after getInstance has already
     * set it.
     */
    private val tableAdapter: ActivateTableAdapter by lazy {
        ActivateTableAdapter(true, sensorIdLength)
    }
    /**
     * Defaults to 4; getInstance replaces it with entity.wheel % 10. setSelected uses it to choose
     * the mapping from button to position.
     */
    private var VEHICLE_TYPE: Int = 4
    /**
     * getInstance sets it to id_byte / 4. A value of 0 hides manual entry and makes the auto and
     * copy buttons stop with a toast.
     */
    private var sensorIdLength = 8                  //传感器id长度
    /**
     * Filled in initView from the activate-map entry and passed as the prefix to
     * autoCreateSensorId; it stays "" when no entry is long enough.
     */
    private var sensorIdStart = "" //传感器id开头

    /**
     * OE screens always use 6 tyres, others use VEHICLE_TYPE. The value is fixed on first read, so
     * later changes to isOE or VEHICLE_TYPE are ignored.
     */
    private val tireCount by lazy { if (isOE) 6 else VEHICLE_TYPE }

    companion object {
        /**
         * Example: wheel 14 and id_byte 32 give VEHICLE_TYPE 4 and an 8-digit id. A null entity
         * gives the defaults 4 and 8.
         */
        fun getInstance(isOE: Boolean, entity: TpmsMenuAll?, oe: TpmsOrOE?) =
            ProgrammeFragment().apply {
                this.isOE = isOE
                this.entity = entity
                this.oe = oe
                VEHICLE_TYPE = entity?.wheel?.rem(10) ?: 4
                sensorIdLength = entity?.id_byte?.div(4) ?: 8
            }
    }

    /**
     * Builds the ring dialog once and keeps its text and progress views. Every call then updates
     * the message and progress (0–100) and shows the dialog. If binding fails, the dialog still
     * shows without updates.
     */
    fun showProgrammeLoading2(msg: String, progress: Float) {
        if (programmeLoadingDialog2 == null) {
            val customDialog = CustomDialog(requireActivity(), getString(R.string.title_programming))

            val view = LayoutInflater.from(requireActivity())
                .inflate(com.zenmeno.tpms.R.layout.dialog_ring_progrees, null, false)

            DataBindingUtil.bind<DialogRingProgreesBinding>(view)?.also {
                tvProgrammeLoading2 = it.tvMsg
                semicircleView = it.pb
            }
            customDialog.apply {
                hideCancel()
                hideConfirm()
                addContentView(view)
                setOnDismissListener { programmeLoadingDialog2 = null }
            }
            programmeLoadingDialog2 = customDialog
        }
        tvProgrammeLoading2?.let {
            it.text = msg
        }

        semicircleView?.apply {
            setProgress(progress)
        }

        programmeLoadingDialog2?.show()
    }

    /**
     * Creates the spinner dialog and starts its frame animation only on first use. Later calls
     * while it is open just retitle it with msg. The cast expects the pb view's drawable to be an
     * AnimationDrawable.
     */
    private fun showProgrammeLoading(msg: String) {
        if (programmeLoadingDialog == null) {
            val customDialog = CustomDialog(requireActivity(), msg)
            val view = LayoutInflater.from(requireActivity())
                .inflate(com.zenmeno.tpms.R.layout.dialog_programme, null, false)
            DataBindingUtil.bind<DialogProgrammeBinding>(view)?.also {
                (it.pb.drawable as AnimationDrawable).start()
            }
            customDialog.apply {
                hideCancel()
                hideConfirm()
                addContentView(view)
                setOnDismissListener { programmeLoadingDialog = null }
            }
            programmeLoadingDialog = customDialog
        }

        programmeLoadingDialog?.setTitle(msg)
        programmeLoadingDialog?.show()
    }

    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.fragment_activate_or_programme
    }
    /**
     * Pixel sizes used by the keypad decoration in showInputID: dp6 is split evenly to the left
     * and right of each key.
     */
    var dp20 = DpConstant.dp20InPx
    var dp6 = SystemUtil.dp2px(6f)
    var dp5 = SystemUtil.dp2px(5f)

    // 计算剩余空间
    var dpp =
        Utils.getApp().resources.getDimensionPixelSize(R.dimen.dp_86) - Utils.getApp().resources.getDimensionPixelSize(
            R.dimen.dp_40
        ) * 2

    var dp1 = DpConstant.dp1InPx
    /**
     * Order matters: the car image and sensorIdStart come first, then the observers are
     * registered, then the row lists are built and handed to both adapters, and finally the click
     * handlers are wired.
     */
    override fun initView() {
        mBinding.tpmsCarBg.context?.let {

            // The car background image follows the tyre count: 6, 5, or the default for any other
            // count.
            when (tireCount) {
                6 -> {
                    mBinding.tpmsCarBg.setImageResource(R.drawable.tpms_car_bg_six)
                }
                5 -> {
                    mBinding.tpmsCarBg.setImageResource(R.drawable.tpms_car_bg_five)
                }
                else -> {
                    mBinding.tpmsCarBg.setImageResource(R.drawable.tpms_car_bg)
                }

            }


        }
        entity?.firmware_id?.let {
            TpmsUtil.getInstance().getActivateMap()[it]?.also { number ->
                if (number.length >= 60) {
                    sensorIdStart = number.substring(58, 60).uppercase(Locale.ROOT)
                }
            }
        }

        // A tyre chosen on the device moves the table selection and the car-button highlight, then
        // redraws both lists.
        vm.selectedTirePositionFromDevice.observe(this) {
            if (it != null) {
                tableDataList.forEach { table ->
                    table.isSelected = table.position == it
                }
                setSelected(it)
                mBinding.rv.adapter?.notifyDataSetChanged()
                mBinding.tableRv.adapter?.notifyDataSetChanged()
            }
        }
        // Fires the tire-click listener for row `it` only when `it` is positive, it + 1 is below
        // tireCount, and the row before it (it - 1) already has a positive sensor id. Example:
        // with tireCount 4 and it = 2, row 2 is selected if row 1 has an id. runCatching discards
        // any exception thrown here.
        vm.selectedTirePositionAfter.observe(this) {
            kotlin.runCatching {
                if (it > 0 && it + 1 < tireCount && tableDataList.isNotEmpty() && tableDataList[it - 1].sensorId > 0L) {
                    mBinding.rv.onTireClickedListener?.invoke(tableDataList[it])
                }
            }
        }
        // The pair's second value is a stage code. Code 1 means searching, 2–5 programming, 6–7
        // waiting, and 7 and 8 also close the ring dialog. Code 8 and unknown codes give an empty
        // message.
        vm.programmeLoadingMsg.observe(this) {
            val msg = when (it.second) {
                1 -> getString(R.string.searching_sensor)
                2 -> getString(R.string.is_programming_please_wait)
                3 -> getString(R.string.is_programming_please_wait)
                4 -> getString(R.string.is_programming_please_wait)
                5 -> getString(R.string.is_programming_please_wait)
                6 -> getString(R.string.programme_wait)
                7 -> {
                    programmeLoadingDialog2?.dismiss()
                    getString(R.string.programme_wait)
                }
                8 -> {
                    programmeLoadingDialog2?.dismiss()
                    ""
                }
                else -> ""
            }


            // A blank message for any code other than 8 closes every loading dialog. Code 8 goes
            // to the else branch and closes both programme dialogs there.
            if (msg.isBlank() && it.second != 8) {
                dismissLoading()
                programmeLoadingDialog2?.dismiss()
                programmeLoadingDialog?.dismiss()
            } else {
                // The first flag chooses the progress stage: when true, code 6 shows progress
                // measured from vm.startIndex; when false, code 5 shows progress from the start of
                // programmeData.
                if (it.first) {
                    if (it.second == 6) {
                        //6 开始写入，需要显示进度
                        val progress =
                            (100 * (vm.nowPackageBytesIndex - vm.startIndex)).toFloat() / (vm.programmeData.length - vm.startIndex).toFloat()

                        programmeLoadingDialog?.dismiss()
                        showProgrammeLoading2(msg, progress)
                    } else if (it.second == 8) {
                        programmeLoadingDialog?.dismiss()
                        programmeLoadingDialog2?.dismiss()
                    } else {
                        // Every other non-blank code, including 7 after it closed the ring, shows
                        // the spinner with the message as its title.
                        showProgrammeLoading(msg)
                    }
                } else {
                    if (it.second == 5) {
                        //5 写入部分镜像，需要显示进度
                        val progress =
                            (100 * vm.nowPackageBytesIndex).toFloat() / vm.programmeData.length.toFloat()
                        programmeLoadingDialog?.dismiss()

                        showProgrammeLoading2(msg, progress)
                    } else if (it.second == 8) {
                        programmeLoadingDialog?.dismiss()
                        programmeLoadingDialog2?.dismiss()
                    } else {
                        showProgrammeLoading(msg)
                    }
                }
            }

        }




        // One row per tyre, numbered from 1, with tyre 1 preselected. Every later selection change
        // clears and sets these isSelected flags.
        val tmpData = arrayListOf<ActivateResult>()
        // Initialize position and selection for each tire
        for (position in 1..tireCount) {
            val result = ActivateResult()
            result.position = position
            result.positionTitle = position.toString()
            if (position == 1) result.isSelected = true
            tmpData.add(result)
        }
        if (!isOE) {
            // Only 4 to 6 tyres get reordered and shown in the vehicle grid; other counts keep
            // natural order, and uiDataList stays empty.
            if (tmpData.size in 4..6) {
                uiDataList.addAll(tmpData)
                val size = tmpData.size
                var step = 2
                var i = 1
                // Walk the odd indices upwards, then the even indices back down to 0
                while (i >= 0) {
                    if (i > size - 1) {
                        step = -2
                        i--
                    } else {
                        val temp = tmpData[i]
                        // Positions are given in visit order, one more than the rows already
                        // added. Example for 4 tyres: indices 1, 3, 2, 0 get positions 2, 3, 4, 1.
                        // The table ends in ascending position order, and the shared objects in
                        // uiDataList are renumbered too.
                        temp.position = if (i == 0) 1 else tableDataList.size + 2
                        context?.also {
                            TpmsUtil.getInstance()
                                .initTirePositionName(it, temp, VEHICLE_TYPE)
                        }
                        // Index 0 is always visited last. It goes to the front as position 1 and
                        // ends the walk.
                        if (i == 0) {
                            // Top-left corner
                            tableDataList.add(0, temp)
                            break
                        }
                        tableDataList.add(temp)
                    }
                    i += step
                }
                // With an odd tire count the last tire is appended at the end
                if (tmpData.size % 2 == 1) {
                    // With 5 tyres the walk jumps from index 5 to 4 and then straight to 2, so
                    // index 4 is only added here and keeps position 5.
                    val temp = tmpData.last()
                    context?.also {
                        TpmsUtil.getInstance().initTirePositionName(it, temp, VEHICLE_TYPE)

                    }
                    tableDataList.add(temp)

                }

            } else {
                // Counts outside 4–6 go into the table unchanged.
                tableDataList.addAll(tmpData)
            }

        } else {
            // OE mode hides the car diagram and uses the rows in natural order; uiDataList stays
            // empty.
            mBinding.clCar.visibility = View.GONE
            tableDataList.addAll(tmpData)
        }

        // The table's first item is a header row that holds only column titles, so the data rows
        // come after it in the adapter.
        mBinding.tableRv.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            tableAdapter.run {
                val temp = ActivateResult().apply {
                    sensorIdTitle = getString(R.string.new_id)
                    oldSensorIdTitle = getString(R.string.old_id)
                    pressureTitle = getString(R.string.pressure)
                    temperatureTitle = getString(R.string.temperature)
                    electricTitle = getString(R.string.battery)
                }
                addData(temp)
                addData(tableDataList.toMutableList())
            }
            adapter = tableAdapter
        }

        mBinding.rv.apply {
            layoutManager =
                GridLayoutManager(this@ProgrammeFragment.context, spanSize).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int): Int {
                            val tmpAdapter = mBinding.rv.adapter
                            return if (tmpAdapter != null && tmpAdapter is ActivateAndProgrammeAdapter) {
                                when (tmpAdapter.getItemViewType(position)) {
                                    tmpAdapter.ITEM_UI -> {
                                        1
                                    }
                                    tmpAdapter.ITEM_UI_5 -> {
                                        spanSize
                                    }
                                    else -> {
                                        spanSize
                                    }
                                }
                            } else spanSize
                        }
                    }
                }
            // Copies the current display styles into both lists before the grid adapter is built,
            // so its first layout already uses them.
            refreshUnit()
            val adapter =
                ActivateAndProgrammeAdapter(requireActivity(), uiDataList, isOE, sensorIdLength)
            adapter.apply {
                // A tap in the grid tells the view model, moves the table selection and the car
                // highlight, and redraws only the table.
                setSelectListener {
                    vm.sendSelectTire(it)
                    tableDataList.forEach { table ->
                        table.isSelected = table.position == it
                    }
                    setSelected(it)
                    mBinding.tableRv.adapter?.notifyDataSetChanged()

                }
            }
            this.adapter = adapter

            // Posted so the decoration is added after the RecyclerView has been attached and
            // measured.
            mBinding.rv.post {
                mBinding.rv.addItemDecoration(VehicleUiDecoration())
            }


        }

        // Used by the selectedTirePositionAfter observer. It forwards the chosen row to both the
        // grid adapter and the table adapter.
        mBinding.rv.onTireClickedListener = {
            val tmpAdapter = mBinding.rv.adapter
            if (tmpAdapter != null && tmpAdapter is ActivateAndProgrammeAdapter) {
                tmpAdapter.selectedItem(it)
            }
            tableAdapter.selectedItem(it)
        }
        // A table tap is passed to the grid adapter only when the table adapter has data.
        tableAdapter.setOnTableItemClickListener {
            val tmpAdapter = mBinding.tableRv.adapter
            if (tmpAdapter != null) {
                if (tmpAdapter is ActivateTableAdapter && tmpAdapter.dataList.isNotEmpty()) {
                    val tmpUiAdapter = mBinding.rv.adapter
                    if (tmpUiAdapter != null && tmpUiAdapter is ActivateAndProgrammeAdapter) {
                        tmpUiAdapter.selectedItem(it)
                    }
                }
            }
        }

        // Without an id length, typed ids cannot be validated, so the manual-entry button is
        // hidden.
        mBinding.tvActivateOrManualCreate.visibility =
            if (sensorIdLength == 0) View.GONE else View.VISIBLE
        mBinding.tvActivateOrManualCreate.setOnClickListener {
            SystemUtil.preventMultipleClick(it)
            showInputID()
        }
        // Draws new ids until none matches a row's sensorId. The length check runs only after that
        // loop.
        mBinding.tvAutoCreate.setOnClickListener {
            SystemUtil.preventMultipleClick(it)
            var auto: Long
            do {
                auto = TpmsUtil.getInstance().autoCreateSensorId(sensorIdLength, sensorIdStart)
            } while (haveExistSensorId(auto))
            if (sensorIdLength == 0) {
                ToastUtil.show(getString(R.string.no_activate_file_match))
                return@setOnClickListener
            }
            // Example: length 8 in hex style gives "%08x", so 0x1A2B becomes "00001a2b". Any other
            // style uses "%08d".
            val id = String.format(
                Locale.ENGLISH,
                "%0$sensorIdLength${if (MmkvUtils.getInstance().sensorIdShowStyle == 0) "x" else "d"}",
                auto
            )

            showProgrammeHint(id)
        }

        //copy sensor id
        mBinding.tvCopyCreate.setOnClickListener {
            // Copying needs the selected row to have at least one non-negative id. With no row
            // selected, getSelectedEntity returns a new ActivateResult.
            SystemUtil.preventMultipleClick(it)
            if (sensorIdLength == 0) {
                ToastUtil.show(getString(R.string.no_activate_file_match))
                return@setOnClickListener
            }
            val oldSensorId = getSelectedEntity().sensorOldId
            if (getSelectedEntity().sensorId < 0 && oldSensorId < 0) {
                ToastUtil.show(getString(R.string.need_activate))
            } else {
                copyProgramme()
            }

        }

        // Six tyres map buttons lf, rf, rr, rr2, lr, lr2 to positions 1–6. This is the same order
        // as the six-wheel branch of setSelected.
        if (tireCount == 6) {

            mBinding.st.visibility = View.GONE
            listOf(
                mBinding.lf,
                mBinding.rf,
                mBinding.rr,
                mBinding.rr2,
                mBinding.lr,
                mBinding.lr2
            )
                .forEachIndexed { index, view ->
                    view.setOnClickListener {
                        val position = index + 1
                        setSelected(position)

                        vm.sendSelectTire(position)
                        tableDataList.forEach { item ->
                            item.isSelected = item.position == position

                            mBinding.tableRv.adapter?.notifyDataSetChanged()
                            mBinding.rv.adapter?.notifyDataSetChanged()
                        }
                    }
                }
        } else {
            // Four or five tyres use lf, rf, rr, lr and st for positions 1–5. The second rear pair
            // is always hidden, and st is hidden for four tyres.
            if (tireCount == 4) {

                mBinding.st.visibility = View.GONE
            }
            mBinding.rr2.visibility = View.GONE
            mBinding.lr2.visibility = View.GONE
            listOf(mBinding.lf, mBinding.rf, mBinding.rr, mBinding.lr, mBinding.st)
                .forEachIndexed { index, view ->
                    view.setOnClickListener {
                        val position = index + 1
                        setSelected(position)
                        vm.sendSelectTire(position)
                        tableDataList.forEach { item ->
                            item.isSelected = item.position == position

                            mBinding.tableRv.adapter?.notifyDataSetChanged()
                            mBinding.rv.adapter?.notifyDataSetChanged()
                        }
                    }
                }
        }


    }

    private fun copyProgramme() {
        val oldSensorId = getSelectedEntity().sensorOldId
        val newSensorId = getSelectedEntity().sensorId


        val id = String.format(
            Locale.ENGLISH,
            "%0$sensorIdLength${if (MmkvUtils.getInstance().sensorIdShowStyle == 0) "x" else "d"}",
            if (oldSensorId < 0) newSensorId else oldSensorId
        )
        showProgrammeHint(id)
    }

    /**
     * 验证sensorId是否已被使用
     */
    private fun haveExistSensorId(newSensorId: Long): Boolean {
        var haveExistSensorId = false
        tableDataList.forEach {
            if (it.sensorId == newSensorId) haveExistSensorId = true
        }
        return haveExistSensorId
    }

    /**
     * Finds the row with the incoming position and decides which id field takes the incoming id.
     * Example: a row with no ids receives 0x1234, which is stored as old. After programming
     * 0x5678, the incoming 0x5678 differs from old and is stored as new. The method stops after
     * the first match.
     */
    fun synchronizationActivateInfoToProgramme(resultAsync: ActivateResult) {
        tableDataList.forEachIndexed { index, result ->
            LogUtil.e("agnb", TpmsUtil.isActivated)
            if (result.position == resultAsync.position) {
                var oldSensorId = result.sensorOldId
                var newSensorId = result.sensorId
                // A fresh read (no old id, not just programmed, different from the new id) records
                // the sensor as the old one. Otherwise any id that differs from the old one
                // becomes the new id.
                if (result.sensorOldId < 0 && !afterProgramming && resultAsync.sensorId != result.sensorId) {
                    oldSensorId = resultAsync.sensorId
                } else if (result.sensorOldId != resultAsync.sensorId) {
                    newSensorId = resultAsync.sensorId
                }
                // After programming with activation off, the selection moves to the next tyre, or
                // stays on the last one.
                if (!TpmsUtil.isActivated && afterProgramming) {
                    if (result.position == tireCount) {
                        setSelected(tireCount)
                        result.isSelected = result.position == tireCount
                        vm.sendSelectTire(tireCount)
                    } else {
                        setSelected(result.position + 1)
                        // tableDataList is in ascending position order and this row is not the
                        // last, so index + 1 is the next position. The next line leaves this row
                        // unselected, because a position never equals itself plus one.
                        tableDataList[index + 1].isSelected = true
                        result.isSelected = result.position == resultAsync.position + 1
                        vm.sendSelectTire(resultAsync.position + 1)
                    }
                }
                // Cleared on any match, so only the first result after a programme command counts
                // as the programmed one.
                afterProgramming = false
                // copyValue brings in the device values; the two ids chosen above are then written
                // back over them.
                result.copyValue(resultAsync)
                result.sensorOldId = oldSensorId
                result.sensorId = newSensorId
                mBinding.rv.adapter?.notifyDataSetChanged()
                mBinding.tableRv.adapter?.notifyDataSetChanged()
                return
            }
        }
    }

    /**
     * Keypad dialog for typing an id. Hex style needs exactly sensorIdLength digits. Decimal style
     * allows from sensorIdLength digits up to the digit count of the largest hex value of that
     * length.
     */
    fun showInputID() {
        val customDialog = CustomDialog(requireActivity(), getString(R.string.input_id))
        customDialog.setBackground(R.drawable.common_dialog_bg_white)
        val view =
            LayoutInflater.from(requireActivity()).inflate(com.zenmeno.tpms.R.layout.dialog_input_id, null, false)

        DataBindingUtil.bind<DialogInputIdBinding>(view)?.also { binding ->
            val isDec = MmkvUtils.getInstance().sensorIdShowStyle == 1
            // Example: length 8 gives "FFFFFFFF" = 4294967295. In decimal style that allows 8 to
            // 10 digits.
            val maxNumberSt = StringBuilder().run {
                repeat(sensorIdLength) {
                    append("F")
                }
                toString()
            }
            val maxNumber = maxNumberSt.toLong(16)
            val maxNumberLength = if (isDec) {
                maxNumber.toString().length
            } else {
                sensorIdLength
            }

            val minNumberLength = sensorIdLength
            binding.tvCreateIdTitle.text = String.format(
                Locale.ENGLISH,
                getString(R.string.input_8_sensor_id),
                if (isDec) "$minNumberLength ~ $maxNumberLength" else sensorIdLength.toString()
            )
            binding.rvInput.layoutManager =
                StaggeredGridLayoutManager(6, RecyclerView.VERTICAL)
            binding.rvInput.adapter = InputIdAdapter(
                requireActivity(),
                arrayListOf<String>().apply {
                    // Decimal style offers only the digits; hex style adds A–F.
                    if (isDec) addAll("1,2,3,4,5,×,6,7,8,9,0".split(","))
                    else addAll("1,2,3,4,5,×,6,7,8,9,0,A,B,C,D,E,F".split(","))
                }
            ).apply {
                this.isDec = isDec
                onItemClick = object : InputIdAdapter.OnItemClick {
                    override fun onItemClicked(entity: String, position: Int) {
                        val temp = binding.tvSensorId.text.toString()
                        // Keys are ignored once the text reaches maxNumberLength, so hex input can
                        // never exceed the maximum.
                        if (temp.length < maxNumberLength)
                            binding.tvSensorId.text = "$temp$entity"
                    }

                    override fun onDeleteClicked() {
                        val temp = binding.tvSensorId.text.toString()
                        if (temp.isNotEmpty())
                            binding.tvSensorId.text = temp.substring(0, temp.length - 1)
                    }

                }

            }
            // Each key gets half of dp6 on each side and dpp below it.
            binding.rvInput.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(
                    outRect: Rect,
                    view: View,
                    parent: RecyclerView,
                    state: RecyclerView.State
                ) {
                    outRect.left = dp6 / 2
                    outRect.right = dp6 / 2
                    outRect.bottom = dpp
                }

            })
            // Checks run in order: empty, zero value, too few digits, and (decimal only) above
            // maxNumber. Example: "9999999999" passes the length check but is rejected as larger
            // than 4294967295. Only a valid id opens the hint dialog and closes the keypad.
            customDialog.setOnConfirmClickedListener {
                val id = binding.tvSensorId.text.toString()

                if (id.isNotEmpty()) {
                    val old = if (isDec) id.toLong() else id.toLong(16)
                    if (old == 0L) {
                        ToastUtil.show(String.format(getString(R.string.sensor_id_not_arrow_0)))
                        return@setOnConfirmClickedListener
                    }
                    if (id.length < minNumberLength) {
                        ToastUtil.show(
                            String.format(
                                Locale.ENGLISH,
                                getString(R.string.sensor_id_not_arrow_greater_s),
                                minNumberLength.toString()
                            )
                        )
                        return@setOnConfirmClickedListener
                    }
                    if (isDec) {
                        if (old > maxNumber) {
                            ToastUtil.show(
                                String.format(
                                    Locale.ENGLISH,
                                    getString(R.string.sensor_id_max),
                                    maxNumber.toString()
                                )
                            )
                            return@setOnConfirmClickedListener
                        }
                    }


                    showProgrammeHint(id)
                    customDialog.dismiss()
                } else {
                    ToastUtil.show(String.format(getString(R.string.sensor_id_not_arrow_null)))
                }
            }
        }
        customDialog.addContentView(view)
        customDialog.setCancelable(true)
        customDialog.show()
    }

    /**
     * 写入确认弹窗
     */
    private fun showProgrammeHint(sensorId: String) {
        val customDialog = CustomDialog(requireActivity(), getString(R.string.tip))
        customDialog.setBackground(R.drawable.common_dialog_bg_white)

        val view =
            LayoutInflater.from(requireActivity())
                .inflate(com.zenmeno.tpms.R.layout.dialog_programme_hint, null, false)

        DataBindingUtil.bind<DialogProgrammeHintBinding>(view)?.also { binding ->
            val isDec = MmkvUtils.getInstance().sensorIdShowStyle == 1

            // Left-padding with spaces to sensorIdLength and then stripping every space leaves
            // just the uppercased id, without spaces.
            var realSensorId = String.format(
                Locale.ENGLISH,
                "%${sensorIdLength}s", sensorId.uppercase(Locale.ROOT)
            ).replace(" ", "")
            binding.tvSensorId.text = realSensorId
            customDialog.setOnConfirmClickedListener {

                // Decimal entries are sent as lowercase hex, for example "305419896" becomes
                // "12345678".
                if (isDec) {
                    val temp = sensorId.toLong()
                    realSensorId = temp.toString(16)
                }

                // Pads to at least 8 characters with leading zeros: "1a2b" becomes "00001a2b".
                // Longer ids are kept whole.
                realSensorId = String.format(
                    Locale.ENGLISH,
                    "%8s", realSensorId
                ).replace(" ", "0")

                // Missing firmware id is sent as 0. afterProgramming is set after the call so the
                // next matching sync treats the reading as the programmed id.
                vm.sendProgrammeCommand(
                    tableDataList.firstOrNull { it.isSelected }?.position ?: 0,
                    entity?.firmware_id ?: 0,
                    1,
                    realSensorId
                )
                afterProgramming = true
                customDialog.dismiss()
            }
        }
        // The confirm button is relabelled here, so it reads as starting programming rather than a
        // plain confirm.
        customDialog.mBinding.tvConfirm.text = getString(R.string.start_programme)
        customDialog.addContentView(view)
        customDialog.show()

        customDialog.setCancelable(true)

    }

    /**
     * 获取当前被选中实体
     */
    private fun getSelectedEntity(): ActivateResult {
        tableDataList.forEach {
            if (it.isSelected)
                return it
        }
        return ActivateResult()
    }

    /**
     * 刷新单位显示
     */
    fun refreshUnit() {
        kotlin.run {
            tableDataList.forEach {
                it.idShowStyle = MmkvUtils.getInstance().sensorIdShowStyle
                it.temperatureShowStyle = MmkvUtils.getInstance().temperatureShowStyle
                it.pressureShowStyle = MmkvUtils.getInstance().pressureShowStyle
            }
            uiDataList.forEach {
                it.idShowStyle = MmkvUtils.getInstance().sensorIdShowStyle
                it.temperatureShowStyle = MmkvUtils.getInstance().temperatureShowStyle
                it.pressureShowStyle = MmkvUtils.getInstance().pressureShowStyle
            }
            mBinding.rv.adapter?.notifyDataSetChanged()
            mBinding.tableRv.adapter?.notifyDataSetChanged()
        }

    }

    /**
     * A report is saved every time the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        saveReport()
    }

    /**
     * 保存Report
     */
    private fun saveReport() {
        val reportInfo = vm.createReportInfo(requireActivity(), oe, tableDataList)
        MainScope().launch(Dispatchers.IO) {
            TpmsModule.provideReportDatabase().reportInfoDao().insert(reportInfo)
        }

        val singed = PDFReportsUtils().createPdfReportNormal(context, reportInfo, oe?.isOE ?: false)
        // Only when the PDF was created is it reopened and the seal added to page 1. The stamper
        // writes to the same file name the reader opened.
        if (singed) {
            val `is` = FileInputStream(File(reportInfo.pdfFileName))
            val reader = PdfReader(`is`)

            val stamp =
                PdfStamper(reader, FileOutputStream(reportInfo.pdfFileName))
            val image: Image =
                Image.getInstance(
                    PDFSignatureTool.Bitmap2Bytes(
                        PDFSignatureTool.drawableToBitmap(
                            ContextCompat.getDrawable(requireContext(), R.drawable.report_seal)
                        )
                    )
                )
            val over: PdfContentByte = stamp.getOverContent(1)
            // Fits the seal inside two-thirds of its natural width and height.
            image.scaleToFit(image.plainWidth / 1.5f, image.plainHeight / 1.5F)
            val mediabox = stamp.reader.getPageSizeWithRotation(1)
            val height = mediabox.height
            // PDF coordinates start at the bottom-left. The seal's right edge sits 20 units from
            // the page's right edge and its bottom edge at half the page height. Example: a 595 ×
            // 842 page with a 100-wide seal gives x 475, y 421.
            image.setAbsolutePosition(
                mediabox.width - 20f - image.scaledWidth,
                mediabox.height / 2
            )
            over.addImage(image)//加入图片
            //关闭流
            stamp.close()
            // Closing the stamper writes the stamped output before the reader is released.
            reader.close()
        }
    }

    /**
     * Clears all seven buttons, then highlights one by VEHICLE_TYPE rather than tireCount. A
     * position with no mapping leaves every button cleared.
     */
    private fun setSelected(position: Int) {
        mBinding.lf.isActivated = false
        mBinding.rf.isActivated = false
        mBinding.rr.isActivated = false
        mBinding.rr2.isActivated = false
        mBinding.lr.isActivated = false
        mBinding.lr2.isActivated = false
        mBinding.st.isActivated = false
        if (VEHICLE_TYPE == 6) {
            when (position) {
                1 -> {
                    mBinding.lf.isActivated = true
                }
                2 -> {
                    mBinding.rf.isActivated = true
                }
                3 -> {
                    mBinding.rr.isActivated = true
                }
                4 -> {
                    mBinding.rr2.isActivated = true
                }
                5 -> {
                    mBinding.lr.isActivated = true
                }
                6 -> {
                    mBinding.lr2.isActivated = true
                }

            }
        } else if (VEHICLE_TYPE == 4) {
            when (position) {
                1 -> {
                    mBinding.lf.isActivated = true
                }
                2 -> {
                    mBinding.rf.isActivated = true
                }
                3 -> {
                    mBinding.rr.isActivated = true
                }
                4 -> {
                    mBinding.lr.isActivated = true
                }
            }
        } else {
            // Types other than 4 and 6 use the five-wheel mapping, where position 5 is the st
            // button.
            when (position) {
                1 -> {
                    mBinding.lf.isActivated = true
                }
                2 -> {
                    mBinding.rf.isActivated = true
                }
                3 -> {
                    mBinding.rr.isActivated = true
                }
                4 -> {
                    mBinding.lr.isActivated = true
                }
                5 -> {
                    mBinding.st.isActivated = true
                }
            }
        }

    }

    /**
     * If height is more than 1.5 × width, children are stacked vertically at full width (-1 =
     * match parent). Otherwise they sit side by side with width 0 and weight 1. Example: 1200 ×
     * 700 gives 1200 > 1050, so the layout is vertical.
     */
    private fun onFoldChange(height: Int, width: Int) {
        val change = height > width * 1.5f
        val orientation = if (change) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        mBinding.changeLayout.orientation = orientation
        mBinding.changeLayout.children.forEachIndexed { _, view ->
            LinearLayout.LayoutParams(
                if (change) -1 else 0,
                -2
            ).apply {
                weight = if (change) 0f else 1f
                gravity = Gravity.CENTER
                setMargins(
                    marginStart,
                    topMargin,
                    marginEnd,
                    bottomMargin
                )
            }.also {
                view.layoutParams = it
            }

        }
    }
}

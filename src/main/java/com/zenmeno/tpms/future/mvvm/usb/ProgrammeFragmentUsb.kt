/*
 * Drives a USB tire-sensor screen that either activates (reads) sensors or programmes new sensor
 * ids, one tire position at a time. It keeps a car diagram, a grid list and a table list in step
 * on the selected tire. The view model posts loading stages, tip messages and activate results to
 * observers set up in initView; these open or close the loading dialogs and copy results into the
 * selected row of tableDataList. Buttons send activate or programme commands for the selected
 * position, with ids that are typed in, generated, or copied from the old id. getInstance must set
 * the mode, vehicle type and id length before initView runs, and onDestroy saves a report and
 * stamps a seal image onto its PDF.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.blankj.utilcode.util.Utils
import com.itextpdf.text.Image
import com.itextpdf.text.Rectangle
import com.itextpdf.text.pdf.PdfContentByte
import com.itextpdf.text.pdf.PdfReader
import com.itextpdf.text.pdf.PdfStamper
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.adapter.InputIdAdapter
import com.zenmeno.tpms.databinding.DialogActivateHintBinding
import com.zenmeno.tpms.databinding.DialogInputIdBinding
import com.zenmeno.tpms.databinding.DialogProgrammeBinding
import com.zenmeno.tpms.databinding.DialogProgrammeHintBinding
import com.zenmeno.tpms.databinding.DialogRingProgreesBinding
import com.zenmeno.tpms.databinding.FragmentActivateOrProgrammeUsbBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.ReportInfo
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateTableAdapter
import com.zenmeno.tpms.util.PDFReportsUtils
import com.zenmeno.tpms.util.PDFSignatureTool
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CommonDialog
import com.evtavo.baseres.widget.CustomDialog
import com.evtavo.baseres.widget.SemicircleView
import com.venu.tpms.R
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * The grid and the table list share the same ActivateResult objects: uiDataList holds them in
 * creation order and tableDataList holds them in table order. Selection flags, results and unit
 * styles written to a row therefore show in both lists once the adapters are notified.
 */
class ProgrammeFragmentUsb : BaseFragment<FragmentActivateOrProgrammeUsbBinding, SendCommandUsbViewModel>() {
    /**
     * True for the programme screen, which has new and old id columns and the manual, auto and
     * copy buttons. False for the activate-only screen, where the auto and copy buttons are
     * hidden.
     */
    var isProgrammeMode = false
    /**
     * When true, six table rows are built whatever VEHICLE_TYPE is, and the car diagram is hidden.
     */
    var isOE = false

    private var oe: TpmsOrOE ?= null
    private var programmeLoadingDialog: CustomDialog ?= null
    private var programmeLoadingDialog2: CustomDialog ?= null
    private var tipDialog: CommonDialog ?= null
    private var dialog: ThemeColorDialog ?= null
    private var activateHintDialog: CustomDialog ?= null
    private var ivProgrammeLoading: ImageView ?= null
    private var tvProgrammeLoading: TextView ?= null
    private var tvProgrammeLoading2: TextView?= null
    private var semicircleView: SemicircleView?= null
    /**
     * Set by the copy button when the selected row has no id yet. The next activate result then
     * stores the id it read as the old id and sets the new id to -999. Reset after each result and
     * by the other buttons.
     */
    private var isOldSensorId = false
    /**
     * 激活界面UI数据
     */
    private val uiDataList = ArrayList<ActivateResult>()
    /**
     * Rows in table order; each row's position is the tire position sent with commands. The
     * selected row is the first one whose isSelected flag is set.
     */
    private val tableDataList = ArrayList<ActivateResult>()

    /**
     * 激活页面表格对象
     */
    private var tableHeaderEntity: ActivateResult ? = null

    /**
     * Two grid columns: tire cards take one column each, while the five-tire card, the table
     * header and table rows span both.
     */
    private val spanSize = 2

    /**
     * Wheel count taken from the last decimal digit of entity.wheel; 5 and 6 pick their own car
     * image and tire buttons, and any other value uses the four-wheel layout.
     */
    private var VEHICLE_TYPE = 4
    /**
     * Number of id digits shown and typed, one per 4 bits of entity.id_byte, so the default of 32
     * gives 8.
     */
    private var sensorIdLength = 8
    private var entity: TpmsMenuAll ? = null
    private var sensorIdStart = ""
    var dp20 = SystemUtil.dp2px(20F)
    var dp6 = SystemUtil.dp2px(6F)
    var dp1 = SystemUtil.dp2px(1F)
    /**
     * Bottom gap under each key of the input-id keypad: the dp_86 dimension minus twice dp_40.
     */
    var dpp = Utils.getApp().resources.getDimensionPixelSize(R.dimen.dp_86) - Utils.getApp().resources.getDimensionPixelSize(R.dimen.dp_40)*2

    /**
     * Lazy, so it is built on first use in initView, after getInstance has set isProgrammeMode and
     * sensorIdLength; built any earlier it would keep the default values.
     */
    private val tableAdapter by lazy {
        ActivateTableAdapter(isProgrammeMode, sensorIdLength)
    }

    /**
     * Highlights the tire at the given position on the car image.
     */
    val onPositionSelected: (Int) -> Unit = {
        setSelected(it)
    }

    companion object {
        /**
         * Example: wheel 14 gives VEHICLE_TYPE 4, and id_byte 32 gives sensorIdLength 8. A null
         * entity falls back to 4 wheels and 8 digits. These are plain fields rather than
         * arguments, so a fragment re-created by the system through its no-argument constructor
         * gets the defaults.
         */
        fun getInstance(isProgrammeMode: Boolean, isOE: Boolean, entity: TpmsMenuAll ?, oe: TpmsOrOE ?): ProgrammeFragmentUsb {
            val f = ProgrammeFragmentUsb()
            f.isProgrammeMode = isProgrammeMode
            f.isOE = isOE
            f.oe = oe
            f.entity = entity
            f.VEHICLE_TYPE = entity?.wheel?.rem(10) ?: 4
            f.sensorIdLength = (entity?.id_byte ?: 32) / 4
            return f
        }
    }

    /**
     * Builds the spinner dialog once and then reuses it, changing only its title. The dismiss
     * listener clears the field, so the call after a dismiss builds a fresh dialog. The inflated
     * pb drawable must be an AnimationDrawable, or the cast throws.
     */
    private fun showProgrammeLoading(msg: String) {
        if (programmeLoadingDialog == null) {
            programmeLoadingDialog = CustomDialog(requireActivity(), msg)
            val contentView: View =
                LayoutInflater.from(requireActivity()).inflate(com.zenmeno.tpms.R.layout.dialog_programme, null, false)
            val mBinding = DataBindingUtil.bind<DialogProgrammeBinding>(contentView)
            mBinding?.let {
                val animationDrawable = it.pb.drawable as AnimationDrawable
                animationDrawable.start()
            }
            programmeLoadingDialog!!.hideCancel();
            programmeLoadingDialog!!.hideConfirm()
            programmeLoadingDialog!!.addContentView(contentView)
            programmeLoadingDialog!!.setOnDismissListener {
                programmeLoadingDialog = null
            }
        }
        programmeLoadingDialog!!.setTitle(msg)
        programmeLoadingDialog!!.show()
    }


    /**
     * Ring-progress variant used while package data is sent. The text and ring views are kept in
     * fields, so later calls only update the message and the progress (0 to 100) on the dialog
     * already built.
     */
    fun showProgrammeLoading2(msg: String, progress: Float) {
        if (programmeLoadingDialog2 == null) {
            programmeLoadingDialog2 = CustomDialog(requireActivity(), getString(R.string.title_programming))
            val contentView: View =
                LayoutInflater.from(requireActivity()).inflate(com.zenmeno.tpms.R.layout.dialog_ring_progrees, null, false)
            val mBinding = DataBindingUtil.bind<DialogRingProgreesBinding>(contentView)
            mBinding?.let {
                tvProgrammeLoading2 = it.tvMsg
                semicircleView = it.pb
            }
            programmeLoadingDialog2!!.hideCancel();
            programmeLoadingDialog2!!.hideConfirm()
            programmeLoadingDialog2!!.addContentView(contentView)
            programmeLoadingDialog2!!.setOnDismissListener {
                programmeLoadingDialog2 = null
            }
        }
        tvProgrammeLoading2?.setText(msg)
        semicircleView?.setProgress(progress)
        programmeLoadingDialog2!!.show()
    }

    override fun initView() {
        // Picks the car image by VEHICLE_TYPE; any value other than 5 or 6 uses the four-wheel
        // image.
        mBinding.tpmsCarBg.context?.let {
            when (VEHICLE_TYPE) {
                5 -> mBinding.tpmsCarBg.setImageResource(R.drawable.tpms_car_bg_five)
                6 -> mBinding.tpmsCarBg.setImageResource(R.drawable.tpms_car_bg_six)
                else -> mBinding.tpmsCarBg.setImageResource(R.drawable.tpms_car_bg)
            }
        }

        // characters 58..59 of the firmware data are used as the start of generated sensor ids
        entity?.firmware_id?.let {
            val firmWareData: String ? = TpmsUtil.getInstance().activateMap[it]
            // The length check keeps substring(58, 60) in range; shorter or missing data leaves
            // sensorIdStart empty.
            if (firmWareData != null && firmWareData.length >= 60) {
                sensorIdStart = firmWareData.substring(58, 60).uppercase(Locale.ROOT)
            }
        }

        // A null upload-fail result is turned into a success tip, which the tipDialogMsg observer
        // below then handles.
        vm.uploadFailProgrammeResult.observe(this){
            if (it == null) {
                vm.tipDialogMsg.postValue(Pair(TpmsApplication.context.getString(R.string.feedback_success), false))
            }
        }

        /**
         * 设置loading 消息
         */
        vm.loadingMsg.observe(this){
            setLoadingMsg(it)
        }

        /**
         * 设置提示弹窗 消息
         */
        vm.tipDialogMsg.observe(this){
            // Every tip sends the light command with false, and only the programme screen shows
            // the dialog. The grid is then redrawn and the view model's feedback data is restored.
            val msg = it.first
            vm.sendLightCommand(false)
            if (isProgrammeMode) {
                showTipDialog(msg)
            }
            mBinding.rv.adapter?.notifyDataSetChanged()
            vm.restoreNeedFeedbackData()
        }

        vm.toastMsg.observe(this){
            ToastUtil.show(it)
        }

        // The pair's second value is a stage code that picks the message: 2 to 5 share one string,
        // 6 and 7 share another, and 7 also closes the ring dialog. The first value decides
        // whether stage 6 or stage 5 is the one drawn as ring progress.
        vm.programmeLoadingMsg.observe(this) {
            if (isProgrammeMode) {
                val msg = when(it.second) {
                    1 -> getString(R.string.searching_sensor)
                    2,
                    3,
                    4 -> {
                        getString(R.string.is_programming_please_wait)
                    }
                    5 -> {
                        getString(R.string.is_programming_please_wait)
                    }
                    6 -> {
                        getString(R.string.programme_wait)
                    }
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

                // Stage 8 has an empty message but still enters this branch, so it closes both
                // dialogs. Any other empty message closes every loading dialog in the else branch.
                if (msg.isNotBlank() || it.second == 8) {
                    if (it.first) {
                        if (it.second == 6) {
                            // Progress counts only the bytes after startIndex. Example: startIndex
                            // 100, nowPackageBytesIndex 600 and data length 1100 give 500*100/1000
                            // = 50.
                            val progress = (vm.nowPackageBytesIndex - vm.startIndex)*100f/ (vm.programmeData.length - vm.startIndex)
                            programmeLoadingDialog?.dismiss()
                            showProgrammeLoading2(msg, progress)
                        } else if (it.second == 8) {
                            programmeLoadingDialog?.dismiss()
                            programmeLoadingDialog2?.dismiss()
                        } else {
                            showProgrammeLoading(msg)
                        }
                    } else {
                        if (it.second == 5) {
                            // Here progress is taken over the whole data: index 300 of length 1200
                            // gives 25. The spinner is closed first, so only the ring dialog
                            // shows.
                            val progress= vm.nowPackageBytesIndex*100f/vm.programmeData.length
                            programmeLoadingDialog?.dismiss()
                            showProgrammeLoading2(msg, progress)
                        } else if (it.second == 8) {
                            programmeLoadingDialog?.dismiss()
                            programmeLoadingDialog2?.dismiss()
                        } else {
                            showProgrammeLoading(msg)
                        }
                    }
                } else {
                    dismissLoading()
                    programmeLoadingDialog2?.dismiss()
                    programmeLoadingDialog?.dismiss()
                }
            }
        }

        // A non-null result is copied into the selected row, unless another row already holds the
        // same id; in that case the row is only marked failed. A null result marks the selected
        // row failed.
        vm.activateResult.observe(this){
            it?.let {
                vm.sendLightCommand(null)
                val selectedEntity = getSelectedEntity()
                // existSensorID skips the selected row itself, so reading the same sensor again
                // into its own row is not reported as a repeat.
                if (existSensorID(it.sensorId)) {
                    selectedEntity.isFail = true
                    selectedEntity.errorMsg = getString(R.string.sensor_id_repeated)
                } else {
                    if (isOldSensorId) {
                        // Copy-mode read: the id just read becomes the old id, and the new id gets
                        // a negative value, which copyProgramme and the copy button treat as no
                        // new id.
                        it.sensorOldId = it.sensorId;
                        it.sensorId = -999L;
                    } else {
                        // Keeps the row's earlier id as the old id: its current id when that is
                        // set (not negative), otherwise its stored old id.
                        it.sensorOldId = if (selectedEntity.sensorId < 0) selectedEntity.sensorOldId else selectedEntity.sensorId
                    }
                    selectedEntity.copyValue(it)
                    if (isProgrammeMode) {
                        // After a successful programme the row is uploaded as a one-row report and
                        // the selection moves on. Otherwise the copy hint opens with the selected
                        // row's old or current id.
                        if (vm.activateIsProgrammeSuccess) {
                            vm.uploadSuccessProgramme(
                                vm.translationUploadInfo(
                                    vm.createReportInfo(requireActivity() as Activity, oe, arrayListOf(selectedEntity))
                                )
                            )
                            autoSelectedNextItem()
                        } else {
                            copyProgramme()
                        }

                        // The result is also handed to the host activity's
                        // synchronizationActivateInfoToProgramme, in both modes.
                        if (activity is ActivateAndProgrammeActivity) {
                            (activity as ActivateAndProgrammeActivity).synchronizationActivateInfoToProgramme(it)
                        }
                    } else {
                        autoSelectedNextItem()

                        if (activity is ActivateAndProgrammeActivity) {
                            (activity as ActivateAndProgrammeActivity).synchronizationActivateInfoToProgramme(it)
                        }
                    }
                }
                mBinding.rv.adapter?.notifyDataSetChanged()
                mBinding.tableRv.adapter?.notifyDataSetChanged()
            } ?: run {
                vm.sendLightCommand(false)
                getSelectedEntity().isFail = true
                mBinding.rv.adapter?.notifyDataSetChanged()
                mBinding.tableRv.adapter?.notifyDataSetChanged()
            }
            // Loading closes and the copy flag resets after every result, null or not.
            dismissLoading()
            isOldSensorId = false
        }

        vm.needActivate.observe(this) {
            // Sends the activate command again for the selected position, with the extra argument
            // true.
            vm.sendActivateCommand(entity?.firmware_id ?: 0, getSelectedEntity().position, true)
        }

        // Builds one row per position 1..vt, with position 1 preselected and lit on the diagram.
        val list = ArrayList<ActivateResult>()
        val vt = if (isOE) 6 else VEHICLE_TYPE

        val range = (1..vt)
        // The check leaves the list empty when vt is below 1.
        if (range.contains(1)) {
            for (i in 1..vt) {
                val item = ActivateResult()
                item.position = i
                item.positionTitle = i.toString()
                if (i == 1) {
                    item.isSelected = true
                    setSelected(1)
                }
                list.add(item)
            }
        }

        if (!isOE) {
            val uiDataRange = (4..6)
            // Only 4 to 6 rows are reordered; any other count keeps the order 1..n.
            if (uiDataRange.contains(list.size)) {
                uiDataList.addAll(list)
                val size = list.size
                // walk the odd indexes forward, then the even indexes back to the first tire
                var n = 2
                var start = 1
                // Example with 6 tires: list indexes 1, 3 and 5 get positions 2, 3 and 4. The walk
                // passes the end, steps back to index 4 and turns, so indexes 4 and 2 get
                // positions 5 and 6. Index 0 is then put first as position 1. Positions are
                // rewritten on the objects shared with uiDataList.
                while (start >= 0) {
                    if (start > (size-1)) {
                        n = -2
                        start -= 1
                    } else {
                        val item = list[start]
                        item.position = if (start == 0) 1 else tableDataList.size + 2
                        context?.let { c -> TpmsUtil.getInstance().initTirePositionName(c, item, VEHICLE_TYPE) }
                        if (start == 0) {
                            tableDataList.add(0, item)
                            break
                        }
                        tableDataList.add(item)
                    }
                    start += n
                }
                // With 5 tires the backward walk starts at index 2 and skips index 4, so the last
                // item is appended here and keeps its position 5.
                if (size%2 == 1) {
                    val item = list.last()
                    context?.let { c -> TpmsUtil.getInstance().initTirePositionName(c, item, VEHICLE_TYPE) }
                    tableDataList.add(item)
                }
            } else {
                tableDataList.addAll(list)
            }
        } else {
            mBinding.clCar.visibility = View.GONE
            tableDataList.addAll(list)
        }

        // Header row for the grid's table; programme mode gets new and old id titles, and activate
        // mode gets a single id title.
        val item = ActivateResult()
        if (isProgrammeMode) {
            item.sensorIdTitle = getString(R.string.new_id)
            item.oldSensorIdTitle = getString(R.string.old_id)
        } else {
            item.sensorIdTitle = getString(R.string.id)
        }
        item.pressureTitle = getString(R.string.pressure)
        item.temperatureTitle = getString(R.string.temperature)
        item.electricTitle = getString(R.string.battery)
        tableHeaderEntity = item

        mBinding.rv.run {
            val layoutManager = GridLayoutManager(this@ProgrammeFragmentUsb.context, spanSize)
            layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    val adapter = mBinding.rv.adapter
                    if (adapter != null) {
                        if (adapter is ActivateAndProgrammeAdapterUsb) {
                            val type = adapter.getItemViewType(position)
                            // Tire cards share a row two by two. Any other type, or a missing or
                            // different adapter, fills the whole row.
                            if (type == adapter.ITEM_UI) {
                                return 1
                            } else {
                                if (type == adapter.ITEM_UI_5 || type == adapter.ITEM_TABLE_HEADER || type == adapter.ITEM_TABLE) {
                                    return spanSize
                                }
                            }
                        }
                    }
                    return spanSize
                }
            }
            this.layoutManager = layoutManager
            // Passes false because no adapter is attached yet; only the rows' display styles are
            // set.
            refreshUnit(false)
        }

        // The table list's header always uses the new and old id titles, in both modes. It is
        // followed by a copied list that holds the same row objects as tableDataList.
        mBinding.tableRv.run {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            tableAdapter.run {
                val headerEntity = ActivateResult()
                headerEntity.sensorIdTitle = getString(R.string.new_id)
                headerEntity.oldSensorIdTitle = getString(R.string.old_id)
                headerEntity.pressureTitle = getString(R.string.pressure)
                headerEntity.temperatureTitle = getString(R.string.temperature)
                headerEntity.electricTitle = getString(R.string.battery)
                addData(headerEntity)
                addData(tableDataList.toMutableList())
            }
            adapter = tableAdapter
        }

        // A tap on a table row selects it through the grid adapter, and only once that adapter has
        // table rows.
        tableAdapter.setOnTableItemClickListener { clickedItem ->
            mBinding.rv.adapter?.let {
                (it as? ActivateAndProgrammeAdapterUsb)?.apply {
                    if (tableList.size > 0) {
                        LogUtil.e("agnb", clickedItem.positionTitle)
                        selectedItem(clickedItem)
                    }
                }
            }
        }

        val adapter = ActivateAndProgrammeAdapterUsb(requireActivity(), uiDataList, tableHeaderEntity, tableDataList, isProgrammeMode, isOE, sensorIdLength)
        // A grid selection flags the row with the matching position, lights that tire and redraws
        // the table list.
        adapter.setSelectListener { position ->
            tableDataList.forEach {
                it.isSelected = it.position == position
            }
            setSelected(position)
            mBinding.tableRv.adapter?.notifyDataSetChanged()
        }
        mBinding.rv.setAdapter(adapter)
        mBinding.rv.addItemDecoration(VehicleUiDecorationUsb())
        mBinding.rv.onTireClickedListener = {
            val adapter = mBinding.rv.adapter
            if (adapter != null) {
                if (adapter is ActivateAndProgrammeAdapterUsb) {
                    adapter.selectedItem(it)
                }
            }
        }

        // The activate screen reuses the manual-create button as its activate button.
        if (!isProgrammeMode) {
            mBinding.tvActivateOrManualCreate.text = getString(R.string.activate)
            mBinding.tvAutoCreate.visibility = View.GONE
            mBinding.tvCopyCreate.visibility = View.GONE
        }
        mBinding.apply {
            // Programme mode opens the id keypad. Activate mode sends the command directly, unless
            // the activate reminder is on, in which case the hint dialog is shown first.
            tvActivateOrManualCreate.setOnClickListener {
                SystemUtil.preventMultipleClick(it)
                isOldSensorId = false
                if (isProgrammeMode) {
                    // 输入ID
                    showInputID()

                } else {
                    if (MmkvUtils.getInstance().getActivateRemind()) {
                        // 提示资讯
                        showActivateHint()
                    } else {
                        vm.sendActivateCommand(entity?.firmware_id ?: 0, getSelectedEntity().position)
                    }
                }
            }

            tvAutoCreate.setOnClickListener {
                SystemUtil.preventMultipleClick(it)
                isOldSensorId = false
                // Generates ids until one matches no row, then zero-pads it as hex or decimal
                // according to the saved display style. For example, length 8 in hex gives the
                // format %08x.
                var sid: Long
                do {
                    sid = TpmsUtil.getInstance().autoCreateSensorId(sensorIdLength, sensorIdStart)
                } while (haveExistSensorId(sid))
                val s = String.format("%0${sensorIdLength}${if (MmkvUtils.getInstance().getSensorIdShowStyle() == 0) "x" else "d"}",sid)
                showProgrammeHint(s)
            }

            tvCopyCreate.setOnClickListener {
                SystemUtil.preventMultipleClick(it)
                // A row with neither a new nor an old id has nothing to copy, so the sensor is
                // read first with isOldSensorId set, and the result observer stores the id it read
                // as the old id. Otherwise the stored id is copied at once.
                if (getSelectedEntity().sensorId < 0 && getSelectedEntity().sensorOldId < 0) {
                    isOldSensorId = true;
                    if (MmkvUtils.getInstance().getProgrammeRemind()) {
                        // 提示资讯
                        showActivateHint()
                    } else {
                        vm.sendActivateCommand(entity?.firmware_id ?: 0, getSelectedEntity().position)
                    }
                } else {
                    copyProgramme()
                }
            }
        }

        // The six-wheel layout hides st and wires lf, rf, rr, rr2, lr and lr2 to positions 1 to 6
        // in that order.
        if (vt == 6) {
            mBinding.st.visibility = View.GONE
            arrayListOf(
                mBinding.lf,
                mBinding.rf,
                mBinding.rr,
                mBinding.rr2,
                mBinding.lr,
                mBinding.lr2
            ).forEachIndexed { i, v ->
                v.setOnClickListener {
                    setSelected(i + 1)
                    tableDataList.forEach {
                        it.isSelected = it.position == (i+1)
                        mBinding.tableRv.adapter?.notifyDataSetChanged()
                        mBinding.rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        } else {
            // Four wheels also hide st, while five wheels keep st as position 5; rr2 and lr2 are
            // hidden in both cases.
            if (vt == 4) {
                mBinding.st.visibility = View.GONE
            }
            mBinding.rr2.visibility = View.GONE
            mBinding.lr2.visibility = View.GONE
            arrayListOf(
                mBinding.lf,
                mBinding.rf,
                mBinding.rr,
                mBinding.lr,
                mBinding.st
            ).forEachIndexed { i, v ->
                v.setOnClickListener {
                    setSelected(i + 1)
                    tableDataList.forEach {
                        it.isSelected = it.position == (i+1)
                        mBinding.tableRv.adapter?.notifyDataSetChanged()
                        mBinding.rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    /**
     * Prefers the old id and falls back to the current id when the old one is negative. It uses
     * the same zero-padded style as auto-created ids: id 0x1A2B with length 8 in hex gives
     * 00001a2b, which the hint shows in upper case.
     */
    private fun copyProgramme() {
        isOldSensorId = false
        // 复制
        var s = getSelectedEntity().sensorOldId
        if (s < 0) {
            s = getSelectedEntity().sensorId
        }
        val ss = (String.format(
            "%0${sensorIdLength}${if (MmkvUtils.getInstance().sensorIdShowStyle == 0) "x" else "d"}",
            s,
        ))
        showProgrammeHint(ss)
    }

    /**
     * Checks every row, the selected one included, unlike existSensorID.
     */
    private fun haveExistSensorId(sid: Long) : Boolean {
        return tableDataList.find { it.sensorId == sid } != null
    }

    /**
     * Clears all seven tire views first, so at most one stays lit; a position outside the layout's
     * range leaves none lit. For six wheels, positions 3 to 6 are rr, rr2, lr and lr2, matching
     * the click order set in initView.
     */
    private fun setSelected(position: Int) {
        mBinding.lf.isActivated = false
        mBinding.rf.isActivated = false
        mBinding.rr.isActivated = false
        mBinding.rr2.isActivated = false
        mBinding.lr.isActivated = false
        mBinding.lr2.isActivated = false
        mBinding.st.isActivated = false

        when (VEHICLE_TYPE) {
            6 -> {
                when (position) {
                    1 -> mBinding.lf.isActivated = true
                    2 -> mBinding.rf.isActivated = true
                    3 -> mBinding.rr.isActivated = true
                    4 -> mBinding.rr2.isActivated = true
                    5 -> mBinding.lr.isActivated = true
                    6 -> mBinding.lr2.isActivated = true
                }
            }
            4 -> {
                when (position) {
                    1 -> mBinding.lf.isActivated = true
                    2 -> mBinding.rf.isActivated = true
                    3 -> mBinding.rr.isActivated = true
                    4 -> mBinding.lr.isActivated = true

                }
            }
            else -> {
                when (position) {
                    1 -> mBinding.lf.isActivated = true
                    2 -> mBinding.rf.isActivated = true
                    3 -> mBinding.rr.isActivated = true
                    4 -> mBinding.lr.isActivated = true
                    5 -> mBinding.st.isActivated = true
                }
            }
        }
    }

    /**
     * Closes loading and asks for confirmation. On confirm it uploads a report built from every
     * table row as failed-programme feedback.
     */
    fun showFeedbackDialog(msg: String = getString(R.string.feedback_hint)) {
        dismissLoading()
        val dialog = CommonDialog(requireActivity(), getString(R.string.tip), msg)
        dialog.setOnConfirmClickedListener {
            setLoadingMsg(getString(R.string.uploading_feedback_info))
            vm.uploadFailProgramme(vm.translationUploadInfo(vm.createReportInfo(requireActivity() as Activity, oe, tableDataList)))
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * Copies a result into the row with the same position, only on the programme screen; the first
     * match redraws both lists and ends the loop.
     */
    fun synchronizationActivateInfoToProgramme(activateResult: ActivateResult) {
        if (isProgrammeMode) {
            tableDataList.forEach {
                if (it.position == activateResult.position) {
                    it.copyValue(activateResult)
                    mBinding.rv.adapter?.notifyDataSetChanged()
                    mBinding.tableRv.adapter?.notifyDataSetChanged()
                    return
                }
            }
        }
    }

    /**
     * The dialog is built once and then reused. A message is shown only when the dialog is not
     * already on screen, so a message that arrives while one is visible is not displayed.
     */
    fun showTipDialog(msg: String, needFeedback: Boolean = false) {
        if (dialog == null) {
            dialog = ThemeColorDialog(requireActivity())
                .setTitle(getString(R.string.tip))
                .setContentText(msg)
                    .setNoBtnVisible(android.view.View.GONE)
                    .setButtonListener(object : ThemeColorDialog.ButtonListener() {
                        override fun onClickYes() {
                            tipDialog?.dismiss()
                            dialog?.dismiss()
                        }
                    })
        }
        if (dialog != null && dialog!!.isShowing == false) {
            dialog
                    ?.setTitle(getString(R.string.tip))
                    ?.setContentText(msg)
                    ?.show()
        }

        // Closes every loading dialog on the activity's UI thread.
        requireActivity().runOnUiThread {
            dismissLoading()
            programmeLoadingDialog?.dismiss()
            programmeLoadingDialog2?.dismiss()
        }
    }

    fun showInputID() {
        val dialog = CustomDialog(requireActivity(),getString(R.string.input_id))
        dialog.setBackground(R.drawable.common_dialog_bg_white)
        val contentView: View =
                LayoutInflater.from(requireActivity()).inflate(com.zenmeno.tpms.R.layout.dialog_input_id, null, false)
        val mBinding = DataBindingUtil.bind<DialogInputIdBinding>(contentView)
        if (mBinding != null) {

            // Style 1 means decimal entry; any other style means hex.
            val decByte = MmkvUtils.getInstance().sensorIdShowStyle == 1

            // Largest id in hex digits: length 8 gives FFFFFFFF = 4294967295, so the title asks
            // for 8 ~ 10 decimal digits, or for 8 hex digits.
            var maxLValue = "F".repeat(sensorIdLength).toLong(16)
            var tvCreateIdTitleMax = maxLValue.toString().length
            if (!decByte) {
                tvCreateIdTitleMax = sensorIdLength
            }

            mBinding.tvCreateIdTitle.text = String.format(Locale.ENGLISH, getString(R.string.input_8_sensor_id), if (decByte) "${sensorIdLength} ~ $tvCreateIdTitleMax" else "${sensorIdLength}")

            mBinding.rvInput.layoutManager = StaggeredGridLayoutManager(6, StaggeredGridLayoutManager.VERTICAL)
            // The decimal keypad has no A to F keys; × is the delete key.
            val adapter = InputIdAdapter(requireActivity(), ArrayList<String>().also { if (decByte) it.addAll("1,2,3,4,5,×,6,7,8,9,0".split(",")) else it.addAll("1,2,3,4,5,×,6,7,8,9,0,A,B,C,D,E,F".split(",")) })
            adapter.isDec = decByte
            // appends the tapped key to the id, × removes the last character
            adapter.onItemClick = InputIdItemClickListener(mBinding, tvCreateIdTitleMax)
            mBinding.rvInput.adapter = adapter
            mBinding.rvInput.addItemDecoration(object : RecyclerView.ItemDecoration() {
                override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                    outRect.left = dp6 / 2
                    outRect.right = dp6 / 2
                    outRect.bottom = dpp
                }
            })
            dialog.setOnConfirmClickedListener { // 检测输入字符是否全字符
                val input = mBinding.tvSensorId.text.toString()

                // Checks in order that the input is not empty, not zero and at least
                // sensorIdLength characters long, and for decimal input that it is not above
                // maxLValue. Hex input passes once the length check is met.
                if (input.isNotEmpty()) {
                    val value = if (decByte) input.toLong() else input.toLong(16)
                    if (value == 0L) {
                        ToastUtil.show(String.format(getString(R.string.sensor_id_not_arrow_0)))
                    } else {
                        if (input.length < sensorIdLength) {
                            ToastUtil.show(String.format(getString(R.string.sensor_id_not_arrow_greater_s), sensorIdLength.toString()))
                        } else if (decByte) {
                            if (!input.isNullOrBlank() && input.toLong() > maxLValue) {
                                ToastUtil.show(String.format(getString(R.string.sensor_id_max), maxLValue.toString()))
                            } else {
                                showProgrammeHint(input)
                                dialog.dismiss()
                            }
                        } else {
                            showProgrammeHint(input)
                            dialog.dismiss()
                        }
                    }
                } else {
                    ToastUtil.show(String.format(getString(R.string.sensor_id_not_arrow_null)))
                }
            }
        }
        dialog.addContentView(contentView)
        dialog.show()
    }

    /**
     * Colours the first two characters green and leaves the rest plain; for example, AB1234
     * becomes a green AB followed by 1234. Strings shorter than two characters are returned
     * unstyled.
     */
    private fun formatSensorIdStartToHtmlString(sensorId : String) : Spanned {
        return StringBuilder().run {
            if (sensorId.length >= 2) {
                append("<font color='#00CC74'>")
                append(sensorId.substring(0, 2))
                append("</font>")
                append(sensorId.substring(2, sensorId.length))
            } else {
                append(sensorId)
            }
            val input = this@run.toString()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // FROM_HTML_MODE_LEGACY 直接把结果转化为Html
                Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(input)
            }
        }
    }

    /**
     * Ticking the box turns the reminder off: the saved flag is the negation of the check state,
     * stored under the programme or activate key by mode. The activate command is then sent for
     * the selected position.
     */
    private fun showActivateHint() {
        val dialog = CustomDialog(requireActivity(),getString(R.string.tip))
        dialog.setBackground(R.drawable.common_dialog_bg_white)
        val contentView: View =
            LayoutInflater.from(requireActivity()).inflate(com.zenmeno.tpms.R.layout.dialog_activate_hint, null, false)
        val mBinding = DataBindingUtil.bind<DialogActivateHintBinding>(contentView)
        if (mBinding != null) {
            mBinding.tvCheck.setOnClickListener{
                mBinding.ivCheck.setChecked(!mBinding.ivCheck.isChecked)
            }
            dialog.setOnConfirmClickedListener {
                if (isProgrammeMode) {
                    MmkvUtils.getInstance().saveProgrammeRemind(!mBinding.ivCheck.isChecked());
                } else {
                    MmkvUtils.getInstance().saveActivateRemind(!mBinding.ivCheck.isChecked());
                }
                vm.sendActivateCommand(entity?.firmware_id ?: 0, getSelectedEntity().position)
                dialog.dismiss()
            }
        }
        dialog.setCancelable(true)
        dialog.addContentView(contentView)
        dialog.show()
    }

    /**
     * Shows the id left-padded with zeros to 10 characters in decimal style, or to sensorIdLength
     * in hex. On confirm a decimal id is converted to hex, so 305419896 becomes 12345678. The
     * result is then sent through sendProgrammeCommand with 1 as its second argument.
     */
    private fun showProgrammeHint(sensorId : String) {
        val dialog = CustomDialog(requireActivity(),getString(R.string.tip))
        dialog.setBackground(R.drawable.common_dialog_bg_white)
        val contentView: View =
            LayoutInflater.from(requireActivity()).inflate(com.zenmeno.tpms.R.layout.dialog_programme_hint, null, false)
        val mBinding = DataBindingUtil.bind<DialogProgrammeHintBinding>(contentView)
        mBinding?.let {
            val decByte = MmkvUtils.getInstance().sensorIdShowStyle == 1
            it.ivHint.setImageResource(R.drawable.tpms_program_hint_usb)
            var s = String.format("%${if (decByte) "10" else sensorIdLength.toString()}s",sensorId.uppercase(Locale.ROOT)).replace(" ", "0")
            it.tvSensorId.text = s
            dialog.setOnConfirmClickedListener {
                if (decByte) {
                    s = sensorId.toLong().toString(16)
                }
                // %8s pads on the left with spaces, which the replace turns into zeros (1234
                // becomes 00001234); longer strings are left as they are.
                s = String.format("%8s",s).replace(" ", "0")
                vm.sendProgrammeCommand(entity?.firmware_id ?: 0, 1, s)
                dialog.dismiss()
            }
        }
        dialog.mBinding.tvConfirm.text = getString(R.string.start_programme)
        dialog.addContentView(contentView)
        dialog.show()
        dialog.setCancelable(true)

    }


    /**
     * Falls back to a fresh ActivateResult that belongs to no list when no row is selected, so
     * changes made to it are not kept.
     */
    fun getSelectedEntity() : ActivateResult {
        return tableDataList.find { it.isSelected } ?: run {
            ActivateResult()
        }
    }

    /**
     * Ignores the selected row, so only other rows count as holding the id.
     */
    fun existSensorID(newSensorId: Long) : Boolean {
        return tableDataList.find { !it.isSelected && it.sensorId == newSensorId } != null
    }

    fun autoSelectedNextItem() {
        tableDataList.forEachIndexed { index, it ->
            if (it.isSelected) {
                // The last row keeps the selection, and so does a row whose next row needs the
                // tire info UI.
                if (index+1 < tableDataList.size) {
                    val nextItem = tableDataList[index+1]
                    if (!TpmsUtil.getInstance().needShowTireInfoUi(nextItem)) {
                        it.isSelected = false
                        nextItem.isSelected = true
                        // Table rows carry positions index+1, so the next row's tire position is
                        // index+2.
                        setSelected(index+2)
                    }
                    return
                }
            }
        }
    }

    /**
     * Copies the saved id, temperature and pressure display styles into every row, then redraws
     * both lists unless refreshUI is false.
     */
    fun refreshUnit(refreshUI: Boolean = true) {
        tableDataList.forEach {
            it.idShowStyle = MmkvUtils.getInstance().getSensorIdShowStyle()
            it.temperatureShowStyle = MmkvUtils.getInstance().getTemperatureShowStyle()
            it.pressureShowStyle = MmkvUtils.getInstance().getPressureShowStyle()
        }
        if (refreshUI) {
            mBinding.rv.adapter?.notifyDataSetChanged()
            mBinding.tableRv.adapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Registers the USB data listener again each time the screen resumes.
        vm.setOnUsbcomDataReceivedListener()
    }

    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.fragment_activate_or_programme_usb
    }

    /**
     * Any new loading message first closes the tip dialog and both programme dialogs.
     */
    override fun setLoadingMsg(msg: String?) {
        tipDialog?.dismiss()
        programmeLoadingDialog?.dismiss()
        programmeLoadingDialog2?.dismiss()
        super.setLoadingMsg(msg)
    }

    override fun showLoading() {
        tipDialog?.dismiss()
        programmeLoadingDialog?.dismiss()
        programmeLoadingDialog2?.dismiss()
        super.showLoading()
    }

    override fun onDestroy() {
        super.onDestroy()
        saveReport()
    }

    /**
     * Builds a report from every table row and passes it to insertReport on the IO dispatcher,
     * then writes a PDF. When the PDF is created, a seal image is stamped onto page 1.
     */
    private fun saveReport() {
        val reportInfo: ReportInfo = vm.createReportInfo(requireActivity() as Activity, oe, tableDataList)
        MainScope().launch(Dispatchers.IO) {
            insertReport(reportInfo)
        }

        val r = PDFReportsUtils().createPdfReportNormal(context, reportInfo, isOE)
        if (r) {
            val pdfInputStream: InputStream = FileInputStream(File(reportInfo.pdfFileName))
            val reader: PdfReader = PdfReader(pdfInputStream)
            val stamper: PdfStamper = PdfStamper(reader, FileOutputStream(reportInfo.pdfFileName))

            val pdfImage: Image = Image.getInstance(PDFSignatureTool.Bitmap2Bytes(
                PDFSignatureTool.drawableToBitmap(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.report_seal
                    )
                )
            ))
            val overContent: PdfContentByte = stamper.getOverContent(1)

            // Scales the seal to two thirds of its natural size, since 1/1.5 is about 0.67.
            pdfImage.scaleToFit(pdfImage.plainWidth/1.5f, pdfImage.plainHeight/1.5f)

            val pageRectangle: Rectangle = stamper.reader.getPageSizeWithRotation(1)

            val pageHeight: Float = pageRectangle.height
            val pageWidth: Float = pageRectangle.width

            // Places the seal 20 points from the right edge, with its bottom edge at half the page
            // height; PDF coordinates start at the bottom-left corner.
            pdfImage.setAbsolutePosition(
                pageWidth - 20 - pdfImage.scaledWidth,
                pageHeight/2
            )
            overContent.addImage(pdfImage)

            // Closing the stamper writes the stamped content to the output file.
            stamper.close()
            reader.close()
        }
    }
}

/*
 * Drives USB activation, and in programme mode programming, of a vehicle's tire sensors, keeping
 * one ActivateResult row per tire position. The rows are shown three ways: highlighted car images,
 * a grid built by ActivateAndProgrammeAdapterUsb, and a table built by ActivateTableAdapter. All
 * three follow the isSelected flag held in tableDataList. The fragment observes LiveData from
 * SendCommandUsbViewModel2. Activation results are written into the selected row, duplicates are
 * rejected and the selection moves on, while programme progress codes drive two loading dialogs.
 * Mode and vehicle fields must be set through getInstance before initView runs, because initView
 * and the lazy table adapter read them once.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmeno.tpms.TpmsApplication
import com.zenmeno.tpms.databinding.DialogActivateHintBinding
import com.zenmeno.tpms.databinding.DialogProgrammeBinding
import com.zenmeno.tpms.databinding.DialogRingProgreesBinding
import com.zenmeno.tpms.databinding.FragmentActivateOrProgrammeUsbBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateTableAdapter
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

class ActivateFragmentUsb :
    BaseFragment<FragmentActivateOrProgrammeUsbBinding, SendCommandUsbViewModel2>() {
    /**
     * Switches between activation-only and programming UI: it picks the header titles, hides the
     * auto and copy create buttons when false, and gates all handling of programmeLoadingMsg.
     */
    var isProgrammeMode: Boolean = false

    /**
     * When true, six rows are always built, the car diagram is hidden and the rows keep their
     * natural order.
     */
    var isOE = false

    /**
     * Reset to false on every activation click and after every activation result; while true, an
     * incoming ID is moved into sensorOldId and sensorId becomes -999.
     */
    private var isOldSensorId = false
    private var tipDialog: CommonDialog? = null
    /**
     * Rows in natural 1..n order for the grid, filled only for non-OE vehicles with 4 to 6 tires;
     * it holds the same objects as tableDataList, so an edit to one shows in both.
     */
    private val uiDataList: ArrayList<ActivateResult> = arrayListOf()
    /**
     * Rows in table order; it is the source of truth for which tire is selected and which sensor
     * IDs are already taken.
     */
    private val tableDataList: ArrayList<ActivateResult> = arrayListOf()
    private var tableHeaderEntity: ActivateResult? = null
    /**
     * Column count of the grid; UI tire cells take one column, so two sit side by side.
     */
    private val spanSize = 2
    private var entity: TpmsMenuAll? = null
    /**
     * Tire count of the vehicle, taken from the last decimal digit of entity.wheel in getInstance;
     * it stays 4 when wheel is null.
     */
    private var VEHICLE_TYPE = 4
    //完整ID长度(一个字节两个字符ID)
    private var sensorIdLength = 8
    //ID开头字符
    private var sensorIdStart = ""

    var dp20 = SystemUtil.dp2px(20f)
    var dp6 = SystemUtil.dp2px(6f)
    var dp1 = SystemUtil.dp2px(1f)
    /**
     * Built on first access inside initView, so it captures isProgrammeMode and sensorIdLength as
     * getInstance left them; later changes to either do not reach the adapter.
     */
    private val tableAdapter: ActivateTableAdapter by lazy {
        ActivateTableAdapter(isProgrammeMode, sensorIdLength)
    }

    /**
     * Function value that forwards a 1-based tire position to setSelected, which updates the car
     * image highlight.
     */
    val a: (Int) -> Unit = { setSelected(it) }

    companion object {
        /**
         * Sets the mode flags and entity as plain fields on a new instance, then derives
         * VEHICLE_TYPE and sensorIdLength from the entity when those values are present.
         */
        fun getInstance(isProgrammeMode: Boolean, isOE: Boolean, entity: TpmsMenuAll?)
                :
                ActivateFragmentUsb {
            val fragment = ActivateFragmentUsb()
            fragment.isProgrammeMode = isProgrammeMode
            fragment.isOE = isOE
            fragment.entity = entity
            if (entity?.wheel != null) {
                // Keeps only the units digit, e.g. wheel 16 gives 6 and wheel 24 gives 4.
                fragment.VEHICLE_TYPE = entity.wheel!! % 10
            }
            if (entity?.id_byte != null) {
                // Integer division by 4, e.g. id_byte 32 gives 8 ID characters; a value below 4
                // gives 0.
                fragment.sensorIdLength = entity.id_byte!! / 4
            }

            return fragment
        }
    }

    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.fragment_activate_or_programme_usb
    }

    //显示"处理中"弹框2
    private var programmeLoadingDialog: CustomDialog? = null

    /**
     * The dialog is built only when none exists, so msg is used at creation alone; later calls
     * while it exists only call show again.
     */
    private fun showProgrammeLoading(msg: String) {
        if (programmeLoadingDialog == null) {
            programmeLoadingDialog = CustomDialog(requireActivity(), msg)
            val view = LayoutInflater.from(requireActivity())
                .inflate(com.zenmeno.tpms.R.layout.dialog_programme, null, false)
            val bind = DataBindingUtil.bind<DialogProgrammeBinding>(view)
            bind?.apply {
                (pb.drawable as AnimationDrawable).start()
            }
            programmeLoadingDialog?.hideCancel()
            programmeLoadingDialog?.hideConfirm()
            programmeLoadingDialog?.addContentView(view)
            // Clearing the field on dismiss makes the next call build a fresh dialog with the new
            // message.
            programmeLoadingDialog?.setOnDismissListener {
                programmeLoadingDialog = null
            }
        }
        programmeLoadingDialog?.show()
    }

    //显示"处理中"弹框3
    private var programmeLoadingDialog2: CustomDialog? = null
    private var tvProgrammeLoading2: TextView? = null
    private var semicircleView: SemicircleView? = null

    /**
     * Unlike showProgrammeLoading, it rewrites the text and ring progress on every call, so it can
     * be called repeatedly with a rising progress value.
     */
    fun showProgrammeLoading2(msg: String, progress: Float) {
        if (programmeLoadingDialog2 == null) {
            programmeLoadingDialog2 =
                CustomDialog(requireActivity(), getString(R.string.title_programming))
            val view = LayoutInflater.from(requireActivity())
                .inflate(com.zenmeno.tpms.R.layout.dialog_ring_progrees, null, false)
            val bind = DataBindingUtil.bind<DialogRingProgreesBinding>(view)
            bind?.apply {
                tvProgrammeLoading2 = tvMsg
                semicircleView = pb
            }
            programmeLoadingDialog2?.hideCancel()
            programmeLoadingDialog2?.hideConfirm()
            programmeLoadingDialog2?.addContentView(view)
            // Dropping the reference along with the views lets the next call inflate a new layout.
            programmeLoadingDialog2?.setOnDismissListener {
                programmeLoadingDialog2 = null
            }
        }
        tvProgrammeLoading2?.text = msg
        semicircleView?.setProgress(progress)
        programmeLoadingDialog2?.show()
    }

    /**
     * Sets up the car background, observers, row data, both lists and the click handlers, in that
     * order.
     */
    override fun initView() {
        when (VEHICLE_TYPE) {
            5 -> mBinding.tpmsCarBg.setImageResource(R.drawable.tpms_car_bg_five)
            6 -> mBinding.tpmsCarBg.setImageResource(R.drawable.tpms_car_bg_six)
            else -> mBinding.tpmsCarBg.setImageResource(R.drawable.tpms_car_bg)
        }

        // The ID prefix is the two characters at index 58 and 59 of the firmware's activate
        // string, upper-cased; shorter or missing strings leave it empty.
        entity?.firmware_id?.run {
            val activateStr = TpmsUtil.instance.activateMap[this]
            if (activateStr != null && activateStr.length >= 60) {
                sensorIdStart = activateStr.substring(58, 60).uppercase()
            }
        }

        // A null upload result is treated as success and is routed through tipDialogMsg, so it
        // gets the same dialog handling as other tips.
        vm.uploadFailProgrammeResult.observe(this) {
            if (it == null) {
                vm.tipDialogMsg.postValue(
                    Pair(
                        TpmsApplication.context.getString(R.string.feedback_success),
                        false
                    )
                )
            }
        }

        vm.loadingMsg.observe(this) {
            setLoadingMsg(it)
        }

        vm.toastMsg.observe(this) {
            ToastUtil.show(it)
        }

        // Every tip turns the sensor light command off, shows the message, closes loading dialogs
        // inside showTipDialog and redraws the grid.
        vm.tipDialogMsg.observe(this) {
            vm.sendLightCommand(false)
            showTipDialog(it.first, false)
            mBinding.rv.adapter?.notifyDataSetChanged()
        }

        // Codes: 1 searching, 2 to 5 programming, 6 exiting boot mode, 7 closes the ring and shows
        // a wait message, 8 closes both dialogs; any other code leaves msg empty.
        vm.programmeLoadingMsg.observe(this) {
            if (isProgrammeMode) {
                var msg: String = ""
                when (it) {
                    1 -> msg = getString(R.string.searching_sensor)
                    2 -> msg = getString(R.string.is_programming_please_wait)
                    3 -> msg = getString(R.string.is_programming_please_wait)
                    4 -> msg = getString(R.string.is_programming_please_wait)
                    5 -> msg = getString(R.string.is_programming_please_wait)
                    6 -> msg = getString(R.string.exiting_boot_mode)
                    7 -> {
                        programmeLoadingDialog2?.dismiss()
                        msg = getString(R.string.programme_wait)
                    }

                    8 -> {
                        programmeLoadingDialog2?.dismiss()
                    }
                }
                // An unknown code, which leaves msg blank, closes every loading dialog; code 8 is
                // excluded because it has no message by design and is handled below.
                if (msg.isBlank() && it != 8) {
                    dismissLoading()
                    programmeLoadingDialog2?.dismiss()
                    programmeLoadingDialog?.dismiss()
                } else {
                    // Codes 1 to 4 and 7 use the plain animated dialog, while 5 and 6 switch to
                    // the ring dialog.
                    if (it != 5 && it != 6) {
                        if (it != 8) {
                            showProgrammeLoading(msg)
                        } else {
                            programmeLoadingDialog?.dismiss()
                            programmeLoadingDialog2?.dismiss()
                        }
                    } else {
                        // For code 5 progress is bytes sent over total, as a percentage, e.g.
                        // index 512 of a 2048-length programmeData gives 25; code 6 pins it at
                        // 100.
                        val progress: Float = if (it == 5) {
                            (vm.nowPackageBytesIndex * 100).toFloat() / vm.programmeData.length
                        } else {
                            100f
                        }
                        programmeLoadingDialog?.dismiss()
                        showProgrammeLoading2(msg, progress)
                    }
                }
            }
        }


        // Writes a sensor reply into the selected row; a null reply marks the selected row failed.
        vm.activateResult.observe(this) {
            if (it != null) {
                val selectedEntity = getSelectedEntity()
                // The check skips the selected row, so reading the same sensor again on the same
                // tire is not a duplicate; a match on another tire fails this one.
                if (existSensorID(it.sensorId)) {
                    vm.sendLightCommand(false)
                    selectedEntity.isFail = true
                    selectedEntity.errorMsg = getString(R.string.sensor_id_repeated)
                } else {
                    vm.sendLightCommand(null)
                    // The received ID is stored as the old ID, and -999 in sensorId marks that no
                    // new ID is assigned yet.
                    if (isOldSensorId) {
                        it.sensorOldId = it.sensorId
                        it.sensorId = -999
                    } else {
                        // Keeps the row's previous ID as the old one; if that ID is negative, such
                        // as the -999 marker, the older sensorOldId is carried forward instead.
                        it.sensorOldId =
                            if (selectedEntity.sensorId < 0) selectedEntity.sensorOldId else selectedEntity.sensorId
                    }

                    selectedEntity.copyValue(it)
                    autoSelectedNextItem()
                    // Pushes the result to the host activity so its other page can mirror the same
                    // position.
                    if (getActivity() is ActivateAndProgrammeActivity) {
                        (getActivity() as ActivateAndProgrammeActivity).synchronizationActivateInfoToProgramme(
                            it
                        )
                    }
                }
                mBinding.rv.adapter?.notifyDataSetChanged()
                mBinding.tableRv.adapter?.notifyDataSetChanged()
                // The table adapter is set in initView, so a non-null result returns here; the
                // failure steps below run for a null result.
                if (mBinding.tableRv.adapter != null) {
                    dismissLoading()
                    isOldSensorId = false
                    return@observe
                }
            }
            vm.sendLightCommand(false)
            getSelectedEntity().isFail = true
            mBinding.rv.adapter?.notifyDataSetChanged()
            mBinding.tableRv.adapter?.notifyDataSetChanged()
            dismissLoading()
            isOldSensorId = false
        }

        // Resends activation for the selected position with the extra flag set to true.
        vm.needActivate.observe(this) {
            vm.sendActivateCommand(entity?.firmware_id ?: 0, getSelectedEntity().position, true)
        }

        val datas: ArrayList<ActivateResult> = ArrayList()
        //添加UI数据
        val tirePos = if (isOE) 6 else VEHICLE_TYPE
        for (i in 1..tirePos) {
            val tireEntity = ActivateResult()
            tireEntity.position = i
            tireEntity.positionTitle = "$i"
            // Position 1 starts selected, so getSelectedEntity has a row before any user action.
            if (i == 1) {
                tireEntity.isSelected = true
                setSelected(1)
            }
            datas.add(tireEntity)
        }

        if (isOE) {
            mBinding.clCar.visibility = View.GONE
            tableDataList.addAll(datas)
        } else {
            // For 4 to 6 tires the table takes rows in order 1, then odd indices upward, then even
            // indices downward, with positions renumbered to table order.
            if (datas.size in 4..6) {
                uiDataList.addAll(datas)
                // walk the odd indices upwards, then the even indices back down to 0
                var index = 1
                var offset = 2
                while (index >= 0) {
                    // Past the end, index drops by one and offset turns negative, e.g. with 6 rows
                    // index 7 becomes 6 and then 4. With 5 rows index 5 goes to 2, so index 4 is
                    // skipped.
                    if (index > datas.size - 1) {
                        offset = -2
                        index--
                    } else {
                        val data = datas[index]
                        // Rewrites position on the shared object, so the grid rows are renumbered
                        // too, while positionTitle keeps the original number.
                        data.position = if (index == 0) 1 else tableDataList.size + 2
                        context?.apply {
                            TpmsUtil.instance.initTirePositionName(this, data, VEHICLE_TYPE)
                        }
                        if (index == 0) {
                            tableDataList.add(0, data)
                            break
                        } else {
                            tableDataList.add(data)
                        }
                    }
                    index += offset
                }
                // With 5 rows the downward walk skips the last one, so it is appended here and
                // keeps its original position 5.
                if (datas.size % 2 == 1) {
                    val data = datas.last()
                    context?.apply {
                        TpmsUtil.instance.initTirePositionName(this, data, VEHICLE_TYPE)
                    }
                    tableDataList.add(data)
                }
            } else {
                // Other counts keep natural order and numbering.
                tableDataList.addAll(datas)
            }
        }

        //添加表格头数据
        val headerData = ActivateResult()
        if (isProgrammeMode) {
            headerData.sensorIdTitle = getString(R.string.new_id)
            headerData.oldSensorIdTitle = getString(R.string.old_id)
        } else {
            headerData.sensorIdTitle = getString(R.string.id)
        }
        headerData.pressureTitle = getString(R.string.pressure)
        headerData.temperatureTitle = getString(R.string.temperature)
        headerData.electricTitle = getString(R.string.battery)
        this.tableHeaderEntity = headerData

        mBinding.rv.apply {
            // Cells of type ITEM_UI take one of the two columns; headers, table rows, ITEM_UI_5
            // and unknown types take the full width.
            layoutManager = GridLayoutManager(this@ActivateFragmentUsb.context, spanSize).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        mBinding.rv.adapter?.also {
                            if (it is ActivateAndProgrammeAdapterUsb) {
                                return when (it.getItemViewType(position)) {
                                    it.ITEM_UI -> 1
                                    it.ITEM_UI_5 -> spanSize
                                    it.ITEM_TABLE_HEADER -> spanSize
                                    it.ITEM_TABLE -> spanSize
                                    else -> spanSize
                                }
                            }
                        }
                        return spanSize
                    }
                }
            }
        }

        // Called with false because no adapter is attached yet; it only copies the stored display
        // styles into the rows.
        refreshUnit(false)

        mBinding.tableRv.apply {
            layoutManager = LinearLayoutManager(context)
            // The table gets its own header as item 0, then a new list holding the same row
            // objects; field edits show after notify, but rows added to tableDataList later do
            // not.
            tableAdapter.apply {
                //添加表头数据
                val headerDataTable = ActivateResult()
                headerDataTable.sensorIdTitle = getString(R.string.new_id)
                headerDataTable.oldSensorIdTitle = getString(R.string.old_id)
                headerDataTable.pressureTitle = getString(R.string.pressure)
                headerDataTable.temperatureTitle = getString(R.string.temperature)
                headerDataTable.electricTitle = getString(R.string.battery)
                addData(headerDataTable)
                addData(tableDataList.toMutableList())
            }
            adapter = tableAdapter
        }

        // Table clicks go through the grid adapter's selectedItem, so both lists share one
        // selection path; nothing happens while its table list is empty.
        tableAdapter.setOnTableItemClickListener {
            mBinding.rv.adapter?.also { rawAdapter ->
                if (rawAdapter is ActivateAndProgrammeAdapterUsb) {
                    if (rawAdapter.tableList.size > 0) {
                        LogUtil.e("agnb", it.positionTitle)
                        rawAdapter.selectedItem(it)
                    }
                }
            }
        }

        // The grid gets the header and both row lists; its select listener marks the table row
        // with that position, highlights the car image and redraws the table.
        mBinding.rv.adapter = ActivateAndProgrammeAdapterUsb(
            requireActivity(),
            uiDataList,
            this.tableHeaderEntity,
            tableDataList,
            isProgrammeMode,
            isOE,
            sensorIdLength
        ).apply {
            setSelectListener {
                tableDataList.forEach { entity ->
                    entity.isSelected = entity.position == it
                }
                setSelected(it)
                mBinding.tableRv.adapter?.notifyDataSetChanged()
            }
        }

        mBinding.rv.addItemDecoration(VehicleUiDecorationUsb())
        // Taps on a tire in the grid view use the same selectedItem path as table clicks.
        mBinding.rv.onTireClickedListener = {
            mBinding.rv.adapter?.also { rawAdapter ->
                if (rawAdapter is ActivateAndProgrammeAdapterUsb) {
                    rawAdapter.selectedItem(it)
                }
            }
        }

        if (!isProgrammeMode) {
            mBinding.tvActivateOrManualCreate.text = getString(R.string.activate)
            mBinding.tvAutoCreate.visibility = View.GONE
            mBinding.tvCopyCreate.visibility = View.GONE
        }
        // When the reminder setting is on, the hint dialog sends the command after confirmation;
        // otherwise it goes at once, with firmware id 0 when the entity has none.
        mBinding.tvActivateOrManualCreate.setOnClickListener {
            SystemUtil.preventMultipleClick(it)
            isOldSensorId = false
            if (MmkvUtils.getInstance().getActivateRemind()) {
                showActivateHint()
            }else{
                vm.sendActivateCommand(entity?.firmware_id ?: 0, getSelectedEntity().position)
            }

        }

        // Six positions map lf, rf, rr, rr2, lr, lr2 to 1 to 6, matching the type 6 branch of
        // setSelected; the st image is hidden.
        if (tirePos == 6) {
            mBinding.st.visibility = View.GONE
            val lfs = arrayListOf<ImageView>(
                mBinding.lf,
                mBinding.rf,
                mBinding.rr,
                mBinding.rr2,
                mBinding.lr,
                mBinding.lr2
            )
            lfs.forEachIndexed { index, imageView ->
                imageView.setOnClickListener {
                    setSelected(index + 1)
                    tableDataList.forEach { entity ->
                        entity.isSelected = entity.position == index + 1
                        mBinding.tableRv.adapter?.notifyDataSetChanged()
                        mBinding.rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        } else {
            // Here images map lf, rf, rr, lr, st to 1 to 5; with 4 tires the st image is hidden
            // too, and the second rear pair is always hidden.
            if (tirePos == 4) {
                mBinding.st.visibility = View.GONE
            }
            mBinding.rr2.visibility = View.GONE
            mBinding.lr2.visibility = View.GONE
            val lfs = arrayListOf<ImageView>(
                mBinding.lf,
                mBinding.rf,
                mBinding.rr,
                mBinding.lr,
                mBinding.st
            )
            lfs.forEachIndexed { index, imageView ->
                imageView.setOnClickListener {
                    setSelected(index + 1)
                    tableDataList.forEach { entity ->
                        entity.isSelected = entity.position == index + 1
                        mBinding.tableRv.adapter?.notifyDataSetChanged()
                        mBinding.rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    //提示消息页面
    private var dialog: ThemeColorDialog? = null
    /**
     * Builds the dialog once and reuses it; the text is replaced only when it is not showing, so a
     * second message sent while it is open is dropped. Loading dialogs are closed on the UI
     * thread.
     */
    fun showTipDialog(msg: String, needFeedback: Boolean = false) {
        if (dialog == null) {
            dialog = ThemeColorDialog(requireActivity()).setTitle(getString(R.string.tip))
                .setContentText(msg).setNoBtnVisible(View.GONE)
                .setButtonListener(object : ThemeColorDialog.ButtonListener() {
                    override fun onClickYes() {
                        tipDialog?.dismiss()
                        dialog?.dismiss()
                    }
                })
        }
        dialog?.apply {
            if (!isShowing) {
                setTitle(getString(R.string.tip))
                    ?.setContentText(msg)?.show()
            }
        }
        requireActivity().runOnUiThread {
            dismissLoading()
            programmeLoadingDialog?.dismiss()
            programmeLoadingDialog2?.dismiss()
        }
    }

    /**
     * Clears every image, then lights the one mapped to position for the current VEHICLE_TYPE.
     * Type 4 lights lr for 4; other types light st for 5. Out-of-range positions leave nothing
     * lit.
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
            }

            4 -> when (position) {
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

            else -> {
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
    }

    /**
     * Unlike existSensorID, this check includes the selected row and scans the whole list.
     */
    private fun haveExistSensorId(newSensorId: Long): Boolean {
        var have = false
        tableDataList.forEach {
            if (it.sensorId == newSensorId) {
                have = true
            }
        }
        return have
    }

    /**
     * Builds a report from the entity and all table rows and uploads it; the result comes back
     * through uploadFailProgrammeResult.
     */
    fun showFeedbackDialog(msg: String = getString(R.string.feedback_hint)) {
        dismissLoading()
        val feedbackDialog = CommonDialog(requireActivity(), getString(R.string.tip), msg)
        feedbackDialog.setOnConfirmClickedListener {
            setLoadingMsg(getString(R.string.uploading_feedback_info))
            vm.uploadFailProgramme(
                vm.translationUploadInfo(
                    vm.createReportInfo(requireActivity(), entity, tableDataList)
                )
            )
            feedbackDialog.dismiss()
        }
        feedbackDialog.show()
    }

    /**
     * Copies the result into the first row whose position matches, then redraws both lists; with
     * no match nothing changes.
     */
    fun synchronizationActivateInfoToProgramme(activateResult: ActivateResult) {
        for (result in tableDataList) {
            if (result.position != activateResult.position) {
                continue
            }
            result.copyValue(activateResult)
            mBinding.rv.adapter?.notifyDataSetChanged()
            mBinding.tableRv.adapter?.notifyDataSetChanged()
            break
        }
    }

    private var activateHintDialog: CustomDialog? = null
    /**
     * A new dialog is built on every call. A ticked box saves false, so the reminder stops; in
     * programme mode the choice goes to the programme reminder, otherwise to the activate
     * reminder.
     */
    private fun showActivateHint() {
        activateHintDialog =
            CustomDialog(
                requireActivity(),
                getString(R.string.tip)
            )
        activateHintDialog?.setBackground(R.drawable.common_dialog_bg_white)
        val view = LayoutInflater.from(requireActivity())
            .inflate(com.zenmeno.tpms.R.layout.dialog_activate_hint, null, false)
        val bind = DataBindingUtil.bind<DialogActivateHintBinding>(view)
        view?.apply {
            bind?.apply {
                tvCheck.setOnClickListener {
                    ivCheck.isChecked = !ivCheck.isChecked
                }
                activateHintDialog?.setOnConfirmClickedListener {
                    if (isProgrammeMode) {
                        MmkvUtils.getInstance().saveProgrammeRemind(!ivCheck.isChecked)
                    } else {
                        MmkvUtils.getInstance().saveActivateRemind(!ivCheck.isChecked)
                    }
                    vm.sendActivateCommand(entity?.firmware_id ?: 0, getSelectedEntity().position)
                    activateHintDialog?.dismiss()
                }
            }
        }

        activateHintDialog?.apply {
            setCancelable(true)
            addContentView(view)
            show()
        }
    }


    /**
     * Returns the first selected table row; with none, a fresh unattached ActivateResult is
     * returned, so writes to it never reach the lists.
     */
    fun getSelectedEntity(): ActivateResult {
        tableDataList.forEach {
            if (it.isSelected) {
                return it
            }
        }
        return ActivateResult()
    }

    /**
     * Returns true at the first unselected row holding newSensorId; the selected row is skipped so
     * the tire being activated can keep its own ID.
     */
    fun existSensorID(newSensorId: Long): Boolean {
        var have = false
        tableDataList.forEach {
            if (!it.isSelected && it.sensorId == newSensorId) {
                have = true
                return have
            }
        }
        return have
    }

    /**
     * Moves the selection to the next table row only when needShowTireInfoUi is false for it. At
     * the last row it stays put. index+2 is the next row's 1-based position because table
     * positions follow table order.
     */
    fun autoSelectedNextItem() {
        tableDataList.forEachIndexed { index, activateResult ->
            if (activateResult.isSelected) {
                if (index + 1 < tableDataList.size) {
                    val nextEntity = tableDataList[index + 1]
                    if (!TpmsUtil.instance.needShowTireInfoUi(nextEntity)) {
                        activateResult.isSelected = false
                        nextEntity.isSelected = true
                        setSelected(index + 1 + 1)
                    }
                }
                return
            }
        }
    }

    /**
     * Copies the stored ID, temperature and pressure display styles into every row, then redraws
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

    /**
     * Registers the USB data listener on every resume so replies reach this screen's view model.
     */
    override fun onResume() {
        super.onResume()
        vm.setOnUsbcomDataReceivedListener()
    }

    /**
     * The programme dialogs are closed first so only the base loading message is on screen.
     */
    override fun setLoadingMsg(msg: String?) {
        programmeLoadingDialog?.dismiss()
        programmeLoadingDialog2?.dismiss()
        super.setLoadingMsg(msg)
    }

    /**
     * Same rule as setLoadingMsg: programme dialogs close before the base loading view shows.
     */
    override fun showLoading() {
        programmeLoadingDialog?.dismiss()
        programmeLoadingDialog2?.dismiss()
        super.showLoading()
    }
}

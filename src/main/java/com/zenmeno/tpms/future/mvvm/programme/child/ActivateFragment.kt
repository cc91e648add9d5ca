/*
 * Shows one entry per tire in two views at once: a car diagram with clickable tire icons plus a
 * list adapter, and a table whose rows are the same ActivateResult objects in a reordered
 * sequence. initView builds the entries, reorders and renumbers them for the table, then wires
 * tire clicks, list selection and table clicks so that they all move one shared selection and send
 * it to the view model. View model observers write activation results, cancellations and
 * device-side selections into the matching table row and refresh both views. Activation results
 * are also passed to the hosting ProgrammeActivity when it is that type.
 */
package com.zenmeno.tpms.future.mvvm.programme.child

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.ActivateAndProgrammeAdapter
import com.zenmeno.tpms.databinding.FragmentActivateBinding
import com.zenmeno.tpms.db.bean.TpmsMenuAll
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.future.mvvm.programme.main.ProgrammeActivity
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.widget.CustomDialog
import com.venu.tpms.R.drawable as BResDrawable
import com.venu.tpms.R.string as BResString

class ActivateFragment :
    BaseFragment<FragmentActivateBinding, ActivateViewModel>() {

    private var activateHintDialog: CustomDialog? = null

    /**
     * Set by the activateStart observer and cleared after the next activation result, so only the
     * first result after a start advances the selection to the next tire.
     */
    private var isActivated =false

    companion object {
        /**
         * Sets isOE and entity before the fragment is shown; the lazy properties below read entity
         * on first access and keep that value.
         */
        fun getInstance(isOE: Boolean, entity: TpmsMenuAll?): ActivateFragment {
            val fragment = ActivateFragment()
            fragment.isOE = isOE
            fragment.entity = entity
            return fragment
        }
    }

    var isOE = false
    var entity: TpmsMenuAll? = null

    /**
     * Filled only in the non-OE branch with 4 to 6 tires, and passed to the list adapter; in every
     * other case that adapter gets an empty list.
     */
    private val uiDataList = ArrayList<ActivateResult>()
    /**
     * Rows shown in the table after the title row; each row's position is its table order, and
     * observers find rows by that position.
     */
    private val tableDataList = ArrayList<ActivateResult>()

    private val spanSize = 2

    private val firmwareId: Int? by lazy {
        entity?.firmware_id
    }

    private val vehicleType: Int by lazy {
        // Takes the last decimal digit of wheel, so a wheel value of 15 gives 5 tires; with no
        // entity it falls back to 4.
        entity?.wheel?.rem(10) ?: 4
    }

    private val sensorIdLength: Int by lazy {
        // Divides id_byte by 4, so 32 gives 8; with no entity it falls back to 8.
        entity?.id_byte?.div(4) ?: 8
    }

    private val tableAdapter: ActivateTableAdapter by lazy { // 活化页面表格列表adapter
        ActivateTableAdapter(false, sensorIdLength)
    }


    override fun initView() {

        // Shadows the field of the same name; the field is filled from this list only in the 4 to
        // 6 tire branch.
        val uiDataList = ArrayList<ActivateResult>()
        // OE mode always uses 6 here, and the lambdas below capture this local value, while
        // setSelected reads the lazy property.
        val vehicleType = if (isOE) 6 else this.vehicleType
        mBinding.tpmsCarBg.run {
            context?.let {
                when (vehicleType) {
                    5 -> {
                        setImageResource(BResDrawable.tpms_car_bg_five)
                    }
                    6 -> {
                        setImageResource(BResDrawable.tpms_car_bg_six)
                    }
                    else -> {
                        setImageResource(BResDrawable.tpms_car_bg)
                    }
                }
            }
        }
        // Builds entries numbered 1..vehicleType, with only the first one preselected.
        for (i in 1..vehicleType) {
            val entity = ActivateResult()
            entity.position = i
            entity.positionTitle = i.toString()
            if (i == 1) {
                entity.isSelected = true
            }
            uiDataList.add(entity)
        }

        if (isOE) {
            mBinding.clCar.visibility = View.GONE
            this.tableDataList.addAll(uiDataList)
        } else {
            // 手动排序，组装表格数据list
            if (uiDataList.size in 4..6) {
                // 4，5，6轮胎情况下
                this.uiDataList.addAll(uiDataList)
                // Walks the odd indices upward, then the even indices downward. For 6 tires the
                // table order is indices 0,1,3,5,4,2, and they are renumbered 1 to 6.
                var loopIndex = 1
                var tag = 2
                while (loopIndex >= 0) {
                    // Past the end, the walk turns back: from 7 with 6 tires it goes to 4, and
                    // from 5 with 4 or 5 tires it goes to 2. With 5 tires this skips the last
                    // index, which is added after the loop.
                    if (loopIndex > uiDataList.size - 1) {
                        // 越界后改为反向遍历
                        tag = -2
                        loopIndex--
                        loopIndex += tag
                        continue
                    }
                    val activateResult = uiDataList[loopIndex]
                    // Gives each entry the row number it is about to take. Index 0 is inserted
                    // first at the end of the walk, so it is fixed to 1 and the others count from
                    // 2.
                    activateResult.position = if (loopIndex == 0) 1 else this.tableDataList.size + 2

                    // Called after the renumbering, so TpmsUtil receives each entry with its final
                    // table position.
                    context?.let {
                        TpmsUtil.getInstance().initTirePositionName(
                            it, activateResult, vehicleType
                        )
                    }
                    // Index 0 goes to the front of the table and ends the walk.
                    if (loopIndex == 0) {
                        tableDataList.add(0, activateResult)
                        break
                    }
                    tableDataList.add(activateResult)

                    loopIndex += tag
                }
                // 轮胎数为奇数时，放置最后一个
                if (uiDataList.size % 2 == 1) {
                    // With 5 tires this entry is skipped by the walk, so it keeps its original
                    // position 5 and becomes the last row.
                    val sixIndexActivateResult = uiDataList.last()

                    context?.let {
                        TpmsUtil.getInstance().initTirePositionName(
                            it, sixIndexActivateResult, vehicleType
                        )
                    }
                    tableDataList.add(sixIndexActivateResult)
                }
            } else {
                tableDataList.addAll(uiDataList)
            }
        }
        mBinding.tableRv.run {
            layoutManager = LinearLayoutManager(
                context, RecyclerView.VERTICAL, false
            )

            // The first adapter row holds only column titles, so data rows start at adapter index
            // 1.
            this.adapter = tableAdapter.apply {
                val titleData = ActivateResult().apply {
                    sensorIdTitle = getString(BResString.id)
                    pressureTitle = getString(BResString.pressure)
                    temperatureTitle = getString(BResString.temperature)
                    electricTitle = getString(BResString.battery)
                }
                addData(titleData)
                // toMutableList copies the list but keeps the same entry objects, so the
                // observers' changes to tableDataList entries appear after notifyDataSetChanged.
                addData(tableDataList.toMutableList())
            }

        }
        refreshUnit()
        mBinding.rv.run {
            adapter = ActivateAndProgrammeAdapter(requireActivity(), this@ActivateFragment.uiDataList, isOE, sensorIdLength).also {
                // Selecting in the list sends the position to the view model, marks the table row
                // with that position and lights the matching tire icon.
                it.setSelectListener {
                    vm.sendSelectTire(it)
                    tableDataList.forEach { tableData->
                        tableData.isSelected = tableData.position==it
                    }
                    setSelected(it)
                    mBinding.tableRv.adapter?.notifyDataSetChanged()
                }
            }
        }

        // 轮胎点击事件
        mBinding.rv.onTireClickedListener = {
            val adapter = mBinding.rv.adapter
            if (adapter is ActivateAndProgrammeAdapter) {
                adapter.selectedItem(it)
            }
            tableAdapter.selectedItem(it)
        }
        // Only acts when the table has rows; it moves the list selection to the clicked entry.
        tableAdapter.setOnTableItemClickListener { result ->

            mBinding.tableRv.adapter?.let {
                if (it is ActivateTableAdapter && it.dataList.size > 0) {
                    LogUtil.e("agnb",result.positionTitle)
                    val adapter = mBinding.rv.adapter
                    if (adapter is ActivateAndProgrammeAdapter) {
                        adapter.selectedItem(result)
                    }
                }
            }

        }

        vm.activateStart.observe(this){
            isActivated=it
        }

        vm.activateResult.observe(this) {
            it?.let {
                LogUtil.e("agnb","isActivated $isActivated")
                // Marks the row with this position as the only selected row, which existSensorID
                // depends on next.
                val selectedEntity = getSelectedEntity(it.position)
                it.isSelected = true
                // The duplicate check runs only when isOnTop is set or the row already has the
                // same sensor ID; otherwise the result is copied in without that check.
                if (isOnTop || selectedEntity.sensorId == it.sensorId) {
                    // A duplicate only marks the row as failed; its values are not overwritten and
                    // the activity is not informed.
                    if (existSensorID(it.sensorId)) {
                        selectedEntity.isFail = true
                        selectedEntity.errorMsg = this.getString(BResString.sensor_id_repeated)
                    } else {
                        activity.let { activity ->
                            if (activity is ProgrammeActivity) {
                                activity.synchronizationActivateInfoToProgramme(it)
                            }
                        }
                        selectedEntity.copyValue(it)
                    }
                } else {

                    activity.let { activity ->
                        if (activity is ProgrammeActivity) {
                            activity.synchronizationActivateInfoToProgramme(it)
                        }
                    }
                    selectedEntity.copyValue(it)
                }

                // After a started activation, the selection moves on one tire. For 4 tires, a
                // result for tire 2 selects 3, and a result for tire 4 stays on 4.
                if (isActivated){
                    if (it.position !=vehicleType){
                        vm.sendSelectTire(it.position+1)
                        setSelected(it.position+1)
                    }else{
                        setSelected(vehicleType)
                        vm.sendSelectTire(vehicleType)
                    }
                }else{
                    setSelected(it.position)
                }
                tableDataList.forEach { activateEntity ->
                    activateEntity.isSelected = false
                    if (isActivated){
                        if (it.position!=vehicleType){
                            activateEntity.isSelected = activateEntity.position==it.position+1
                        }else{
                            activateEntity.isSelected = activateEntity.position==vehicleType
                        }
                    }else{
                        activateEntity.isSelected = activateEntity.position==it.position
                    }
                }
                // Cleared so that later results without a new start keep the selection on the
                // reported tire.
                isActivated=false
                mBinding.rv.adapter?.notifyDataSetChanged()
                mBinding.tableRv.adapter?.notifyDataSetChanged()
            }
        }
        //取消活化返回的结果
        vm.cancelActivateResult.observe(this){
            // Marks the cancelled tire's row as failed and passes that row to ProgrammeActivity.
            val selectedEntity = getSelectedEntity(it)
            selectedEntity.isSelected = true
            selectedEntity.isFail=true
            selectedEntity.errorMsg=this.getString(BResString.fail)
            activity.let { activity ->
                if (activity is ProgrammeActivity) {
                    activity.synchronizationActivateInfoToProgramme(selectedEntity)
                }
            }
            mBinding.tableRv.adapter?.notifyDataSetChanged()
            mBinding.rv.adapter?.notifyDataSetChanged()

        }

        // 设备端选中的轮胎位置
        vm.selectedTirePositionFromDevice.observe(this) {
            it?.let {
                // A position chosen on the device moves the table and car selection, but nothing
                // is sent back to the view model.
                tableDataList.forEach { activateEntity ->
                    activateEntity.isSelected = activateEntity.position == it
                }
                setSelected(it)
                mBinding.tableRv.adapter?.notifyDataSetChanged()
                mBinding.rv.adapter?.notifyDataSetChanged()

            }
        }

        // With 6 tires the icons lf, rf, rr, rr2, lr, lr2 map in that order to positions 1 to 6,
        // matching the 6-tire case in setSelected.
        if (vehicleType == 6) {
            mBinding.st.visibility = View.GONE
            listOf(
                mBinding.lf, mBinding.rf, mBinding.rr, mBinding.rr2, mBinding.lr, mBinding.lr2
            ).forEachIndexed { index, tire ->
                tire.setOnClickListener {
                    setSelected(index + 1)
                    vm.sendSelectTire(index + 1)
                    tableDataList.forEach { activateEntity ->
                        activateEntity.isSelected = activateEntity.position==index + 1
                        mBinding.tableRv.adapter?.notifyDataSetChanged()
                        mBinding.rv.adapter?.notifyDataSetChanged()
                    }
                }
            }

        } else {
            if (vehicleType == 4) {
                mBinding.st.visibility = View.GONE
            }
            mBinding.rr2.visibility = View.GONE
            mBinding.lr2.visibility = View.GONE
            // The five icons map to positions 1 to 5. With 4 tires st is hidden, so only the first
            // four can be clicked.
            listOf(
                mBinding.lf, mBinding.rf, mBinding.rr, mBinding.lr, mBinding.st
            ).forEachIndexed { index, tire ->
                tire.setOnClickListener {

                    setSelected(index + 1)
                    vm.sendSelectTire(index + 1)
                    tableDataList.forEach { activateEntity ->
                        activateEntity.isSelected = activateEntity.position==index + 1
                        mBinding.tableRv.adapter?.notifyDataSetChanged()
                        mBinding.rv.adapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    // 设置当前方向盘选中控件位置
    private fun setSelected(index: Int) {

        // Clears every icon first, so at most one tire looks selected; an index outside the mapped
        // range leaves none lit.
        mBinding.lf.isActivated = false
        mBinding.rf.isActivated = false
        mBinding.rr.isActivated = false
        mBinding.rr2.isActivated = false
        mBinding.lr.isActivated = false
        mBinding.lr2.isActivated = false
        mBinding.st.isActivated = false

        // Reads the lazy vehicleType, not the OE override of 6 used inside initView.
        if (vehicleType == 6) {
            when (index) {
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
        } else if (vehicleType == 4) {
            when (index) {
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
            when (index) {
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
     * The flag decides whether activation results go through the duplicate sensor ID check.
     */
    fun setIsOnTop(require: Boolean) {
        isOnTop = require
    }


    private var isOnTop: Boolean = false
    /**
     * Deselects every other row as a side effect. If several rows share the position, the last one
     * wins. With no match it returns a new entry that is not in the table, so writes to it are not
     * shown.
     */
    private fun getSelectedEntity(position: Int): ActivateResult {
        var value = ActivateResult()
        tableDataList.forEach {
            if (it.position == position) {
                value = it
                value.isSelected = true
            } else {
                it.isSelected = false
            }
        }
        return value
    }

    /**
     * Compares only against unselected rows, so the row just chosen by getSelectedEntity is never
     * counted as its own duplicate.
     */
    private fun existSensorID(newSensorId: Long): Boolean {
        tableDataList.forEach { entity ->
            if (!entity.isSelected && entity.sensorId == newSensorId) {
                return true
            }
        }

        return false
    }

    /**
     * 更新单位显示样式
     */
    fun refreshUnit() {
        // Copies the stored sensor ID, temperature and pressure display styles into every entry of
        // both lists, then redraws both views.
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

    private fun onFoldChange(foldHeight: Int, foldWidth: Int) {
        // Counts as vertical only when height exceeds 1.5 times width. For example, 600 by 1000
        // gives 900 < 1000, so it is vertical.
        val isVertical = foldWidth * 1.5F < foldHeight
        mBinding.changeLayout.orientation =
            if (isVertical) LinearLayout.VERTICAL else LinearLayout.HORIZONTAL
        mBinding.changeLayout.children.forEach {
            val layoutParams = LinearLayout.LayoutParams(
                if (isVertical) LinearLayout.LayoutParams.MATCH_PARENT else 0,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Horizontally, zero width with weight 1 splits the row evenly between the children;
            // vertically, each child takes the full width.
            layoutParams.weight = if (isVertical) 0F else 1F
            layoutParams.gravity = Gravity.CENTER
            it.layoutParams = layoutParams
        }
    }

    /**
     * Layout that the base fragment inflates into mBinding.
     */
    override fun getLayoutId() = R.layout.fragment_activate
}

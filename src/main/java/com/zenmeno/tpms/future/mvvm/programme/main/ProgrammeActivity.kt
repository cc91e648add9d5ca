/*
 * Shows a tabbed screen for one TPMS vehicle entry, passed in as JSON, where the user activates
 * sensors, programmes them and, for non-OE entries, reads learn steps. The entry is parsed lazily
 * from the intent, and that first parse also records a click. The tyre count and the page list are
 * both derived from the entry. A ViewPager2 page-change callback checks the Bluetooth link, sends
 * the activate or programme mode command through the view model and tells the activate page
 * whether it is in front. The title-bar menu opens a unit dialog whose confirm saves the units,
 * sends them one by one and refreshes the fragments.
 */
package com.zenmeno.tpms.future.mvvm.programme.main

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.zenmeno.tpms.adapter.ChooseUnitAdapter
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeBinding
import com.zenmeno.tpms.databinding.DialogChooseUnitBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.UnitChooseEntity
import com.zenmeno.tpms.entity.ViewPagerEntity
import com.zenmeno.tpms.fragment.ModelFragment
import com.zenmeno.tpms.future.mvvm.ble_search.BleSearchActivity
import com.zenmeno.tpms.future.mvvm.programme.child.ActivateFragment
import com.zenmeno.tpms.future.mvvm.programme.child.LearnFragment
import com.zenmeno.tpms.future.mvvm.programme.child.ProgrammeFragment
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.baseres.widget.CustomDialog
import com.venu.tpms.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(BaseActivity::class)
class ProgrammeActivity : Hilt_ProgrammeActivity<ActivityActivateAndProgrammeBinding, ProgrammeMainViewModel>() {


    private val dp20 = DpConstant.dp20InPx
    private val dp15 = DpConstant.dp15InPx
    private val dp40 = DpConstant.dp40InPx
    /**
     * Holds the vehicle path text; only the OE branch of initView fills it, so for non-OE entries
     * it stays empty.
     */
    var entryPath: String = ""
    private val tpmsOrOeModel by viewModels<TpmsOrOEModel>()
    /**
     * Defaults to false when the intent carries no "isOE" extra.
     */
    private val isOE by lazy { intent.getBooleanExtra("isOE", false) }

    /**
     * Gson returns null for a null JSON string, so a missing extra gives a null entity. The click
     * is recorded only on the first access, once per activity instance.
     */
    private val entity: TpmsOrOE? by lazy {
        val data = intent.getStringExtra("TpmsOrOEData")
        val tpmsOrOE = Gson().fromJson(data, TpmsOrOE::class.java)
        tpmsOrOE?.let { tpmsOrOeModel.recordClick(it) }
        tpmsOrOE
    }


    /**
     * OE entries always use 6 tyres. Otherwise the last digit of wheel is used, so wheel 16 gives
     * 6 and wheel 14 gives 4; a missing entity, menu or wheel falls back to 4.
     */
    private val tireCount: Int by lazy {
        if (isOE) {
            6
        } else {
            entity?.tpmsMenuAll?.wheel?.rem(10) ?: 4
        }
    }

    override fun getLayoutId(): Int {
        return com.zenmeno.tpms.R.layout.activity_activate_and_programme
    }


    override fun initInOnCreate() {
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the activation results gathered on this screen so they do not carry over to the
        // next one.
        TpmsUtil.getInstance().clearActivateMap()
    }

    private fun initView() {
        setDarkStatusBar()
        setTitle(getString(R.string.programming_and_activation))
        setRightIcon(R.drawable.svg_menu_black)
        mBinding.titleBar.mBinding.titleIvBack.visibility = View.GONE
        mBinding.vp2.let {
            // The posted block runs after initView returns, so the OE branch has already appended
            // its model page before the adapter reads the list size.
            it.post {
                it.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        // isActivated is true only while the activate page is the selected one.
                        TpmsUtil.isActivated = viewPagerEntityList[position].fragment is ActivateFragment
                        if (viewPagerEntityList[position].fragment.let { it is ActivateFragment || it is ProgrammeFragment }) { //第三个Fragment是学习TPMS的Fragment 不需要是否已连接BT
                            // While Bluetooth is not connected, selecting the activate or
                            // programme page only offers a dialog that leads to BleSearchActivity.
                            if (!BleInstance.checkIsConnected()) {
                                ThemeColorDialog(this@ProgrammeActivity).setNoBtnVisible(View.VISIBLE)
                                    .setTitle(getString(R.string.device_un_connected))
                                    .setContentText(getString(R.string.goto_connect))
                                    .setButtonListener(object : ThemeColorDialog.ButtonListener() {
                                        override fun onClickYes() {
                                            super.onClickYes()
                                            startActivity(
                                                Intent(
                                                    this@ProgrammeActivity,
                                                    BleSearchActivity::class.java
                                                )
                                            )
                                        }
                                    }).apply {
                                        // The dialog is shown only if it is not already showing
                                        // and the activity is not finishing, so no window is added
                                        // to a dying activity.
                                        if (!this@apply.isShowing && !this@ProgrammeActivity.isFinishing) {
                                            show()
                                        }
                                    }
                                // Returning here skips the mode commands and the on-top update
                                // below until a connected device is present.
                                return
                            }
                        }
//                        进入活化模式命令
                        if (viewPagerEntityList[position].fragment is ActivateFragment) {
                            // A missing firmware id is sent as 0, together with the tyre count
                            // worked out above.
                            vm.sendActivateModeCommand(
                                entity?.tpmsMenuAll?.firmware_id ?: 0, tireCount
                            )
                        }
//                        进入匹配模式命令
                        if (viewPagerEntityList[position].fragment is ProgrammeFragment) {
                            vm.sendProgrammeModeCommand(tireCount)
                        }


                        // The activate page is always added first when it exists, so it is in
                        // front exactly when position is 0.
                        for (entity in viewPagerEntityList) {
                            if (entity.fragment is ActivateFragment) {
                                (entity.fragment as ActivateFragment).apply {
                                    this.setIsOnTop(
                                        position == 0
                                    )
                                }
                            }
                        }

                    }
                })
                // With at most three pages, a limit of 2 keeps every page created, so the fragment
                // instances kept in the list stay live for refreshUnit and synchronisation.
                it.offscreenPageLimit = 2

                // createFragment hands back the instances already held in viewPagerEntityList
                // rather than building new ones, so the activity can call methods on them
                // directly.
                it.adapter = object : FragmentStateAdapter(
                    this.supportFragmentManager,
                    this.lifecycle
                ) {
                    override fun getItemCount() = viewPagerEntityList.size
                    override fun createFragment(position: Int) =
                        viewPagerEntityList[position].fragment
                }
                // Tabs are built from the same list and in the same order as the pages.
                TabLayoutMediator(mBinding.titleBar.mBinding.tab, mBinding.vp2) { tab, position ->
                    tab.customView = getTabView(viewPagerEntityList[position].name, position)


                }.attach()
                // The tabs use custom views, so the label colour is switched by hand here: white
                // when selected, grey when unselected.
                mBinding.titleBar.mBinding.tab.addOnTabSelectedListener(object :
                    TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        tab?.customView?.findViewById<TextView>(com.zenmeno.tpms.R.id.tv)?.setTextColor(
                            ContextCompat.getColor(
                                this@ProgrammeActivity,
                                R.color.white
                            )
                        )

                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                        tab?.customView?.findViewById<TextView>(com.zenmeno.tpms.R.id.tv)?.setTextColor(
                            ContextCompat.getColor(
                                this@ProgrammeActivity,
                                R.color.color_A09B9B
                            )
                        )


                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }

                })
            }
        }


        if (isOE) {

            // The model page is appended after the activate and programme pages. That puts it at
            // index 2 for direct systems and at index 0 when the frequency is Indirect.
            viewPagerEntityList.add(
                ViewPagerEntity(
                    getString(R.string.vehicle_model),
                    ModelFragment.getInstance(entity?.oe),
                )
            )
            entity?.let {
                mBinding.title.setTitle(
                    TpmsUtil.getInstance().getNameWithTpmsOrOE(it)
                )
                val sb = StringBuffer()
                // Builds the breadcrumb. An OE entry gives "mfrsName>code". A menu entry with make
                // A, model B, type C, year Y and frequency F gives "A>B(C)>Y(F)", and an empty
                // type drops the "(C)".
                if (it.isOE) {
                    it.oe?.apply {
                        sb.append(mfrsName).append(">").append(code)
                    }
                } else {
                    it.tpmsMenuAll?.apply {
                        // When the car area is Chinese, the _cn make and model names are used
                        // instead.
                        val isZH = LanguageUtil.isCarAreaZh()
                        sb.append(if (isZH) make_cn else make)
                        val typeName = type

                        val typeText = if (typeName.isNullOrEmpty()) {
                            ""
                        } else {
                            "($typeName)"
                        }
                        sb.append(">").append(if (isZH) model_cn else model).append(typeText)
                            .append(">")
                            .append(year).append("($frequency)")
                    }
                }
                entryPath = sb.toString()
                mBinding.tvGuide.text = entryPath

            }
            // Runnables posted to a view run in order, so this one runs after the adapter and tabs
            // exist. With no connection it jumps to tab 2, the model page for direct OE entries,
            // so the Bluetooth prompt is not forced. getTabAt returns null when there are fewer
            // than three tabs, and then nothing is selected.
            mBinding.vp2.post {
                if (!BleInstance.checkIsConnected()) {
                    (mBinding.titleBar.mBinding.tab.getTabAt(2))?.select()
                }
            }

            // The title bar's own TabLayout is used for both kinds of entry, and the layout's
            // separate tab is hidden.
            mBinding.tab.visibility = View.GONE
            mBinding.titleBar.mBinding.tab.apply {
                visibility = View.VISIBLE
                background = ContextCompat.getDrawable(
                    this@ProgrammeActivity, R.drawable.tab_bg
                )


                // The tab strip is set to 30dp high and shrinks to its content width. The params
                // are assigned back so the new size is applied.
                this.layoutParams.let {
                    it.height = SystemUtil.dp2px(30F)
                    it.width = ViewGroup.LayoutParams.WRAP_CONTENT
                    this.layoutParams = it
                }

                setTabTextColors(
                    ContextCompat.getColor(
                        this@ProgrammeActivity, R.color.color_A09B9B
                    ), ContextCompat.getColor(
                        this@ProgrammeActivity, R.color.white
                    )
                )
            }
        } else {
            mBinding.tab.visibility = View.GONE
            mBinding.titleBar.mBinding.tab.apply {
                visibility = View.VISIBLE
                // Indirect systems have only the learn tab, so they get no tab_bg_s background.
                if (entity?.tpmsMenuAll?.frequency != "Indirect") {
                    this.background = ContextCompat.getDrawable(
                        this@ProgrammeActivity, R.drawable.tab_bg_s
                    )
                }
                // Only the height changes here; the width keeps the value from the layout.
                this.layoutParams.let {
                    it.height = SystemUtil.dp2px(30F)
                    this.layoutParams = it
                }

                setTabTextColors(
                    ContextCompat.getColor(
                        this@ProgrammeActivity, R.color.color_A09B9B
                    ), ContextCompat.getColor(
                        this@ProgrammeActivity, R.color.white
                    )
                )

            }


            entity?.let {

                val sb = StringBuffer()
                if (it.isOE) {
                    it.oe?.apply {
                        sb.append(mfrsName).append(">").append(code)
                    }
                } else {
                    it.tpmsMenuAll?.apply {
                        val isZH = LanguageUtil.isCarAreaZh()
                        sb.append(if (isZH) make_cn else make)
                        // Here type is tested with isNotBlank, so a blank type also omits the
                        // brackets. This branch sets neither entryPath nor the title.
                        sb.append(">").append(if (isZH) model_cn else model).append(
                            if (type.isNotBlank()) "($type)" else ""
                        ).append(">")
                            .append(year).append("($frequency)")
                    }
                }
                mBinding.tvGuide.text = sb.toString()
            }


        }


        /**
         * 当前蓝牙已断开，重新连接后返回上级界面
         */
        vm.isDisconnected.observe(this) {
            // Once the view model reports a disconnect, confirming the dialog finishes this
            // screen.
            if (it) {
                showDialog(getString(R.string.blue_tooth_has_disconnected),
                    getString(R.string.please_reconnect_blue_tooth),
                    true,
                    object : ThemeColorDialog.ButtonListener() {
                        override fun onClickYes() {
                            super.onClickYes()
                            finish()
                        }
                    })
            }
        }
    }

    /**
     * 获得Tabs自定义视图
     * @param title 标题
     * @param pos 位置
     */
    private fun getTabView(title: String, pos: Int): View {
        // The view is inflated without a parent. The first tab starts white and the others grey,
        // which matches page 0 being selected at start.
        val context = this
        val view = LayoutInflater.from(context).inflate(com.zenmeno.tpms.R.layout.item_tab_layout, null, false)
        view.findViewById<TextView>(com.zenmeno.tpms.R.id.tv).apply {
            this.setTextColor(
                ContextCompat.getColor(
                    context, if (pos == 0) R.color.white else R.color.color_A09B9B
                )
            )
            text = title
        }
        return view
    }

    //    单位设定下发
    private fun setUnit(
        unitChooseList: ArrayList<UnitChooseEntity>,
        context: Context
    ) {
        // The coroutine runs in lifecycleScope, so it is cancelled if the activity is destroyed
        // partway through.
        lifecycleScope.launch(Dispatchers.Main) {
            unitChooseList.forEach { item ->
                if (!item.isGroup && item.isSelected) {
                    // Each selected, non-group item is mapped to a type code by its group name:
                    // sensor id gives "01", pressure "02", temperature "03", and anything else
                    // "00".
                    val groupName = item.groupName
                    var uType = when (groupName) {
                        context.getString(R.string.sensor_id) -> "01"
                        context.getString(R.string.temperature) -> "03"
                        context.getString(R.string.pressure) -> "02"
                        else -> {
                            "00"
                        }
                    }
                    // Waits 300ms before each command, without blocking the main thread, so two
                    // selected items go out about 300ms apart.
                    delay(300)
                    vm.setLoading { }
                    // The value sent is one more than the item's type, so type 0 becomes "1".
                    vm.sendSelectUnit(uType, (item.type + 1).toString())
                }
            }
        }
    }

    /**
     * 右菜单点击事件
     */
    override fun rightClickListener(): () -> Unit {
        // The right title icon opens the unit dialog.
        return { showUnitChooseDialog() }
    }

    /**
     * Indirect systems get no activate or programme page, and OE entries get no learn page. A
     * non-OE direct entry yields Activate, Programme and Learn; a non-OE Indirect entry yields
     * only Learn.
     */
    private val viewPagerEntityList: ArrayList<ViewPagerEntity> by lazy {
        val list = ArrayList<ViewPagerEntity>()
        // Indirect systems have no activate/programme pages
        if (entity?.tpmsMenuAll?.frequency != "Indirect") {
            list.add(
                ViewPagerEntity(
                    getString(R.string.activate), ActivateFragment.getInstance(isOE, entity?.tpmsMenuAll)
                )
            )

            list.add(
                ViewPagerEntity(
                    getString(R.string.programme), ProgrammeFragment.getInstance(
                        isOE, entity?.tpmsMenuAll, oe = entity
                    )
                )
            )
        }

        if (!isOE) {
            list.add(
                ViewPagerEntity(
                    getString(R.string.tpms_learn), LearnFragment.newInstance(
                        entity?.tpmsMenuAll
                    )
                )
            )
        }
        list
    }

    @SuppressLint("InflateParams")
    private fun showUnitChooseDialog() {
        CustomDialog(this@ProgrammeActivity, getString(R.string.unit_set)).apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
            setBackground(R.drawable.common_dialog_bg_white)
            // This same list backs the dialog's adapter and is the one saved and sent on confirm.
            val unitChooseList = TpmsUtil.getInstance().getUnitChooseList(this@ProgrammeActivity)
            val view = LayoutInflater.from(this@ProgrammeActivity)
                .inflate(com.zenmeno.tpms.R.layout.dialog_choose_unit, null, false)
            DataBindingUtil.bind<DialogChooseUnitBinding>(view)?.apply {
                rv.adapter = ChooseUnitAdapter(this@ProgrammeActivity, unitChooseList).apply {
                    isDialog = true
                }
                rv.layoutManager = LinearLayoutManager(this@ProgrammeActivity)
            }
            addContentView(view)
            show()
            setOnConfirmClickedListener {
                TpmsUtil.getInstance().saveUnitChooseValue(unitChooseList)
                // setUnit only launches its coroutine and returns, so the fragments below refresh
                // before the delayed unit commands are actually sent.
                setUnit(unitChooseList, context)
                dismiss()
                // Every programme and activate page is told to redraw its values in the new units.
                for (entity in viewPagerEntityList) {
                    if (entity.fragment is ProgrammeFragment) {
                        (entity.fragment as ProgrammeFragment).apply {
                            this.refreshUnit()
                        }
                    }
                    if (entity.fragment is ActivateFragment) {
                        (entity.fragment as ActivateFragment).apply {
                            this.refreshUnit()
                        }
                    }
                }


            }
        }
    }


    /**
     * Passes an activation result to the programme page. When the frequency is Indirect there is
     * no such page, and the call does nothing.
     */
    fun synchronizationActivateInfoToProgramme(activateResult: ActivateResult) {
        for (entity in viewPagerEntityList) {
            if (entity.fragment is ProgrammeFragment) {
                (entity.fragment as ProgrammeFragment).apply {
                    this.synchronizationActivateInfoToProgramme(activateResult)
                }
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Each fragment held by the fragment manager is handed the new configuration directly.
        for (fragment in supportFragmentManager.fragments) {
            fragment.onConfigurationChanged(newConfig)
        }

    }
}

/*
 * Hosts the USB-side activate, programme, learn and vehicle-model pages for one vehicle selection
 * in a ViewPager2 with title-bar tabs. Intent extras give the OE flag and a JSON-encoded TpmsOrOE,
 * and these decide which pages are built into dataList and what the guide line shows. When the
 * device connection type is serial, the TPMS unit is powered on at start and off in onDestroy, and
 * the activate map is fetched at start and cleared in onDestroy. The activity also forwards unit
 * changes and activation results to every activate and programme fragment in dataList, and it
 * closes when the shared USB-disconnect event fires.
 */
package com.zenmeno.tpms.future.mvvm.usb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.gson.Gson
import com.zenmeno.tpms.R
import com.zenmeno.tpms.activity.ChooseVehicleSingleListActivity
import com.zenmeno.tpms.adapter.ChooseUnitAdapter
import com.zenmeno.tpms.databinding.ActivityActivateAndProgrammeUsbBinding
import com.zenmeno.tpms.databinding.DialogChooseUnitBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.entity.ViewPagerEntity
import com.zenmeno.tpms.fragment.ModelFragment
import com.zenmeno.tpms.future.mvvm.programme.child.LearnFragment
import com.zenmeno.tpms.util.LanguageUtil
import com.zenmeno.tpms.util.TpmsUtil
import com.zenmeno.tpms.viewmodel.TpmsOrOEModel
import com.evtavo.baseres.BaseApplication
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.base.mvvm.SharedViewModel
import com.evtavo.baseres.entity.DeviceConnectType
import com.evtavo.baseres.util.MmkvUtils
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.widget.CustomDialog
import com.venu.tpms.R as BResR
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 激活与烧写传感器(USB)
 */
@AndroidEntryPoint(BaseActivity::class)
class ActivateAndProgrammeActivity :
    Hilt_ActivateAndProgrammeActivity<ActivityActivateAndProgrammeUsbBinding, BaseViewModel>() {

    /**
     * Parsed from the "TpmsOrOEData" extra in initIntentData. It stays null when that extra is
     * absent, and every later use goes through safe calls.
     */
    private var entity: TpmsOrOE? = null
    /**
     * Taken from the "isOE" extra, defaulting to false. It chooses the page set and tab styling;
     * the guide text instead checks entity.isOE.
     */
    private var isOE: Boolean = false
    /**
     * The one ordered list of tab titles and fragments. The adapter, the tab mediator and both
     * forwarding methods all index or iterate it, so page order here is tab order.
     */
    private val dataList = ArrayList<ViewPagerEntity>()
    private val tpmsOrOeModel by viewModels<TpmsOrOEModel>()
    var entryPath: String = ""

    private var dp20 = SystemUtil.dp2px(20f)
    private var dp15 = SystemUtil.dp2px(15f)
    private var dp40 = SystemUtil.dp2px(40f)

    override fun initInOnCreate() {
        initView()
    }

    override fun getLayoutId(): Int = R.layout.activity_activate_and_programme_usb

    fun initView() {
        initIntentData()
        setDarkStatusBar()
        setTitle(getString(BResR.string.programming_and_activation))
        setRightIcon(BResR.drawable.svg_menu_black)
        // Power-on runs only for a serial connection, and onDestroy repeats the same check before
        // powering off, which keeps the two calls paired.
        if (MmkvUtils.getInstance()
                .getDeviceConnectType() == DeviceConnectType.DEVICE_CONNECT_TYPE_SERIAL
        ) {
            TpmsUtil.getInstance().tpmsPowerOn()
        }
        // Paired with clearActivateMap in onDestroy.
        TpmsUtil.getInstance().getActivateMap()
        mBinding.titleBar.mBinding.titleIvBack.setOnClickListener { onBackPressed() }
        // Exit closes this screen and every ChooseVehicleSingleListActivity still in
        // BaseApplication.activityList, so the user does not land back on vehicle selection.
        mBinding.titleBar.mBinding.titleIvExit.setOnClickListener {
            SystemUtil.preventMultipleClick(it)
            finish()
            for (activity in BaseApplication.activityList.filterIsInstance<ChooseVehicleSingleListActivity>()) {
                activity.finish()
            }
        }
        //间接式TPMS不添加激活与烧写页
        if (entity?.tpmsMenuAll?.frequency != "Indirect") {
            // Activate always gets isProgrammeMode false and Programme gets true; the intent flag
            // travels as isOE.
            dataList.add(
                ViewPagerEntity(
                    getString(BResR.string.activate),
                    ActivateFragmentUsb.getInstance(
                        isProgrammeMode = false,
                        isOE = this@ActivateAndProgrammeActivity.isOE,
                        entity = entity?.tpmsMenuAll
                    )
                )
            )
            // A null entity or null menu gives a null frequency, which is not "Indirect", so both
            // pages are still added in that case.
            dataList.add(
                ViewPagerEntity(
                    getString(BResR.string.programme),
                    ProgrammeFragmentUsb.getInstance(
                        isProgrammeMode = true,
                        isOE = this@ActivateAndProgrammeActivity.isOE,
                        entity = entity?.tpmsMenuAll,
                        oe = entity
                    )
                )
            )
        }

        // Learn is added only for non-OE entries. When there is no Indirect frequency, the order
        // is Activate, Programme, Learn.
        if (!this@ActivateAndProgrammeActivity.isOE) {
            dataList.add(ViewPagerEntity(getString(BResR.string.tpms_learn), LearnFragment.newInstance(
                entity?.tpmsMenuAll)))
        }
        // Deferred until the pager has laid out, when its first child is the internal RecyclerView
        // whose overscroll glow is turned off. By then the OE model page added further down is
        // already in dataList.
        mBinding.vp2.post {
            if (mBinding.vp2.getChildAt(0) is RecyclerView) {
                mBinding.vp2.getChildAt(0).overScrollMode =
                    RecyclerView.OVER_SCROLL_NEVER
            }
            // With a limit of 2, pages up to two away from the current one are kept, so the
            // fragments reached by the forwarding methods have usually been created.
            mBinding.vp2.offscreenPageLimit = 2

            // Each tab gets a custom view. Position 0 starts white because the first tab is
            // selected when the mediator attaches.
            TabLayoutMediator(
                mBinding.titleBar.mBinding.tab,
                mBinding.vp2
            ) { tab, position ->
                val model = dataList[position]
                tab.customView = getTabView(model.name, position)
                tab.text = model.name
            }.attach()


            // setTabTextColors does not reach the custom views, so this listener recolours their
            // TextView by hand on each selection change.
            mBinding.titleBar.mBinding.tab.addOnTabSelectedListener(object :
                TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.tv)
                        ?.setTextColor(ContextCompat.getColor(this@ActivateAndProgrammeActivity, BResR.color.white))
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.customView?.findViewById<TextView>(R.id.tv)
                        ?.setTextColor(ContextCompat.getColor(this@ActivateAndProgrammeActivity, BResR.color.color_A09B9B))
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                }
            })
        }

        // getItemCount reads dataList.size on every call, and createFragment hands back the stored
        // instance rather than a new one. That is why the forwarding methods can find the live
        // fragments.
        mBinding.vp2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount(): Int = dataList.size

            override fun createFragment(position: Int): Fragment {
                return dataList[position].fragment
            }
        }
        // The model page is added after the adapter is set but in the same pass, so it is counted
        // before the first layout. It always ends up last.
        if (isOE) {
            dataList.add(
                ViewPagerEntity(
                    getString(BResR.string.vehicle_model),
                    ModelFragment.getInstance(entity?.oe)
                )
            )


            // The tabs inside the activity body are hidden in both branches, and the title-bar tab
            // strip is shown in their place. Only the OE branch sets the width to wrap content.
            mBinding.tab.visibility = View.GONE
            mBinding.titleBar.mBinding.tab.visibility = View.VISIBLE
            mBinding.titleBar.mBinding.tab.background =
                ContextCompat.getDrawable(this@ActivateAndProgrammeActivity, BResR.drawable.tab_bg)
            val layoutParams = mBinding.titleBar.mBinding.tab.layoutParams
            layoutParams.height = SystemUtil.dp2px(30f)
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
            mBinding.titleBar.mBinding.tab.layoutParams = layoutParams
            mBinding.titleBar.mBinding.tab.setTabTextColors(
                ContextCompat.getColor(
                    this@ActivateAndProgrammeActivity,
                    BResR.color.color_A09B9B
                ),
                ContextCompat.getColor(this@ActivateAndProgrammeActivity, BResR.color.white)
            )
        } else {
            mBinding.tab.visibility = View.GONE
            mBinding.titleBar.mBinding.tab.visibility = View.VISIBLE
            // For an Indirect entry only Learn remains, and that single tab keeps its default
            // background.
            if (entity?.tpmsMenuAll?.frequency != "Indirect") {
                mBinding.titleBar.mBinding.tab.background = ContextCompat.getDrawable(
                    this@ActivateAndProgrammeActivity,
                    BResR.drawable.tab_bg_s
                )
            }
            val layoutParams = mBinding.titleBar.mBinding.tab.layoutParams
            layoutParams.height = SystemUtil.dp2px(30f)
            mBinding.titleBar.mBinding.tab.layoutParams = layoutParams

            mBinding.titleBar.mBinding.tab.setTabTextColors(
                ContextCompat.getColor(
                    this@ActivateAndProgrammeActivity,
                    BResR.color.color_A09B9B
                ),
                ContextCompat.getColor(this@ActivateAndProgrammeActivity, BResR.color.white)
            )
        }

        // Builds the breadcrumb text. An OE entry gives "mfrsName>code".
        entity?.let {
            val sb = StringBuffer()
            if (it.isOE) {
                it.oe?.let { oe ->
                    sb.append(oe.mfrsName).append(">").append(oe.code)
                }
            } else {
                // A non-OE entry with make A, model B, type C, year Y and frequency F gives
                // "A>B(C)>Y(F)". A blank type drops "(C)", and the Chinese make and model fields
                // are used when LanguageUtil.isCarAreaZh() is true.
                it.tpmsMenuAll?.let { model ->
                    val isZh = LanguageUtil.isCarAreaZh()
                    sb.append(if (isZh) model.make_cn else model.make)
                        .append(">")
                        .append(if (isZh) model.model_cn else model.model)
                        .append(if (!model.type.isBlank()) "(${model.type})" else "")
                        .append(">").append(model.year)
                        .append("(" + model.frequency + ")")
                }
            }
            mBinding.tvGuide.text = sb.toString()
        }

        // Any emission on the app-wide sendUsbDisconnect closes the screen. It is observed with
        // this activity as owner, so it stops after destruction.
        val model = BaseApplication.getAppViewModelProvider(SharedViewModel::class.java)
        val usbDisconnect = model.sendUsbDisconnect
        usbDisconnect.observe(this) {
            finish()
        }
    }

    private fun getTabView(title: String, position: Int): View {
        val view =
            LayoutInflater.from(this@ActivateAndProgrammeActivity)
                .inflate(R.layout.item_tab_layout, null)
        // The non-null assertion throws if item_tab_layout has no view with id tv.
        val tv = view.findViewById<TextView>(R.id.tv)!!
        tv.setTextColor(
            ContextCompat.getColor(
                this@ActivateAndProgrammeActivity,
                if (position == 0) BResR.color.white else BResR.color.color_A09B9B
            )
        )
        tv.text = title
        return view
    }

    /**
     * Must run first in initView, because everything after it reads isOE and entity.
     */
    private fun initIntentData() {
        isOE = intent.getBooleanExtra("isOE", false)
        val entityStr = intent.getStringExtra("TpmsOrOEData")
        if (null != entityStr) {
            entity = Gson().fromJson(entityStr, TpmsOrOE::class.java)
            entity?.let {
                // recordClick runs off the main thread on the IO dispatcher. The coroutine then
                // cancels its own context once the call returns.
                lifecycleScope.launch(Dispatchers.IO) {
                    tpmsOrOeModel.recordClick(it)
                    coroutineContext.cancel()
                }
            }
        }
    }

    /**
     * Returns a lambda, so the dialog opens only when the right menu icon is tapped.
     */
    override fun rightClickListener(): () -> Unit={
        showUnitChooseDialog()
    }

    private fun showUnitChooseDialog() {
        val customDialog = CustomDialog(this@ActivateAndProgrammeActivity, getString(BResR.string.unit_set))
            .apply {
                setCancelable(true)
                setCanceledOnTouchOutside(true)
                setBackground(BResR.drawable.common_dialog_bg_white)
            }
        // The same list object goes to the adapter and, on confirm, to saveUnitChooseValue.
        // Dismissing without confirming saves nothing and refreshes nothing.
        val unitChooseList = TpmsUtil.getInstance().getUnitChooseList(this@ActivateAndProgrammeActivity)
        val view = LayoutInflater.from(this@ActivateAndProgrammeActivity).inflate(R.layout.dialog_choose_unit, null, false)
        DataBindingUtil.bind<DialogChooseUnitBinding>(view)?.let {
            it.rv.adapter = ChooseUnitAdapter(this@ActivateAndProgrammeActivity, unitChooseList).apply {
                isDialog = true
            }
            it.rv.layoutManager = LinearLayoutManager(this@ActivateAndProgrammeActivity)
        }
        customDialog.addContentView(view)
        customDialog.show()
        customDialog.setOnConfirmClickedListener {
            TpmsUtil.getInstance().saveUnitChooseValue(unitChooseList)
            customDialog.dismiss()
            // Runs after the save so that the fragments read the new unit choice.
            refreshFragmentUnit()
        }
    }

    //设置单位后，刷新fragment单位显示
    fun refreshFragmentUnit() {
        // Every ActivateFragmentUsb and ProgrammeFragmentUsb in dataList is refreshed. Learn and
        // model pages are skipped.
        for (vpEntity in dataList) {
            val fragment = vpEntity.fragment
            if (fragment is ActivateFragmentUsb) {
                fragment.refreshUnit()
            }
            if (fragment is ProgrammeFragmentUsb) {
                fragment.refreshUnit()
            }
        }
    }


    /**
     * Sends one activation result to every activate and programme fragment in dataList, not only
     * to the programme page.
     */
    fun synchronizationActivateInfoToProgramme(activateResult: ActivateResult) {
        for (vpEntity in dataList) {
            val fragment = vpEntity.fragment
            if (fragment is ProgrammeFragmentUsb) {
                fragment.synchronizationActivateInfoToProgramme(activateResult)
            }
            if (fragment is ActivateFragmentUsb) {
                fragment.synchronizationActivateInfoToProgramme(activateResult)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (MmkvUtils.getInstance().getDeviceConnectType() ==
            DeviceConnectType.DEVICE_CONNECT_TYPE_SERIAL
        ) {
            TpmsUtil.getInstance().tpmsPowerOff()
        }
        // Runs whatever the connection type, matching the unconditional getActivateMap call in
        // initView.
        TpmsUtil.getInstance().clearActivateMap()
    }

}

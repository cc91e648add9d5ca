/*
 * Screen with two ViewPager2 pages, all vehicles and common vehicles, that share one search box.
 * List updates from the view model are cached in carList or historyList, and the current page
 * index decides which cached list each search edit sends to vm.filterSearch. Page swipes clear the
 * search text and update position, so filtering follows the visible tab.
 */
package com.zenmeno.tpms.future.mvvm.vehicle

import android.view.View

import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.zenmeno.tpms.databinding.FragmentTirePressureBinding
import com.zenmeno.tpms.db.bean.TpmsOrOE
import com.zenmeno.tpms.entity.ViewPagerEntity
import com.zenmeno.tpms.fragment.TirePressureAllOrCommonFragment
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.util.bindData
import com.zenmeno.tpms.viewmodel.VehicleViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.CommonUtils
import com.venu.tpms.R

import dagger.hilt.android.AndroidEntryPoint

/**
 * 选择车型，全部车型选项卡和常用车型选项卡
 */
@AndroidEntryPoint(BaseActivity::class)
class VehicleChooseActivity :
    Hilt_VehicleChooseActivity<FragmentTirePressureBinding, VehicleViewModel>() {
    /**
     * Written only by the page-change callback; in the search watcher, 0 selects carList and 1
     * selects historyList.
     */
    var position = 0//viewpager位置
    private val dataList = ArrayList<ViewPagerEntity>()
    private val carList = ArrayList<TpmsOrOE>()//车型数据
    private val historyList = ArrayList<TpmsOrOE>()//历史选择车型数据

    override fun initInOnCreate() {
        setDarkStatusBar()
        mBinding.titleBar.mBinding.tab.visibility = View.VISIBLE
        setTitle(getString(R.string.choose_vehicle))
        dataList.add(
            ViewPagerEntity(
                getString(R.string.all2), TirePressureAllOrCommonFragment.getInstance(false)
            )
        )//检测的车型列表
        dataList.add(
            ViewPagerEntity(
                getString(R.string.common), TirePressureAllOrCommonFragment.getInstance(true)
            )
        )
        mBinding.vp2.adapter = object : FragmentStateAdapter(supportFragmentManager, lifecycle) {
            override fun getItemCount() = dataList.size

            // Returns the instances built above, so each page is the fragment created once in
            // initInOnCreate.
            override fun createFragment(position: Int) = dataList[position].fragment
        }
        mBinding.tab.bindData(mBinding.vp2, dataList, R.color.color_text_sub, R.color.black,
            CommonUtils.getXmlDef(this, R.dimen.sp_20).toFloat(),
            CommonUtils.getXmlDef(this, R.dimen.sp_20).toFloat(),
            DpConstant.dp5InPx,
            paddingStart = DpConstant.dp15InPx,
            paddingEnd = DpConstant.dp15InPx
        )
        // Deferred through the view's message queue; a limit of 2 keeps both pages alive, so each
        // loads its data while hidden.
        mBinding.vp2.post {
            //这里是为了获取到其他界面的数据
            mBinding.vp2.offscreenPageLimit = 2
            mBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    //通过滑动切换后,edittext不为空的时候要清空
                    if (mBinding.etSearch.text?.isNotEmpty() == true) {
                        mBinding.etSearch.text?.clear()
                    }
                    this@VehicleChooseActivity.position = position
                }
            })
        }
        // it.first marks the all-vehicles list, else it is the history of the common page. Each
        // is kept in carList or historyList for later searches.
        vm.vehicleListCar.observe(this) {
            // The new list is filtered against the current search text at once, with the history
            // flag set to the opposite of it.first.
            vm.filterSearch(
                mBinding.etSearch.text.toString(),
                it.first,
                !it.first,
                it.second
            )
            (if (it.first) carList else historyList).run { clear(); addAll(it.second) }
        }
        vm.vehicleListHistory.observe(this) {
            // Appends to historyList without clearing it first.
            historyList.addAll(it)
        }
        //输入监听
        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE rather than GONE keeps the clear icon's layout space reserved.
                mBinding.ivClear.visibility = if (s?.isNotEmpty() == true) View.VISIBLE
                else View.INVISIBLE
                // A null s passes null to the filter, and page index 1 marks the search as a
                // history search.
                vm.filterSearch(s?.toString(), isHistory = position == 1, list = if (position == 0) carList
                else historyList)
            }
        })
        mBinding.ivClear.setOnClickListener { mBinding.etSearch.text?.clear() }
    }

    override fun getLayoutId(): Int {
        // Uses the fragment_tire_pressure layout, which matches the FragmentTirePressureBinding
        // type parameter.
        return com.zenmeno.tpms.R.layout.fragment_tire_pressure
    }
}

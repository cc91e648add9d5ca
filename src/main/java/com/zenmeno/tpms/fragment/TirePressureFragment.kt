/*
 * Hosts two tire-pressure pages, all and common, in a ViewPager2 whose tabs sit in the title bar.
 * initView fills dataList with both pages and builds a pager adapter over that list. It then binds
 * the tab strip to the pager with theme colors and two text sizes, and raises the offscreen limit.
 * loadData forwards a refresh call to each page fragment.
 */
package com.zenmeno.tpms.fragment

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.FragmentTirePressureBinding
import com.zenmeno.tpms.entity.ViewPagerEntity
import com.zenmeno.tpms.util.bindData
import com.evtavo.baseres.base.mvvm.BaseFragment
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.constant.DpConstant
import com.venu.tpms.R.color as BResColor
import com.venu.tpms.R.string as BResString

class TirePressureFragment : BaseFragment<FragmentTirePressureBinding, BaseViewModel>() {
    /**
     * Index order is both tab order and page order: 0 is the all page and 1 is the common page.
     */
    private val dataList = arrayListOf<ViewPagerEntity>()
    override fun getLayoutId(): Int = R.layout.fragment_tire_pressure

    override fun initView() {
        mBinding.titleBar.mBinding.tab.visibility = View.VISIBLE
        dataList.add(
            ViewPagerEntity(
                getString(BResString.all2),
                TirePressureAllOrCommonFragment.getInstance()
            )
        )
        dataList.add(
            ViewPagerEntity(
                getString(BResString.common),
                TirePressureAllOrCommonFragment.getInstance(true)
            )
        )
        // createFragment returns the instances already held in dataList, so the pager and loadData
        // reach the same fragment objects.
        mBinding.vp2.adapter = object : FragmentStateAdapter(childFragmentManager, lifecycle) {
            override fun getItemCount(): Int {
                return dataList.size
            }

            override fun createFragment(position: Int): Fragment {
                return dataList[position].fragment
            }

        }
        mBinding.titleBar.mBinding.tab.bindData(
            mBinding.vp2,
            dataList,
            BResColor.theme_text_color,
            BResColor.theme_color,
            15f,
            20f,
            paddingStart = DpConstant.dp6InPx,
            paddingEnd = DpConstant.dp6InPx
        )
        // Posted so it runs after the current message; a limit of 2 with two pages keeps both
        // pages created and retained.
        mBinding.vp2.post {
            mBinding.vp2.offscreenPageLimit = 2
        }
    }

    /**
     * 加载胎压数据
     */
    fun loadData() {
        // The safe cast skips any page that is not a TirePressureAllOrCommonFragment.
        dataList.forEach {
            (it.fragment as? TirePressureAllOrCommonFragment)?.loadData(true)
        }
    }

}

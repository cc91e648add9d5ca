/*
 * Shows two document tabs in a ViewPager2 with a search box. Each tab is a
 * RepairDocumentationFragment built with the same online flag but a different boolean and list.
 * The page callback and the search watcher share the position field: page changes record it, and
 * each text edit passes it to AcademyViewModel.filterData along with the matching list (beans for
 * page 0, beans2 otherwise). In offline mode the view model's offline loader runs once at the end
 * of setup.
 */
package com.zenmeno.tpms.future.mvvm.document

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.FragmentTirePressureBinding
import com.zenmeno.tpms.entity.AcademyDataBean
import com.zenmeno.tpms.entity.ViewPagerEntity
import com.zenmeno.tpms.iInterface.CommonTextWatcher
import com.zenmeno.tpms.util.bindData
import com.zenmeno.tpms.viewmodel.AcademyViewModel
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.CommonUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class AcademyActivity: Hilt_AcademyActivity<FragmentTirePressureBinding, AcademyViewModel>() {

    private val dataList = arrayListOf<ViewPagerEntity>()
    /**
     * Index of the selected page, written by the page callback and read by the search watcher to
     * choose which list to filter.
     */
    var position = 0
    private var beans = arrayListOf<AcademyDataBean>()
    private var beans2 = arrayListOf<AcademyDataBean>()
    override fun getLayoutId(): Int {
        return R.layout.fragment_tire_pressure
    }

    override fun onNetworkStateChanged() {

    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        mBinding.titleBar.mBinding.tab.visibility = View.VISIBLE
        setTitle(getString(com.venu.tpms.R.string.academy_title))
        // Defaults to true both when the intent has no extras and when the key is absent, so only
        // an explicit false selects offline mode.
        val online = intent.extras?.getBoolean("online", true) ?: true
        dataList.add(
            ViewPagerEntity(
                getString(com.venu.tpms.R.string.academy_repair_documention),
                RepairDocumentationFragment.getInstance(online,false, beans)
            )
        )

        dataList.add(
            ViewPagerEntity(
                getString(com.venu.tpms.R.string.academy_operation_skills),
                RepairDocumentationFragment.getInstance(online,true, beans2)
            )
        )
        // Each position returns the instance already stored in dataList, so the tab order follows
        // the order of the two add calls above.
        mBinding.vp2.adapter = object : FragmentStateAdapter(this.supportFragmentManager, this.lifecycle) {
            override fun getItemCount(): Int {
                return dataList.size
            }

            override fun createFragment(position: Int): Fragment {
                return dataList[position].fragment
            }
        }
        mBinding.tab.bindData(
            mBinding.vp2,
            dataList,
            com.venu.tpms.R.color.color_text_sub,
            com.venu.tpms.R.color.black,
            CommonUtils.getXmlDef(this, com.venu.tpms.R.dimen.sp_16).toFloat(),
            CommonUtils.getXmlDef(this, com.venu.tpms.R.dimen.sp_16).toFloat(),
            paddingStart = DpConstant.dp15InPx,
            paddingEnd = DpConstant.dp15InPx,
            indicationHeight = DpConstant.dp5InPx
        )
        // With only two pages, a limit of 2 keeps the page that is not shown created as well.
        mBinding.vp2.post {
            mBinding.vp2.offscreenPageLimit = 2
            mBinding.vp2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position2: Int) {
                    // Clearing fires onTextChanged with empty text before position is updated
                    // below, so that filter call still uses the previous page index and its list.
                    if (mBinding.etSearch.text.length > 0) {
                        mBinding.etSearch.text.clear()
                    }
                    position = position2
                }
            })
        }
        mBinding.etSearch.addTextChangedListener(object : CommonTextWatcher() {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                mBinding.ivClear.visibility = if (s.isNullOrEmpty()) View.INVISIBLE else View.VISIBLE
                // For example, typing "valve" on the second page calls filterData("valve", 1,
                // beans2).
                vm.filterData(s.toString(), position, if (position == 0) beans else beans2)
            }
        })
        mBinding.ivClear.setOnClickListener {
            mBinding.etSearch.text.clear()
        }
        if(!online) vm.loadOfflineData()
    }

}

/*
 * Shows the language choices from TpmsUtil in a list and saves on each tap. The same list instance
 * feeds the adapter and the second save call, so both work on the same entries.
 */
package com.zenmeno.tpms.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.ChooseAreaAdapter
import com.zenmeno.tpms.databinding.ActivityAreaChooseBinding
import com.zenmeno.tpms.entity.AreaChooseEntity
import com.zenmeno.tpms.util.TpmsUtil
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.venu.tpms.R.string as BResString

/**
 * Language choice from the settings. A tap saves the language at once: the application hears of
 * it (AreaChangedListener) and the language is applied to the app.
 */
class AreaChooseActivity : BaseActivity<ActivityAreaChooseBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_area_choose

    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(BResString.locale_set))
        val localeChooseList = TpmsUtil.getInstance().getLocaleChooseList()
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = ChooseAreaAdapter(this, localeChooseList).apply {
            onItemClick = object : ChooseAreaAdapter.OnItemClick {
                override fun onItemClicked(entity: AreaChooseEntity, position: Int) {
                    // Runs on every tap, including a tap on the entry already chosen; position is
                    // not used.
                    TpmsUtil.getInstance().saveLocaleChooseValue(entity.area)
                    // Two calls of the same name run in this order: the first takes the tapped
                    // entry's area, the second the whole list.
                    TpmsUtil.getInstance().saveLocaleChooseValue(localeChooseList)
                }
            }
        }
    }
}

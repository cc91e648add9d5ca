/*
 * Shows an about screen as a list: a header built from the header layout with the app name and
 * version, then one row for the official website. The list and its header are set up once in
 * initInOnCreate, and an item decoration insets each row horizontally.
 */
package com.zenmeno.tpms.activity

import android.graphics.Rect
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.AppUtils
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.UniversalSettingAdapter
import com.zenmeno.tpms.databinding.ActivityAboutBinding
import com.zenmeno.tpms.databinding.HeaderAboutBinding
import com.zenmeno.tpms.entity.UniversalSettingEntity
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.constant.DpConstant
import com.venu.tpms.R.string as BResString

/**
 * App icon, name and version as the list header, then the official website.
 */
class AboutActivity : BaseActivity<ActivityAboutBinding, BaseViewModel>() {
    private val dataList = ArrayList<UniversalSettingEntity>()
    private var dp15 = DpConstant.dp15InPx

    override fun getLayoutId(): Int = R.layout.activity_about

    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(BResString.about))
        // The list gets one entry, holding the website label and its URL string.
        dataList.add(UniversalSettingEntity(getString(BResString.official_website), getString(BResString.official_url)))
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.rv.adapter = UniversalSettingAdapter(this, dataList).apply {
            setHeader(R.layout.header_about) {
                // bind returns null when the header view is not a data-binding layout, and the
                // safe calls then leave the text unset. The text has two lines: the app name, then
                // the version label, a space and the version name.
                DataBindingUtil.bind<HeaderAboutBinding>(it)?.tvAppVersion?.text =
                    "${AppUtils.getAppName()}\n${getString(BResString.app_version)} ${AppUtils.getAppVersionName()}"
            }
        }
        mBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                // Only left and right are set, so each row gets dp15 on both sides and no vertical
                // gap.
                outRect.left = dp15
                outRect.right = dp15
            }
        })
    }
}

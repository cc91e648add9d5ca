/*
 * Entry screen with two buttons that both open AcademyActivity, differing only in the "online"
 * flag they put in the bundle.
 */
package com.zenmeno.tpms.future.mvvm.document

import android.os.Bundle
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivityTpmsAcademyBinding
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel

class TpmsAcademyActivity : BaseActivity<ActivityTpmsAcademyBinding, BaseViewModel>() {
    override fun getLayoutId(): Int = R.layout.activity_tpms_academy
    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(com.venu.tpms.R.string.academy_title))
        mBinding.tvOnline.setOnClickListener {
            gotoActivity(AcademyActivity::class.java, Bundle().apply {
                putBoolean("online", true)
            })
        }
        // False here makes AcademyActivity load offline data instead of using its online default.
        mBinding.tvLocal.setOnClickListener {
            gotoActivity(AcademyActivity::class.java, Bundle().apply {
                putBoolean("online", false)
            })
        }
    }
}

/*
 * Search screen that hands the typed keyword to the report list and then closes itself.
 */
package com.zenmeno.tpms.activity

import android.content.Intent
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivitySearchBinding
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class SearchActivity : Hilt_SearchActivity<ActivitySearchBinding, BaseViewModel>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_search
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        setTitle(getString(com.venu.tpms.R.string.search_vehicle))
        // Runs for any editor action, since actionId is not checked. It passes the text as the
        // "keyword" extra and finishes this screen so Back skips it; returning false reports the
        // event as unhandled.
        mBinding.etSearch.setOnEditorActionListener { v, actionId, event ->
            val intent = Intent(this, MyReportActivity::class.java)
            intent.putExtra("keyword", mBinding.etSearch.text.toString())
            startActivity(intent)
            finish()
            return@setOnEditorActionListener false;
        }
    }

    fun initData() {
    }
}

/*
 * Shows a help screen with two fixed rows, support model query and user guide, in a list with 15
 * dp side margins. initData fills the list before the adapter is built. A tap is matched by the
 * row's text against the same localized strings, so each row shows its own name as a toast.
 */
package com.zenmeno.tpms.activity

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.R
import com.zenmeno.tpms.adapter.UniversalSettingAdapter
import com.zenmeno.tpms.databinding.ActivityHelpBinding
import com.zenmeno.tpms.entity.UniversalSettingEntity
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.base.mvvm.BaseViewModel
import com.evtavo.baseres.constant.DpConstant
import com.evtavo.baseres.util.ToastUtil
import com.venu.tpms.R.string as BResString

class HelpActivity : BaseActivity<ActivityHelpBinding, BaseViewModel>() {
    /**
     * Filled once in initData and handed to the adapter, which reads this same list.
     */
    private val dataList = ArrayList<UniversalSettingEntity>()
    private var dp15 = DpConstant.dp15InPx

    override fun getLayoutId(): Int {
        return R.layout.activity_help
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        mBinding.titleBar.apply {
            setFollowTheme()
            setTitle(getString(BResString.help))
        }
        initData()
        mBinding.rv.layoutManager = LinearLayoutManager(this@HelpActivity)
        mBinding.rv.adapter = UniversalSettingAdapter(this@HelpActivity, dataList).apply {
            onItemClick = object : UniversalSettingAdapter.OnItemClick {
                override fun onItemClicked(entity: UniversalSettingEntity) {
                    // Matching is by displayed text, so renaming a string resource changes both
                    // the row and its branch together; a name that matches neither does nothing.
                    when (entity.name) {
                        getString(BResString.support_model_query) -> ToastUtil.show(entity.name)

                        getString(BResString.user_guide) -> ToastUtil.show(entity.name)
                    }
                }
            }
        }
        mBinding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(
                outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State
            ) {
                // The same inset applies to every item, left and right only; top and bottom stay
                // 0.
                outRect.left = dp15
                outRect.right = dp15
            }
        })
    }

    private fun initData() {
        dataList.add(UniversalSettingEntity().apply { name = getString(BResString.support_model_query) })
        dataList.add(UniversalSettingEntity().apply { name = getString(BResString.user_guide) })
    }
}

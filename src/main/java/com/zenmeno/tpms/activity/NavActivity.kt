/*
 * Hosts the navigation graph in R.id.container and passes ActivityModel to init after
 * super.onCreate. On every destination change it hides the soft keyboard and sets the window title
 * from the destination's arguments or label.
 */
package com.zenmeno.tpms.activity

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.NavBinding
import com.zenmeno.tpms.viewmodel.ActivityModel
import com.zenmeno.tpms.viewmodel.init
import com.evtavo.baseres.base.mvvm.BaseActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseActivity::class)
class NavActivity : Hilt_NavActivity<NavBinding, ActivityModel>(){

    private lateinit var navController: NavController

    private val activityModel: ActivityModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // init ActivityModel
        init(activityModel)
    }

    override fun getLayoutId(): Int {
        return R.layout.nav
    }

    override fun initInOnCreate() {
        navController = findNavController(R.id.container)
        // 导航切换监听
        // 控制标题与隐藏输入法
        navController.addOnDestinationChangedListener{ _, destination, arguments ->
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Uses the decor view's window token, so the keyboard is hidden whichever view has
            // focus.
            imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)// 隐藏输入法
            val showToolbar = arguments?.get("showToolbar") as? Boolean
            //title设置
            val name = arguments?.get("name") as? String
            if (name != null) title = name
            else title = destination.label?.toString() ?: ""
        }
    }
}

/*
 * Shows no title bar and goes straight to the main screen.
 */
package com.zenmeno.tpms.future.mvvm.splash

import com.zenmeno.tpms.R
import com.zenmeno.tpms.databinding.ActivitySplashBinding
import com.zenmeno.tpms.future.mvvm.main.NewMainActivity
import com.evtavo.baseres.base.mvvm.BaseActivity

/**
 * Launcher: opens the main screen and closes itself.
 */
class SplashActivity : BaseActivity<ActivitySplashBinding, SplashViewModel>() {

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    /**
     * The splash layout is shown without the base title bar.
     */
    override fun showTitleBar(): Boolean {
        return false
    }

    override fun initInOnCreate() {
        setDarkStatusBar()
        // isFinishSelf closes the splash, so back from the main screen does not return to it.
        gotoActivity(NewMainActivity::class.java, isFinishSelf = true)
    }
}

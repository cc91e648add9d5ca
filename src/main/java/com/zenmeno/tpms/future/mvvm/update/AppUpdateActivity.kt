/*
 * Shows the installed version, asks the view model for the latest release and, when that release
 * is newer, turns the download button into one that fetches and installs it. State arrives through
 * three LiveData streams: appVersionData fills version, versionContent and link, downloadProgress
 * rewrites the button label, and result restores the button once a download ends. Whether link is
 * empty decides what a button press does.
 */
package com.zenmeno.tpms.future.mvvm.update

import com.zenmeno.tpms.databinding.ActivityAppUpdateBinding
import com.evtavo.baseres.base.mvvm.BaseActivity
import com.evtavo.baseres.expand.setDoubleClickCheckListener
import com.evtavo.baseres.expand.setNetworkCheckListener
import com.evtavo.baseres.util.SystemUtil
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.baseres.util.anim.CommonViewAnimator
import com.evtavo.baseres.widget.SemicircleView
import com.venu.tpms.R
import java.util.Locale

class AppUpdateActivity : BaseActivity<ActivityAppUpdateBinding, AppUpdateViewModel>() {
    /**
     * Read once on first use; versionName can be null, hence the orEmpty() before comparing.
     */
    private val oldVersion by lazy {
        packageManager.getPackageInfo(packageName, 0).versionName
    }

    private var versionContent = ""
    private var link: String = ""
    private lateinit var version: String
    private var progressView: SemicircleView? = null
    override fun getLayoutId(): Int = com.zenmeno.tpms.R.layout.activity_app_update

    override fun initInOnCreate() {
        setDarkStatusBar()
        mBinding.nowVersionTv.text =  String.format(Locale.ENGLISH,getString(R.string.now_version__),"V"+oldVersion)
        setTitle(getString(R.string.check_update))
        // Default dialog title, kept when no newer release is found; being lateinit, it must be
        // set before the versionInfo listener can fire.
        version = getString(R.string.now_version_is_best_now)
        // The LiveData starts as null, so the first delivery after observing is skipped.
        vm.appVersionData.observe(this) { data ->
            data ?: return@observe
            // Versions compare part by part as integers, e.g. "1.2.3" becomes 1, 2 and 3.
            val nowVersion = data.version
            val oldVersionName = oldVersion.orEmpty()
            // Zero or more means the installed version is equal or newer, so only a toast is shown
            // and link stays empty.
            if (SystemUtil.compareVersions(oldVersionName, nowVersion) >= 0) {
                ToastUtil.show(R.string.now_version_is_best_now)
            } else {
                version = String.format(
                    Locale.ENGLISH, getString(R.string.app_update_version_tips), "V" + data.version
                )
                versionContent = data.description
                link = data.link
                mBinding.btnDownload.text = String.format(
                    Locale.ENGLISH,
                    getString(R.string.app_update_version_tips),
                    "V" + data.version + getString(R.string.update_now)
                )
            }
        }
        CommonViewAnimator.translateY(
            view = mBinding.btnDownload,
            isIn = true,
            isUp = true,
            isTranslateLong = true,
            onAnimationEnd = {
                CommonViewAnimator.alpha(mBinding.nowVersionTv, true)
                CommonViewAnimator.alpha(mBinding.versionInfo, true)
            }
        )

        mBinding.btnDownload.setNetworkCheckListener {
            if (link.isNotEmpty()) {
                // Disabled so further presses are blocked until the result observer re-enables it.
                mBinding.btnDownload.isEnabled = false
                vm.downloadApk(link)
            } else {
                mBinding.btnDownload.isEnabled = true
                vm.checkVersion()
            }
        }
        mBinding.versionInfo.setDoubleClickCheckListener {
            //显示关于APP的根据不同版本区分
            showDialog(version, versionContent, true)
        }
        vm.result.observe(this) {
            // Only false is acted on; it follows a download that was installed, discarded or
            // failed.
            if (!it) {
                mBinding.btnDownload.text = getString(R.string.update)
                mBinding.btnDownload.isEnabled = true
            }
        }
        vm.downloadProgress.observe(this) {
            // Skips the initial -1 and a 0 percent update, so the label changes only once progress
            // rounds above zero.
            if (it > 0) {
                mBinding.btnDownload.text =  String.format(Locale.ENGLISH,getString(R.string.downloading_hint), it)
            }
        }
        vm.checkVersion()
    }


    /**
     * Fetches the release info again whenever connectivity changes.
     */
    override fun onNetworkStateChanged() {
        vm.checkVersion()
    }

    override fun onResume() {
        super.onResume()
        mBinding.bubbleView.onDrawResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.bubbleView.onDrawPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Posted to the view's queue, so the bubble view is torn down after the current callback
        // returns.
        mBinding.bubbleView.post {
            mBinding.bubbleView.onDrawDestroy()
        }
    }


}

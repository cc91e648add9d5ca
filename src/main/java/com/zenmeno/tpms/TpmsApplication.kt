/*
 * Sets up the app process at start. Every process installs LocalServer and stores itself in the
 * shared context; only the main process goes on to set up router modules, crash handling,
 * Bluetooth, pinyin, device connection, logging, toasts, dark mode and Firebase user data. The
 * companion gives other code a static context, strings from the top activity, and view models
 * shared across the app. initAreaChoose hooks a listener into TpmsUtil, so a region change first
 * releases Bluetooth and then rebuilds the shared context with the new locale.
 */
package com.zenmeno.tpms

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ProcessUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.Utils
import com.github.promeg.pinyinhelper.Pinyin
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.hjq.toast.Toaster
import com.zenmeno.tpms.future.utils.bluetooth.BleInstance
import com.zenmeno.tpms.iInterface.AreaChangedListener
import com.zenmeno.tpms.util.AppCrashHandler
import com.zenmeno.tpms.util.CustomPinyinMapDict
import com.zenmeno.tpms.util.TpmsUtil
import com.sjl.deviceconnector.DeviceContext
import com.xiaojinzi.component.Component
import com.xiaojinzi.component.Config
import com.xiaojinzi.component.impl.ModuleManager
import com.evtavo.baseres.BaseApplication
import com.evtavo.baseres.constant.EnumLocale
import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.net.LocalServer
import com.evtavo.baseres.util.BuglyUtil
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.checkUs
import com.evtavo.baseres.util.MmkvUtils
import dagger.hilt.android.HiltAndroidApp
import java.util.Locale

/**
 * The Hilt_TpmsApplication base class extends the BaseApplication named in the annotation, so both
 * Hilt injection and the base app setup run.
 */
@HiltAndroidApp(BaseApplication::class)
class TpmsApplication : Hilt_TpmsApplication() {
    companion object {
        //ApplicationContext
        @SuppressLint("StaticFieldLeak")
        lateinit var context: Context
        fun getString(resourceId: Int): String {
            // Resolves through the top activity, so the text follows that activity's configuration
            // rather than the application context.
            return ActivityUtils.getTopActivity().getString(resourceId)
        }

        fun <VM : ViewModel> getAppViewModelProvider(modelClass: Class<VM>): VM {
            // The application is passed as the ViewModelStoreOwner, so each class yields one
            // instance shared by every caller instead of one per screen.
            return ViewModelProvider(Utils.getApp() as TpmsApplication).get(modelClass)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Runs before the main-process check, so every process of the app installs it.
        LocalServer.install()
        context = this
        // Other processes skip all setup below, so the router, Bluetooth and Firebase are ready
        // only in the main process.
        if (ProcessUtils.isMainProcess()) {
            // Router: the route tables of the app, base and ai modules (app/login, ...)
            Component.init(AppUtils.isAppDebug(), Config.with(this).defaultScheme("router").build())
            ModuleManager.getInstance().registerArr("app", "ai", "base")
            AppCrashHandler.getInstance().init(this)
            BleInstance.init()
            Pinyin.init(Pinyin.newConfig().with(CustomPinyinMapDict()))
            initAreaChoose()
            DeviceContext.init(this, AppUtils.isAppDebug())
            BuglyUtil.initOption()
            checkIsDarkModeNew()
            setMAppViewModelStore(ViewModelStore())
            Toaster.init(this)
            LogUtil.init(AppUtils.isAppDebug())
            checkUs({
                FirebaseAnalytics.getInstance(this).apply {
                    // Analytics and Crashlytics get the same device id, and the Time value is the
                    // moment the app started, not when an event fires.
                    setUserId(DeviceUtils.getUniqueDeviceId())
                    val bundle = Bundle()
                    bundle.putString("Time", TimeUtils.getNowString())
                    setDefaultEventParameters(bundle)
                }
                FirebaseCrashlytics.getInstance().setUserId(DeviceUtils.getUniqueDeviceId())
                FirebaseCrashlytics.getInstance().setCustomKey("Time", TimeUtils.getNowString())
            })
        }
    }

    /**
     * changeArea
     */
    private fun initAreaChoose() {
        // The lambda edits the application's resource configuration and then replaces the shared
        // context with one built from it, so code that later reads TpmsApplication.context gets
        // the new locale instead of the Application itself.
        val areaChangeFun: () -> Unit = {
            val locale = MmkvUtils.getInstance().locale
            var localeString = if (CommonUtils.isCN()) EnumLocale.CN.localeString else EnumLocale.EN.localeString
            EnumLocale.entries.forEach {
                // return@forEach only ends the current lambda call, so the loop still visits every
                // entry. localeString changes only when an entry equals the saved locale;
                // otherwise the CN or EN default chosen by isCN stays. Example: on a Chinese
                // system, a saved locale that matches no entry gives CN.
                if (it.localeString == locale) {
                    localeString = it.localeString
                    return@forEach
                }
            }
            val res = resources
            val configuration = res.configuration
            if (localeString == EnumLocale.TW.localeString) {
                // Only the TW entry is treated as a region: its string becomes the country with
                // language zh, while other entries are used as the language code.
                configuration.setLocale(Locale("zh", localeString))
            } else {
                configuration.setLocale(Locale(localeString))
            }
            context = context.createConfigurationContext(configuration)
        }
        TpmsUtil.getInstance().setLocaleChangedListener(object : AreaChangedListener {
            override fun onAreaChanged() {
                // Bluetooth is released before the locale context is rebuilt.
                BleInstance.releaseBle()
                areaChangeFun.invoke()
            }
        })
    }

    fun checkIsDarkModeNew() {
        // Only the stored flag decides: true forces night mode and false forces day mode, so the
        // system setting is never followed.
        val isDark = MmkvUtils.getInstance().getMode()
        if (isDark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        } else if (!isDark) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        }
    }
}

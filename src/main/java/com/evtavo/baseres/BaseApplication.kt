/*
 * Gives the app an application-wide ViewModelStore, so ViewModels from getAppViewModelProvider
 * outlive any single screen, and tracks live activities in creation order. onCreate registers
 * lifecycle callbacks that append each activity when it is created and remove it when it is
 * destroyed. The list lives in the companion, so activityList and getTopActivity read it without
 * an instance; getTopActivity gives null when the list is empty. getAppViewModelProvider casts
 * Utils.getApp() to BaseApplication, so it works only when the running Application is this class
 * or a subclass.
 */
package com.evtavo.baseres

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.blankj.utilcode.util.Utils

/**
 * Application基类：全局ViewModel仓库（SharedViewModel 等全局共享），以及存活的Activity列表
 */
open class BaseApplication : Application(), ViewModelStoreOwner {

    private var mAppViewModelStore = ViewModelStore()

    override val viewModelStore: ViewModelStore
        get() = mAppViewModelStore

    /**
     * Each getAppViewModelProvider call builds a new provider that reads the current store, so
     * ViewModels already taken from the old store stay in it.
     */
    fun setMAppViewModelStore(store: ViewModelStore) {
        mAppViewModelStore = store
    }

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                mActivityList.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {}

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                mActivityList.remove(activity)
            }
        })
    }

    companion object {
        private val mActivityList = mutableListOf<Activity>()

        /**
         * 存活的Activity，按创建顺序，最后一个在最上层
         */
        val activityList: List<Activity>
            get() = mActivityList.toList()

        fun getTopActivity(): Activity? = mActivityList.lastOrNull()

        /**
         * 全局（Application作用域）的ViewModel
         */
        fun <VM : ViewModel> getAppViewModelProvider(modelClass: Class<VM>): VM {
            return ViewModelProvider(Utils.getApp() as BaseApplication).get(modelClass)
        }
    }
}

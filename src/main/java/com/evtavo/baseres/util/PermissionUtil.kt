/*
 * Asks the topmost activity for fine and coarse location and reports whether both were granted.
 * With no top activity, or one that is not a FragmentActivity, it reports false at once without
 * asking.
 */
package com.evtavo.baseres.util

import android.Manifest
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.ActivityUtils
import com.permissionx.guolindev.PermissionX

/**
 * 运行时权限
 */
object PermissionUtil {

    /**
     * 向最上层的页面申请定位权限（蓝牙搜索需要），结果回调 granted
     */
    fun checkGps(callback: (granted: Boolean) -> Unit) {
        val activity = ActivityUtils.getTopActivity() as? FragmentActivity
        if (activity == null) {
            callback(false)
            return
        }
        PermissionX.init(activity)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .request { allGranted, _, _ ->
                callback(allGranted)
            }
    }
}

/*
 * Shows short toasts built from two custom layouts, one plain and one for errors. Each public call
 * drops null or empty text, then posts the inflation and display through HandlerUtils, so the view
 * is built on the thread that handler runs. The resource-id overloads resolve the string first and
 * then follow the same path.
 */
package com.evtavo.baseres.util

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.annotation.StringRes
import com.blankj.utilcode.util.Utils
import com.evtavo.tt.baseres.databinding.ToastErrorBinding
import com.evtavo.tt.baseres.databinding.ToastTextviewBinding

/**
 * 提示（toast_textview）与错误提示（toast_error），任意线程可调用，空内容不显示
 */
object ToastUtil {

    @JvmStatic
    fun show(@StringRes resId: Int) {
        show(Utils.getApp().getString(resId))
    }

    @JvmStatic
    fun show(msg: String?) {
        if (msg.isNullOrEmpty()) return
        HandlerUtils.post {
            val binding = ToastTextviewBinding.inflate(LayoutInflater.from(Utils.getApp()))
            binding.message.text = msg
            showView(binding.root)
        }
    }

    @JvmStatic
    fun showError(@StringRes resId: Int) {
        showError(Utils.getApp().getString(resId))
    }

    @JvmStatic
    fun showError(msg: String?) {
        if (msg.isNullOrEmpty()) return
        HandlerUtils.post {
            val binding = ToastErrorBinding.inflate(LayoutInflater.from(Utils.getApp()))
            binding.message.text = msg
            showView(binding.root)
        }
    }

    /**
     * Setting a custom view on a Toast is deprecated API, which is why the warning is suppressed.
     */
    @Suppress("DEPRECATION")
    private fun showView(view: View) {
        Toast(Utils.getApp()).apply {
            duration = Toast.LENGTH_SHORT
            this.view = view
        }.show()
    }
}

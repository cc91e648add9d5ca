/*
 * A base ViewModel that lets the hosting screen inject loading and dialog callbacks, and runs
 * network requests in its own coroutine scope. The screen is expected to call setLoading,
 * hideLoading and setDialog first; until then the callback fields are no-ops, so requests run with
 * no visible loading or dialogs. runNetServiceCommon posts the show and hide loading calls to the
 * main dispatcher and runs the suspending request. It then routes the result to onSuccess or
 * onFail based on isAskSuccess.
 */
package com.evtavo.baseres.base.mvvm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.Utils
import com.evtavo.baseres.base.net.api.ApiService
import com.evtavo.baseres.base.net.base.BaseNetResult
import com.evtavo.baseres.view.ThemeColorDialog
import com.evtavo.tt.baseres.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {

    /**
     * Holds the simple name of the runtime subclass, not of BaseViewModel.
     */
    val TAG = this::class.java.simpleName

    var showLoading: (msg: String) -> Unit = { }
    var hideLoading: () -> Unit = {}

    val baseModel by lazy { BaseModel() }

    /**
     * Initialised at construction, so reading baseModel here forces the lazy BaseModel to be
     * created immediately.
     */
    val apiService = baseModel.getNetService(ApiService::class.java)

    var showDialogWithListener: (String, String, Boolean, ThemeColorDialog.ButtonListener) -> Unit =
        { _, _, _, _ -> }

    var showDialogWithSingleBtn: (String, String) -> Unit =
        { _, _ -> }

    var showDialogWithSingleBtnListener: (String, String, ThemeColorDialog.ButtonListener) -> Unit =
        { _, _, _ -> }

    fun setLoading(showLoading: (msg: String) -> Unit) {
        this.showLoading = showLoading
    }

    /**
     * Despite its name, this only stores the function; calling it hides nothing.
     */
    fun hideLoading(hideLoading: () -> Unit) {
        this.hideLoading = hideLoading
    }

    /**
     * All three dialog properties are built from this one function. The single-button variant
     * passes true and an empty listener, while showDialogWithSingleBtnListener passes false.
     */
    fun setDialog(dialogFun: (String, String, Boolean, ThemeColorDialog.ButtonListener) -> Unit) {
        showDialogWithSingleBtn = { title, content ->
            dialogFun(
                title,
                content,
                true,
                object : ThemeColorDialog.ButtonListener() {}
            )
        }

        showDialogWithSingleBtnListener = { title, content, listener ->
            dialogFun(title, content, false, listener)
        }

        showDialogWithListener = { title, content, isSingleBtn, listener ->
            dialogFun(title, content, isSingleBtn, listener)
        }
    }


    /**
     * 请求网络的简略方法
     */
    internal inline fun <reified E : BaseNetResult<T>, T> runNetServiceCommon(
        isNeedLoading: Boolean = true,
        crossinline netFun: suspend () -> E,
        callback: NetServiceCommonCallback<E>
    ) {
        // The request and both callback methods run on this IO coroutine, so UI work inside
        // onSuccess or onFail must switch to the main thread itself.
        viewModelScope.launch(Dispatchers.IO) {
            var successCalled = false
            try {
                if (isNeedLoading) {
                    viewModelScope.launch(Dispatchers.Main) {
                        showLoading("")
                    }
                }
                val result = netFun()
                if (result.isAskSuccess()) {
                    if (isNeedLoading) {
                        viewModelScope.launch(Dispatchers.Main) {
                            hideLoading.invoke()
                        }
                    }
                    // This is set before onSuccess, so an exception thrown by onSuccess is
                    // swallowed by the catch instead of also triggering onFail.
                    successCalled = true
                    callback.onSuccess(result)
                } else {
                    if (isNeedLoading) {
                        viewModelScope.launch(Dispatchers.Main) {
                            hideLoading.invoke()
                        }
                    }
                    // When msg is null, the localized unknown-error string is passed instead.
                    callback.onFail(
                        result.code,
                        result.msg ?: Utils.getApp()
                            .getString(R.string.http_error_unknown)
                    )
                }
            } catch (e: Throwable) {
                // Any throwable from netFun or from onFail is reported as code -1 with
                // the exception message, which may be null. A throwable from onSuccess is not.
                if (!successCalled) {
                    if (isNeedLoading) {
                        viewModelScope.launch(Dispatchers.Main) {
                            hideLoading.invoke()
                        }
                    }
                    callback.onFail(-1, e.message)
                }
            }
        }
    }

    /**
     * The type parameter is the whole response type E, not its payload T.
     */
    interface NetServiceCommonCallback<T> {
        fun onFail(code: Int, msg: String?)
        fun onSuccess(response: T)
    }

}

/*
 * Shows a non-cancelable, undimmed modal that moves from a loading state to a success or failure
 * state. showLoading shows the spinner and cancels any pending auto-dismiss. showLoadSuccess and
 * showLoadFail swap the spinner for a result icon and post mDismissRunnable on the window's decor
 * view, closing the dialog after AUTO_DISMISS_TIME. The text from setLoadingText is shared by all
 * three states and by setProgress. setProgress posts updates only while mHasStarted is true, which
 * onStart sets and onStop clears.
 */
package com.evtavo.baseres.view

import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.evtavo.baseres.util.CommonUtils
import com.evtavo.tt.baseres.R

class BaseActivityLoadingDialog(private val mContext: Context) :
    Dialog(mContext, R.style.dialog) {
    private var loadingTv: TextView? = null
    private var progressBar: ProgressBar? = null
    private var loadingText: String? = null
    private var loadResultImg: ImageView? = null
    private var mHasStarted: Boolean = false
    /**
     * Checks isShowing so that a delayed dismiss firing after the dialog has already closed does
     * nothing.
     */
    private val mDismissRunnable = Runnable {
        if (isShowing) {
            dismiss()
        }
    }

    init {
        initView()
    }

    private fun initView() {
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val rootView = inflater.inflate(R.layout.base_activity_loading_dialog, null)

        setContentView(rootView)
        progressBar = rootView.findViewById(R.id.base_loading_dialog_progress)
        loadingTv = rootView.findViewById(R.id.base_loading_dialog_text)
        loadResultImg = rootView.findViewById(R.id.base_loading_dialog_result_img)

        // The width becomes the shorter screen side, for example 1080 on a 1080x2340 screen in
        // either orientation.
        val dialogWindow = window
        var lp: WindowManager.LayoutParams? = null
        if (dialogWindow != null) lp = dialogWindow.attributes
        if (lp != null) {
            val screenWidth = CommonUtils.getScreenWidth()
            val screenHeight = CommonUtils.getScreenHeight()
            lp.width =
                if (screenWidth > screenHeight) screenHeight else screenWidth
        }
        window?.attributes = lp
        // Touches outside and the back key cannot close the dialog, so it stays up until code
        // dismisses it, for example through the posted auto-dismiss.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
        window?.setDimAmount(0f)
    }

    override fun onStart() {
        super.onStart()
        mHasStarted = true
    }

    override fun onStop() {
        super.onStop()
        mHasStarted = false
    }

    fun setLoadingText(loadingText: String?) {
        this.loadingText = loadingText
    }

    fun showLoading() {
        loadResultImg?.visibility = View.INVISIBLE
        progressBar?.visibility = View.VISIBLE
        // Null or empty text falls back to the R.string.loading resource.
        var text: CharSequence? = loadingText
        if (text.isNullOrEmpty()) {
            text = mContext.getText(R.string.loading)
        }
        loadingTv?.text = text
        // Removes a dismiss posted by an earlier success or failure, so a dialog reused for a new
        // load is not closed two seconds after the previous result.
        window?.decorView?.removeCallbacks(mDismissRunnable)
        show()
    }

    fun showLoadSuccess(successText: String) {
        loadResultImg?.visibility = View.VISIBLE
        loadResultImg?.setImageResource(R.drawable.common_done_white)
        progressBar?.visibility = View.INVISIBLE
        // Empty successText builds the message from loadingText plus the success string, so
        // "Upload" becomes "Upload" followed by R.string.success. With no loadingText,
        // R.string.load and R.string.success are joined instead.
        if (successText.isEmpty()) {
            var text = loadingText
            text = if (text.isNullOrEmpty()) StringBuilder(mContext.getText(R.string.load))
                .append(mContext.getText(R.string.success)).toString() else "$text${mContext.getString(
                R.string.success)}"
            loadingTv?.text = text
        } else {
            loadingTv?.text = successText
        }
        show()

        // The dialog closes itself 2000 ms later unless showLoading removes this callback first.
        window?.decorView?.postDelayed(mDismissRunnable, AUTO_DISMISS_TIME)
    }

    fun showLoadFail(failureText: String) {
        loadResultImg?.visibility = View.VISIBLE
        loadResultImg?.setImageResource(R.drawable.common_error_white)
        progressBar?.visibility = View.INVISIBLE
        // Same fallback as the success case, but it appends R.string.fail.
        if (failureText.isEmpty()) {
            var text = loadingText
            text = if (text.isNullOrEmpty()) StringBuilder(mContext.getText(R.string.load))
                .append(mContext.getText(R.string.fail)).toString() else "$text${mContext.getString(
                R.string.fail)}"

            loadingTv?.text = text

        } else {
            loadingTv?.text = failureText
        }
        show()

        window?.decorView?.postDelayed(mDismissRunnable, AUTO_DISMISS_TIME)
    }

    fun setProgress(progress: Int){
        // Updates are posted only between onStart and onStop, and each is applied if still
        // showing the progress bar. For example, loadingText "Upload" with progress 40
        // shows "Upload(40%)", and empty text shows "(40%)".
        if(mHasStarted){
            window?.decorView?.post {
                if (isShowing && progressBar?.visibility == View.VISIBLE) {
                    val builder = StringBuilder()
                    var text = loadingText
                    text = if (text.isNullOrEmpty()) "" else text
                    builder.append(text).append("(").append(progress).append("%")
                        .append(")")
                    loadingTv?.text = builder.toString()
                }
            }
        }
    }

    companion object {
        /**
         * 2 * 1000L gives 2000 ms, the postDelayed delay for both result states.
         */
        private val AUTO_DISMISS_TIME = 2 * 1000L
    }
}

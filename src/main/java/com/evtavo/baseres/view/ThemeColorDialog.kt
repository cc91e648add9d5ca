/*
 * Builds a confirm-style dialog from a fixed layout, stretches its window to full width and blocks
 * closing by back press or outside taps. initView runs during construction and looks up every
 * view, and every setter then works on those fields and returns this, so calls can be chained.
 * setButtonListener is the path that closes the dialog: each button runs its callback and then
 * dismisses. Extra content can be inflated into a container after layout, and showWithAnim shows
 * the dialog and then grows and fades in the content area.
 */
package com.evtavo.baseres.view

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtavo.baseres.expand.setDoubleClickCheckListener
import com.evtavo.tt.baseres.R

/**
 * Fields stay null until initView assigns them; every setter uses ?. so a missing view is skipped
 * rather than failing.
 */
class ThemeColorDialog(private val mContext: Context?, theme: Int) : Dialog(
    mContext!!, theme
) {
    private var titleTv: TextView? = null
    private var contentTv: TextView? = null
    private var subContentTv: TextView? = null
    private var yesBtn: TextView? = null
    private var noBtn: TextView? = null
    private var contentInjectView: ViewGroup? = null
    private var contentLayout: ConstraintLayout? = null


    /**
     * Runs during construction, so the views are looked up before any chained setter can run.
     */
    init {
        initView()
    }

    private fun initView() {
        if (mContext == null) {
            return
        }
        val inflater = mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated with a null parent, so the root's XML layout params are not
        // applied; the window width below sets the width instead.
        setContentView(inflater.inflate(R.layout.theme_color_dialog_layout, null))
        titleTv = findViewById<View>(R.id.title_tv) as TextView
        contentTv = findViewById<View>(R.id.content_tv) as TextView
        yesBtn = findViewById<View>(R.id.yes_btn) as TextView
        noBtn = findViewById<View>(R.id.no_btn) as TextView
        contentInjectView = findViewById(R.id.contentInjectView)
        contentLayout = findViewById<View>(R.id.content_layout) as ConstraintLayout
        val mDialogWindow = window
        // The attributes object is edited and assigned back so the window applies the full-width
        // setting.
        val lp = mDialogWindow?.attributes
        lp?.width = ViewGroup.LayoutParams.MATCH_PARENT
        mDialogWindow?.attributes = lp
        // With both flags off, only dismiss calls, such as those made by setButtonListener, close
        // the dialog.
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

    /**
     * The title always becomes visible and defaults to R.string.tips; setTitle(null) or
     * setTitle("") shows that default, while setTitle("Hi") shows "Hi".
     */
    fun setTitle(title: String?): ThemeColorDialog {
        titleTv?.visibility = View.VISIBLE
        titleTv?.text = mContext?.getText(R.string.tips)
        if (title != null && title.isNotEmpty()) {
            titleTv?.text = title
        }
        return this
    }


    fun setContentText(str: String?): ThemeColorDialog {
        // Null or empty text hides the content with GONE, so it takes no space; the text is
        // assigned either way.
        contentTv?.visibility = if (!str.isNullOrEmpty()) View.VISIBLE else View.GONE
        contentTv?.text = str
        return this
    }

    fun setSubContent(str: String?): ThemeColorDialog {
        subContentTv?.visibility = View.VISIBLE
        subContentTv?.text = str
        return this
    }

    fun setYesBtnText(text: String?): ThemeColorDialog {
        yesBtn?.visibility = View.VISIBLE
        yesBtn?.text = text
        return this
    }

    /**
     * Resource overload: the id is resolved through mContext.getText, so styled string resources
     * keep their spans.
     */
    fun setYesBtnText(resource: Int): ThemeColorDialog {
        yesBtn?.visibility = View.VISIBLE
        yesBtn?.text = mContext?.getText(resource)
        return this
    }

    fun setNoBtnText(text: String?): ThemeColorDialog {
        noBtn?.visibility = View.VISIBLE
        noBtn?.text = text
        return this
    }

    fun setNoBtnText(resource: Int): ThemeColorDialog {
        noBtn?.visibility = View.VISIBLE
        noBtn?.text = mContext?.getText(resource)
        return this
    }

    /**
     * Expects a View visibility constant (VISIBLE, INVISIBLE or GONE), which is applied as is.
     */
    fun setNoBtnVisible(visible: Int): ThemeColorDialog {
        noBtn?.visibility = visible
        return this
    }

    fun setYesBtnVisible(visible: Int): ThemeColorDialog {
        yesBtn?.visibility = visible
        return this
    }

    /**
     * Takes a resolved ARGB color int, not a color resource id, and also forces the title visible.
     */
    fun setTitleColor(color: Int): ThemeColorDialog {
        titleTv?.visibility = View.VISIBLE
        titleTv?.setTextColor(color)
        return this
    }

    fun setContentColor(color: Int): ThemeColorDialog {
        contentTv?.visibility = View.VISIBLE
        contentTv?.setTextColor(color)
        return this
    }

    fun setSubContentColor(color: Int): ThemeColorDialog {
        subContentTv?.visibility = View.VISIBLE
        subContentTv?.setTextColor(color)
        return this
    }

    /**
     * The drawable is applied to content_layout rather than the window; passing null removes the
     * background.
     */
    fun setBackground(drawable: Drawable?): ThemeColorDialog {
        contentLayout?.background = (drawable)
        return this
    }


    /**
     * A null listener leaves existing click handlers in place; otherwise both buttons are made
     * clickable and each runs its callback before dismiss.
     */
    fun setButtonListener(buttonListener: ButtonListener?): ThemeColorDialog {
        if (buttonListener != null) {
            yesBtn?.isClickable = true
            noBtn?.isClickable = true
            yesBtn?.let {
                it.setDoubleClickCheckListener {
                    buttonListener.onClickYes()
                    dismiss()
                }
            }
            noBtn?.let {
                it.setDoubleClickCheckListener {
                    buttonListener.onClickNo()
                    dismiss()
                }
            }
        }
        return this
    }

    fun setContentInjectView(layoutResourceId: Int): View? {
        // Inflation waits for the posted callback, so the returned container is still unfilled
        // when this method returns. Views from an earlier call are removed first, so only the
        // latest layout remains.
        contentLayout?.post {//确保宽高确认后的回调
            contentInjectView?.removeAllViews()
            val inflater = context.getSystemService(
                Context.LAYOUT_INFLATER_SERVICE
            ) as LayoutInflater
            inflater.inflate(layoutResourceId, contentInjectView, true)
        }
        return contentInjectView
    }

    fun removeInjectView(): ThemeColorDialog {
        // Clears immediately, but a callback already posted by setContentInjectView will still
        // inflate its layout afterwards.
        contentInjectView?.removeAllViews()
        return this
    }

    /**
     * Hides both buttons; a later setYesBtnText or setNoBtnText call makes the matching button
     * visible again.
     */
    fun setNoButton(): ThemeColorDialog {
        yesBtn?.visibility = View.GONE
        noBtn?.visibility = View.GONE
        return this
    }

    /**
     * Both callbacks have empty defaults, so callers override only the ones they need.
     */
    abstract class ButtonListener {
        open fun onClickYes() {}
        open fun onClickNo() {}
    }

    fun showWithAnim() {
        if (mContext == null) {
            return
        }
        // The dialog is shown only if it is not already showing and the host Activity is not
        // finishing. The animation below runs in either case.
        if (!isShowing && !(mContext as Activity).isFinishing) {
            show()
        }
        // The content starts at 10% scale and half opacity, then animates to full size and opacity
        // over 500 ms.
        contentLayout?.alpha = 0.5f
        contentLayout?.scaleX = 0.1f
        contentLayout?.scaleY = 0.1f
        contentLayout?.animate()
            ?.scaleX(1f)
            ?.scaleY(1f)
            ?.alpha(1f)
            ?.setDuration(500)
    }

    /**
     * Convenience constructor that applies the baseDialog style.
     */
    constructor(context: Context) : this(context, R.style.baseDialog) {}
}

/*
 * Horizontally scrollable view holding one TextView built in code. The TextView shows the text of
 * the ScrollTextView_conten attribute, and tapping it toasts that text. The attribute is read in
 * init before the TextView is created, so the child starts with the inflated value.
 */
package com.evtavo.baseres.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.TextView

import com.evtavo.baseres.log.LogUtil
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.tt.baseres.R

//水平滑动的控件
class ScrollTextView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : HorizontalScrollView(context, attrs, defStyle) {
    /**
     * Declared before the init block, so the value from initAttrs is kept. Later assignments
     * change the toast text but not the displayed TextView.
     */
    var content: String = ""

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context) : this(context, null)

    constructor(context: Context, printDeviceId: Int, isPrintView: Boolean = false) : this(context, null)

    private fun showToast(){
      ToastUtil.show(content)
    }

    private fun initAttrs(attributeSet: AttributeSet?) {
        val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ScrollTextView)
        // A missing attribute yields an empty string.
        content = typedArray.getString(R.styleable.ScrollTextView_conten) ?: ""
        LogUtil.e("agnb",content)
        typedArray.recycle()
    }

    init {
        initAttrs(attrs)
        val newsTv = TextView(context)
        newsTv.text = content
        addView(newsTv)
        // addView fills in default layout params, so they can only be read and changed after that
        // call.
        val layoutParams = newsTv.layoutParams
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        newsTv.setOnClickListener{
            showToast()
        }
    }

}

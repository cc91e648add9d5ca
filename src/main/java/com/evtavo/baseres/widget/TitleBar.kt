package com.evtavo.baseres.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import com.evtavo.tt.baseres.databinding.LayoutTitleBarBinding

/**
 * Title bar with back, menu and exit icons, a title and a tab strip (R.layout.layout_title_bar).
 * Screens reach those views through mBinding.
 */
class TitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    @JvmField
    val mBinding: LayoutTitleBarBinding =
        LayoutTitleBarBinding.inflate(LayoutInflater.from(context), this, true)
}

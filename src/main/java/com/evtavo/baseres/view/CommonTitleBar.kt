/*
 * Title bar view that inflates its own layout and exposes a text title and two icons whose clicks
 * are forwarded to optional callbacks. The click handlers are attached once during construction
 * and read the current callback on each click. Because of this, callbacks can be set or replaced
 * at any time afterward.
 */
package com.evtavo.baseres.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtavo.baseres.expand.setCommonIconColor
import com.evtavo.baseres.expand.setPhTypeFace
import com.evtavo.tt.baseres.R

class CommonTitleBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val titleView: TextView
    private val leftImageView: ImageView
    private val rightImageView: ImageView
    private val titleBar: View

    init {
        // attachToRoot true adds the inflated layout as a child of this view, so the findViewById
        // calls below find the views inside it.
        LayoutInflater.from(context).inflate(R.layout.layout_common_title_bar, this, true)
        titleView = findViewById(R.id.title_text)
        titleBar = findViewById(R.id.titleBar)
        leftImageView = findViewById(R.id.left_icon)
        rightImageView = findViewById(R.id.right_icon)

        leftImageView.setOnClickListener {
            onLeftIconClickListener?.invoke()
        }

        rightImageView.setOnClickListener {
            onRightIconClickListener?.invoke()
        }
    }

    fun setTitle(title: String) {
        titleView.text = title
    }

    fun setLeftIcon(icon: Int) {
        leftImageView.setImageResource(icon)
    }

    fun setRightIcon(icon: Int) {
        rightImageView.setImageResource(icon)
    }

    // 图标点击事件回调
    private var onLeftIconClickListener: (() -> Unit)? = null
    private var onRightIconClickListener: (() -> Unit)? = null


    fun setOnLeftIconClickListener(listener: (() -> Unit)) {
        this.onLeftIconClickListener = listener
    }

    fun setOnRightIconClickListener(listener: (() -> Unit)) {
        this.onRightIconClickListener = listener
    }

    /**
     * 跟随主题
     */
    fun setFollowTheme(){
        leftImageView.setCommonIconColor()
        rightImageView.setCommonIconColor()
        titleView.setPhTypeFace()
    }
}

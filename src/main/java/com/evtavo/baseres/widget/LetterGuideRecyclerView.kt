/*
 * A list that takes every touch itself and maps the finger's vertical position to the index of a
 * visible child, reporting it to the listener as a letter position.
 */
package com.evtavo.baseres.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.recyclerview.widget.RecyclerView

class LetterGuideRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {
    private var onLetterChangedListener: ((Int) -> Unit)? = null

    fun setOnLetterChangedListener(onLetterChangedListener: ((Int) -> Unit)?) {
        this.onLetterChangedListener = onLetterChangedListener
    }

    init {
        addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

            }

            override fun onInterceptTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ): Boolean {
                // Returning true intercepts every gesture, so child views never get touches and
                // all events go to onTouchEvent below.
                return true
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                // 没有子项时无法计算字母位置
                if (e.action != MotionEvent.ACTION_DOWN && childCount > 0) {
                    // 按触摸点所在的子项序号计算字母位置
                    val height = (rv.height - rv.paddingTop - rv.paddingBottom) / childCount
                    var position = ((e.y - rv.paddingTop - 1) / height).toInt()
                    // Dragging above or below the list clamps the position to the first or last
                    // child index.
                    if (position < 0) {
                        position = 0
                    } else if (position >= childCount) {
                        position = childCount - 1
                    }
                    onLetterChangedListener?.invoke(position)

                }
            }

        })
    }
}

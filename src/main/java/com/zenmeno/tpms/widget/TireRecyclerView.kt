/*
 * RecyclerView that turns taps on tire areas into click callbacks. A touch listener records where
 * a gesture starts. On a release within two pixels of that point, it hit-tests the touch
 * rectangles of the first VehicleUiDecoration or VehicleUiDecorationUsb found among the item
 * decorations. A hit invokes onTireClickedListener and intercepts the event, unless TpmsUtil says
 * the tire info UI should be shown.
 */
package com.zenmeno.tpms.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import com.zenmeno.tpms.entity.ActivateResult
import com.zenmeno.tpms.future.mvvm.usb.VehicleUiDecorationUsb
import com.zenmeno.tpms.util.TpmsUtil
import kotlin.math.abs

/**
 *
 * tpms轮胎列表recycleView
 */

//轮胎点击回调
typealias onTireClicked = (activateResult: ActivateResult) -> Unit

class TireRecyclerView : RecyclerView {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        addOnItemTouchListener(object : OnItemTouchListener {
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    // The down position is stored in the fields so ACTION_UP can tell a tap from a
                    // drag.
                    MotionEvent.ACTION_DOWN -> {
                        movedOffsetX = e.x
                        movedOffsetY = e.y
                    }
                    MotionEvent.ACTION_UP -> {
                        val offsetY = e.y
                        val offsetX = e.x
                        // Both axes must move less than 2: down at (100, 50) and up at (101.5,
                        // 50.5) is a tap, but up at (102, 50) is not.
                        if (abs(offsetX - movedOffsetX) < 2 && abs(offsetY - movedOffsetY) < 2) {
                            for (i in 0 until itemDecorationCount) {
                                val decoration: RecyclerView.ItemDecoration =
                                    getItemDecorationAt(i)
                                // Only the first matching decoration is checked; the break below
                                // stops the search even when none of its rectangles is hit.
                                if (decoration is VehicleUiDecoration) {
                                    for (touchEntity in decoration.touchList) {
                                        val rect = touchEntity.first
                                        val activateResult = touchEntity.second
                                        // Bounds are inclusive, so a tap exactly on an edge
                                        // counts.
                                        if (offsetX >= rect.startX && offsetX <= rect.endX && offsetY >= rect.startY && offsetY <= rect.endY) {
                                            // In this case the event is not intercepted and no
                                            // callback fires.
                                            if(TpmsUtil.getInstance().needShowTireInfoUi(activateResult)) {
                                                return false
                                            }
                                            onTireClickedListener?.invoke(activateResult)
                                            // Returning true intercepts the release even when no
                                            // listener is set.
                                            return true
                                        }
                                    }
                                    break
                                }
                                if (decoration is VehicleUiDecorationUsb) {
                                    for (touchEntity in decoration.touchList) {
                                        val rect = touchEntity.first
                                        val activateResult = touchEntity.second
                                        if (offsetX >= rect.startX && offsetX <= rect.endX && offsetY >= rect.startY && offsetY <= rect.endY) {
                                            if(TpmsUtil.getInstance().needShowTireInfoUi(activateResult)) {
                                                return false
                                            }
                                            onTireClickedListener?.invoke(activateResult)
                                            return true
                                        }
                                    }
                                    break
                                }
                            }
                        }
                    }
                }
                // Moves, cancels and non-tap releases are never intercepted.
                return false
            }

            // Left empty because interception happens only on ACTION_UP, the end of the gesture.
            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
            }
        })
    }

    private var movedOffsetX: Float = 0F
    private var movedOffsetY: Float = 0F

    var onTireClickedListener: onTireClicked? = null
}

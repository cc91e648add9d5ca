/*
 * Draws a dimming layer over this layout and cuts transparent rounded holes over registered views.
 * hollowIdMap stores each view with its corner radius, and adding or removing an entry triggers a
 * redraw. Hole bounds are recomputed on every draw from screen positions, so they follow views
 * that have moved since they were registered.
 */
package com.evtavo.baseres.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.evtavo.tt.baseres.R

class GuideConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The CLEAR xfermode set in init erases pixels inside the saved layer instead of painting over
     * them.
     */
    val paint = Paint()

    val bgPaint = Paint()
    /**
     * Each view maps to one corner radius, so registering the same view again replaces its hole.
     */
    val hollowIdMap = HashMap<View, Float>()
    var bg: Int = 0
    /**
     * Reused buffer for each view's screen position, which avoids allocating a new array for every
     * view on every frame.
     */
    val location: IntArray = IntArray(2)


    init {
        //确保ViewGroup的onDraw方法会被调用
        setWillNotDraw(false)
        bg = ContextCompat.getColor(context, R.color.bg_guide)
        bgPaint.color = bg
        //清除模式，用于挖空区域
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
    }

    fun addHollowViewId(view: View, radius: Float) {
        // A view registered again with the same radius skips the redraw; a new radius replaces the
        // old one and triggers a redraw.
        if (hollowIdMap[view] != null && hollowIdMap[view] == radius) {
            return
        }
        hollowIdMap[view] = radius
        invalidate()
    }

    /**
     * Removes the hole and requests a redraw.
     */
    fun removeHollowViewId(viewId: View) {
        hollowIdMap.remove(viewId)
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        //使用canvas.saveLayer方法在该View图层上添加了一个新图层，形成离屏缓冲区，并在该缓冲区中绘制透明图形，实现镂空效果
        val newLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null)
        canvas.drawRect(0f, 0f, width.toFloat(), bottom.toFloat(), bgPaint)
        val origin = IntArray(2)
        getLocationOnScreen(origin)
        for ((view, corners) in hollowIdMap) {
            // Hole bounds come from screen coordinates made relative to this layout.
            view.getLocationOnScreen(location)
            // Example: layout at screen (0, 100) and view at (20, 300), sized 200x80, gives a hole
            // from (20, 200) to (220, 280).
            val left = (location[0] - origin[0]).toFloat()
            val top = (location[1] - origin[1]).toFloat()
            val right = left + view.width
            val bottom = top + view.height
            val radius = corners
            canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
        }
        // Restoring merges the layer into the canvas, so the cleared holes reveal what was drawn
        // before the layer was saved.
        canvas.restoreToCount(newLayer)
    }
}

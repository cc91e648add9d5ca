package com.zenmeno.tpms.future.mvvm.update.views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.venu.tpms.R
import kotlin.math.min

/**
 * Background of the app update page: translucent CircleBubble circles that drift to and fro.
 * onDrawResume starts the frame loop, onDrawPause stops it and onDrawDestroy drops the bubbles.
 */
class FloatBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val bubbles = arrayListOf<CircleBubble>()
    private var drawing = false
    private var destroyed = false

    private val colors = intArrayOf(
        R.color.bubble_color_1, R.color.bubble_color_2, R.color.bubble_color_3,
        R.color.bubble_color_4, R.color.bubble_color_5, R.color.bubble_color_6
    )

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        if (!destroyed) createBubbles(w, h)
    }

    /**
     * One bubble per colour, spread across the view; each moves along its own offset and
     * speed, so they never move in step.
     */
    private fun createBubbles(w: Int, h: Int) {
        bubbles.clear()
        if (w <= 0 || h <= 0) return
        val unit = min(w, h).toFloat()
        colors.forEachIndexed { i, color ->
            val sign = if (i % 2 == 0) 1 else -1
            bubbles.add(
                CircleBubble(
                    cx = w * (0.15f + 0.14f * i),
                    cy = h * (if (i % 2 == 0) 0.3f else 0.65f),
                    dx = sign * w * 0.08f,
                    dy = -sign * h * 0.06f,
                    radius = unit * (0.10f + 0.04f * (i % 3)),
                    variationOfFrame = 0.004f + 0.001f * i,
                    color = ContextCompat.getColor(context, color)
                )
            )
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        bubbles.forEach { it.updateAndDraw(canvas, paint, 1f) }
        if (drawing) postInvalidateOnAnimation()
    }

    fun onDrawResume() {
        if (destroyed || drawing) return
        drawing = true
        postInvalidateOnAnimation()
    }

    fun onDrawPause() {
        drawing = false
    }

    fun onDrawDestroy() {
        drawing = false
        destroyed = true
        bubbles.clear()
        invalidate()
    }
}

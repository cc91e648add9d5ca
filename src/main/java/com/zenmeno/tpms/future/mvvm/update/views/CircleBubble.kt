/*
 * Animates one circle that drifts back and forth between (cx, cy) and (cx + dx, cy + dy). Each
 * updateAndDraw call advances the drift, so the caller must call it once per frame to set the
 * speed.
 */
package com.zenmeno.tpms.future.mvvm.update.views

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint

class CircleBubble(
    private val cx: Float,
    private val cy: Float,
    private val dx: Float,
    private val dy: Float,
    private val radius: Float,
    private val variationOfFrame: Float,
    private val color: Int
) {

    /**
     * Fraction of the offset applied, kept within 0 to 1.
     */
    private var curVariationOfFrame: Float = 0f

    private var isGrowing = true

    fun updateAndDraw(canvas: Canvas, paint: Paint, alpha: Float) {
        if (isGrowing) {
            // With a step of 0.25 the fraction goes 0.25, 0.5, 0.75, 1.0, then clamps on the next
            // step and reverses.
            curVariationOfFrame += variationOfFrame
            if (curVariationOfFrame > 1f) {
                curVariationOfFrame = 1f
                isGrowing = false
            }
        } else {
            curVariationOfFrame -= variationOfFrame
            if (curVariationOfFrame < 0) {
                curVariationOfFrame = 0f
                isGrowing = true
            }
        }
        val curX = cx + dx * curVariationOfFrame
        val curY = cy + dy * curVariationOfFrame
        // The passed alpha scales the colour's own alpha. A colour alpha of 128 with alpha 0.5
        // gives 0.251, drawn as 64.
        paint.color = convertAlphaColor(alpha * (Color.alpha(color).toFloat() / 255), color)
        canvas.drawCircle(curX, curY, radius, paint)
    }

    companion object {

        private fun convertAlphaColor(percent: Float, originalColor: Int): Int {
            // Keeps the low 24 RGB bits and puts the computed alpha byte on top.
            return ((percent * 255).toInt() and 0xff).toLong()
                .shl(24).toInt() or (originalColor.and(0xffffff))
        }
    }

}

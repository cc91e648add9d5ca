/*
 * Extension functions that style TextView backgrounds, padding and appended text, run a countdown
 * label, throttle clicks, check the network before a click, and run an action after a long press
 * on an ImageView. The styling helpers return the receiver so calls can be chained. The background
 * helpers share one padding rule: a negative argument keeps the view's current padding on that
 * axis, otherwise the dp value is converted to pixels. The network listener is built on the click
 * throttle.
 */
package com.evtavo.baseres.expand

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evtavo.baseres.log.Util
import com.evtavo.baseres.util.CommonUtils
import com.evtavo.baseres.util.ToastUtil
import com.evtavo.tt.baseres.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.max

private const val TAG = "TextViewExpendFunction"

/**
 * 设置背景
 */
fun TextView.setRoundBg(radius: Float, colorId: Int, paddingTopAndBottom: Float = -1f, paddingLeftAndRight: Float = -1f): TextView {
    // The radius is given in dp and converted once, and all eight cornerRadii entries (an x,y pair
    // per corner) get that same value.
    val radiusPx = CommonUtils.dp2px(radius)
    val drawable = GradientDrawable()
    drawable.cornerRadii = floatArrayOf(radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx)
    // A colorId of zero or less is treated as no resource and gives a transparent fill.
    drawable.setColor(if (colorId > 0) ContextCompat.getColor(context, colorId) else Color.TRANSPARENT)
    drawable.setStroke(0, colorId)
    // For example, paddingLeftAndRight = 8f sets both left and right to dp2px(8) pixels, while the
    // default -1f keeps paddingLeft and paddingRight as they are.
    val left = if (paddingLeftAndRight >= 0f) CommonUtils.dp2px(paddingLeftAndRight).toInt() else this.paddingLeft
    val right = if (paddingLeftAndRight >= 0f) CommonUtils.dp2px(paddingLeftAndRight).toInt() else this.paddingRight
    val top = if (paddingTopAndBottom >= 0f) CommonUtils.dp2px(paddingTopAndBottom).toInt() else this.paddingTop
    val bottom = if (paddingTopAndBottom >= 0f) CommonUtils.dp2px(paddingTopAndBottom).toInt() else this.paddingBottom
    this.setPadding(left, top, right, bottom)
    this.background = drawable
    return this
}

/**
 * 设置背景
 */
fun TextView.setRoundBg(
    leftTopRadius: Float, leftBottomRadius: Float, rightTopRadius: Float, rightBottomRadius: Float,
    colorId: Int, paddingTopAndBottom: Float = -1f, paddingLeftAndRight: Float = -1f
): TextView {
    val drawable = GradientDrawable()
    // The cornerRadii order is top-left, top-right, bottom-right, bottom-left, each as an x,y
    // pair, and these radii are used as given with no dp conversion.
    drawable.cornerRadii = floatArrayOf(
        leftTopRadius, leftTopRadius,
        rightTopRadius, rightTopRadius,
        rightBottomRadius, rightBottomRadius,
        leftBottomRadius, leftBottomRadius
    )
    drawable.setColor(if (colorId > 0) ContextCompat.getColor(context, colorId) else Color.TRANSPARENT)
    drawable.setStroke(0, colorId)
    val left = if (paddingLeftAndRight >= 0f) CommonUtils.dp2px(paddingLeftAndRight).toInt() else this.paddingLeft
    val right = if (paddingLeftAndRight >= 0f) CommonUtils.dp2px(paddingLeftAndRight).toInt() else this.paddingRight
    val top = if (paddingTopAndBottom >= 0f) CommonUtils.dp2px(paddingTopAndBottom).toInt() else this.paddingTop
    val bottom = if (paddingTopAndBottom >= 0f) CommonUtils.dp2px(paddingTopAndBottom).toInt() else this.paddingBottom
    this.setPadding(left, top, right, bottom)
    this.background = drawable
    return this
}

/**
 * 设置背景
 */
fun TextView.setRoundBgWithStoke(radius: Float, colorId: Int, stoke: Int, paddingTopAndBottom: Float = -1f, paddingLeftAndRight: Float = -1f): TextView {
    val radiusPx = CommonUtils.dp2px(radius)
    val drawable = GradientDrawable()
    drawable.cornerRadii = floatArrayOf(radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx, radiusPx)
    // A negative stroke width is clamped to 0, and no setColor call is made, so only the outline
    // in colorId is set.
    drawable.setStroke(max(stoke, 0), ContextCompat.getColor(context, colorId))
    val left = if (paddingLeftAndRight >= 0f) CommonUtils.dp2px(paddingLeftAndRight).toInt() else this.paddingLeft
    val right = if (paddingLeftAndRight >= 0f) CommonUtils.dp2px(paddingLeftAndRight).toInt() else this.paddingRight
    val top = if (paddingTopAndBottom >= 0f) CommonUtils.dp2px(paddingTopAndBottom).toInt() else this.paddingTop
    val bottom = if (paddingTopAndBottom >= 0f) CommonUtils.dp2px(paddingTopAndBottom).toInt() else this.paddingBottom
    this.setPadding(left, top, right, bottom)
    this.background = drawable
    return this
}

fun TextView.setPhTypeFace(): TextView {
    // The font is loaded from assets on every call, and createFromAsset throws if the asset path
    // is missing.
    typeface = Typeface.createFromAsset(context.assets, "font/ph_bold.ttf")
    return this
}

/**
 * 追加一段字符串
 */
fun TextView.appendTextWithStyleChange(appendText: String, color: Int = currentTextColor, newTextSize: Float = 0f, typeface: Typeface? = this.typeface, isBold: Boolean = false): TextView {
    // Empty text leaves the view unchanged.
    if (appendText.isEmpty()) return this
    val tempTextLength = appendText.length
    val spannableString = SpannableString(appendText)
    if (typeface != null) {
        // TypefaceSpan(Typeface) needs API 28, so older versions fall back to the serif family and
        // ignore the given typeface.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted at the end of a span take on its style.
            spannableString.setSpan(TypefaceSpan(typeface), 0, tempTextLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        } else {
            spannableString.setSpan(TypefaceSpan("serif"), 0, tempTextLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        }
    }
    if (isBold) {
        spannableString.setSpan(StyleSpan(Typeface.BOLD), 0, tempTextLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    }
    spannableString.setSpan(ForegroundColorSpan(color), 0, tempTextLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    // A newTextSize of 0 keeps the current textSize in pixels, and any other value is taken as sp
    // and converted to pixels.
    spannableString.setSpan(AbsoluteSizeSpan(if (newTextSize == 0f) textSize.toInt() else CommonUtils.sp2px(newTextSize)), 0, tempTextLength, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
    append(spannableString)
    return this
}

fun TextView.countDown(time: Int = 10, skip: Boolean = true, firstDelay: Boolean = true, delayInterval: Long = 1000,action: ((v: View) -> Unit)? = null) {
    // A disabled view returns at once, so while a countdown with skip = false is running it cannot
    // be started again.
    if (!isEnabled) {
        return
    }
    if (!skip) isEnabled = false
    postDelayed(object : Runnable {
        private var count = time
        // The runnable keeps its own count and the text captured at the start, which is restored
        // at the end.
        private val defaultContent = text

        override fun run() {
            // For example, time = 3 shows "Label(3)", "Label(2)", "Label(1)", then invokes action,
            // restores "Label" and re-enables the view.
            if (count <= 0) {
                action?.invoke(this@countDown)
            }
            text = if (count <= 0) {
                isEnabled = true
                defaultContent
            } else {
                // Later ticks always wait 1000 ms, because delayInterval only sets the first
                // delay.
                postDelayed(this::run, 1000)
                "$defaultContent($count)"
            }
            count--
        }
    }, if (firstDelay) delayInterval else 0)
}

/**
 * Returns the listener that was passed in, not the wrapper set on the view.
 */
fun TextView.setDoubleClickCheckListener(listener: View.OnClickListener?): View.OnClickListener? {
    if (!isClickable) {
        isClickable = true
    }
    setOnClickListener {
        listener?.onClick(this)
        isClickable = false
        // isClickable is cleared after each click and set again 200 ms later.
        postDelayed({ isClickable = true }, 200L)
    }
    return listener
}

fun TextView.setNetworkCheckListener(listener: View.OnClickListener?) {
    // The returned original listener is wrapped again so it runs only when the network is
    // connected, and a toast is shown otherwise.
    val mlistener = setDoubleClickCheckListener(listener)
    setDoubleClickCheckListener(View.OnClickListener {
        if (Util.isNetworkConnected(context)) {
            mlistener?.onClick(this)
        } else {
            ToastUtil.show(R.string.net_error)
        }
    })
}
/**
 *  ImageView 长按超过5秒执行 function
 */
fun ImageView.setOnLongTouchListener(function: ()->Unit){
    var job= MainScope()
    this.setOnTouchListener { v, event ->
        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                // Each ACTION_DOWN starts a new MainScope, and ACTION_UP or ACTION_CANCEL within 5
                // seconds cancels it so function does not run.
                job= MainScope()
                job.launch {
                    delay(5000)//延迟5秒执行
                    function()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> job.cancel()
        }
        // Returning true consumes every touch event on this view.
        true
    }
}

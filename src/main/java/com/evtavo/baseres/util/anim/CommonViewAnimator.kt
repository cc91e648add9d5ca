/*
 * Runs one-shot and looping property animations on Android views. Each public helper turns a few
 * flags into start and end values, a duration and an interpolator, then packs them with the
 * caller's callbacks into an AnimationConfig for the private animate. animate drives one
 * ValueAnimator whose update listener writes each frame's value straight into the chosen view
 * property. Null views are ignored, and the helpers that return the object can be chained. Nothing
 * is stored between calls, so each call starts its own animator, and nothing stops animators that
 * are already running on the same view.
 */
package com.evtavo.baseres.util.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.LinearInterpolator
import androidx.core.view.children
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.abs

object CommonViewAnimator {

    /**
     * 动画类型
     */
    enum class AnimType {
        /**
         * 平移
         */
        TRANSLATE_X,
        TRANSLATE_Y,

        /**
         * 按比例缩放
         */
        SCALE,

        /**
         * 比例缩放
         */
        SCALE_X,
        SCALE_Y,

        /**
         * 透明度
         */
        ALPHA,

        /**
         * 翻转度数
         */
        ROTATE
    }

    /**
     * One animated property with its timing. With the defaults the animation starts at once, runs
     * a single linear pass and keeps no callbacks. A callback left null means animate adds no
     * listener for that event.
     */
    private data class AnimationConfig(
        val propertyType: AnimType,
        val duration: Long,
        val startValue: Float,
        val endValue: Float,
        val delay: Long = 0L,
        val interpolator: TimeInterpolator = LinearInterpolator(),
        val repeatCount: Int = 0,
        val repeatMode: Int = ValueAnimator.RESTART,
        val onAnimationStart: (() -> Unit)? = null,
        val onAnimationRepeat: (() -> Unit)? = null,
        val onAnimationEnd: (() -> Unit)? = null,
    )

    /**
     * Fallback travel distances for the translate helpers, in the same pixel units as translationX
     * and translationY. They are used only when the caller's transVale is not positive.
     */
    private const val ANIM_TRANSLATE_VALUE_SHOT = 300f
    private const val ANIM_TRANSLATE_VALUE_LONG = 500f

    /**
     * Durations in milliseconds, picked by the isDurationLong flags.
     */
    private const val ANIM_TIME_SHORT = 500L
    private const val ANIM_TIME_LONG = 1000L

    /**
     * Builds a ValueAnimator from startValue to endValue and sets the property on every update.
     * The cast to Float holds because the animator is created with ofFloat.
     */
    private fun animate(view: View, config: AnimationConfig) {
        val animator = ValueAnimator.ofFloat(config.startValue, config.endValue).apply {
            duration = config.duration
            startDelay = config.delay
            interpolator = config.interpolator
            repeatCount = config.repeatCount
            repeatMode = config.repeatMode
            addUpdateListener { animation ->
                val value = animation.animatedValue as Float
                when (config.propertyType) {
                    AnimType.TRANSLATE_X -> {
                        view.translationX = value
                    }

                    AnimType.TRANSLATE_Y -> {
                        view.translationY = value
                    }

                    AnimType.SCALE_X -> {
                        view.scaleX = value
                    }

                    AnimType.SCALE_Y -> {
                        view.scaleY = value
                    }

                    // Uniform scale writes the same value to both axes, so the view keeps its
                    // aspect ratio.
                    AnimType.SCALE -> {
                        view.scaleX = value
                        view.scaleY = value
                    }

                    AnimType.ALPHA -> {
                        view.alpha = value
                    }

                    AnimType.ROTATE -> {
                        view.rotation = value
                    }
                }
            }
            // Each non-null callback gets its own listener adapter, so only the events the caller
            // asked for are observed.
            if (config.onAnimationStart != null) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator) {
                        super.onAnimationStart(animation)
                        config.onAnimationStart.invoke()
                    }
                })
            }
            if (config.onAnimationRepeat != null) {
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationRepeat(animation: Animator) {
                        super.onAnimationRepeat(animation)
                        config.onAnimationRepeat.invoke()
                    }
                })
            }
            if (config.onAnimationEnd != null) {
                addListener(object : AnimatorListenerAdapter() {
                    // For an infinitely repeating config, such as scaleBounce, this end callback
                    // does not fire on its own, because the animation never finishes by itself.
                    override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                        super.onAnimationEnd(animation, isReverse)
                        config.onAnimationEnd.invoke()
                    }
                })
            }
        }
        // ValueAnimator runs only on a thread with a Looper, so these helpers are meant to be
        // called from the main thread.
        animator.start()
    }

    /**
     * Slides a view vertically. Entering always ends at translation 0, and leaving always starts
     * from 0. isUp chooses the side: entering upward comes from below, with a positive offset, and
     * leaving upward goes to a negative offset. For example, isUp=false, isIn=true and
     * isTranslateLong=true animate from -500 to 0 over 500 ms.
     */
    fun translateY(
        view: View?,
        isIn: Boolean,
        isUp: Boolean,
        isDurationLong: Boolean = false,
        isTranslateLong: Boolean = false,
        transVale: Float = 0F,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        if (view == null) return
        val animTime = if (isDurationLong) ANIM_TIME_LONG else ANIM_TIME_SHORT
        // A positive transVale overrides both flags, and zero or a negative value falls back to
        // the 500 or 300 default.
        val translateVale =
            if (transVale > 0F) transVale else if (isTranslateLong) ANIM_TRANSLATE_VALUE_LONG else ANIM_TRANSLATE_VALUE_SHOT
        val start = if (isUp) {
            if (isIn) translateVale else 0F
        } else {
            if (isIn) -1 * translateVale else 0F
        }
        val end = if (isUp) {
            if (isIn) 0F else -1 * translateVale
        } else {
            if (isIn) 0F else translateVale
        }
        animate(
            view, AnimationConfig(
                AnimType.TRANSLATE_Y, animTime, start, end,
                onAnimationStart = onAnimationStart,
                onAnimationEnd = onAnimationEnd
            )
        )
    }

    /**
     * Same start and end values as translateY, but also fades the view over the same duration. The
     * two animators run side by side, and only the translation carries the caller's callbacks.
     */
    fun translateYAndAlphaDown(
        view: View?,
        isIn: Boolean,
        isUp: Boolean,
        isDurationLong: Boolean = false,
        isTranslateLong: Boolean = false,
        transVale: Float = 0F,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        if (view == null) return
        // Alpha is forced to 0 before either animator runs, whatever the direction.
        view.alpha = 0f
        val animTime = if (isDurationLong) ANIM_TIME_LONG else ANIM_TIME_SHORT
        val translateVale =
            if (transVale > 0F) transVale else if (isTranslateLong) ANIM_TRANSLATE_VALUE_LONG else ANIM_TRANSLATE_VALUE_SHOT
        val start = if (isUp) {
            if (isIn) translateVale else 0F
        } else {
            if (isIn) -1 * translateVale else 0F
        }
        val end = if (isUp) {
            if (isIn) 0F else -1 * translateVale
        } else {
            if (isIn) 0F else translateVale
        }
        // The fade runs from 0 to 1 when entering and from 1 to 0 when leaving. No callbacks are
        // attached to it.
        animate(
            view, AnimationConfig(
                AnimType.ALPHA, animTime, if (isIn) 0F else 1F, if (isIn)1F else 0F
            )
        )
        animate(
            view, AnimationConfig(
                AnimType.TRANSLATE_Y, animTime, start, end,
                onAnimationStart = onAnimationStart,
                onAnimationEnd = onAnimationEnd
            )
        )
    }

    /**
     * Fades one view in or out and returns the object for chaining.
     */
    fun alpha(
        view: View?,
        isIn: Boolean = true,
        isDurationLong: Boolean = false,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ): CommonViewAnimator {
        if (view == null) return this
        // Fading in sets alpha to 0 and makes the view VISIBLE first, so a view that was GONE or
        // INVISIBLE can appear. Fading out leaves visibility unchanged, so the view ends at alpha
        // 0 while still VISIBLE.
        if (isIn) {
            view.alpha = 0f
            view.visibility = View.VISIBLE
        }
        val animTime = if (isDurationLong) ANIM_TIME_LONG else ANIM_TIME_SHORT
        animate(
            view, AnimationConfig(
                AnimType.ALPHA, animTime, if (isIn) 0f else 1f, if (isIn) 1f else 0f,
                onAnimationStart = onAnimationStart,
                onAnimationEnd = onAnimationEnd
            )
        )
        return this
    }

    /**
     * Fades in every direct child that is VISIBLE when the coroutine runs, using the short
     * duration. The launch goes to the main dispatcher, so this returns before any fade starts.
     * Each call creates a new scope.
     */
    fun alpha(view: ViewGroup?): CommonViewAnimator {
        CoroutineScope(Dispatchers.Main).launch {
            view?.run {
                children.forEach {
                    if (it.visibility == View.VISIBLE) {
                        alpha(it)
                    }
                }
            }
        }
        return this
    }

    /**
     * 缩放 回弹
     * 无限循环 {1..（endValue）..1}
     */
    fun scaleBounce(
        view: View?,
        endValue: Float,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        view?.let {
            animate(
                view, AnimationConfig(
                    AnimType.SCALE,
                    ANIM_TIME_LONG,
                    1F,
                    endValue,
                    interpolator = AccelerateInterpolator(),
                    repeatCount = ValueAnimator.INFINITE,
                    repeatMode = ValueAnimator.REVERSE,
                    onAnimationStart = onAnimationStart,
                    onAnimationEnd = onAnimationEnd
                )
            )
        }
    }

    /**
     * 缩放
     */
    fun scale(
        view: View?,
        startValue: Float = 0f,
        endValue: Float = 0f,
        isDurationLong: Boolean = false,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ): CommonViewAnimator {
        view?.let {
            animate(
                view, AnimationConfig(
                    AnimType.SCALE,
                    if (isDurationLong) ANIM_TIME_LONG else ANIM_TIME_SHORT,
                    startValue,
                    endValue,
                    interpolator = AccelerateInterpolator(),
                    onAnimationStart = onAnimationStart,
                    onAnimationEnd = onAnimationEnd
                )
            )
        }
        return this
    }

    /**
     * Slides a view horizontally to endVale, which defaults to 0, instead of always ending at 0.
     * Entering starts offset to the right when isLeft is true and to the left otherwise. Leaving
     * always starts from 0. For example, isIn=true and isLeft=true with the defaults animate from
     * 300 to 0 over 500 ms.
     */
    fun translateX(
        view: View?,
        isIn: Boolean,
        isLeft: Boolean,
        isDurationLong: Boolean = false,
        isTranslateLong: Boolean = false,
        transVale: Float = 0F,
        endVale: Float = 0F,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ): CommonViewAnimator {
        if (view == null) return this
        val animTime = if (isDurationLong) ANIM_TIME_LONG else ANIM_TIME_SHORT
        val translateVale =
            if (transVale > 0F) transVale else if (isTranslateLong) ANIM_TRANSLATE_VALUE_LONG else ANIM_TRANSLATE_VALUE_SHOT
        val start = if (isLeft) {
            if (isIn) translateVale else 0F
        } else {
            if (isIn) -1 * translateVale else 0F
        }
        animate(
            view, AnimationConfig(
                AnimType.TRANSLATE_X, animTime, start, endVale,
                interpolator = AccelerateInterpolator(),
                onAnimationStart = onAnimationStart,
                onAnimationEnd = onAnimationEnd
            )
        )
        return this
    }

    /**
     * Moves the view's horizontal centre to centerX. Because isIn is passed as false, the start is
     * always 0, so the isLeft and transVale arguments do not change the result. Only endVale
     * matters.
     */
    fun translateToCenterX(
        view: View?,
        centerX: Float,
        isDurationLong: Boolean = false,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        if (view == null) return
        translateX(
            view,
            false,
            (centerX - view.x) < 0F,
            isDurationLong = isDurationLong,
            transVale = abs((centerX - view.x) - view.width / 2),
            endVale = (centerX - view.x) - view.width / 2,
            onAnimationStart = onAnimationStart,
            onAnimationEnd = onAnimationEnd
        )
    }

    /**
     * Rotates from 0 to degree over a fixed 500 ms. Each call starts again from 0, not from the
     * view's current rotation.
     */
    fun rotate(
        view: View?, degree: Float,
        onAnimationStart: (() -> Unit)? = null,
        onAnimationEnd: (() -> Unit)? = null
    ) {
        if (view == null) return
        animate(
            view, AnimationConfig(
                AnimType.ROTATE,
                500,
                0F,
                degree,
                interpolator = AccelerateInterpolator(),
                onAnimationStart = onAnimationStart,
                onAnimationEnd = onAnimationEnd
            )
        )
    }
}

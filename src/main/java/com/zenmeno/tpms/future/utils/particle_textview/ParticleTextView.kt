/*
 * Renders a text string as coloured particles that fly to the glyph outlines, then fades the solid
 * text in over them. The pipeline runs on the first draw after a reset: the text is rasterised
 * into a pixel grid, and every sampled pixel in the draw colour becomes a Particle. The moving
 * strategy sets each Particle's start and target. Each onDraw then moves particles a fraction of
 * their remaining distance until all are within the stop distance. After that, a chain of delayed
 * callbacks raises the text alpha in 0.1 steps and finally calls the listener given to startPlay.
 */
package com.zenmeno.tpms.future.utils.particle_textview

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.zenmeno.tpms.future.utils.particle_textview.base.MovingStrategy
import com.zenmeno.tpms.future.utils.particle_textview.base.Particle
import com.zenmeno.tpms.future.utils.particle_textview.base.ParticleTextViewConfig
import com.evtavo.baseres.log.LogUtil
import java.util.Locale
import java.util.Random
import kotlin.math.roundToInt

/**
 * 粒子入场效果控件
 */
class ParticleTextView : View {

    /**
     * Both constructors apply the builder's default config, so the view is usable before setConfig
     * is called.
     */
    constructor(context: Context) : super(context) {
        setConfig(ParticleTextViewConfig.Builder().instance())
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setConfig(ParticleTextViewConfig.Builder().instance())
    }


    // 粒子图元规定为方形，在原有的字符中每rowStep行每columnStep列对应一个粒子图元
    private var rowStep = 0
    private var columnStep = 0

    /**
     * 离散系数,越大离散越剧烈
     */
    private var releasing = 0.0

    /**
     * 移动停止的最小判定距离
     */
    private var miniJudgeDistance = 0.0

    /**
     * 接口移动策略
     */
    private var movingStrategy: MovingStrategy? = null
    /**
     * 目标字符串
     */
    private var targetText = ""

    //外部的目标字符串组
    private var targetTextArray:Array<String>? = null

    /**
     * 字体大小
     */
    private var textSize = 0

    /**
     * 粒子图元 尺寸
     */
    private var particleRadius = 0f


    /**
     * 粒子颜色组
     */
    private var particleColorArray: Array<String?>? = null

    //粒子数组
    private var particles: Array<Particle?>? = null

    //标记是否需要重新设置
    private var setParticles = true

    /**
     * 初次绘制字符的画笔
     */
    private var textPaint: Paint = TextPaint()

    /**
     * Bitmap text is drawn in this colour, and setParticles only turns pixels of exactly this
     * colour into particles, so the two must stay in step.
     */
    internal val defaultColorString = "#ff0000"
    /**
     * Loaded from the app assets on first use by either text paint.
     */
    internal val phTypeface: Typeface by lazy {
        Typeface.createFromAsset(context.assets, "font/ph_bold.ttf")
    }

    /**
     * 最终呈现字符的画笔
     */
    private val finalTextPaint: Paint by lazy {
        Paint().apply {
            color = Color.parseColor(defaultColorString)
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            textAlign = Paint.Align.CENTER
            typeface = phTypeface
        }
    }

    /**
     * Set while a fade step is posted, so onDraw frames in the meantime do not schedule further
     * steps.
     */
    private var isDrawingText = false

    /**
     * Index of the next entry of targetTextArray to show on the next particle rebuild.
     */
    private var textIterator = 0

    /**
     * Once true, setFinalText draws the solid text at currentAlpha.
     */
    private var isDrawText = false

    /**
     * True while particles should be drawn; the first fade step clears it.
     */
    private var isNeedPlay = false

    /**
     * Fade progress from 0 to 1; reaching 1 marks the run as complete for startPlay.
     */
    private var currentAlpha = 0f

    // 把字绘制到bitmap时使用的画笔
    private fun initTextPaint(): Paint {
        return Paint().apply {
            color = Color.parseColor(defaultColorString)
            isAntiAlias = true
            style = Paint.Style.FILL_AND_STROKE
            textAlign = Paint.Align.CENTER
            typeface = phTypeface
            textSize = this@ParticleTextView.textSize.toFloat()
        }
    }

    /**
     * 字符串转换成对应的图片
     */
    private var bitmap: Bitmap? = null

    /**
     * 设置控件配置
     */
    fun setConfig(config: ParticleTextViewConfig?) {
        config?.let {
            rowStep = it.rowStep
            columnStep = it.columnStep
            releasing = it.releasing
            miniJudgeDistance = it.miniJudgeDistance
            targetText = it.targetText
            targetTextArray = it.targetTextArray
            textSize = it.textSize
            particleRadius = it.particleRadius
            particleColorArray = it.particleColorArray
            movingStrategy = it.movingStrategy
        }
    }

    /**
     * Called once the fade reaches full alpha, or if a fade step throws.
     */
    private var outerCallback:() -> Unit = {}

    /**
     * A call after a finished run resets alpha and requests a particle rebuild, so the next text
     * is played. A call during a run only replaces the listener and redraws.
     */
    fun startPlay(listener:()->Unit = {}){
        isNeedPlay = true
        outerCallback = listener
        if (currentAlpha >= 1.0f) {
            setParticles = true
            isDrawText = false
            currentAlpha = 0f
        }
        invalidate()
    }

    /**
     * 把目标字符串绘制成bitmap
     *
     * @return bitmap的像素二维数组
     */
    private fun bitmapTransition(
        centerX: Int,
        centerY: Int
    ): Array<IntArray> {
        // Stays empty if bitmap creation or drawing throws.
        var targetPixels = arrayOf<IntArray>()
        try {
            textPaint = initTextPaint()
            // Twice the half sizes, so an odd view width or height loses one pixel.
            bitmap =
                Bitmap.createBitmap(centerX * 2, centerY * 2, Bitmap.Config.ARGB_8888)
            bitmap?.let { bmp ->
                val bitmapCanvas = Canvas(bmp)
                // 把字绘制到bitmap
                bitmapCanvas.drawText(
                    targetText,
                    centerX.toFloat(),
                    centerY.toFloat(),
                    textPaint
                )
                // 把bitmap的像素点保存到二维数组里以供后用
                val pixels = Array(bmp.height) { IntArray(bmp.width) }
                // Indexed [y][x], so callers read rows first.
                targetPixels = pixels
                for (y in 0 until bmp.height) {
                    for (x in 0 until bmp.width) {
                        pixels[y][x] = bmp.getPixel(x, y)
                    }
                }
            }
            // Only the copied pixels are kept.
            bitmap?.recycle()
            bitmap = null
        } catch (e: Throwable) {
            LogUtil.e(this::class.java.simpleName, "bitmapTransition 异常" + e.message)
        }
        return targetPixels

    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (setParticles){
            // With a text array, each rebuild shows the entry at textIterator and advances it.
            // When the index equals the size, it goes back to 0 and entry 0 is shown.
            if (targetTextArray != null && textIterator != targetTextArray!!.size){
                targetText = targetTextArray!![textIterator]
                textIterator++
            }else if (targetTextArray != null && textIterator == targetTextArray!!.size){
                textIterator = 0
                targetText = targetTextArray!![0]
            }
            setParticles()
            setParticles = false
        }
        // The solid text is enabled once no particle is still moving.
        if (!checkJudgeDistance() && isNeedPlay) isDrawText = true
        if (isNeedPlay){
            ///绘制粒子
            particles?.let {
                for (particle in it) {
                    canvas.save()
                    //遇到null的particle说明前面已经走完了所有的particle了
                    if (particle == null) {
                        canvas.restore()
                        invalidate()
                        break
                    }
                    // The bitmap paint is reused for particles, recoloured per particle.
                    textPaint.color = Color.parseColor(particle.particleColor)
                    // Velocity is a fixed fraction of the remaining distance, so motion eases out.
                    // For example, with releasing 0.1 and 100 px left, the step is 10, then 9, and
                    // so on.
                    particle.vx = (particle.targetX - particle.sourceX) * releasing
                    particle.vy = (particle.targetY - particle.sourceY) * releasing
                    // Faster particles are drawn up to five times larger, scaled randomly, but
                    // never below the base radius.
                    canvas.drawCircle(
                        particle.sourceX.toInt().toFloat(),
                        particle.sourceY.toInt().toFloat(),
                        Math.max((particle.radius * Math.abs(particle.vx) * 5 * Math.random()).toFloat(),particle.radius),
                        textPaint
                    )
                    particle.sourceX += particle.vx
                    particle.sourceY += particle.vy
                }
            }
        }
        setFinalText(canvas)
    }

    private fun setFinalText(canvas: Canvas){
        if (isDrawText){
            finalTextPaint.textSize = textSize.toFloat()
            // For example, alpha 0.3 gives paint alpha 77.
            finalTextPaint.alpha = (255*currentAlpha).roundToInt()
            canvas.drawText(targetText,(width / 2).toFloat(),(height / 2).toFloat(),finalTextPaint)
            // Schedules one fade step 100 ms later. Ten steps of 0.1 take alpha from 0 to 1 in
            // about one second.
            if (currentAlpha < 1.0f && !isDrawingText){
                isDrawText = false
                postDelayed({
                    try {
                        isDrawText = true
                        isDrawingText = false
                        currentAlpha += 0.1f
                        // Particles stop being drawn after the first fade step.
                        this.isNeedPlay = false
                        if (currentAlpha >= 1.0f){
                            particles = null
                            outerCallback()
                        }
                        invalidate()
                    }catch (e:Throwable){
                        outerCallback()
                    }
                },100)
                isDrawingText = true
            }
        }
    }

    private fun setParticles() {
        val pixels = bitmapTransition(width / 2,height / 2)
        // Sized for every sample point. For example, a 100×200 grid with both steps 4 gives 100/4
        // × 200 / 4 = 1250, matching 25 rows × 50 columns.
        particles = arrayOfNulls(pixels.size / rowStep *pixels[0].size / columnStep)
        // 已生成的粒子数
        var count = 0
        for (i in 0 until pixels.size step rowStep) {
            for (j in 0 until pixels[0].size step columnStep) {
                val red = Color.red(pixels[i][j])
                val green = Color.green(pixels[i][j])
                val blue = Color.blue(pixels[i][j])

                particles?.let {
                    // Stops once every slot is filled.
                    if (it.size <= count){
                        return
                    }
                    // Compares with the red channel of defaultColorString and needs zero green and
                    // blue. Transparent background pixels therefore never match, and anti-aliased
                    // edge pixels are skipped.
                    if (red == (Color.parseColor(defaultColorString) shr 16 and 0xFF) && green == 0 && blue == 0) {
                        val particle = Particle(particleRadius, getRandomColor())
                        it[count] = particle
                        // The sample's column and row are passed as x and y. The strategy is
                        // expected to set the particle's source and target positions.
                        movingStrategy?.setMovingPath(particle, width, height, doubleArrayOf(j.toDouble(), i.toDouble()))
                        // count only advances for stored particles, so slots stay packed from
                        // index 0.
                        it[count]?.let{ part ->
                            part.vx =  (part.targetX - part.sourceX) * releasing
                            part.vy =  (part.targetY - part.sourceY) * releasing
                            count++
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true while any particle is still moving. Particles whose last step is below the stop
     * distance on both axes are snapped onto their target. Scanning ends at the first null slot.
     */
    private fun checkJudgeDistance(): Boolean {
        var stay = false
        particles?.let {
            for (particle in it) {
                particle?.let { p ->
                    if (Math.abs(p.vx) < miniJudgeDistance && Math.abs(p.vy) < miniJudgeDistance) {
                        p.sourceX = p.targetX
                        p.sourceY = p.targetY
                    } else {
                        stay = true
                    }
                } ?: return@let
            }
        }
        return stay
    }

    /**
     * Picks a random entry of particleColorArray. A null entry, or no array, falls through to a
     * generated colour.
     */
    private fun getRandomColor(): String {
        if (particleColorArray != null) {
            particleColorArray?.let {
                return it[(Math.random() * it.size).toInt()] ?: return@let ""
            }
        }
        val green: String
        val blue: String
        val random = Random()
        green = Integer.toHexString(random.nextInt(150)).uppercase(Locale.getDefault())
        blue = Integer.toHexString(random.nextInt(150)).uppercase(Locale.getDefault())
        // Builds "#FFggbb": red is fixed at FF, and green and blue are each 0..149, zero-padded to
        // two digits. Example: 10 and 95 give "#FF0A5F".
        return "#FF" + (if (green.length == 1) "0" + green else green) + if (blue.length == 1) "0$blue" else blue
    }
}

/*
 * Gathers the settings of a particle text view into one object: the Builder's var fields start at
 * their defaults, the caller changes any of them, and instance() passes the Builder to the private
 * constructor, which copies each field into a val.
 */
package com.zenmeno.tpms.future.utils.particle_textview.base

/**
 * Settings of a ParticleTextView; [Builder] holds the defaults, any of which may be changed before
 * [Builder.instance].
 */
class ParticleTextViewConfig private constructor(builder: Builder) {
    /**
     * Each val is read from the builder once, at construction, so reassigning a Builder field
     * afterwards does not change a config already made.
     */
    val rowStep = builder.rowStep
    val columnStep = builder.columnStep
    val releasing = builder.releasing
    val miniJudgeDistance = builder.miniJudgeDistance
    val targetText = builder.targetText
    val targetTextArray = builder.targetTextArray
    val textSize = builder.textSize
    val particleRadius = builder.particleRadius
    val particleColorArray = builder.particleColorArray
    val movingStrategy = builder.movingStrategy

    class Builder {
        var rowStep = 4
        var columnStep = 4
        var releasing = 0.1
        var miniJudgeDistance = 0.1
        var targetText = ""
        var targetTextArray: Array<String>? = null
        var textSize = 150
        var particleRadius = 2f
        var particleColorArray: Array<String?>? = null
        /**
         * Each new Builder gets its own RandomMovingStrategy; the type is nullable, so null may be
         * set.
         */
        var movingStrategy: MovingStrategy? = RandomMovingStrategy()

        fun instance() = ParticleTextViewConfig(this)
    }
}

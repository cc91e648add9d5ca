package com.zenmeno.tpms.future.utils.particle_textview.base

/**
 * One dot of the particle text: where it is (source), where it goes (target) and its step (vx, vy).
 */
class Particle(var radius: Float, var particleColor: String) {
    var sourceX = 0.0
    var sourceY = 0.0
    var targetX = 0.0
    var targetY = 0.0
    var vx = 0.0
    var vy = 0.0

    /**
     * Row 0 is the start point, row 1 the target; setting it puts the particle at its start.
     */
    var path: Array<Array<Double?>> = arrayOf(arrayOf(0.0, 0.0), arrayOf(0.0, 0.0))
        set(value) {
            field = value
            sourceX = value[0][0] ?: 0.0
            sourceY = value[0][1] ?: 0.0
            targetX = value[1][0] ?: 0.0
            targetY = value[1][1] ?: 0.0
        }
}

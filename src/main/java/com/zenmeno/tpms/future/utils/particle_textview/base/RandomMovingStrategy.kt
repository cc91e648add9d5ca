/*
 * Gives a particle a two-point path: a random start near the centre of the range, then its target
 * position.
 */
package com.zenmeno.tpms.future.utils.particle_textview.base

class RandomMovingStrategy : MovingStrategy() {
    override fun setMovingPath(
        particle: Particle,
        rangeWidth: Int,
        rangeHeight: Int,
        targetPosition: DoubleArray
    ) {
        val path = Array(2) {
            arrayOfNulls<Double>(2)
        }
        var startX = Math.random() * rangeWidth
        var startY = Math.random() * rangeHeight
        val halfWidth = (rangeWidth / 2).toDouble()
        // The first random x only picks the side of the centre. For width 800 the half is 400, so
        // a left pick lands in (-600, 400] and can fall outside the range.
        if (startX < halfWidth) {
            startX = halfWidth - Math.random() * 1000
        }
        if (startX >= halfWidth) {
            startX = halfWidth + Math.random() * 1000
        }
        val halfHeight = (rangeHeight / 2).toDouble()
        // y works the same way with a spread of 100. For height 600, y lands in (200, 400).
        if (startY < halfHeight) {
            startY = halfHeight - Math.random() * 100
        }
        if (startY >= halfHeight) {
            startY = halfHeight + Math.random() * 100
        }
        // Row 0 is the start and row 1 the target; targetPosition needs at least two values.
        path[0][0] = startX
        path[0][1] = startY
        path[1][0] = targetPosition[0]
        path[1][1] = targetPosition[1]
        particle.path = path
    }

}

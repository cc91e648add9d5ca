/*
 * Abstract hook where subclasses set a particle's moving path within given bounds.
 */
package com.zenmeno.tpms.future.utils.particle_textview.base;

public abstract class MovingStrategy {
    public abstract void setMovingPath(Particle p, int width, int height, double[] pos);
}

/*
 * Holds a touch gesture's start and end coordinates, all starting at zero.
 */
package com.zenmeno.tpms.entity

class DecorationTouchEntity {
    var startX = 0f
    var startY = 0f
    var endX = 0f
    var endY = 0f
}

/*
 * Mutable model for a settings row, with gap, arrow, image-size, new-mark and info options set
 * after construction; pic and background default to 0.
 */
package com.zenmeno.tpms.entity

class UniversalSettingEntity(var name: String, var subName: String, var pic: Int = 0, var background: Int = 0) {
    var gapTop = 0
    var gapBottom = 0
    var gapLeft = 0
    var gapRight = 0
    var showArrowRight = true
    var largeImg = false
    var showNew = false
    var info = ""

    /**
     * Leaves out subName, so a call such as ("Name", 5) resolves here with pic 5, because the
     * primary constructor needs a String second.
     */
    constructor(name: String, pic: Int = 0, background: Int = 0) : this(name, "", pic, background)

    constructor() : this("", "")
}

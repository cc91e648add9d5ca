/*
 * Selectable letter entry that tracks whether it is currently chosen.
 */
package com.zenmeno.tpms.entity

class LetterGuideEntity {
    var letter: String = ""
    var isSelected: Boolean = false
}

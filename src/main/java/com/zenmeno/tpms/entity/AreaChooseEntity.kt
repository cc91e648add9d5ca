package com.zenmeno.tpms.entity

/**
 * One choice in the language or vehicle-area list: the shown name, the locale code (area) or the
 * vehicle area code (areaCar) it stands for, and whether it is chosen.
 */
class AreaChooseEntity {
    var name = ""
    var area = ""
    var areaCar = ""
    var isSelected = false
}

/*
 * Mutable record for one choosable item, where isGroup and groupName describe grouping and
 * toString prints all five fields.
 */
package com.zenmeno.tpms.entity

class UnitChooseEntity {
    var isGroup = false
    var name = ""
    var groupName = ""
    var type = 0
    var isSelected = false
    override fun toString(): String {
        return "UnitChooseEntity(isGroup=$isGroup, name='$name', groupName='$groupName', type=$type, isSelected=$isSelected)"
    }

}

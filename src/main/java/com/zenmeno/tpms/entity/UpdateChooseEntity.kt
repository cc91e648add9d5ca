/*
 * Mutable update option holding a name and version, with haveNew starting true.
 */
package com.zenmeno.tpms.entity

class UpdateChooseEntity {
    var name = ""
    var version = ""
    var haveNew = true
}

/*
 * A plain mutable holder with no logic. Each property starts at an empty string, zero or an empty
 * list, so an instance can be built with no arguments and filled in field by field.
 */
package com.zenmeno.tpms.entity

class UploadProgrammeInfo {
    var area: String = ""
    var date: Long = 0
    var make: String = ""
    var model: String = ""
    var year: String = ""
    var frequency: String = ""
    var type: String = ""
    var activate_class: String = ""
    var condition: String = ""
    var manufacturer: String = ""
    var oe_part_number: String = ""
    var number_on_sensor: String = ""
    var menu_enable: String = ""
    var is_ev: String = ""
    var is_launch: String = ""
    /**
     * Each instance gets its own empty list, so callers can append ActivateResult items without
     * affecting other instances.
     */
    var detectData: ArrayList<ActivateResult> = arrayListOf()
    var address: String = ""
    var province: String = ""
    var repairFactoryAddress: String = ""
    var ip: String = ""
    var phone: String = ""
    var phoneModel: String = ""
    var userName: String = ""
    var path: String = ""
    /**
     * A 0.0 default cannot be told apart from a real zero coordinate.
     */
    var latitude: Double = 0.0
    var longitude: Double = 0.0
    var make_cn: String = ""
    var model_cn: String = ""

    var firmware_id: Int = 0
    var id_byte: Int = 0
    var wheel: Int = 0
}

/*
 * Lists service regions, each carrying its code as a string.
 */
package com.evtavo.baseres.constant

enum class EnumArea(val area:String) {
    CN("CN"),
    US("US"),
    AP("AP"),
    EU("EU")
}

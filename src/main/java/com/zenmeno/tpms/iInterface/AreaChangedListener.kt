/*
 * A callback with no arguments, fired when an area changes.
 */
package com.zenmeno.tpms.iInterface

interface AreaChangedListener {
    fun onAreaChanged()
}

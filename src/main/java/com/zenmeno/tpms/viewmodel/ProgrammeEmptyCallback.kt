/*
 * A no-argument callback that does nothing when invoked.
 */
package com.zenmeno.tpms.viewmodel

object ProgrammeEmptyCallback : () -> Unit {
    override fun invoke() {
    }
}

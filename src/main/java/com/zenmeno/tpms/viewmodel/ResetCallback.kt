/*
 * On a true reset reply, sends the get-random command; false does nothing.
 */
package com.zenmeno.tpms.viewmodel

class ResetCallback(private val viewModel: SendCommandViewModel) :
    (Any) -> Unit {
    override fun invoke(p1: Any) {
        if (p1 as Boolean) {
            viewModel.sendGetRandomCommand()
        }
    }
}

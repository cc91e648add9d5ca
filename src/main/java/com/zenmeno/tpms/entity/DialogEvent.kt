/*
 * Event describing a dialog: title, content, arrays of button ids and button titles, and click and
 * cancel callbacks.
 */
package com.zenmeno.tpms.entity

open class DialogEvent(val title: String,
                       val content: String,
                       val buttonIds: Array<Int>,
                       val buttonTitles: Array<String>,
                       val onClick: (Int) -> Unit,
                       val cancel: () -> Unit) : Event()

/*
 * Base UI state that holds a titled list and the handler called when an item is clicked.
 */
package com.zenmeno.tpms.entity

open class ListUiState<T>(
    val list: List<T>,
    val title: String = "",
    open val onItemClick: (item: T) -> Unit
) : UiState()

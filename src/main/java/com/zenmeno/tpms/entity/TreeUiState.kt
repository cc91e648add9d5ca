/*
 * Nodes hold child nodes as list items, and the passed lambda runs the given child's own onClick.
 */
package com.zenmeno.tpms.entity

open class TreeUiState<T>(
    val data: T?,
    children: List<TreeUiState<T>>,
    title: String = data?.toString() ?: "",
    val onClick: () -> Unit,
) : ListUiState<TreeUiState<T>>(children, title, { it.onClick() })

package com.zenmeno.tpms.entity

/**
 * An empty open class with no members, which subclasses can extend.
 */
open class UiState {

}

/*
 * Main UI state contract exposing a back-press handler that returns a Boolean.
 */
package com.zenmeno.tpms.entity

interface IMainUiState {
    val onBackPressed: () -> Boolean
}

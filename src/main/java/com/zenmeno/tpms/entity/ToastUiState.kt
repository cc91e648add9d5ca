/*
 * UI state for a toast: its text, a duration that defaults to Toast.LENGTH_LONG, and an optional
 * gravity.
 */
package com.zenmeno.tpms.entity

import android.widget.Toast

open class ToastUiState(val text:CharSequence,val duration: Int = Toast.LENGTH_LONG,val gravity: Int? = null) : UiState()

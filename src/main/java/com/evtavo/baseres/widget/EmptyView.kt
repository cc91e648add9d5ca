/*
 * Layout that inflates empty_view into itself when it is created, so it can be placed directly in
 * XML or code.
 */
package com.evtavo.baseres.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.evtavo.tt.baseres.R

class EmptyView : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet? = null) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.empty_view, this, true)
    }
}

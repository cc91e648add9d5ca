/*
 * Tints the ImageView with the common icon color, then shows the light or dark drawable matching
 * the default night mode.
 */
package com.evtavo.baseres.expand

import android.widget.ImageView

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat

import com.evtavo.tt.baseres.R

fun ImageView.setCommonIconColor(lightRes: Int = 0, darkRes: Int = 0) {
    val colorFilter =
        ContextCompat.getColor(context, R.color.common_icon_color)
    this.setColorFilter(colorFilter)
    // Any other mode, such as follow-system, keeps the current image, and a resource id of 0 is
    // skipped.
    when (AppCompatDelegate.getDefaultNightMode()) {
        AppCompatDelegate.MODE_NIGHT_NO -> {
            if (lightRes > 0) {
                setImageResource(lightRes)
            }
        }

        AppCompatDelegate.MODE_NIGHT_YES -> {
            if (darkRes > 0) {
                setImageResource(darkRes)
            }
        }
    }
}

/*
 * An event that carries an Intent to launch and a callback that receives its ActivityResult.
 */
package com.zenmeno.tpms.entity

import android.content.Intent
import androidx.activity.result.ActivityResult

open class StartActivityForResultEvent(val intent: Intent, val result: (ActivityResult) -> Unit) : Event()

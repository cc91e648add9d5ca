/*
 * An event asking for a picture, with an optional path, a success callback taking a String, and a
 * cancel callback.
 */
package com.zenmeno.tpms.entity

open class TakePictureEvent(val path: String?,val success: (String) -> Unit,val cancel: () -> Unit) : Event()

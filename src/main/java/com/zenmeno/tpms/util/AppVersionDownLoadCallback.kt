/*
 * Generic callback carrying a final value and integer progress updates.
 */
package com.zenmeno.tpms.util

interface AppVersionDownLoadCallback<T> {
    fun onFinish(v: T)
    fun onProgress(progress: Int)
}

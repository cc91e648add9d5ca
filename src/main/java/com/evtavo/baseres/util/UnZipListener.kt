package com.evtavo.baseres.util

/**
 * 解压进度回调（FileUtil.unZipEx）
 */
interface UnZipListener {
    fun start()

    fun progress(step: Int, total: Int)

    /**
     * @param code -1 文件不存在，-2 zip格式异常，-3 读写异常，-4 其他异常
     */
    fun error(code: Int, error: Throwable?)

    fun finished()
}

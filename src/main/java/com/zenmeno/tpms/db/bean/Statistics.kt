/*
 * Shared contract that lets statistics records be handled alike by token and count.
 */
package com.zenmeno.tpms.db.bean

interface Statistics {
    // 主页上的时间
    val token: String
    // 使用次数
    val count: Int
}

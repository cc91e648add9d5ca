package com.evtavo.baseres.base.router

/**
 * des 路由配置
 */
interface RouterConfig {

    /**
     * Each call opens one page; how it navigates is up to implementers.
     */
    fun toLogin()

    fun toAi()

}

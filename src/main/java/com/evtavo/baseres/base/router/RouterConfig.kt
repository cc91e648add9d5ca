package com.evtavo.baseres.base.router

import com.xiaojinzi.component.anno.router.HostAnno
import com.xiaojinzi.component.anno.router.PathAnno
import com.xiaojinzi.component.anno.router.RouterApiAnno

/**
 * des 路由配置
 */
@RouterApiAnno
@HostAnno(HOST)
interface RouterConfig {

    /**
     * Each call opens one page, the route HOST/path named on it.
     */
    @PathAnno(ROUTER_LOGIN_PAGE)
    fun toLogin()

    @PathAnno(ROUTER_AI_PAGE)
    fun toAi()

}

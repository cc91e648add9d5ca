/*
 * Route strings: RouterConfig joins HOST with each path to open a page.
 */
package com.evtavo.baseres.base.router

/**
 * des 路由变量
 */
const val HOST = "app"

const val ROUTER_LOGIN_PAGE = "login"

const val ROUTER_AI_PAGE = "ai"

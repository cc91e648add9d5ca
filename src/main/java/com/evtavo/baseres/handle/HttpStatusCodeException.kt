package com.evtavo.baseres.handle

/**
 * 服务端返回的HTTP状态码表示失败
 */
class HttpStatusCodeException(message: String? = null) : RuntimeException(message)

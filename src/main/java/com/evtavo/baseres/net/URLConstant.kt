/*
 * Holds the header name and the values that ChangeBaseUrlInterceptor matches, the base URLs it can
 * switch to, and a file path template.
 */
package com.evtavo.baseres.net

object URLConstant {
    const val DOMAIN = "domain"

    const val THINK_BASE = "THINK_BASE"
    const val THINK_CLOUD = "THINK_CLOUD"
    const val THINK_SYSTEM = "THINK_SYSTEM"
    const val THINK_USER = "THINK_USER"
    const val XTHINKCAR = "XTHINKCAR"
    const val THINKLINK = "THINKLINK"

    const val BASE_URL = "http://api.vendor.example/"
    const val BASE_THINK_CLOUD_URL = "http://apicloud.vendorcloud.example/"
    const val BASE_THINK_SYSTEM_URL = "http://system.vendorcloud.example/"
    const val BASE_THINK_USER = "http://user.vendor.example/"
    const val BASE_XTHINKCAR = "https://third.partner.example/"
    const val BASE_THINKLINK = "http://link.api.vendor.example/"

    private const val IMAGE_PATH_V2_ORIGIN = "api/v2/files/%s"
    /**
     * Formatted with a file id string and three integers for the w, h and q query parameters.
     */
    const val IMAGE_PATH_V2 = "api/v2/files/%s?w=%d&h=%d&q=%d"
}

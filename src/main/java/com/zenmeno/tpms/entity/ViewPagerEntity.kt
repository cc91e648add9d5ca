/*
 * Holds one pager page: its tab title, its fragment, and optional icon and text-color overrides.
 */
package com.zenmeno.tpms.entity

import androidx.fragment.app.Fragment

class ViewPagerEntity(var name: String, var fragment: Fragment) {
    var normalIcon :Int? =null
    var selectedIcon :Int? =null
    var normalTextColor :Int? =null
    var selectedTextColor :Int? =null
}

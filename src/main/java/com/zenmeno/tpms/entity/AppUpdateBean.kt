/*
 * Represents a list of AppUpdateBeanItem entries marked for kotlinx serialization, with every list
 * operation inherited from ArrayList.
 */
package com.zenmeno.tpms.entity

import kotlinx.serialization.Serializable

@Serializable
class AppUpdateBean : ArrayList<AppUpdateBeanItem>(){
    /**
     * These overrides only delegate to ArrayList, so matches in contains, indexOf, lastIndexOf and
     * remove rely on AppUpdateBeanItem equality.
     */
    override fun contains(element: AppUpdateBeanItem): Boolean {
        return super.contains(element)
    }

    override fun indexOf(element: AppUpdateBeanItem): Int {
        return super.indexOf(element)
    }

    override fun lastIndexOf(element: AppUpdateBeanItem): Int {
        return super.lastIndexOf(element)
    }

    override fun remove(element: AppUpdateBeanItem): Boolean {
        return super.remove(element)
    }

}

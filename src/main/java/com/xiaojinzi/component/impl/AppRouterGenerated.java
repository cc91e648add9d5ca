/*
 * Registers one route for the "app" host. initMap maps the configured default scheme plus
 * "://app/login" to a RouterBean that targets LoginActivityNew, with an empty description and no
 * page interceptors.
 */
package com.xiaojinzi.component.impl;

import com.zenmeno.tpms.activity.LoginActivityNew;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@SuppressWarnings("all")
public final class AppRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean temp;
        // 1 component
        {
            temp = new RouterBean();
            temp.setDesc("");

            temp.setTargetClass(LoginActivityNew.class);
            // A zero-capacity empty list leaves the login page with no interceptors of its own.
            temp.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://app/login", temp);
        }
    }

    @Override
    public String getHost() {
        return "app";
    }

}

package com.xiaojinzi.component.impl;

import com.evtavo.tt.ai.activity.AiChatActivity;
import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.bean.RouterBean;

import java.util.ArrayList;

@SuppressWarnings("all")
public final class AiRouterGenerated extends ModuleRouterImpl {

    @Override
    public void initMap() {
        super.initMap();
        // The scheme is read when initMap runs, so the key reflects whatever default scheme is
        // configured at that moment.
        String defaultScheme = Component.getConfig().getDefaultScheme();
        RouterBean temp;
        // 1 component
        {
            temp = new RouterBean();
            temp.setDesc("");

            temp.setTargetClass(AiChatActivity.class);
            // An empty list means this route carries no page-specific interceptors.
            temp.setPageInterceptors(new ArrayList<>(0));
            routerBeanMap.put(defaultScheme + "://app/ai", temp);
        }
    }

    @Override
    public String getHost() {
        return "ai";
    }

}

// Stand-in for the router library com.xiaojinzi.component (not served by any registry): only the members this app and its generated route tables use.
package com.xiaojinzi.component.impl;

import android.util.Log;

import com.xiaojinzi.component.impl.application.ModuleApplicationImpl;

import java.util.Locale;

/**
 * Adds modules to the router by host name. A host's tables are the generated classes named after
 * it: {@code com.xiaojinzi.component.impl.<Host>RouterGenerated} (its routes) and
 * {@code com.xiaojinzi.component.impl.application.<Host>ModuleAppGeneratedDefault}, with the
 * host's first letter upper-cased ("app" gives AppRouterGenerated). A module may have either.
 */
public final class ModuleManager {

    private static final String TAG = "ModuleManager";
    private static final ModuleManager INSTANCE = new ModuleManager();

    private ModuleManager() {
    }

    public static ModuleManager getInstance() {
        return INSTANCE;
    }

    /**
     * Needs Component.init first: the tables build their URLs with its default scheme. Registering
     * a host again puts its routes in again.
     */
    public synchronized void registerArr(String... hosts) {
        for (String host : hosts) {
            String name = host.substring(0, 1).toUpperCase(Locale.ROOT) + host.substring(1);
            ModuleRouterImpl routes = load(ModuleRouterImpl.class, "com.xiaojinzi.component.impl." + name + "RouterGenerated");
            ModuleApplicationImpl app = load(ModuleApplicationImpl.class,
                    "com.xiaojinzi.component.impl.application." + name + "ModuleAppGeneratedDefault");
            if (routes == null && app == null) {
                Log.e(TAG, "no module tables for host " + host);
                continue;
            }
            if (routes != null) {
                routes.initMap();
                Router.addRoutes(routes.routerBeanMap);
            }
            if (app != null) {
                app.initList();
            }
        }
    }

    private static <T> T load(Class<T> type, String className) {
        try {
            return type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + className, e);
        }
    }
}

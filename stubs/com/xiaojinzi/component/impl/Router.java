// Stand-in for the router library com.xiaojinzi.component (not served by any registry): only the members this app and its generated route tables use.
package com.xiaojinzi.component.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.xiaojinzi.component.Component;
import com.xiaojinzi.component.anno.router.HostAndPathAnno;
import com.xiaojinzi.component.anno.router.HostAnno;
import com.xiaojinzi.component.anno.router.PathAnno;
import com.xiaojinzi.component.anno.router.RouterApiAnno;
import com.xiaojinzi.component.bean.RouterBean;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Opens pages by route. The routes are those of the registered module tables (URL
 * {@code <defaultScheme>://<host>/<path>} to activity). {@link #withApi} turns an interface
 * marked {@link RouterApiAnno} into navigation: each of its methods opens the page of the
 * host and path its annotations name, {@link HostAndPathAnno} ("app/login"), or
 * {@link HostAnno} (on the method or the interface) with {@link PathAnno}.
 */
public final class Router {

    private static final String TAG = "Router";
    private static final Map<String, RouterBean> routes = new ConcurrentHashMap<>();

    private Router() {
    }

    static void addRoutes(Map<String, RouterBean> table) {
        routes.putAll(table);
    }

    @SuppressWarnings("unchecked")
    public static <T> T withApi(final Class<T> apiClass) {
        if (!apiClass.isInterface() || !apiClass.isAnnotationPresent(RouterApiAnno.class)) {
            throw new IllegalArgumentException(apiClass.getName() + " is not an interface marked @RouterApiAnno");
        }
        return (T) Proxy.newProxyInstance(apiClass.getClassLoader(), new Class<?>[]{apiClass},
                (proxy, method, args) -> {
                    if (method.getDeclaringClass() == Object.class) {
                        switch (method.getName()) {
                            case "equals":
                                return proxy == args[0];
                            case "hashCode":
                                return System.identityHashCode(proxy);
                            default:
                                return "RouterApi(" + apiClass.getName() + ")";
                        }
                    }
                    open(urlOf(apiClass, method));
                    return null;
                });
    }

    private static String urlOf(Class<?> apiClass, Method method) {
        String hostAndPath;
        HostAndPathAnno both = method.getAnnotation(HostAndPathAnno.class);
        if (both != null) {
            hostAndPath = both.value();
        } else {
            HostAnno host = method.getAnnotation(HostAnno.class);
            if (host == null) {
                host = apiClass.getAnnotation(HostAnno.class);
            }
            PathAnno path = method.getAnnotation(PathAnno.class);
            if (host == null || path == null) {
                throw new IllegalStateException(apiClass.getSimpleName() + "." + method.getName()
                        + " names no route: it needs @HostAndPathAnno, or @HostAnno and @PathAnno");
            }
            hostAndPath = host.value() + "/" + path.value();
        }
        while (hostAndPath.startsWith("/")) {
            hostAndPath = hostAndPath.substring(1);
        }
        return Component.getConfig().getDefaultScheme() + "://" + hostAndPath.replace("//", "/");
    }

    /** Opens the page of {@code url} from the activity on top, else from the application in a new task. */
    private static void open(String url) {
        RouterBean bean = routes.get(url);
        if (bean == null || bean.getTargetClass() == null) {
            Log.e(TAG, "no page for " + url);
            return;
        }
        Context context = Component.getTopActivity();
        if (context == null) {
            context = Component.getConfig().getApplication();
        }
        Intent intent = new Intent(context, bean.getTargetClass());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (Component.isDebug()) {
            Log.d(TAG, url + " -> " + bean.getTargetClass().getName());
        }
        context.startActivity(intent);
    }
}

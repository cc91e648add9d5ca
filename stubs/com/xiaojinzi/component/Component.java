// Stand-in for the router library com.xiaojinzi.component (not served by any registry): only the members this app and its generated route tables use.
package com.xiaojinzi.component;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * The router's start: {@link #init} keeps the settings and follows the app's activities, so a
 * route can be opened from the one on top. Module route tables are then added with
 * {@code ModuleManager.getInstance().registerArr(hosts)}.
 */
public final class Component {

    private static Config config;
    private static boolean debug;
    /** Live activities, the one last created or resumed at the end. */
    private static final List<Activity> activities = new ArrayList<>();

    private Component() {
    }

    /** A later call (a new application in the same process) replaces the settings. */
    public static void init(boolean isDebug, Config config) {
        synchronized (activities) {
            activities.clear();
        }
        Component.config = config;
        Component.debug = isDebug;
        config.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                toTop(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
                toTop(activity);
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                synchronized (activities) {
                    activities.remove(activity);
                }
            }
        });
    }

    private static void toTop(Activity activity) {
        synchronized (activities) {
            activities.remove(activity);
            activities.add(activity);
        }
    }

    public static Config getConfig() {
        if (config == null) {
            throw new IllegalStateException("Component.init(debug, config) was not called");
        }
        return config;
    }

    public static boolean isDebug() {
        return debug;
    }

    /** The activity on top, or null when the app has none. */
    public static Activity getTopActivity() {
        synchronized (activities) {
            return activities.isEmpty() ? null : activities.get(activities.size() - 1);
        }
    }
}

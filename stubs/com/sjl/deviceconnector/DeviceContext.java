// Stand-in for the USB/serial connector library com.sjl.deviceconnector (not served by any registry): only the members this app calls.
package com.sjl.deviceconnector;

import android.content.Context;

/** Holds the application context the connector's helpers and providers work with. */
public final class DeviceContext {

    private static Context context;

    private DeviceContext() {
    }

    /**
     * @param debug whether the host app is a debug build; the stand-in's only logs are errors,
     *              which are written either way
     */
    public static void init(Context ctx, boolean debug) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    public static Context getContext() {
        if (context == null) {
            throw new IllegalStateException("DeviceContext.init(context, debug) was not called");
        }
        return context;
    }
}

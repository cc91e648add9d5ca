// Stand-in for the USB/serial connector library com.sjl.deviceconnector (not served by any registry): only the members this app calls.
package com.sjl.deviceconnector.util;

import android.util.Log;

/** The connector's error log. */
public final class LogUtils {

    private static final String TAG = "DeviceConnector";

    private LogUtils() {
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(String msg, Throwable tr) {
        Log.e(TAG, msg, tr);
    }
}

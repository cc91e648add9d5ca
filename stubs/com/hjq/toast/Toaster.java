// Stand-in for the toast library com.hjq.toast (not served by any registry): only the members this app calls.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/** Shows short toasts from any thread, through android.widget.Toast. */
public final class Toaster {

    private static Application application;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void show(CharSequence text) {
        if (application == null) {
            throw new IllegalStateException("Toaster.init(application) was not called");
        }
        if (text == null || text.length() == 0) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(application, text, Toast.LENGTH_SHORT).show());
    }

    public static void show(int stringId) {
        if (application == null) {
            throw new IllegalStateException("Toaster.init(application) was not called");
        }
        show(application.getText(stringId));
    }
}

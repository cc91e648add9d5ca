// Stand-in for Firebase Analytics, com.google.firebase.analytics (an analytics service, not served by any registry): only the members this app calls; events go to the log.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Records analytics events to android.util.Log instead of sending them. */
public final class FirebaseAnalytics {

    private static final String TAG = "FirebaseAnalytics";
    private static FirebaseAnalytics instance;

    private String userId;
    private Bundle defaultParameters = new Bundle();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    public void setUserId(String id) {
        userId = id;
    }

    /** Parameters added to every event that does not set them itself. */
    public void setDefaultEventParameters(Bundle parameters) {
        defaultParameters = parameters == null ? new Bundle() : new Bundle(parameters);
    }

    public void logEvent(String name, Bundle params) {
        Bundle all = new Bundle(defaultParameters);
        if (params != null) {
            all.putAll(params);
        }
        StringBuilder text = new StringBuilder(name).append(" user=").append(userId);
        for (String key : all.keySet()) {
            text.append(' ').append(key).append('=').append(all.get(key));
        }
        Log.i(TAG, text.toString());
    }

    public static final class Param {
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";

        private Param() {
        }
    }
}

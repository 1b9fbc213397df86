package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/**
 * Stand-in for Firebase Analytics, which no registry serves: logs each event with its bundle.
 */
public final class FirebaseAnalytics {
    public static final class Event {
        public static final String SEARCH = "search";
        public static final String SHARE = "share";
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return new FirebaseAnalytics();
    }

    /**
     * Only writes a log line; the real library sends events to Firebase.
     */
    public void logEvent(String name, Bundle params) {
        Log.i("FirebaseAnalytics", name + " " + params);
    }
}

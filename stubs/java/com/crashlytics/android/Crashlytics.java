package com.crashlytics.android;

import android.content.Context;

import io.fabric.sdk.android.Fabric;

import com.crashlytics.android.core.CrashHandler;

/**
 * Stand-in for the crash-reporting kit, which no registry serves: started, it installs the
 * uncaught-exception handler that writes each crash as a report through SessionProtobufHelper.
 */
public class Crashlytics implements Fabric.Kit {
    @Override
    public void start(Context context) {
        CrashHandler.install(context.getApplicationContext());
    }
}

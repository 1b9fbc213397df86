/*
 * Runs once when the app process starts: after the base setup, it writes a debug message through
 * Timber and then starts Crashlytics via Fabric.
 */
package com.lannelia.weather;

import android.app.Application;

import io.fabric.sdk.android.Fabric;

import com.crashlytics.android.Crashlytics;

public final class WeatherApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        timber.log.Timber.d("You should not be seeing this!");
        Fabric.with(this, new Crashlytics());
    }
}

package com.lannelia.weather;

import android.app.Application;

import b.a.a.a.c_2;

import com.crashlytics.android.Crashlytics;

public final class WeatherApplication extends Application {

    /**
     * Runs once per process, before any activity is created.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        timber.log.Timber.d("You should not be seeing this!");
        c_2.a(this, new Crashlytics());
    }
}

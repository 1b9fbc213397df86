/*
 * The tests call these helpers in a fixed order: startServer, then grantLocation and setLocation,
 * then launch. That order puts the server address, the permission and the fix in place before the
 * activity is created. waitFor and text then read the screen, and tapMenu drives the menu.
 */
package com.lannelia.weather.main;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jarl.weatherapp.weather.sweet.release.R;
import com.lannelia.weatherserver.WeatherServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.Callable;

/** What the tests and StartApp share: the stand-in server, the device's state and the launch. */
final class Harness {
    static WeatherServer startServer() throws Exception {
        WeatherServer server = new WeatherServer();
        // A system property is JVM-wide and keeps its value until set again. Each startServer call
        // therefore overwrites whatever an earlier test left.
        System.setProperty("weather.baseUrl", server.baseUrl());
        return server;
    }

    static void grantLocation() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
    }

    static void setLocation(double latitude, double longitude) {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(latitude);
        fix.setLongitude(longitude);
        // Stamping the current time makes this fix the newest wherever last-known fixes are
        // compared by time, as FusedLocationProviderClient does.
        fix.setTime(System.currentTimeMillis());
        LocationManager manager = RuntimeEnvironment.getApplication().getSystemService(LocationManager.class);
        // Replaces the GPS provider's last fix, so a later call, as in the refresh test, moves the
        // device.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    static MainActivity launch() {
        // setup() drives the activity through create, start and resume and makes it visible.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Runs the main looper until the condition holds, while the app's other threads work. */
    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Ten seconds of wall-clock time, unrelated to any virtual scheduler.
        long deadline = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling runs the tasks posted to the main looper, so results from background threads
            // reach the views before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) {
                return;
            }
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            // The pause lets the app's background threads progress between polls.
            Thread.sleep(10);
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the boom menu, then its button at index. */
    static void tapMenu(Activity activity, int index) {
        ViewGroup menu = activity.findViewById(R.id.bmb);
        // Child 0 is the Menu button and child 1 is the row of buttons, as BoomMenuButton lays
        // them out. The first click makes that row visible.
        menu.getChildAt(0).performClick();
        ((ViewGroup) menu.getChildAt(1)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

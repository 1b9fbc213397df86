/*
 * Runs the main screen against the weather server, with the permission and last fix set per test,
 * and checks the four text views. A served place fills all four views. A denied permission, a
 * missing fix or an HTTP error instead leaves a message in the location view and clears the other
 * three. Expected values such as Oslo at -2° come from the server's answers.
 */
package com.lannelia.weather.main;

import static com.lannelia.weather.main.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.jarl.weatherapp.weather.sweet.release.R;
import com.lannelia.weatherserver.WeatherServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class LocationWeatherTest {
    private WeatherServer server;

    @Before
    public void setUp() throws Exception {
        // Each test gets a new server, which tearDown closes.
        server = startServer();
    }

    @After
    public void tearDown() {
        server.close();
    }

    /**
     * Used when the location view carries a message: the temperature, range and description views
     * must all be empty.
     */
    private static void assertOthersCleared(MainActivity activity) {
        assertEquals("", text(activity, R.id.textView_main_temp));
        assertEquals("", text(activity, R.id.textView_max_min_temp));
        assertEquals("", text(activity, R.id.textView_desc));
    }

    @Test
    public void showsTheWeatherOfTheNearestPlace() throws Exception {
        grantLocation();
        // These coordinates must make the server answer with Oslo. waitFor polls for that name
        // before the other fields are read.
        setLocation(59.8, 10.6);
        MainActivity activity = launch();
        waitFor(() -> text(activity, R.id.textView_location).equals("Oslo"));
        assertEquals("-2°", text(activity, R.id.textView_main_temp));
        // The range shows min, then max, joined by " - ", so a negative max reads "-4° - -1°".
        assertEquals("-4° - -1°", text(activity, R.id.textView_max_min_temp));
        assertEquals("Light snow", text(activity, R.id.textView_desc));
    }

    @Test
    public void aDeniedPermissionSaysSo() {
        // Without grantLocation, the launch asks for the permission, and the test answers the
        // request itself.
        MainActivity activity = launch();
        // Robolectric records the last request, which gives the request code to answer with.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[] {PackageManager.PERMISSION_DENIED});
        // Runs what handling the denial posted to the main looper before the views are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.string_perm_denied), text(activity, R.id.textView_location));
        assertOthersCleared(activity);
    }

    @Test
    public void noLastLocationSaysSo() throws Exception {
        grantLocation();
        MainActivity activity = launch();
        // Permission is granted but no fix was ever set, so there is no last location.
        String unknown = activity.getString(R.string.string_unknown_last_location);
        waitFor(() -> text(activity, R.id.textView_location).equals(unknown));
        assertOthersCleared(activity);
    }

    @Test
    public void anEmptyWeatherListShowsTheMissingDescription() throws Exception {
        grantLocation();
        // For this place the test expects a temperature but the missing-description text in place
        // of a description.
        setLocation(64.1, -21.9);
        MainActivity activity = launch();
        waitFor(() -> text(activity, R.id.textView_location).equals("Reykjavik"));
        assertEquals("1°", text(activity, R.id.textView_main_temp));
        assertEquals(activity.getString(R.string.string_missing_desc), text(activity, R.id.textView_desc));
    }

    @Test
    public void aServerErrorIsShown() throws Exception {
        // Overwrites the address startServer just set, so requests go to a path the server answers
        // with 404.
        System.setProperty("weather.baseUrl", server.baseUrl() + "nowhere/");
        grantLocation();
        setLocation(48.8, 2.3);
        MainActivity activity = launch();
        waitFor(() -> !text(activity, R.id.textView_location).isEmpty());
        // The message must start with the status, for example "HTTP 404". The actual text is
        // passed for the failure output.
        assertTrue(text(activity, R.id.textView_location), text(activity, R.id.textView_location).startsWith("HTTP 404"));
        assertOthersCleared(activity);
    }
}

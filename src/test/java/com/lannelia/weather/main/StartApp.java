/*
 * A single test used as a launcher. It starts the server, places the device at the lat and lon
 * properties, waits for the location view to fill, and prints the four fields to standard output.
 * The server closes when the try block ends, even if waitFor fails.
 */
package com.lannelia.weather.main;

import static com.lannelia.weather.main.Harness.*;

import com.jarl.weatherapp.weather.sweet.release.R;
import com.lannelia.weatherserver.WeatherServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start on these machines, outside the test run (see the README): Robolectric hosts
 * WeatherApplication and MainActivity, the stand-in weather server answers them, the permission
 * is granted and the device stands at -Dlat and -Dlon (Paris by default).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        try (WeatherServer server = startServer()) {
            grantLocation();
            // A property that is not a number throws NumberFormatException before launch. Without
            // the properties, the fix is 48.85, 2.35.
            setLocation(Double.parseDouble(System.getProperty("lat", "48.85")), Double.parseDouble(System.getProperty("lon", "2.35")));
            MainActivity activity = launch();
            // Any text ends the wait, including an error message, so failures are printed too.
            waitFor(() -> !text(activity, R.id.textView_location).isEmpty());
            System.out.println("Location:    " + text(activity, R.id.textView_location));
            System.out.println("Temperature: " + text(activity, R.id.textView_main_temp));
            System.out.println("Min - max:   " + text(activity, R.id.textView_max_min_temp));
            System.out.println("Description: " + text(activity, R.id.textView_desc));
        }
    }
}

/*
 * Exercises the three menu buttons once the main screen shows Oslo. Index 0 opens the search
 * dialog, index 1 refreshes the location weather with a toast, and index 2 logs a share event and
 * opens the store page. Analytics events are read back from the lines that FirebaseAnalytics
 * writes to the log under its tag.
 */
package com.lannelia.weather.main;

import static com.lannelia.weather.main.Harness.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jarl.weatherapp.weather.sweet.release.R;
import com.lannelia.weatherserver.WeatherServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
    private WeatherServer server;
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        server = startServer();
        grantLocation();
        setLocation(59.9, 10.7);
        activity = launch();
        waitFor(() -> text(activity, R.id.textView_location).equals("Oslo"));
    }

    @After
    public void tearDown() {
        server.close();
    }

    /** Opens the search dialog from the menu, types the text and confirms it. */
    private Dialog search(String text) {
        // Button 0 opens the dialog. ShadowDialog returns the one shown most recently.
        tapMenu(activity, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.ld_text_input)).setText(text);
        // The dialog is returned even if confirming dismisses it, so callers can check whether it
        // is still showing.
        dialog.findViewById(R.id.ld_btn_confirm).performClick();
        return dialog;
    }

    private static String analytics() {
        StringBuilder events = new StringBuilder();
        // Each line is the event name, a space and the bundle, as logEvent writes it. ShadowLog
        // keeps them for the whole test.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.append(item.msg).append('\n');
        }
        return events.toString();
    }

    @Test
    public void searchShowsTheWeatherOfTheCity() throws Exception {
        // The logged event keeps the typed text with its spaces, while the location view must
        // later show Paris.
        Dialog dialog = search(" paris ");
        assertEquals(activity.getString(R.string.string_search), ((TextView) dialog.findViewById(R.id.ld_title)).getText().toString());
        // Valid input closes the dialog.
        assertFalse(dialog.isShowing());
        assertTrue(analytics(), analytics().contains("search Bundle[{content= paris }]"));
        waitFor(() -> text(activity, R.id.textView_location).equals("Paris"));
        assertEquals("8°", text(activity, R.id.textView_main_temp));
        assertEquals("Moderate rain", text(activity, R.id.textView_desc));
    }

    @Test
    public void blankSearchShowsTheErrorAndKeepsTheDialog() {
        // Text of only spaces counts as blank: the error appears, the dialog stays open and no
        // analytics event is logged.
        Dialog dialog = search("   ");
        TextView error = dialog.findViewById(R.id.ld_error_message);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals(activity.getString(R.string.string_invalid), error.getText().toString());
        assertEquals("", analytics());
        ((EditText) dialog.findViewById(R.id.ld_text_input)).setText("P");
        // Setting new text alone hides the error, with no second confirm.
        assertEquals(View.GONE, error.getVisibility());
    }

    @Test
    public void anUnknownCityShowsTheServersError() throws Exception {
        // For an unknown city the server's 404 message lands in the location view, and the
        // temperature is cleared.
        search("Atlantis");
        waitFor(() -> text(activity, R.id.textView_location).startsWith("HTTP 404"));
        assertEquals("", text(activity, R.id.textView_main_temp));
    }

    @Test
    public void refreshFetchesTheWeatherOfTheLocationAgain() throws Exception {
        // The fix moves before refresh is tapped, so Cairo can only appear if refresh reads the
        // location again.
        setLocation(30.1, 31.2);
        tapMenu(activity, 1);
        // The toast exists already, because tapMenu idles the main looper after the click.
        assertEquals(activity.getString(R.string.string_refreshed), ShadowToast.getTextOfLatestToast());
        waitFor(() -> text(activity, R.id.textView_location).equals("Cairo"));
        assertEquals("22°", text(activity, R.id.textView_main_temp));
    }

    @Test
    public void heartOpensTheStorePageAndNeverCrashes() {
        tapMenu(activity, 2);
        assertTrue(analytics(), analytics().contains("share Bundle[{content=HEART}]"));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://play.google.com/store/apps/details?id=com.jarl.weatherapp.weather.sweet.release",
                intent.getDataString());
        // With activity checking on, starting an intent that no activity resolves throws
        // ActivityNotFoundException. The second tap must survive that.
        shadowOf(activity.getApplication()).checkActivities(true);
        tapMenu(activity, 2);
        // The first intent was consumed above, so null here means the second tap started nothing.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}

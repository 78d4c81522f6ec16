/*
 * Robolectric tests of the in-app review request. The first start stores its time as
 * date_first_launch and asks nothing; a start at least a day later asks the review library once
 * and logs the outcome under the Review tag. Recreating that activity, a start less than a day in,
 * or rate_dialog false asks nothing.
 */
package com.evvivan.wifisignalstrengthmeterpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.google.android.play.core.review.ReviewException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The in-app review prompt. */
@RunWith(RobolectricTestRunner.class)
public class ReviewPromptTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    final SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());

    /**
     * The review completions logged. With no Play Store the library fails the request at once
     * (error -1) and posts the listener to the main looper, so idling it is enough.
     */
    static List<ShadowLog.LogItem> reviews() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowLog.getLogsForTag("Review");
    }

    @Test
    public void firstStartRecordsItsDateThenADayLaterAsksTheReviewLibraryButNotOnRestart() {
        // With the first-open notice off, any dialog seen would come from the review flow.
        preferences.edit().putBoolean("pref_first_open_notify", false).apply();
        long before = System.currentTimeMillis();
        activities.start(MainActivity.class);
        long first = preferences.getLong("date_first_launch", 0L);
        // The stored time must fall between the readings taken around the start.
        assertTrue(first >= before && first <= System.currentTimeMillis());
        assertTrue(reviews().isEmpty());
        assertNull(ShadowDialog.getLatestDialog());

        // 86400000 ms is 24 hours, putting the first launch exactly a day back.
        preferences.edit().putLong("date_first_launch", System.currentTimeMillis() - 86400000L).apply();
        ActivityController<MainActivity> controller = activities.start(MainActivity.class);
        List<ShadowLog.LogItem> logged = reviews();
        assertEquals(1, logged.size());
        assertEquals(-1, ((ReviewException) logged.get(0).throwable).getErrorCode());
        assertNull(ShadowDialog.getLatestDialog());

        ShadowLog.clear();
        controller.recreate();
        // Recreating the same activity must not ask again.
        assertTrue(reviews().isEmpty());
    }

    @Test
    public void lessThanADayOrRateDialogOffAsksNothing() {
        // A day less one minute is still too early.
        preferences.edit().putBoolean("pref_first_open_notify", false)
                .putLong("date_first_launch", System.currentTimeMillis() - 86400000L + 60000L).apply();
        activities.start(MainActivity.class);
        // rate_dialog false suppresses the request even with a first launch long past.
        preferences.edit().putBoolean("rate_dialog", false).putLong("date_first_launch", 1L).apply();
        activities.start(MainActivity.class);
        assertTrue(reviews().isEmpty());
    }
}

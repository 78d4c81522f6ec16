/*
 * Exercises the settings tab of HomeActivity. Each test first reaches the tab through the bottom
 * navigation, then drives the background picker dialog or the store and share buttons, and checks
 * the preferences, the backgrounds and the intents that were started. The helpers pair each click
 * with a main-looper idle, because dialogs and list clicks act through posted work, and they read
 * the newest dialog through ShadowDialog.
 */
package com.evvivan.wifisignalstrengthmeterpro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evvivan.wifisignalstrengthmeterpro.HomeActivity;
import com.evvivan.wifisignalstrengthmeterpro.R;
import com.evvivan.wifisignalstrengthmeterpro.StartedActivities;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    /**
     * The store web link that both share buttons send.
     */
    private static final String LINK = "http://play.google.com/store/apps/details?id=com.evvivan.wifisignalstrengthmeterpro";
    private HomeActivity activity;
    private BottomNavigationView navigation;

    @Before
    public void showSettings() {
        activity = activities.start(HomeActivity.class).get();
        navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.nav_settings);
        // Runs the navigation's fragment transaction now, so the settings views can be found.
        activity.getSupportFragmentManager().executePendingTransactions();
    }

    @Test
    public void backgroundDialogHighlightsSetsAndCancels() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // commit() writes synchronously before the dialog reads the value. Grid position n maps to
        // bg_(n+1), so bg_5 is position 4 and position 7 is bg_8.
        prefs.edit().putInt("pref_background", R.drawable.bg_5).commit();
        RecyclerView grid = openBackgrounds();
        assertEquals(38, grid.getAdapter().getItemCount());
        assertTrue(((GridLayoutManager) grid.getLayoutManager()).getSpanCount() > 1);
        assertTrue(selected(grid, 4));
        tap(grid, 7);
        assertFalse(selected(grid, 4));
        assertTrue(selected(grid, 7));
        button(DialogInterface.BUTTON_POSITIVE);
        assertEquals(R.drawable.bg_8, prefs.getInt("pref_background", 0));
        // Confirming applies the choice to the settings layout at once, not only to the
        // preference.
        assertEquals(R.drawable.bg_8, shadowOf(activity.findViewById(R.id.parentSettingsLayout).getBackground()).getCreatedFromResId());

        // Tapping position 0 and then cancelling leaves both the preference and the next dialog's
        // selection at bg_8, so a tap alone only moves the highlight.
        tap(openBackgrounds(), 0);
        button(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(R.drawable.bg_8, prefs.getInt("pref_background", 0));
        assertTrue(selected(openBackgrounds(), 7));

        // The signal tab reads the same preference for its background.
        navigation.setSelectedItemId(R.id.nav_signal);
        activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(R.drawable.bg_8, shadowOf(activity.findViewById(R.id.parentSignalLayout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void versionStoreAndShareButtons() {
        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.tvVersion)).getText().toString());
        activity.findViewById(R.id.btnRate).performClick();
        Intent rate = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rate opens a market: URI built from the app's id.
        assertEquals("market://details?id=com.evvivan.wifisignalstrengthmeterpro", rate.getDataString());

        activity.findViewById(R.id.btnOther).performClick();
        Intent other = shadowOf(activity).getNextStartedActivity();
        // Other apps targets the com.android.vending package with a play.google.com link.
        assertEquals("com.android.vending", other.getPackage());
        assertEquals("play.google.com", other.getData().getHost());

        // Plus shares the app name and the link in one text, while Share puts the name in the
        // subject and only the link in the text.
        activity.findViewById(R.id.btnPlus).performClick();
        Intent plus = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, plus.getAction());
        assertEquals("WiFi Signal Strength Meter Pro " + LINK, plus.getStringExtra(Intent.EXTRA_TEXT));

        activity.findViewById(R.id.btnShare).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("WiFi Signal Strength Meter Pro", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(LINK, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withoutStoreRateToastsAndOtherAppsOnlyLogs() {
        // With checkActivities on, starting an intent that nothing resolves throws. Rate handles
        // this with one toast, Other only logs so the count stays at 1, and no activity is
        // recorded.
        shadowOf(activity.getApplication()).checkActivities(true);
        activity.findViewById(R.id.btnRate).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        activity.findViewById(R.id.btnOther).performClick();
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Opens the picker and returns its grid; the picker is the most recently shown dialog.
     */
    private RecyclerView openBackgrounds() {
        activity.findViewById(R.id.tvBackground).performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog().findViewById(R.id.rv_background);
    }

    private static boolean selected(RecyclerView grid, int position) {
        // Selection is read from the item_row_outter view of the holder at that position.
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_row_outter).isSelected();
    }

    private static void tap(RecyclerView grid, int position) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Presses BUTTON_POSITIVE or BUTTON_NEGATIVE on the newest dialog, which must be an
     * AlertDialog.
     */
    private static void button(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        ShadowLooper.idleMainLooper();
    }
}

/*
 * Robolectric tests of HomeActivity's bottom navigation. It starts full screen with the signal
 * fragment, swaps the fragment in the content container as tabs are picked, keeps the same
 * fragment instance when the current tab is picked again, and restores the chosen tab and its
 * screen after recreation. shown flushes pending transactions and checks that the fragment in the
 * container is the one found under the given tag.
 */
package com.evvivan.wifisignalstrengthmeterpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.evvivan.wifisignalstrengthmeterpro.fragment.SettingsFragment;
import com.evvivan.wifisignalstrengthmeterpro.fragment.SignalFragment;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    @Test
    public void startsWithSignalAndSwitchesTabs() {
        HomeActivity activity = activities.start(HomeActivity.class).get();
        // FLAG_FULLSCREEN is one bit of the window flags, so any nonzero masked value means it is
        // set.
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertTrue(shown(activity, "signalfragmenttag") instanceof SignalFragment);

        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        navigation.setSelectedItemId(R.id.nav_settings);
        Fragment settings = shown(activity, "settingfragmenttag");
        assertTrue(settings instanceof SettingsFragment);
        // Picking the tab already shown must leave the same instance in place.
        navigation.setSelectedItemId(R.id.nav_settings);
        assertSame(settings, shown(activity, "settingfragmenttag"));

        navigation.setSelectedItemId(R.id.nav_signal);
        assertTrue(shown(activity, "signalfragmenttag") instanceof SignalFragment);
        assertEquals(R.id.nav_signal, navigation.getSelectedItemId());
    }

    @Test
    public void recreationKeepsTheChosenTabsScreen() {
        ActivityController<HomeActivity> controller = activities.start(HomeActivity.class);
        ((BottomNavigationView) controller.get().findViewById(R.id.navigation)).setSelectedItemId(R.id.nav_settings);
        shown(controller.get(), "settingfragmenttag");
        // recreate destroys the activity and builds a new one from its saved state.
        controller.recreate();
        assertTrue(shown(controller.get(), "settingfragmenttag") instanceof SettingsFragment);
        assertEquals(R.id.nav_settings, ((BottomNavigationView) controller.get().findViewById(R.id.navigation)).getSelectedItemId());
    }

    private static Fragment shown(HomeActivity activity, String tag) {
        // Fragment commits run later on the main thread, so pending ones are executed before the
        // lookup.
        activity.getSupportFragmentManager().executePendingTransactions();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content);
        assertSame(fragment, activity.getSupportFragmentManager().findFragmentByTag(tag));
        return fragment;
    }
}

/*
 * Robolectric tests of MainActivity's screen: what a first start shows, that pausing cancels both
 * timers and resuming makes new ones, that the menu button toggles the drawer, that the tip button
 * hides the tip for later starts too, and that the mode button flips detail mode on the activity
 * and the meter together.
 */
package com.evvivan.wifisignalstrengthmeterpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import com.evvivan.wifisignalstrengthmeterpro.ui.speedview.MeterView;
import com.google.android.material.color.MaterialColors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Timer;
import java.util.TimerTask;

/** The main screen: start, menu, tip card and mode button. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    @Test
    public void startsWithTipAndFirstOpenNoticeAndTimersFollowPauseAndResume() {
        ActivityController<MainActivity> controller = activities.start(MainActivity.class);
        MainActivity activity = controller.get();
        assertNotNull(activity.binding);
        // On a first start, with pref_noti never written, the tip card shows.
        assertEquals(View.VISIBLE, activity.binding.tipLayout.card.getVisibility());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // The first-open notice is shown with its phone checkbox hidden.
        assertEquals(View.GONE, notice.findViewById(R.id.cb_phone).getVisibility());
        // the meter's texts take the layout's colour, not MeterView's white default
        MeterView meter = (MeterView) activity.binding.toggles.viewMatrix;
        assertEquals(MaterialColors.getColor(meter, R.attr.colorOnSurface), meter.txtColor);

        Timer mainTimer = activity.mainTimer;
        Timer chartTimer = activity.chartTimer;
        controller.pause();
        TimerTask idle = new TimerTask() {
            @Override
            public void run() {
            }
        };
        // Timer.schedule throws IllegalStateException once a timer is cancelled, which proves
        // pause cancelled both; the empty task never runs.
        assertThrows(IllegalStateException.class, () -> mainTimer.schedule(idle, 1000L));
        assertThrows(IllegalStateException.class, () -> chartTimer.schedule(idle, 1000L));
        controller.resume();
        // Resume builds new timers rather than reusing the cancelled ones, which could not take
        // tasks again.
        assertNotSame(mainTimer, activity.mainTimer);
        assertNotSame(chartTimer, activity.chartTimer);
    }

    /** Runs the drawer's slide, which a real screen drives from its draw passes. */
    static void settle(DrawerLayout drawer) {
        // 40 steps of 20 ms give 800 ms of looper time, and each computeScroll call continues the
        // drawer's settling slide.
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            drawer.computeScroll();
        }
    }

    @Test
    public void menuButtonOpensAndClosesTheDrawer() {
        MainActivity activity = activities.start(MainActivity.class).get();
        activity.binding.btnMenu.performClick();
        settle(activity.binding.drawerLayout);
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(activity.binding.navigationView));
        activity.binding.btnMenu.performClick();
        settle(activity.binding.drawerLayout);
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(activity.binding.navigationView));
    }

    @Test
    public void tipButtonHidesTheTipForGood() {
        MainActivity activity = activities.start(MainActivity.class).get();
        // Hiding the tip writes pref_noti false; reading it with default true makes a missing key
        // fail the check.
        activity.binding.tipLayout.button.performClick();
        assertEquals(View.GONE, activity.binding.tipLayout.card.getVisibility());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).getBoolean("pref_noti", true));
        // A second activity reads that preference and starts with the tip already hidden.
        MainActivity next = activities.start(MainActivity.class).get();
        assertEquals(View.GONE, next.binding.tipLayout.card.getVisibility());
    }

    @Test
    public void modeButtonFlipsTheMeterBetweenDetailAndSimple() {
        MainActivity activity = activities.start(MainActivity.class).get();
        MeterView meter = (MeterView) activity.binding.toggles.viewMatrix;
        View modeButton = (View) activity.binding.toggles.buttonMatrix;
        // The first click turns detail mode off, so the activity starts in detail mode.
        modeButton.performClick();
        // The activity's flag and the meter's flag must change together on each click.
        assertFalse(activity.isDetailMode);
        assertFalse(meter.isDetailMode);
        modeButton.performClick();
        assertTrue(activity.isDetailMode);
        assertTrue(meter.isDetailMode);
    }
}

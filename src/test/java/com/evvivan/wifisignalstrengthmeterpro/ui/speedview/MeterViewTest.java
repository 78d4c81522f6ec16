/*
 * Checks that MeterView turns a dBm reading into a scale value clamped to its mode's range. It
 * also checks that the needle angle follows that value once main-looper time has passed, and that
 * switching mode first zeroes the shown value before later readings land on the new range.
 */
package com.evvivan.wifisignalstrengthmeterpro.ui.speedview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.evvivan.wifisignalstrengthmeterpro.R;
import com.evvivan.wifisignalstrengthmeterpro.StartedActivities;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.MeterData;
import unnamed.MeterMode;

@RunWith(RobolectricTestRunner.class)
public class MeterViewTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    @Test
    public void mapsReadingsOntoTheModesRange() {
        Activity activity = activities.start(Activity.class).get();
        MeterView meter = new MeterView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.meterSweepAngle, "180").build());
        // Wi-Fi: -95..-35 dBm onto 0..60, the needle sweeping 180 degrees over it
        assertEquals(35f, show(meter, -60).curValue, 0f);
        // Two seconds of main-looper time pass before the angle is read; the test expects the
        // needle to have settled by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // 35 of 60 across a 180 degree sweep: 35 / 60 * 180 = 105.
        assertEquals(105f, meter.angle, 0.01f);
        // The dBm reading itself is kept unchanged beside the mapped value.
        assertEquals(-60f, meter.rawValue, 0f);
        // Readings outside the range clamp: -20 goes to the top (60), -120 to the bottom (0).
        assertEquals(60f, show(meter, -20).curValue, 0f);
        assertEquals(0f, show(meter, -120).curValue, 0f);
        // 0 dBm gives 0, not the top of the scale as -20 does.
        assertEquals(0f, show(meter, 0).curValue, 0f);
        // a new mode only switches the range and clears the data; the next reading shows
        MeterData data = new MeterData();
        data.value = -43;
        meter.updateData(MeterMode.CLASS_4G, data);
        assertEquals(0f, meter.curValue, 0f);
        assertEquals(-140, meter.rangeMin);
        meter.updateData(MeterMode.CLASS_4G, data);
        // On the 4G scale, -43 - (-140) = 97.
        assertEquals(97f, meter.curValue, 0f);
    }

    private static MeterView show(MeterView meter, int value) {
        MeterData data = new MeterData();
        data.value = value;
        meter.setCurrentValues(data);
        return meter;
    }
}

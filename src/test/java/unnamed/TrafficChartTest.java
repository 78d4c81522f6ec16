/*
 * Checks that TrafficChart turns byte rates into download and upload series. Updates from another
 * thread apply only when the main looper runs. One unit serves both series, chosen by the largest
 * rate still shown, and older entries are rescaled whenever that unit changes.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.evvivan.wifisignalstrengthmeterpro.StartedActivities;
import com.github.mikephil.charting.charts.LineChart;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TrafficChartTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    @Test
    public void showsBothRatesInAUnitFittingTheShownRates() throws InterruptedException {
        Activity activity = activities.start(Activity.class).get();
        TextView unitText = new TextView(activity);
        TrafficChart traffic = new TrafficChart(activity, new MainBinding(null, null, null, null, null, null, null,
                null, new UnitLabelBinding(new LineChart(activity), unitText)));

        // the chart timer's thread: nothing changes until the UI thread runs
        Thread timer = new Thread(() -> traffic.update(2048, 512));
        timer.start();
        timer.join();
        // join() has waited for the timer thread, yet the series is still empty: its update lands
        // only once the main looper is idled.
        assertEquals(0, traffic.download.entries.size());
        shadowOf(Looper.getMainLooper()).idle();
        // 2048 bytes is 2 KB/s and 512 is 0.5 KB/s; the largest rate is under a megabyte, so the
        // unit is KB/s.
        assertEquals(2, traffic.download.entries.get(0).y, 0);
        assertEquals(0.5, traffic.upload.entries.get(0).y, 0);
        assertEquals("KB/s", unitText.getText().toString());

        // Called from the test thread, which is the main thread under Robolectric, so this update
        // applies without idling.
        traffic.update(3 * 1048576, 0);
        assertEquals(3, traffic.download.entries.get(1).y, 0);
        // The switch to MB/s rescales the earlier 2 KB/s to 2048 / 1048576 = 2/1024 MB/s.
        assertEquals(2.0 / 1024, traffic.download.entries.get(0).y, 0);
        assertEquals("MB/s", unitText.getText().toString());

        // 16 more ticks push the 3 MB/s out of the 30 s window
        for (int i = 0; i < 16; i++) {
            traffic.update(100, 10);
        }
        // Only the last 16 entries stay, so the first two updates, including the 3 MB/s, are gone;
        // with 100 B/s now the largest, the unit drops back to B/s.
        assertEquals(16, traffic.upload.entries.size());
        assertEquals(100, traffic.download.entries.get(15).y, 0);
        assertEquals("B/s", unitText.getText().toString());
    }
}

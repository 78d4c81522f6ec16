/*
 * Drives SignalChart against a bare LineChart and two text views. Each addSample call appends to
 * the data set, and only the last 11 samples are kept. The max and min labels follow the kept
 * samples with a percent sign, and reset empties the set and puts "-" back in the labels.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.github.mikephil.charting.charts.LineChart;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignalChartTest {

    @Test
    public void showsTheLast30SecondsOfSamplesWithTheirMaxAndMin() {
        LineChart chart = new LineChart(RuntimeEnvironment.getApplication());
        TextView tvMax = new TextView(chart.getContext());
        TextView tvMin = new TextView(chart.getContext());
        SignalChart signal = new SignalChart();
        // MainBinding gets only its chart binding; every other slot is null here.
        signal.binding = new MainBinding(null, null, null, null, null,
                new SignalChartBinding(chart, tvMax, tvMin, 6), null, null, null);
        BaseChartData data = new LineChartData();
        // The set is created by SignalChart itself and attached to the chart before setup(), which
        // shows "-" while the set holds nothing.
        ChartDataSet set = signal.createDataSet();
        data.addDataSet(set);
        chart.setData(data);
        signal.setup();
        assertEquals("-", tvMax.getText().toString());

        // 12 ticks of 3 s: the first (5 %) falls out of the 30 s window
        for (int percent : new int[]{5, 40, 90, 60, 60, 60, 60, 60, 60, 60, 60, 20}) {
            signal.addSample(percent);
        }
        // With 11 entries kept, 40 is now first and 20 last, so the dropped 5 no longer counts and
        // the minimum is 20.
        assertEquals(11, set.entries.size());
        assertEquals(40, set.entries.get(0).y, 0);
        assertEquals(20, set.entries.get(10).y, 0);
        assertEquals("90%", tvMax.getText().toString());
        assertEquals("20%", tvMin.getText().toString());

        signal.reset();
        assertEquals(0, set.entries.size());
        assertEquals("-", tvMin.getText().toString());
        // A single 0 sample is both maximum and minimum, and is shown as 0% rather than "-".
        signal.addSample(0);
        assertEquals("0%", tvMax.getText().toString());
    }
}

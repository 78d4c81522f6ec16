/*
 * Keeps two data sets in one shared scale. Each update appends rates in the current unit, picks
 * the unit from the largest shown value, then rescales every point so that all of them stay in
 * that unit.
 */
package unnamed;

import android.app.Activity;

import com.evvivan.wifisignalstrengthmeterpro.R;
import com.github.mikephil.charting.charts.LineChart;

/**
 * The traffic chart: download and upload rates, one point per 2 s chart tick, over the last 30 s,
 * in a unit picked from the largest shown rate, which the card's unit label shows.
 */
public final class TrafficChart {
    /** 30 s of 2 s ticks: points at 0, 2, ..., 30 s */
    static final int WINDOW = 16;
    static final String[] UNITS = {"B/s", "KB/s", "MB/s", "GB/s"};

    private final Activity activity;
    private final UnitLabelBinding card;
    final ChartDataSet download;
    final ChartDataSet upload;
    /** bytes per second in one shown unit */
    private double scale = 1;

    public TrafficChart(Activity activity, MainBinding binding) {
        this.activity = activity;
        card = binding.upDownChartOuter;
        download = new ChartDataSet("download", activity.getColor(R.color.colorDownload));
        upload = new ChartDataSet("upload", activity.getColor(R.color.colorUpload));
        BaseChartData data = new LineChartData();
        data.addDataSet(download);
        data.addDataSet(upload);
        ((LineChart) card.chart).setData(data);
    }

    /** Called on the chart timer's thread: the chart and the label change on the UI thread. */
    public void update(double rxBytesPerSecond, double txBytesPerSecond) {
        // scale is read and written only inside this block, so only the UI thread touches it.
        activity.runOnUiThread(() -> {
            double old = scale;
            download.append(rxBytesPerSecond / old, WINDOW);
            upload.append(txBytesPerSecond / old, WINDOW);
            // Converts back to bytes per second: yMax in the old unit times old.
            double max = Math.max(download.yMax(), upload.yMax()) * old;
            int unit = 0;
            // For example, a max of 3000 B/s divides once to 2.93, giving unit 1, KB/s; the loop
            // stops at GB/s.
            while (unit < UNITS.length - 1 && max >= 1024) {
                max /= 1024;
                unit++;
            }
            scale = Math.pow(1024, unit);
            for (ChartDataSet set : new ChartDataSet[]{download, upload}) {
                for (ChartPoint point : set.entries) {
                    // Multiplying by old and dividing by scale converts each point: 3000 at scale
                    // 1 becomes 2.93 at scale 1024, and with no unit change the factor is 1.
                    point.y = point.y * old / scale;
                }
            }
            card.unitText.setText(UNITS[unit]);
            card.chart.invalidate();
        });
    }
}

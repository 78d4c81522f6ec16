/*
 * Wraps one chart data set and the max and min labels. createDataSet must run before setup,
 * addSample or reset, since they all use dataSet. show refreshes the labels and redraws the chart
 * after each change.
 */
package unnamed;

import android.app.Activity;

/**
 * The signal history chart: the main timer's signal samples (one per 3 s tick, 0 to 99 %) as one
 * line over the last 30 s, with the max and min of the shown samples on the chart card.
 */
public final class SignalChart {
    /** 30 s of 3 s ticks: samples at 0, 3, ..., 30 s */
    static final int WINDOW = 11;

    public Activity activity;
    public MainBinding binding;
    public int lineColor;
    private ChartDataSet dataSet;

    public ChartDataSet createDataSet() {
        return dataSet = new ChartDataSet("signal", lineColor);
    }

    /** Shows the empty card; called once the chart holds the data set. */
    public void setup() {
        reset();
    }

    /** Runs on the UI thread. */
    public void addSample(int percent) {
        // append gets WINDOW, the span the class comment describes.
        dataSet.append(percent, WINDOW);
        show();
    }

    /** Clears the samples, e.g. when another network is chosen. Runs on the UI thread. */
    public void reset() {
        dataSet.entries.clear();
        show();
    }

    private void show() {
        boolean empty = dataSet.entries.isEmpty();
        // yMax is cast to int, dropping the fraction, so 87.6 shows as "87%"; an empty chart shows
        // "-".
        binding.signalChartOuter.tvMax.setText(empty ? "-" : (int) dataSet.yMax() + "%");
        binding.signalChartOuter.tvMin.setText(empty ? "-" : (int) dataSet.yMin() + "%");
        binding.signalChartOuter.chart.invalidate();
    }
}

/*
 * Views of the signal chart card, read by SignalChart; chart is a plain View, so SignalChart only
 * invalidates it.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The signal chart card: the chart and the max and min of the samples it shows.
 */
public final class SignalChartBinding {
    public final View chart;
    public final TextView tvMax;
    public final TextView tvMin;
    public final int kind;

    public SignalChartBinding(View chart, TextView tvMax, TextView tvMin, int kind) {
        this.chart = chart;
        this.tvMax = tvMax;
        this.tvMin = tvMin;
        this.kind = kind;
    }
}

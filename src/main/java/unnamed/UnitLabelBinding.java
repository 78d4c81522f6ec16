/*
 * Pairs the two views handed to the constructor as final public fields; nothing here looks them up
 * or changes them.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The traffic chart card: the chart and the label showing the rates' unit.
 */
public final class UnitLabelBinding {
    public final View chart;
    public final TextView unitText;

    public UnitLabelBinding(View chart, TextView unitText) {
        this.chart = chart;
        this.unitText = unitText;
    }
}

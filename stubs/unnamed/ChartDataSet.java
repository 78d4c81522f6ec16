/* Stands in for the chart library's line data set: one line's entries, label and colour. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ChartDataSet {
    /** in x order, x one apart */
    public final List<ChartPoint> entries = new ArrayList<>();
    public final String label;
    public final int color;

    public ChartDataSet(String label, int color) {
        this.label = label;
        this.color = color;
    }

    /** Appends y after the last entry, dropping the oldest ones beyond the last {@code window}. */
    public void append(double y, int window) {
        ChartPoint point = new ChartPoint();
        point.x = entries.isEmpty() ? 0 : entries.get(entries.size() - 1).x + 1;
        point.y = y;
        entries.add(point);
        while (entries.size() > window) {
            entries.remove(0);
        }
    }

    public double yMin() {
        double min = Double.POSITIVE_INFINITY;
        for (ChartPoint point : entries) {
            min = Math.min(min, point.y);
        }
        return min;
    }

    public double yMax() {
        double max = Double.NEGATIVE_INFINITY;
        for (ChartPoint point : entries) {
            max = Math.max(max, point.y);
        }
        return max;
    }
}

/* Stands in for the chart library's axis (left, right or x axis of a LineChart). */
package unnamed;

public final class ChartAxis {
    public boolean enabled = true;
    /** the top of the axis; NaN follows the data's maximum */
    public float maxValue = Float.NaN;
    /** grid lines: the stand-in draws none */
    public boolean drawLines = true;
    public int textColor = 0xFF000000;

    /** Returns the axis to the data's own range (drops a set maxValue). */
    public void updateRange() {
        maxValue = Float.NaN;
    }
}

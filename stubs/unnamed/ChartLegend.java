/* Stands in for the chart library's legend: the stand-in draws none. */
package unnamed;

public final class ChartLegend {
    public boolean enabled = true;
}

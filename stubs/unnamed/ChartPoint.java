/* Stand-in for the chart library's point type (x and y in chart values), as ViewTransformer uses it. */
package unnamed;

public final class ChartPoint {
    public double x;
    public double y;
}

/* Stands in for the chart library's line data: the data sets of a LineChart. */
package unnamed;

public final class LineChartData extends BaseChartData {
}

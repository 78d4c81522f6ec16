/* Stands in for the chart library's chart data: the data sets a chart draws. */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class BaseChartData {
    public final List<ChartDataSet> dataSets = new ArrayList<>();

    public void addDataSet(ChartDataSet set) {
        dataSets.add(set);
    }
}

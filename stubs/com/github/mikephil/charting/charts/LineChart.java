/*
 * Stands in for the chart library's LineChart: a View that draws each data set of its data as a
 * polyline in the set's colour over the content area, with the left axis's top and bottom labels.
 * It has no touch, zoom, description, borders, grid, legend, right axis or x labels: the calls that
 * switch those off are accepted and do nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import java.text.DecimalFormat;

import unnamed.BaseChartData;
import unnamed.ChartAxis;
import unnamed.ChartDataSet;
import unnamed.ChartLegend;
import unnamed.ViewPortHandler;
import unnamed.ViewTransformer;

public class LineChart extends View {
    private final ViewPortHandler viewPort = new ViewPortHandler();
    private final ViewTransformer transformer = new ViewTransformer(viewPort);
    private final ChartAxis axisLeft = new ChartAxis();
    private final ChartAxis axisRight = new ChartAxis();
    private final ChartAxis xAxis = new ChartAxis();
    private final ChartLegend legend = new ChartLegend();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final DecimalFormat format = new DecimalFormat("0.#");
    private BaseChartData data;
    private boolean autoScale;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 10, getResources().getDisplayMetrics()));
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setTouchEnabled(boolean enabled) {}
    public void setDragDecelerationEnabled(boolean enabled) {}
    /**
     * In the chart library this turns its debug logging on; this stub logs nothing either way.
     */
    public void setLogEnabled(boolean enabled) {}
    public void setDescription(String description) {}
    public void setDragEnabled(boolean enabled) {}
    public void setScaleEnabled(boolean enabled) {}
    public void setDrawBorders(boolean enabled) {}
    public void setPinchZoom(boolean enabled) {}
    public void setDrawGridBackground(boolean enabled) {}

    /** On: the y axis starts at the data's minimum; off: at 0. */
    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        autoScale = enabled;
        invalidate();
    }

    public ChartAxis getAxisLeft() {
        return axisLeft;
    }

    public ChartAxis getAxisRight() {
        return axisRight;
    }

    public ChartAxis getXAxis() {
        return xAxis;
    }

    public ChartLegend getLegend() {
        return legend;
    }

    public void setData(BaseChartData data) {
        this.data = data;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        double minX = Double.POSITIVE_INFINITY, maxX = Double.NEGATIVE_INFINITY;
        double minY = Double.POSITIVE_INFINITY, maxY = Double.NEGATIVE_INFINITY;
        for (ChartDataSet set : data.dataSets) {
            if (!set.entries.isEmpty()) {
                minX = Math.min(minX, set.entries.get(0).x);
                maxX = Math.max(maxX, set.entries.get(set.entries.size() - 1).x);
                minY = Math.min(minY, set.yMin());
                maxY = Math.max(maxY, set.yMax());
            }
        }
        if (minX > maxX) {
            return;
        }
        float bottom = autoScale ? (float) minY : 0f;
        float top = Float.isNaN(axisLeft.maxValue) ? (float) maxY : axisLeft.maxValue;
        float text = paint.getTextSize();
        float left = axisLeft.enabled ? paint.measureText(format.format(top)) + text / 2 : 0f;
        viewPort.contentRect.set(left, text / 2, getWidth(), getHeight() - text / 2);
        viewPort.mChartHeight = getHeight();
        transformer.computeMatrix((float) minX, (float) (maxX - minX), top - bottom, bottom);
        transformer.resetMatrices();
        paint.setStyle(Paint.Style.STROKE);
        for (ChartDataSet set : data.dataSets) {
            Path path = new Path();
            for (int i = 0; i < set.entries.size(); i++) {
                float x = (float) set.entries.get(i).x, y = (float) set.entries.get(i).y;
                if (i == 0) {
                    path.moveTo(x, y);
                } else {
                    path.lineTo(x, y);
                }
            }
            transformer.transformPath(path);
            paint.setColor(set.color);
            canvas.drawPath(path, paint);
        }
        if (axisLeft.enabled) {
            float[] ends = {0f, top, 0f, bottom};
            transformer.mapPoints2(ends);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(axisLeft.textColor);
            canvas.drawText(format.format(top), 0f, ends[1] + text / 2, paint);
            canvas.drawText(format.format(bottom), 0f, ends[3] + text / 2, paint);
        }
    }
}

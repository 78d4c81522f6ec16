/*
 * Lays out and draws a horizontal chart axis. computeAxis picks the visible value range, and
 * computeAxisValues measures the longest label and stores its rounded height on the axis.
 * drawLabels and drawGridLines place text and vertical lines at the axis entries, mapping values
 * to pixels through the shared transformer. Pooled points and sizes, the clip rectangle, the grid
 * buffer and the path are scratch objects reused across calls.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;

public final class AxisLabelRenderer extends AxisRendererBase {

    public HorizontalAxis axis;

    public RectF clipBounds = new RectF();

    /**
     * Reused buffer of x,y pairs for the grid lines; drawGridLines reallocates it only when its
     * length no longer matches the entry count.
     */
    public float[] gridPoints = new float[2];

    public Path gridPath = new Path();

    public float[] pointBuffer;

    public AxisLabelRenderer(ViewPortHandler viewPort, ViewTransformer vt, ChartAxis axis) {
        super(viewPort, vt, axis);
        this.axis = (HorizontalAxis) axis;
    }

    @Override
    public final void computeAxis(float min, float max) {

        ViewPortHandler vh = (ViewPortHandler) this.viewPort;
        RectF rect = vh.contentRect;

        // when zoomed in, take the values at the left and right edges of the content
        if (rect.width() > 10 && (vh.scaleX > vh.minScaleX || vh.minScaleX > 1f)) {
            ViewTransformer trans = this.transformer;
            ObjectPool pool = DoublePoint.pool;

            // contentRect left and top
            float left = rect.left;
            float top = rect.top;
            DoublePoint botLeft = (DoublePoint) pool.acquire();
            // Pooled points may hold old values, so they are zeroed before pixelToValue fills
            // them.
            botLeft.x = 0.0;
            botLeft.y = 0.0;
            trans.pixelToValue(left, top, botLeft);

            // contentRect right and top
            float right = rect.right;
            float top2 = rect.top;
            DoublePoint topRight = (DoublePoint) pool.acquire();
            topRight.x = 0.0;
            topRight.y = 0.0;
            trans.pixelToValue(right, top2, topRight);

            // Only the x values are used; both points lie on the top edge, so y does not matter.
            min = (float) botLeft.x;
            max = (float) topRight.x;

            pool.release(botLeft);
            pool.release(topRight);
        }

        computeAxisValues(min, max);
    }

    @Override
    public final void computeAxisValues(float min, float max) {

        super.computeAxisValues(min, max);

        HorizontalAxis xAxis = axis;

        String longest = xAxis.getLongestLabel();
        Paint p = this.labelPaint;
        // The typeface is reset and the size taken from the axis, so measurements match the paint
        // that drawLabels uses.
        p.setTypeface(null);
        p.setTextSize(xAxis.textSize);

        FloatSize labelSize = ChartUtils.calcTextSize(p, longest);

        float labelWidth = labelSize.width;
        // Height is measured on "Q" rather than on the label, so it does not depend on which
        // characters the label contains.
        float labelHeight = ChartUtils.calcTextHeight(p, "Q");

        // bounding box of the label rotated by 0 degrees
        float cosWidth = Math.abs((float) Math.cos(0.0) * labelWidth);
        // With an angle of 0, cos is 1 and sin is 0, so the box equals the unrotated one; for
        // example, a 40 by 12.4 label gives 40 by 12.4.
        float rotatedWidth = Math.abs((float) Math.sin(0.0) * labelHeight) + cosWidth;
        float sinWidth = Math.abs((float) Math.sin(0.0) * labelWidth);
        float rotatedHeight = Math.abs((float) Math.cos(0.0) * labelHeight) + sinWidth;

        ObjectPool pool = FloatSize.pool;
        FloatSize labelRotatedSize = (FloatSize) pool.acquire();
        labelRotatedSize.width = rotatedWidth;
        labelRotatedSize.height = rotatedHeight;

        Math.round(labelWidth);
        Math.round(labelHeight);
        Math.round(labelRotatedSize.width);
        // Only the rotated height is stored on the axis, rounded, so 12.4 becomes 12.
        xAxis.labelRotatedHeight = Math.round(labelRotatedSize.height);

        pool.release(labelRotatedSize);
        pool.release(labelSize);
    }

    /**
     * draws the labels of the axis entries at the given y-position
     */
    public final void drawLabels(Canvas canvas, float pos, FloatPoint anchor) {

        ChartAxis xAxis = axis;

        // Holds x,y pairs; y stays 0 because only the x pixel position is used.
        float[] positions = new float[xAxis.entryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {

            // only fill x values
            positions[i] = xAxis.entries[i / 2];
        }

        ViewTransformer trans = transformer;
        trans.valuesToPixels(positions);

        ViewPortHandler viewPortHandler = (ViewPortHandler) viewPort;

        // draw labels
        for (int i = 0; i < positions.length; i += 2) {

            float xPos = positions[i];

            // Labels whose x lies off the content area, with a one-pixel tolerance on each side,
            // are skipped.
            if (!viewPortHandler.isInBoundsLeft(xPos) || !viewPortHandler.isInBoundsRight(xPos))
                continue;

            String label = xAxis.getValueFormatter().format(xAxis.entries[i / 2]);

            Paint.FontMetrics fm = ChartUtils.fontMetricsBuffer;
            Paint p = this.labelPaint;
            float lineHeight = p.getFontMetrics(fm);

            int length = label.length();
            Rect textBounds = ChartUtils.textBoundsBuffer;
            p.getTextBounds(label, 0, length, textBounds);

            float offsetX = 0 - textBounds.left;
            // Subtracting textBounds.left and the ascent puts the glyphs' left edge at xPos and
            // the top of the text at pos.
            float offsetY = -fm.ascent + 0;

            Paint.Align originalTextAlign = p.getTextAlign();
            // Alignment is forced to LEFT because the offsets assume it, and it is restored after
            // each label.
            p.setTextAlign(Paint.Align.LEFT);

            if (anchor.x != 0f || anchor.y != 0f) {
                // The anchor shifts the label by fractions of text width and line height; anchor
                // (0.5, 0) with a 40 px wide label moves it 20 px left, centering it on the entry.
                offsetX -= textBounds.width() * anchor.x;
                offsetY -= lineHeight * anchor.y;
            }

            canvas.drawText(label, offsetX + xPos, offsetY + pos, p);

            p.setTextAlign(originalTextAlign);
        }
    }

    /**
     * draws the grid lines belonging to the axis
     *
     * @param canvas
     */
    public final void drawGridLines(Canvas canvas) {

        ViewPortHandler viewPortHandler = (ViewPortHandler) viewPort;
        HorizontalAxis xAxis = axis;

        if (xAxis.drawGridLines && xAxis.enabled) {

            // The save count is kept so that restoreToCount removes the clip at the end.
            int clipRestoreCount = canvas.save();
            RectF contentRect = viewPortHandler.contentRect;

            clipBounds.set(contentRect);
            // A negative inset widens the clip by the grid line width on each side, so lines at
            // the content edges are not cut in half.
            clipBounds.inset(-baseAxis.gridLineWidth, 0f);
            canvas.clipRect(clipBounds);

            if (gridPoints.length != baseAxis.entryCount * 2) {
                gridPoints = new float[xAxis.entryCount * 2];
            }

            float[] positions = gridPoints;

            for (int i = 0; i < positions.length; i += 2) {
                positions[i] = xAxis.entries[i / 2];
                positions[i + 1] = xAxis.entries[i / 2];
            }

            transformer.valuesToPixels(positions);

            int gridColor = xAxis.gridColor;
            Paint gridPaint = this.gridPaint;
            gridPaint.setColor(gridColor);
            gridPaint.setStrokeWidth(xAxis.gridLineWidth);
            gridPaint.setPathEffect(xAxis.gridDashEffect);

            Path gridLinePath = gridPath;
            gridLinePath.reset();

            for (int i = 0; i < positions.length; i += 2) {

                // draw a path because lines don't support pathEffects
                float x = positions[i];
                float y = positions[i + 1];

                gridLinePath.moveTo(x, contentRect.bottom);
                gridLinePath.lineTo(x, contentRect.top);

                canvas.drawPath(gridLinePath, gridPaint);

                // The path is reset after each draw, so it holds only one line at a time.
                gridLinePath.reset();
            }

            canvas.restoreToCount(clipRestoreCount);
        }
    }
}

/*
 * Maps chart values to screen pixels through three matrices applied in a fixed order: the value
 * matrix in viewMatrix, the viewport handler's touchMatrix, then the offset matrix in
 * buttonMatrix. invertMapPoints undoes the same chain in reverse order to turn screen points back
 * into values, and mapPoint wraps that for a single point. computeMatrix and resetMatrices build
 * the value and offset matrices from the handler's content rect, so both need to have run before
 * any mapping gives meaningful results. The mapping methods cast the fields to Matrix and float
 * arrays, which is what the one-argument constructor allocates. tempMatrix and pointBuffer are
 * scratch storage that each call overwrites.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;

public final class ViewTransformer {
    public final Object viewMatrix;
    public final Object buttonMatrix;
    public final Object transformState;
    public Object scratchValues;
    public final Object tempMatrix;
    public final Object pointBuffer;
    public final Object groupMatrix;

    public ViewTransformer(View viewMatrix, MaterialButton buttonMatrix, Object transformState, Object scratchValues, View tempMatrix, Object pointBuffer, ViewGroup groupMatrix) {
        this.viewMatrix = viewMatrix;
        this.buttonMatrix = buttonMatrix;
        this.transformState = transformState;
        this.scratchValues = scratchValues;
        this.tempMatrix = tempMatrix;
        this.pointBuffer = pointBuffer;
        this.groupMatrix = groupMatrix;
    }

    /**
     * Allocates the three matrices, a scratch matrix and the buffers that the mapping methods
     * reuse.
     */
    public ViewTransformer(ViewPortHandler transformState) {
        viewMatrix = new Matrix();
        buttonMatrix = new Matrix();
        scratchValues = new float[1];
        tempMatrix = new Matrix();
        pointBuffer = new float[2];
        groupMatrix = new Matrix();
        new Matrix();
        this.transformState = transformState;
    }

    /**
     * Translates by (-minX, -minY), then scales the ranges to fill the content rect, with y
     * negated so that larger values go upward. For example, a 400 px wide rect with rangeX 100
     * gives an x scale of 4. A zero range makes the division infinite, and that scale falls back
     * to 0.
     */
    public void computeMatrix(float minX, float rangeX, float rangeY, float minY) {
        float scaleY;
        Matrix matrix = (Matrix) viewMatrix;
        ViewPortHandler viewPortHandler = (ViewPortHandler) transformState;
        float scaleX = viewPortHandler.contentRect.width() / rangeX;
        float height = viewPortHandler.contentRect.height() / rangeY;
        if (Float.isInfinite(scaleX)) {
            scaleX = 0.0f;
        }
        if (Float.isInfinite(height)) {
            scaleY = 0.0f;
        } else {
            scaleY = height;
        }
        matrix.reset();
        matrix.postTranslate(-minX, -minY);
        matrix.postScale(scaleX, -scaleY);
    }

    /**
     * Each inversion writes into the shared tempMatrix and is applied to the points in place,
     * offset first, then touch, then value.
     */
    public void invertMapPoints(float[] points) {
        Matrix matrix = (Matrix) tempMatrix;
        matrix.reset();
        ((Matrix) buttonMatrix).invert(matrix);
        matrix.mapPoints(points);
        ((ViewPortHandler) transformState).touchMatrix.invert(matrix);
        matrix.mapPoints(points);
        ((Matrix) viewMatrix).invert(matrix);
        matrix.mapPoints(points);
    }

    public void transformPath(Path path) {
        path.transform((Matrix) viewMatrix);
        path.transform(((ViewPortHandler) transformState).touchMatrix);
        path.transform((Matrix) buttonMatrix);
    }

    /**
     * Sets the offset matrix to a translation to the content rect's left and bottom. mChartHeight
     * - (mChartHeight - bottom) reduces to bottom; for example, height 800 and bottom 760 give
     * 760.
     */
    public void resetMatrices() {
        ViewPortHandler viewPortHandler = (ViewPortHandler) transformState;
        Matrix matrix = (Matrix) buttonMatrix;
        matrix.reset();
        RectF rectF = viewPortHandler.contentRect;
        matrix.postTranslate(rectF.left, viewPortHandler.mChartHeight - (viewPortHandler.mChartHeight - rectF.bottom));
    }

    /**
     * Applies the forward chain in place (value, touch, offset), the exact reverse of
     * invertMapPoints.
     */
    public void mapPoints2(float[] points) {
        ((Matrix) viewMatrix).mapPoints(points);
        ((ViewPortHandler) transformState).touchMatrix.mapPoints(points);
        ((Matrix) buttonMatrix).mapPoints(points);
    }

    /**
     * Reuses pointBuffer, so no array is allocated per call, and writes the mapped value into
     * point.
     */
    public void mapPoint(float x, float y, ChartPoint point) {
        float[] buffer = (float[]) pointBuffer;
        buffer[0] = x;
        buffer[1] = y;
        invertMapPoints(buffer);
        point.x = buffer[0];
        point.y = buffer[1];
    }
}

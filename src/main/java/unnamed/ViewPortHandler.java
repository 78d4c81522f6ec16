package unnamed;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.view.View;

public final class ViewPortHandler {
    public final Matrix touchMatrix = new Matrix();

    public final RectF contentRect = new RectF();

    public float offsetX = 0f;
    public float offsetY = 0f;
    /** the chart view's height in pixels */
    public float mChartHeight = 0f;
    public float minScaleX = 1f;
    public float maxScaleX = Float.MAX_VALUE;
    public final float minScaleY = 1f;
    public final float maxScaleY = Float.MAX_VALUE;
    public float scaleX = 1f;
    public float scaleY = 1f;
    public float maxTransX = 0f;
    public float maxTransY = 0f;

    /**
     * the translation values for the x-axis (horizontal panning)
     */
    public float transX = 0f;

    /**
     * temporary buffer
     */
    public final Matrix tempMatrix = new Matrix();

    /**
     * buffer for the values of a matrix
     */
    public final float[] matrixValues = new float[9];

    /**
     * limits the scale and translation of the passed Matrix to the allowed bounds
     */
    public final void limitTransAndScale(Matrix matrix, RectF content) {
        matrix.getValues(matrixValues);
        float transX = matrixValues[Matrix.MTRANS_X];
        float scaleX = matrixValues[Matrix.MSCALE_X];
        float transY = matrixValues[Matrix.MTRANS_Y];
        float scaleY = matrixValues[Matrix.MSCALE_Y];

        this.scaleX = Math.min(Math.max(minScaleX, scaleX), maxScaleX);
        this.scaleY = Math.min(Math.max(minScaleY, scaleY), maxScaleY);

        float width = 0f;
        float height = 0f;
        // With no content rect, width and height stay 0, so the translation limits reduce to plus
        // or minus maxTransX and maxTransY.
        if (content != null) {
            width = content.width();
            height = content.height();
        }
        // Scale is clamped first because this range depends on it: transX stays in [-width *
        // (scaleX - 1) - maxTransX, maxTransX]. With width 100, scaleX 2 and maxTransX 0, transX
        // is held between -100 and 0. If the range is empty, min is applied last, so the upper
        // bound wins.
        transX = Math.min(Math.max(transX, -width * (this.scaleX - 1f) - maxTransX), maxTransX);
        // transY is mirrored: it stays in [-maxTransY, height * (scaleY - 1) + maxTransY]. Here
        // max is applied last, so if the range is empty the lower bound wins.
        transY = Math.max(Math.min(transY, height * (this.scaleY - 1f) + maxTransY), -maxTransY);

        matrixValues[Matrix.MTRANS_X] = this.transX = transX;
        matrixValues[Matrix.MSCALE_X] = this.scaleX;
        matrixValues[Matrix.MTRANS_Y] = transY;
        matrixValues[Matrix.MSCALE_Y] = this.scaleY;

        matrix.setValues(matrixValues);
    }

    /**
     * Limits the given Matrix to the allowed scale and translation and stores it as the touch matrix.
     *
     * @param newMatrix      The matrix to refresh.
     * @param invalidate     True if an invalidate call is needed, false if not.
     */
    public final void refresh(Matrix newMatrix, View chart, boolean invalidate) {
        touchMatrix.set(newMatrix);

        limitTransAndScale(touchMatrix, contentRect);

        if (invalidate) {
            chart.invalidate();
        }

        // The caller's matrix is overwritten with the clamped values, so it never keeps an
        // out-of-bounds scale or translation.
        newMatrix.set(touchMatrix);
    }

    /**
     * sets the scrolling position to the specified pos values
     *
     * @param pt point to drag to
     */
    public final void dragTo(float[] pt, View panel) {
        tempMatrix.reset();
        tempMatrix.set(touchMatrix);
        // The negative offset moves the content so that pt ends up at the content's top-left
        // corner.
        tempMatrix.postTranslate(-(pt[0] - contentRect.left), -(pt[1] - contentRect.top));
        refresh(tempMatrix, panel, true);
    }

    /** Returns true if the given x-position is not left of the content, with a tolerance of one pixel.
     */
    public final boolean isInBoundsLeft(float x) {
        return contentRect.left <= x + 1f;
    }

    public final boolean isInBoundsRight(float x) {
        // Drops everything after the second decimal, rounding toward zero, so 200.456 becomes
        // 200.45. The one-pixel tolerance then applies.
        x = (int) (x * 100f) / 100f;
        return contentRect.right >= x - 1f;
    }
}

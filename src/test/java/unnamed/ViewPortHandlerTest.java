/*
 * Checks that limitTransAndScale, given 100 by 100 content, raises a matrix's x scale to at least
 * 1 and pulls its x translation back to 0, while leaving the y scale and translation as they were.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.graphics.Matrix;
import android.graphics.RectF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ViewPortHandlerTest {

    @Test
    public void limitsScaleAndTranslationToTheContent() {
        ViewPortHandler handler = new ViewPortHandler();
        Matrix matrix = new Matrix();
        // zoomed out below 1 and dragged past the content's left edge
        matrix.setValues(new float[]{0.5f, 0, -500f, 0, 2f, 50f, 0, 0, 1});
        handler.limitTransAndScale(matrix, new RectF(0, 0, 100, 100));
        float[] values = new float[9];
        matrix.getValues(values);
        assertEquals(1f, values[Matrix.MSCALE_X], 0f);
        assertEquals(0f, values[Matrix.MTRANS_X], 0f);
        assertEquals(2f, values[Matrix.MSCALE_Y], 0f);
        assertEquals(50f, values[Matrix.MTRANS_Y], 0f);
    }
}

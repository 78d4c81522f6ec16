/*
 * Treats one slot of the float array C on a cy object as a float property: v reads that slot and K
 * writes it. A real change also sets the linked MaterialButton's E from h() and invalidates the
 * object.
 */
package unnamed;

import com.google.android.material.button.MaterialButton;

public final class CornerRadiusProperty extends ch0 {
    public final int index;

    public CornerRadiusProperty(int i) {
        this.index = i;
    }

    @Override
    public final void K(Object obj, float f) {
        cy shapeDrawable = (cy) obj;
        float[] fArr = shapeDrawable.C;
        // A null array turns the write into a no-op, and writing the value already stored skips
        // every update below.
        if (fArr == null || fArr[this.index] == f) {
            return;
        }
        fArr[this.index] = f;
        ShapeHolder shapeHolder = shapeDrawable.E;
        if (shapeHolder != null) {
            float size = shapeDrawable.h();
            MaterialButton button = (MaterialButton) shapeHolder.value;
            // The button tracks a fixed fraction of the drawable's current size
            int shift = (int) (size * 0.11F);
            // The cast truncates, so an h() of 100 gives 11 and 9 gives 0; v() and invalidate()
            // run only when the result differs from E.
            if (button.E != shift) {
                button.E = shift;
                button.v();
                button.invalidate();
            }
        }
        shapeDrawable.invalidateSelf();
    }

    @Override
    public final float v(Object obj) {
        float[] fArr = ((cy) obj).C;
        if (fArr != null) {
            return fArr[this.index];
        }
        return 0.0f;
    }
}

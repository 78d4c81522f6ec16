package unnamed;

import android.graphics.Typeface;

// Holds either a Typeface or an int value
public final class FontResult {
    public final Typeface typeface;
    /**
     * fontResId is 0 when built from a Typeface, and typeface is null when built from an int.
     */
    public final int fontResId;

    public FontResult(Typeface typeface) {
        this.typeface = typeface;
        this.fontResId = 0;
    }

    public FontResult(int fontResId) {
        this.typeface = null;
        this.fontResId = fontResId;
    }
}

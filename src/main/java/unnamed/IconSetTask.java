/*
 * Runnable that, when run, applies the stored drawable as the icon of the stored MaterialButton,
 * so the change can be handed off and done later.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.google.android.material.button.MaterialButton;

public final class IconSetTask implements Runnable {
    public final int mode;
    public final MaterialButton button;
    public final Drawable icon;

    /**
     * The references are kept as given, so the icon applied is whatever state the drawable is in
     * when run executes.
     */
    public IconSetTask(MaterialButton materialButton, Drawable drawable, int i) {
        this.mode = i;
        this.button = materialButton;
        this.icon = drawable;
    }

    @Override
    public final void run() {
        Drawable drawable = this.icon;
        MaterialButton materialButton = this.button;
        switch (this.mode) {
            case 0: {
                int[] states = MaterialButton.N;
                materialButton.setIcon(drawable);
                return;
            }
            default: {
                int[] states = MaterialButton.N;
                materialButton.setIcon(drawable);
                return;
            }
        }
    }
}

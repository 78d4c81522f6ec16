/*
 * Holds an activity and a kind; BaseActivity.addMenuProvider takes it and adds nothing.
 */
package unnamed;

import android.app.Activity;

/**
 * The main screen's options menu; the app names no menu items.
 */
public final class MainMenuProvider {
    public final Activity activity;
    public final int kind;

    public MainMenuProvider(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}

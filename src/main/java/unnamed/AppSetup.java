/*
 * Seeds the background preference at start-up so that screens reading it always find a value.
 */
package unnamed;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Records the app's default preferences that the home screens read.
 */
public final class AppSetup {
    public static void init(Activity activity) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // Writes only when the key is missing, so a background already stored is never reset;
        // apply saves without blocking.
        if (!prefs.contains(BackgroundPrefs.key())) {
            prefs.edit().putInt(BackgroundPrefs.key(), BackgroundPrefs.defaultBackground()).apply();
        }
    }
}

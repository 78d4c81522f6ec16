/*
 * Key and default value of the stored background; AppSetup writes the default when the key is
 * absent.
 */
package unnamed;

import com.evvivan.wifisignalstrengthmeterpro.R;

/**
 * The preference that holds the chosen background's drawable id.
 */
public final class BackgroundPrefs {
    public static String key() {
        return "pref_background";
    }

    public static int defaultBackground() {
        return R.drawable.bg_0;
    }
}

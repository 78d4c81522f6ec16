/*
 * Runnable that chooses a SIM button and its visibility from kind, then leaves the corner work to
 * MainActivity.
 */
package unnamed;

import com.evvivan.wifisignalstrengthmeterpro.MainActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;

/**
 * Shows or hides a SIM button, keeping the toggle group's corners joined: kind 0 shows SIM 1,
 * 1 hides SIM 2, 2 hides SIM 1, 3 shows SIM 2.
 */
public final class SimToggleTask implements Runnable {
    public final MainActivity activity;
    public final ViewTransformer toggles;
    public final int kind;

    public SimToggleTask(MainActivity activity, ViewTransformer toggles, int kind) {
        this.activity = activity;
        this.toggles = toggles;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds 0 and 2 act on scratchValues (SIM 1), and kinds 1 and 3 act on tempMatrix (SIM 2).
        MaterialButton button = (MaterialButton) (kind == 0 || kind == 2 ? toggles.scratchValues : toggles.tempMatrix);
        // Visibility is true only for kinds 0 and 3.
        MainActivity.updateToggleButtonCorners((MaterialButtonToggleGroup) toggles.groupMatrix, button, kind == 0 || kind == 3);
    }
}

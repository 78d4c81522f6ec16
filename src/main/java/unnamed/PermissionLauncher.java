/*
 * Thin wrapper whose input must match its contract: a permission String for ResultContract kind 1,
 * and a String[] otherwise.
 */
package unnamed;

import androidx.activity.result.ActivityResultLauncher;

/**
 * Starts a permission request registered by BaseActivity.registerForResult.
 */
public final class PermissionLauncher {
    public final ActivityResultLauncher<Object> launcher;

    public PermissionLauncher(ActivityResultLauncher<Object> launcher) {
        this.launcher = launcher;
    }

    public void launch(Object input) {
        launcher.launch(input);
    }
}

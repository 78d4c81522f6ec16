/*
 * Callback fed by either permission launcher.
 */
package unnamed;

import androidx.activity.result.ActivityResultCallback;

import com.evvivan.wifisignalstrengthmeterpro.MainActivity;

import java.util.Map;

/**
 * Handles the phone permission's result: kind 0 for the single request, 2 for the several-permission
 * request. The SIM buttons are set up either way, the SIM listeners only when granted.
 */
public final class PermissionResultCallback implements ActivityResultCallback<Object> {
    public final MainActivity activity;
    public final int kind;

    public PermissionResultCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        // Kind 0 expects a Boolean and any other kind a permission map. A missing entry or a null
        // counts as denied, through Boolean.TRUE.equals.
        boolean granted = kind == 0 ? Boolean.TRUE.equals(result)
                : Boolean.TRUE.equals(((Map<?, ?>) result).get("android.permission.READ_PHONE_STATE"));
        if (granted) {
            // Listeners are registered before the buttons are set up.
            activity.registerSimListeners();
        }
        activity.setupSimButtons();
    }
}

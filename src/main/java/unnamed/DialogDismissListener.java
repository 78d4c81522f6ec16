/*
 * Runs on any dismissal of the first-open notice, whether by a button, back or an outside touch.
 */
package unnamed;

import android.content.DialogInterface;

import com.evvivan.wifisignalstrengthmeterpro.MainActivity;

/**
 * Ends the first-open notice: it is not shown again and the phone permission is asked for.
 */
public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;
    public final int kind;

    public DialogDismissListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The flag is saved before the request, so the notice stays off even if the permission
        // prompt is denied or left open.
        activity.preferences.edit().putBoolean("pref_first_open_notify", false).apply();
        activity.phonePermissionLauncher.launch("android.permission.READ_PHONE_STATE");
    }
}

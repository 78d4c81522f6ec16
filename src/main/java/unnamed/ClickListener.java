/*
 * One click handler for three buttons, chosen by kind. The first and second fields carry the
 * objects each case needs and are cast to that case's types, so a mismatched pair fails with
 * ClassCastException on click.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import com.evvivan.wifisignalstrengthmeterpro.MainActivity;
import com.evvivan.wifisignalstrengthmeterpro.ui.speedview.MeterView;

/**
 * kind 0: the permission dialog's OK requests the phone permission and closes the dialog;
 * 1: the detail-mode button flips the meter between detail and simple mode;
 * 2: the tip card's button closes the card for good.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final int kind;

    public ClickListener(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            // The permission request is launched before the dialog closes.
            case 0: {
                ((MainActivity) second).multiplePermissionsLauncher.launch(new String[]{"android.permission.READ_PHONE_STATE"});
                ((Dialog) first).dismiss();
                return;
            }
            case 1: {
                MainActivity activity = (MainActivity) first;
                // Flips the stored flag first, then hands the new value to the meter held in the
                // toggles' viewMatrix field.
                activity.isDetailMode = !activity.isDetailMode;
                ((MeterView) ((ViewTransformer) second).viewMatrix).setDetailMode(activity.isDetailMode);
                return;
            }
            // Every kind other than 0 and 1 lands here.
            default: {
                MainActivity activity = (MainActivity) first;
                // Clears pref_noti so the tip stays closed on later visits, then hides the card.
                activity.preferences.edit().putBoolean("pref_noti", false).apply();
                activity.hide(((TipCardBinding) second).card);
            }
        }
    }
}

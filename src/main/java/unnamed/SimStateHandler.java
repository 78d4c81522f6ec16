/*
 * Slot-bound forwarder used by TelephonyCallbackImpl; the slot given at construction goes with
 * every update.
 */
package unnamed;

import android.telephony.TelephonyDisplayInfo;

import com.evvivan.wifisignalstrengthmeterpro.MainActivity;

/**
 * Passes a SIM's display info to the main screen.
 */
public final class SimStateHandler {
    public final MainActivity activity;
    public final int slot;

    public SimStateHandler(MainActivity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    public void onDisplayInfo(TelephonyDisplayInfo telephonyDisplayInfo) {
        activity.updateSignalInfo(slot, telephonyDisplayInfo);
    }
}

/*
 * Listener for one SIM slot; the slot is passed along so that updateSignalInfo knows which SIM
 * changed.
 */
package unnamed;

import android.telephony.PhoneStateListener;
import android.telephony.TelephonyDisplayInfo;

import com.evvivan.wifisignalstrengthmeterpro.MainActivity;

/**
 * API 30: passes a SIM's display info to the main screen.
 */
public final class SimPhoneStateListener extends PhoneStateListener {
    public final MainActivity activity;
    public final int slot;

    public SimPhoneStateListener(MainActivity activity, int slot) {
        this.activity = activity;
        this.slot = slot;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        // Makes the same call as SimStateHandler.onDisplayInfo, which serves the TelephonyCallback
        // path.
        activity.updateSignalInfo(slot, telephonyDisplayInfo);
    }
}

/*
 * Bridge from TelephonyCallback to SimStateHandler; each instance serves the one SIM slot its
 * handler carries.
 */
package unnamed;

import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;

/**
 * API 31 and up: a SIM's display info changes, handed to its SimStateHandler.
 */
public final class TelephonyCallbackImpl extends TelephonyCallback implements TelephonyCallback.DisplayInfoListener {
    public final SimStateHandler handler;

    public TelephonyCallbackImpl(SimStateHandler handler) {
        this.handler = handler;
    }

    @Override
    public void onDisplayInfoChanged(TelephonyDisplayInfo telephonyDisplayInfo) {
        handler.onDisplayInfo(telephonyDisplayInfo);
    }
}

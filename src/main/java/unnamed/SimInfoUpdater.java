/*
 * Fills one SIM card's views from a subscription and its TelephonyManager: a title line, the SIM
 * state name, eSIM or physical type, RTT support and a summary. The constructor only stores the
 * captured values, and run reads them and writes every text view in one pass.
 */
package unnamed;

import android.os.Build;
import android.telephony.SubscriptionInfo;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import com.evvivan.wifisignalstrengthmeterpro.NetworkInfoActivity;
import com.evvivan.wifisignalstrengthmeterpro.R;

import java.util.Locale;

public final class SimInfoUpdater implements Runnable {
    public final SimCardViews views;
    public final SubscriptionWrapper subscription;
    public final int simSlot;
    public final TelephonyManager telephonyManager;
    public final String subscriptionLabel;
    public final NetworkInfoActivity activity;
    public final String extraText;

    public SimInfoUpdater(SimCardViews simCardViews, SubscriptionWrapper subscriptionWrapper, int simSlot, TelephonyManager telephonyManager, String subscriptionLabel, NetworkInfoActivity networkInfoActivity, String extraText) {
        this.views = simCardViews;
        this.subscription = subscriptionWrapper;
        this.simSlot = simSlot;
        this.telephonyManager = telephonyManager;
        this.subscriptionLabel = subscriptionLabel;
        this.activity = networkInfoActivity;
        this.extraText = extraText;
    }

    @Override // java.lang.Runnable
    public final void run() {
        String text;
        int i = NetworkInfoActivity.S;
        SubscriptionWrapper wrapper = this.subscription;
        // wrapper.info may be null. In that case no country code is shown, simType gets an empty
        // string, and only the fields based on TelephonyManager are filled.
        String countryIso = ((SubscriptionInfo) wrapper.info) != null ? ((SubscriptionInfo) wrapper.info).getCountryIso() : null;
        TextView titleView = this.views.title;
        StringBuilder sb = new StringBuilder("SIM ");
        // simSlot is zero-based, so slot 0 is labelled SIM 1.
        sb.append(this.simSlot + 1);
        sb.append(" \u2022 ");
        TelephonyManager telephonyManager = this.telephonyManager;
        // The country part and its bullet are added only for a non-empty ISO code, upper-cased
        // with Locale.ROOT so the device locale does not change it. For example, slot 1, code
        // "us", operator X and label L give "SIM 2 • US • X - L".
        if (countryIso != null && countryIso.length() != 0) {
            String upperCase = countryIso.toUpperCase(Locale.ROOT);
            sb.append(upperCase);
            sb.append(" \u2022 ");
        }
        sb.append(telephonyManager.getNetworkOperatorName());
        sb.append(" - ");
        sb.append(this.subscriptionLabel);
        titleView.setText(sb.toString());
        SimCardViews simCardViews = this.views;
        TextView simStateView = simCardViews.simState;
        // Maps SIM state codes 0 to 9 to their names; any other code shows "Else".
        switch (telephonyManager.getSimState()) {
            case 0:
                text = "UNKNOWN";
                break;
            case 1:
                text = "ABSENT";
                break;
            case 2:
                text = "PIN_REQUIRED";
                break;
            case 3:
                text = "PUK_REQUIRED";
                break;
            case 4:
                text = "NETWORK_LOCKED";
                break;
            case 5:
                text = "READY";
                break;
            case 6:
                text = "NOT_READY";
                break;
            case 7:
                text = "PERM_DISABLED";
                break;
            case 8:
                text = "CARD_IO_ERROR";
                break;
            case 9:
                text = "CARD_RESTRICTED";
                break;
            default:
                text = "Else";
                break;
        }
        simStateView.setText(text);
        if (((SubscriptionInfo) wrapper.info) != null) {
            text = this.activity.getString(((SubscriptionInfo) wrapper.info).isEmbedded() ? R.string.txt_eSim : R.string.txt_physical_sim);
        } else {
            text = "";
        }
        simCardViews.simType.setText(text);
        // isRttSupported exists from API 29, so older devices show the unknown string instead of
        // ok or none.
        simCardViews.rttStatus.setText(Build.VERSION.SDK_INT >= 29 ? this.activity.getString(telephonyManager.isRttSupported() ? R.string.ok : R.string.none) : this.activity.getString(R.string.unknown));
        // The summary joins the label and extraText with one space, even when extraText is empty.
        simCardViews.summary.setText(this.subscriptionLabel + ' ' + this.extraText);
    }
}

/*
 * Runnable that applies one UI change to the roaming activity, chosen by mode. Mode 0 shows the
 * action button, 1 blanks the signal card, 2 reports a new list entry and scrolls to it, 3 hides
 * the button and the progress indicator, and 4 and 5 refresh the router list. Any other mode reads
 * the current Wi-Fi connection and does no view work itself; it computes a signal percentage and
 * posts a UiUpdate to the UI thread.
 */
package unnamed;

import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.evvivan.wifisignalstrengthmeterpro.R;
import com.evvivan.wifisignalstrengthmeterpro.WiFiRoamingActivity;

public final class RoamingUiUpdater implements Runnable {
    public final int mode;
    public final WiFiRoamingActivity activity;

    public RoamingUiUpdater(WiFiRoamingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        int signalPercentage;
        switch (mode) {
            case 0: {
                ((MaterialButton) activity.getBinding().actionButton).setVisibility(0);
                ((LinearProgressIndicator) activity.getBinding().progressIndicator).a();
                return;
            }
            case 1: {
                SignalCard signalCard = (SignalCard) activity.getBinding().signalCard;
                HistoryDatabase meter = (HistoryDatabase) signalCard.meter;
                ((ProgressBar) meter.primaryView).setProgress(0);
                ((TextView) meter.secondaryView).setText("0%");
                ((TextView) signalCard.signalText).setText("-");
                ((TextView) signalCard.speedText).setText("-");
                ((TextView) signalCard.qualityText).setText("-");
                ((TextView) signalCard.networkText).setText("-");
                return;
            }
            case 2: {
                PingAdapter adapter = activity.wrAdapter;
                // throwUninitialized is followed by throw null, so a missing adapter always ends
                // the run with an exception before any notify.
                if (adapter == null) {
                    ErrorHandler.throwUninitialized("wrAdapter");
                    throw null;
                }
                final int newCount = activity.wrItems.size();
                adapter.observable.notifyInserted(newCount);
                RecyclerView recyclerView = ((ListCard) activity.getBinding().listCard).recyclerView;
                WrAdapter wrAdapter = activity.wrAdapter;
                if (wrAdapter == null) {
                    ErrorHandler.throwUninitialized("wrAdapter");
                    throw null;
                }
                // The scroll target is the size of the adapter's own item list.
                final int lastPosition = wrAdapter.items.size();
                // smooth scroll to the new entry unless the layout is suppressed
                if (!recyclerView.w) {
                    LayoutManager layoutManager = recyclerView.m;
                    if (layoutManager == null) {
                        Log.e("RecyclerView",
                                "Cannot smooth scroll without a LayoutManager set. Call setLayoutManager with a non-null argument.");
                    } else {
                        layoutManager.y0(recyclerView, lastPosition);
                    }
                }
                return;
            }
            case 3: {
                ((MaterialButton) activity.getBinding().actionButton).setVisibility(8);
                LinearProgressIndicator indicator = (LinearProgressIndicator) activity.getBinding().progressIndicator;
                int hideDelay = indicator.d;
                Runnable hideAction = indicator.l;
                // hide right away or after the configured delay
                if (hideDelay > 0) {
                    // Any pending hide is removed first, so repeated calls restart the delay
                    // instead of queuing several hides.
                    indicator.removeCallbacks(hideAction);
                    indicator.postDelayed(hideAction, hideDelay);
                } else {
                    hideAction.run();
                }
                return;
            }
            case 4: {
                PingAdapter adapter = activity.routerAdapter;
                if (adapter == null) {
                    ErrorHandler.throwUninitialized("routerAdapter");
                    throw null;
                }
                adapter.observable.notifyChanged();
                return;
            }
            case 5: {
                ((TextView) ((HistoryDatabase) activity.getBinding().routerHeader).primaryView).setText(activity.getString(R.string.txt_router) + " (" + activity.routers.size() + ")");
                // Modes 4 and 5 both refresh the router adapter; mode 5 also updates the header
                // first.
                PingAdapter adapter = activity.routerAdapter;
                if (adapter == null) {
                    ErrorHandler.throwUninitialized("routerAdapter");
                    throw null;
                }
                adapter.observable.notifyChanged();
                return;
            }
            default: {
                final WifiManager wifiManager = activity.wifiManager;
                if (wifiManager == null) {
                    ErrorHandler.throwUninitialized("wifiManager");
                    throw null;
                }
                final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                // getClass() throws NullPointerException if no connection info was returned,
                // before the value is stored.
                connectionInfo.getClass();
                activity.wifiInfo = connectionInfo;
                // Only a completed supplicant state yields a reading; otherwise nothing is posted.
                if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    final WifiInfo wifiInfo = activity.wifiInfo;
                    if (wifiInfo == null) {
                        ErrorHandler.throwUninitialized("wifiInfo");
                        throw null;
                    }
                    int rssi = wifiInfo.getRssi();
                    // map -95..-35 dBm onto 0..99
                    if (rssi <= -95) {
                        signalPercentage = 0;
                    } else {
                        signalPercentage = 99;
                        if (rssi < -35) {
                            // Linear mapping with integer division: -65 dBm gives 30 * 99 / 60 =
                            // 49 and -36 gives 97, while -35 and above stay at 99 and -95 and
                            // below give 0.
                            signalPercentage = (rssi - -95) * 99 / (-35 - -95);
                        }
                    }

                    // The percentage goes to a UiUpdate with mode 4 on the UI thread.
                    activity.runOnUiThread(new UiUpdate(signalPercentage, 4, activity));
                }
                return;
            }
        }
    }
}

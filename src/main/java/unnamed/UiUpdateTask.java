/*
 * Runs one of several updates of MainActivity's screen and state, picked by caseId; cases 0 and 5
 * themselves queue further instances through runOnUiThread. Cases 0, 1 and 4 restyle the
 * connection card with the tower icon, the Bluetooth icon or a cleared disconnected look, case 2
 * only hides its action button, and the default branch sets the data connectivity text. Case 5
 * refreshes the SIM toggle buttons from telephony data, then fills the activity's MeterData from
 * Wi-Fi or the cellular signal for the meter view and signal chart. Case 6 turns TrafficStats byte
 * counters into rates for the traffic chart. State passes between runs only through activity
 * fields such as lastDataNetworkType, currentNetworkType, the SIM data states, wifiInfo and the
 * traffic baselines.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.TrafficStats;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.SignalStrength;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evvivan.wifisignalstrengthmeterpro.MainActivity;
import com.evvivan.wifisignalstrengthmeterpro.R;
import com.evvivan.wifisignalstrengthmeterpro.ui.speedview.MeterView;

import java.util.Locale;

public final class UiUpdateTask implements Runnable {
    /**
     * Only case 6 synchronizes on this activity; every other branch reads and writes its fields
     * without a lock.
     */
    public final MainActivity activity;
    /**
     * Values 0 to 6 select a branch; any other value, such as 7 or -1, takes the default branch
     * that sets the data connectivity text.
     */
    public final int caseId;

    /**
     * The caller picks the branch through caseId. The task holds no other state, so one instance
     * can be posted repeatedly.
     */
    public UiUpdateTask(MainActivity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    /**
     * When an activity field a branch needs is still null, ErrorHandler.throwUninitialized is
     * called with that field's name, for example "binding", and the branch ends by throwing
     * instead of going on.
     */
    @Override
    public final void run() {
        // Opaque black, used as the background whenever colorPrimary cannot be resolved from the
        // theme.
        int defaultColor = Color.BLACK;
        switch (this.caseId) {
            case 0: {
                MainActivity activity = this.activity;
                MainBinding binding = activity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitialized("binding");
                    throw null;
                }
                ConnectInfoBinding connectInfo = binding.connectInfoCard;
                // The reset task (case 4) is queued before this branch edits the card. On the UI
                // thread, runOnUiThread runs it at once, so the clearing happens first and the
                // tower icon, txt_bts text, colour and animation below are then written over it.
                // From any other thread it is only posted, so it runs after the lines below.
                activity.runOnUiThread(new UiUpdateTask(activity, 4));
                ImageView iconView = (ImageView) connectInfo.iconView;
                Button button = (Button) connectInfo.actionButton;
                iconView.setImageResource(R.drawable.ic_signal_tower);
                connectInfo.statusText.setText(activity.getString(R.string.txt_bts));
                View root = connectInfo.root;
                Integer resolveAttr = ErrorHandler.resolveAttr(activity, R.attr.colorPrimary);
                root.setBackgroundColor(resolveAttr != null ? resolveAttr.intValue() : defaultColor);
                // The action button is hidden only if it is currently shown.
                if (button.getVisibility() == View.VISIBLE) {
                    button.setVisibility(View.GONE);
                }
                // Turns the frame animation on; case 4 turns it off by passing false.
                activity.toggleFrameAnimation(true);
                return;
            }
            case 1: {
                MainActivity activity = this.activity;
                MainBinding binding = activity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitialized("binding");
                    throw null;
                }
                ConnectInfoBinding connectInfo = binding.connectInfoCard;
                // Clears the same detail fields as case 4 except statusText, which gets the
                // txt_bluetooth string below; deviceNameText and dataText keep their text.
                connectInfo.ssidText.setText("");
                connectInfo.ipText.setText("");
                connectInfo.detailText.setText("");
                connectInfo.channelText.setText("");
                connectInfo.frequencyText.setText("");
                connectInfo.linkText.setText("");
                ImageView iconView = (ImageView) connectInfo.iconView;
                Button button = (Button) connectInfo.actionButton;
                iconView.setImageResource(R.drawable.ic_baseline_bluetooth);
                connectInfo.statusText.setText(activity.getString(R.string.txt_bluetooth));
                View root = connectInfo.root;
                Integer resolveAttr = ErrorHandler.resolveAttr(activity, R.attr.colorPrimary);
                root.setBackgroundColor(resolveAttr != null ? resolveAttr.intValue() : defaultColor);
                if (button.getVisibility() == View.VISIBLE) {
                    button.setVisibility(View.GONE);
                }
                // Unlike case 0, neither the reset task nor toggleFrameAnimation is called, so the
                // animation stays as it was.
                return;
            }
            case 2: {
                // Only the action button is touched; every other view on the card keeps its state.
                MainBinding binding = this.activity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitialized("binding");
                    throw null;
                }
                Button button = (Button) binding.connectInfoCard.actionButton;
                if (button.getVisibility() == View.VISIBLE) {
                    button.setVisibility(View.GONE);
                }
                return;
            }
            case 3: {
                MainActivity activity = this.activity;
                MainBinding binding = activity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitialized("binding");
                    throw null;
                }
                TextView frequencyText = binding.connectInfoCard.frequencyText;
                WifiInfo wifiInfo = activity.wifiInfo;
                if (wifiInfo == null) {
                    ErrorHandler.throwUninitialized("wifiInfo");
                    throw null;
                }
                // Both the SSID and the frequency come from activity.wifiInfo as it is when this
                // task runs. Case 5 stores a fresh WifiManager snapshot there before queuing this
                // task.
                String ssid = wifiInfo.getSSID();
                WifiInfo wifiInfo2 = activity.wifiInfo;
                if (wifiInfo2 == null) {
                    ErrorHandler.throwUninitialized("wifiInfo");
                    throw null;
                }
                frequencyText.setText(SignalUtil.wifiLabel(ssid, wifiInfo2.getFrequency()));
                return;
            }
            case 4: {
                MainActivity activity = this.activity;
                MainBinding binding = activity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitialized("binding");
                    throw null;
                }
                ConnectInfoBinding connectInfo = binding.connectInfoCard;
                TextView ssidText = connectInfo.ssidText;
                TextView deviceNameText = connectInfo.deviceNameText;
                ssidText.setText("");
                connectInfo.ipText.setText("");
                connectInfo.statusText.setText("");
                connectInfo.detailText.setText("");
                connectInfo.channelText.setText("");
                connectInfo.frequencyText.setText("");
                connectInfo.linkText.setText("");
                // The name lookup runs only while deviceNameText is empty, so once a name has been
                // written it is kept and Settings is not read again on later resets.
                CharSequence text = deviceNameText.getText();
                if (text.length() == 0) {
                    // Prefer the user-set device name, then the model, then the manufacturer
                    String str;
                    try {
                        // Any Exception thrown while reading the setting or building the name
                        // falls back to the txt_your_device string, the same text used when every
                        // source is empty.
                        String manufacturer = Build.MANUFACTURER;
                        String model = Build.MODEL;
                        // An absent setting (null) falls back like an empty one.
                        str = Settings.Global.getString(activity.getContentResolver(), "device_name");
                        if (str == null || str.length() <= 0) {
                            // Order example: with no device_name setting and a MODEL of "abc", the
                            // text is SignalUtil.capitalize("abc"). With MODEL and MANUFACTURER
                            // both empty, it is the txt_your_device string.
                            if (model.length() > 0) {
                                str = SignalUtil.capitalize(model);
                            } else {
                                if (manufacturer.length() > 0) {
                                    str = SignalUtil.capitalize(manufacturer);
                                } else {
                                    str = activity.getString(R.string.txt_your_device);
                                }
                            }
                        }
                    } catch (Exception e) {
                        str = activity.getString(R.string.txt_your_device);
                    }
                    deviceNameText.setText(str);
                }
                // The disconnected colour comes from resources through the application context,
                // not from the theme attribute that cases 0 and 1 resolve.
                connectInfo.root.setBackgroundColor(activity.getApplicationContext().getColor(R.color.colorDisconnected));
                // dataText shows "-" here; the default branch writes the connected or disconnected
                // string to the same view.
                connectInfo.dataText.setText("-");
                ((ImageView) connectInfo.iconView).setImageResource(R.drawable.ic_no_signal);
                activity.toggleFrameAnimation(false);
                return;
            }
            case 5: {
                // class5g is compared by reference with the mode that each SIM's networkClass
                // result reports.
                MeterMode class5g = MeterMode.CLASS_5G;
                MainActivity activity = this.activity;
                String dbm = "dBm";
                // meterData is the activity's own object, filled in place and then handed to
                // MeterView.updateData. Fields a path does not set keep their values from earlier
                // runs.
                MeterData meterData = activity.meterData;
                // With the phone-state permission, slots 0 and 1 are queried through
                // SubscriptionManager. Without it, only currentTelephonyManager is used, only the
                // slot-0 button is refreshed, and slot 1 is not touched.
                if (activity.hasPhoneStatePermission()) {
                    SubscriptionManager subscriptionManager = (SubscriptionManager) activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
                    // Slot index 0 drives the scratchValues button and slot index 1 drives
                    // tempMatrix, both on the same toggles binding.
                    SubscriptionInfo sim1Info = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0);
                    // NETWORK_TYPE_NR replaces the reported data network type whenever the
                    // generation reads as 5G.
                    int nrNetworkType = TelephonyManager.NETWORK_TYPE_NR;
                    if (sim1Info != null) {
                        // The permission path needs telephonyManager to derive per-subscription
                        // managers; the other path needs currentTelephonyManager instead.
                        TelephonyManager telephonyManager = activity.telephonyManager;
                        if (telephonyManager == null) {
                            ErrorHandler.throwUninitialized("telephonyManager");
                            throw null;
                        }
                        // createForSubscriptionId yields a TelephonyManager bound to this
                        // subscription, so the data network type and data state read below belong
                        // to this slot.
                        TelephonyManager sim1Manager = telephonyManager.createForSubscriptionId(sim1Info.getSubscriptionId());
                        // A SIM in an unknown state is handled like an empty slot.
                        if (sim1Manager.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN) {
                            // networkClass returns a triple. first is the icon resource id given
                            // to setIconResource, second is the mode used as the button tag and as
                            // currentNetworkType, and third is the network name read later for the
                            // meter.
                            IconTypePair networkGeneration = SignalUtil.networkClass(sim1Manager.getDataNetworkType(), activity.sim1SignalInfo);
                            Object mode = networkGeneration.second;
                            MainBinding binding = activity.binding;
                            if (binding == null) {
                                ErrorHandler.throwUninitialized("binding");
                                throw null;
                            }
                            // The slot's button always gets its icon and tag here, whether or not
                            // it is checked.
                            MaterialButton sim1Button = (MaterialButton) binding.toggles.scratchValues;
                            sim1Button.setIconResource(((Number) networkGeneration.first).intValue());
                            sim1Button.setTag(mode);
                            MainBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                ErrorHandler.throwUninitialized("binding");
                                throw null;
                            }
                            // lastDataNetworkType is later passed to SignalUtil.networkClass and
                            // networkTypeName.
                            if (((MaterialButton) binding2.toggles.scratchValues).isChecked()) {
                                activity.lastDataNetworkType = mode == class5g ? nrNetworkType : sim1Manager.getDataNetworkType();
                                // currentNetworkType is compared by reference and written only
                                // when it differs; the cast is needed because the triple holds the
                                // mode as an Object.
                                if (activity.currentNetworkType != mode) {
                                    activity.currentNetworkType = (MeterMode) mode;
                                }
                                // SIM1's data state goes to sim1DataState and SIM2's to
                                // sim2DataState. Both are compared with DATA_CONNECTED when link
                                // bandwidth is shown.
                                activity.sim1DataState = sim1Manager.getDataState();
                                // lastSimType is 1 for an embedded SIM and 0 otherwise; the
                                // no-permission path sets -1. Only a checked slot writes these
                                // shared fields, and slot 1 runs after slot 0, so if both buttons
                                // were checked, slot 1's values would remain.
                                activity.lastSimType = sim1Info.isEmbedded() ? 1 : 0;
                            }
                            MainBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                ErrorHandler.throwUninitialized("binding");
                                throw null;
                            }
                            // When the slot's button is GONE, a SimToggleTask is posted on the
                            // toggle group, with mode 0 for slot 0 and 3 for slot 1. A posted task
                            // runs after this one returns, not inline.
                            if (((MaterialButton) binding3.toggles.scratchValues).getVisibility() == View.GONE) {
                                MainBinding binding4 = activity.binding;
                                if (binding4 == null) {
                                    ErrorHandler.throwUninitialized("binding");
                                    throw null;
                                }
                                ViewTransformer toggles = binding4.toggles;
                                ((MaterialButtonToggleGroup) toggles.groupMatrix).post(new SimToggleTask(activity, toggles, 0));
                            }
                        } else {
                            // An unknown SIM state here and an empty slot just below both hand
                            // slot 0 to updateSim1Toggle instead of the steps above.
                            activity.updateSim1Toggle();
                        }
                    } else {
                        activity.updateSim1Toggle();
                    }
                    // Slot 1 repeats the slot-0 steps with sim2SignalInfo, the tempMatrix button,
                    // sim2DataState, SimToggleTask mode 3 and updateSim2Toggle.
                    SubscriptionInfo sim2Info = subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1);
                    if (sim2Info != null) {
                        TelephonyManager telephonyManager = activity.telephonyManager;
                        if (telephonyManager == null) {
                            ErrorHandler.throwUninitialized("telephonyManager");
                            throw null;
                        }
                        TelephonyManager sim2Manager = telephonyManager.createForSubscriptionId(sim2Info.getSubscriptionId());
                        if (sim2Manager.getSimState() != TelephonyManager.SIM_STATE_UNKNOWN) {
                            IconTypePair networkGeneration = SignalUtil.networkClass(sim2Manager.getDataNetworkType(), activity.sim2SignalInfo);
                            Object mode = networkGeneration.second;
                            MainBinding binding = activity.binding;
                            if (binding == null) {
                                ErrorHandler.throwUninitialized("binding");
                                throw null;
                            }
                            MaterialButton sim2Button = (MaterialButton) binding.toggles.tempMatrix;
                            sim2Button.setIconResource(((Number) networkGeneration.first).intValue());
                            sim2Button.setTag(mode);
                            MainBinding binding2 = activity.binding;
                            if (binding2 == null) {
                                ErrorHandler.throwUninitialized("binding");
                                throw null;
                            }
                            if (((MaterialButton) binding2.toggles.tempMatrix).isChecked()) {
                                // This is the same rule as slot 0 with the condition reversed: a
                                // non-5G mode keeps the reported type, and 5G uses
                                // NETWORK_TYPE_NR.
                                activity.lastDataNetworkType = mode != class5g ? sim2Manager.getDataNetworkType() : nrNetworkType;
                                if (activity.currentNetworkType != mode) {
                                    activity.currentNetworkType = (MeterMode) mode;
                                }
                                activity.sim2DataState = sim2Manager.getDataState();
                                activity.lastSimType = sim2Info.isEmbedded() ? 1 : 0;
                            }
                            MainBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                ErrorHandler.throwUninitialized("binding");
                                throw null;
                            }
                            if (((MaterialButton) binding3.toggles.tempMatrix).getVisibility() == View.GONE) {
                                MainBinding binding4 = activity.binding;
                                if (binding4 == null) {
                                    ErrorHandler.throwUninitialized("binding");
                                    throw null;
                                }
                                ViewTransformer toggles = binding4.toggles;
                                ((MaterialButtonToggleGroup) toggles.groupMatrix).post(new SimToggleTask(activity, toggles, 3));
                            }
                        } else {
                            activity.updateSim2Toggle();
                        }
                    } else {
                        activity.updateSim2Toggle();
                    }
                } else {
                    // Without the permission, no per-slot manager is created, and
                    // currentTelephonyManager alone feeds the slot-0 button.
                    TelephonyManager curTelephonyManager = activity.currentTelephonyManager;
                    if (curTelephonyManager == null) {
                        ErrorHandler.throwUninitialized("curTelephonyManager");
                        throw null;
                    }
                    // In any state but SIM_STATE_READY the toggles and network fields are left as
                    // they were.
                    if (curTelephonyManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                        TelephonyManager curTelephonyManager2 = activity.currentTelephonyManager;
                        if (curTelephonyManager2 == null) {
                            ErrorHandler.throwUninitialized("curTelephonyManager");
                            throw null;
                        }
                        // Here the network type is derived from the SignalStrength by
                        // networkTypeOf rather than from getDataNetworkType, and networkClass
                        // receives null signal info.
                        int signalStrengthType = SignalUtil.networkTypeOf(curTelephonyManager2.getSignalStrength());
                        IconTypePair networkGeneration = SignalUtil.networkClass(signalStrengthType, null);
                        Object mode = networkGeneration.second;
                        MainBinding binding = activity.binding;
                        if (binding == null) {
                            ErrorHandler.throwUninitialized("binding");
                            throw null;
                        }
                        // Slot 0's button is updated from this signal-derived type even though no
                        // subscription details are available on this path.
                        MaterialButton sim1Button = (MaterialButton) binding.toggles.scratchValues;
                        sim1Button.setIconResource(((Number) networkGeneration.first).intValue());
                        sim1Button.setTag(mode);
                        MainBinding binding2 = activity.binding;
                        if (binding2 == null) {
                            ErrorHandler.throwUninitialized("binding");
                            throw null;
                        }
                        // Only lastDataNetworkType and sim1DataState depend on the button being
                        // checked; currentNetworkType and lastSimType below are updated either
                        // way.
                        if (((MaterialButton) binding2.toggles.scratchValues).isChecked()) {
                            activity.lastDataNetworkType = signalStrengthType;
                            TelephonyManager curTelephonyManager3 = activity.currentTelephonyManager;
                            if (curTelephonyManager3 == null) {
                                ErrorHandler.throwUninitialized("curTelephonyManager");
                                throw null;
                            }
                            activity.sim1DataState = curTelephonyManager3.getDataState();
                        }
                        if (activity.currentNetworkType != mode) {
                            activity.currentNetworkType = (MeterMode) mode;
                        }
                        activity.lastSimType = -1;
                        MainBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            ErrorHandler.throwUninitialized("binding");
                            throw null;
                        }
                        if (((MaterialButton) binding3.toggles.scratchValues).getVisibility() == View.GONE) {
                            MainBinding binding4 = activity.binding;
                            if (binding4 == null) {
                                ErrorHandler.throwUninitialized("binding");
                                throw null;
                            }
                            ViewTransformer toggles = binding4.toggles;
                            ((MaterialButtonToggleGroup) toggles.groupMatrix).post(new SimToggleTask(activity, toggles, 0));
                        }
                    }
                }
                // After the SIM refresh, the group's checked button chooses the meter source. The
                // pointBuffer id means Wi-Fi, and any other id, including View.NO_ID when nothing
                // is checked, takes the cellular path.
                MainBinding binding = activity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitialized("binding");
                    throw null;
                }
                int checkedButtonId = ((MaterialButtonToggleGroup) binding.toggles.groupMatrix).getCheckedButtonId();
                MainBinding binding2 = activity.binding;
                if (binding2 == null) {
                    ErrorHandler.throwUninitialized("binding");
                    throw null;
                }
                if (checkedButtonId == ((MaterialButton) binding2.toggles.pointBuffer).getId()) {
                    // Choosing Wi-Fi replaces the mode set by the SIM refresh with WIFI before the
                    // reading, and that WIFI mode is what goes to the meter view.
                    MeterMode wifiMode = activity.currentNetworkType = MeterMode.WIFI;
                    WifiManager wifiManager = activity.wifiManager;
                    if (wifiManager == null) {
                        ErrorHandler.throwUninitialized("wifiManager");
                        throw null;
                    }
                    // The fresh connection info is stored on the activity because case 3, queued
                    // at the end of this branch, reads wifiInfo from there.
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    activity.wifiInfo = connectionInfo;
                    // Only a COMPLETED supplicant state counts as connected. Any other state
                    // clears the meter and adds a zero sample to the chart.
                    if (connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
                        WifiInfo wifiInfo = activity.wifiInfo;
                        if (wifiInfo == null) {
                            ErrorHandler.throwUninitialized("wifiInfo");
                            throw null;
                        }
                        // The raw RSSI goes to meterData.value, while this level from
                        // signalPercent for the WIFI mode goes both to the chart and to
                        // meterData.rssi.
                        int signalLevel = SignalUtil.signalPercent(wifiMode, wifiInfo.getRssi());
                        SignalChart signalChart = activity.signalChartController;
                        if (signalChart == null) {
                            ErrorHandler.throwUninitialized("signalChart");
                            throw null;
                        }
                        signalChart.addSample(signalLevel);
                        String channelLabel = activity.getString(R.string.txt_channel);
                        WifiInfo wifiInfo1 = activity.wifiInfo;
                        if (wifiInfo1 == null) {
                            ErrorHandler.throwUninitialized("wifiInfo");
                            throw null;
                        }
                        int channel = SignalUtil.frequencyToChannel(wifiInfo1.getFrequency());
                        WifiInfo wifiInfo2 = activity.wifiInfo;
                        if (wifiInfo2 == null) {
                            ErrorHandler.throwUninitialized("wifiInfo");
                            throw null;
                        }
                        // The footer is the txt_channel string, a space, the number from
                        // frequencyToChannel, two spaces, a bullet and bandName's result for the
                        // same frequency.
                        String header = channelLabel + " " + channel + "  \u2022 " + SignalUtil.bandName(wifiInfo2.getFrequency());
                        meterData.footer = header;
                        WifiInfo wifiInfo3 = activity.wifiInfo;
                        if (wifiInfo3 == null) {
                            ErrorHandler.throwUninitialized("wifiInfo");
                            throw null;
                        }
                        meterData.frequency = wifiInfo3.getFrequency();
                        WifiInfo wifiInfo4 = activity.wifiInfo;
                        if (wifiInfo4 == null) {
                            ErrorHandler.throwUninitialized("wifiInfo");
                            throw null;
                        }
                        // The link speed is shown as reported, for example 433 becomes "433 Mbps".
                        meterData.detail = wifiInfo4.getLinkSpeed() + " Mbps";
                        WifiInfo wifiInfo5 = activity.wifiInfo;
                        if (wifiInfo5 == null) {
                            ErrorHandler.throwUninitialized("wifiInfo");
                            throw null;
                        }
                        meterData.value = wifiInfo5.getRssi();
                        meterData.rssi = signalLevel;
                        Context applicationContext = activity.getApplicationContext();
                        WifiInfo wifiInfo6 = activity.wifiInfo;
                        if (wifiInfo6 == null) {
                            ErrorHandler.throwUninitialized("wifiInfo");
                            throw null;
                        }
                        // Only the third element of the wifiStandard triple is kept.
                        meterData.wifiGeneration = SignalUtil.wifiStandard(applicationContext, wifiInfo6).third;
                        // Shows "Wi-Fi" until isDetailMode is set, then "dBm".
                        meterData.title = !activity.isDetailMode ? "Wi-Fi" : dbm;
                        meterData.subtitle = "RSSI";
                        // A frequency of 0 skips the distance estimate and leaves extraText empty,
                        // which avoids taking log10 of 0.
                        int frequency = meterData.frequency;
                        if (frequency != 0) {
                            float rssi = meterData.value;
                            // Rough distance estimate from frequency and RSSI
                            double pow = Math.pow(10.0, (29.0 - Math.log10(frequency) * 20.0 + Math.abs(rssi)) / 20.0);
                            // The distance is 10^((29 - 20·log10(f) + |rssi|)/20) metres. For
                            // example, 2437 MHz and -60 dBm give 10^1.063, about 11.56, shown as
                            // "~11.6m", or times 3.28084 as "~37.9ft" when isMeterUnit is false.
                            // The default Locale chooses the decimal separator.
                            meterData.extraText = activity.isMeterUnit
                                    ? String.format(Locale.getDefault(), "~%.1fm",
                                    pow)
                                    : String.format(Locale.getDefault(), "~%.1fft",
                                    pow * 3.28084);
                        } else {
                            meterData.extraText = "";
                        }
                        MainBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            ErrorHandler.throwUninitialized("binding");
                            throw null;
                        }
                        ((MeterView) binding3.toggles.viewMatrix).updateData(activity.currentNetworkType, meterData);
                        activity.toggleFrameAnimation(true);
                        // Case 3 is queued only after the meter is updated, so the frequency label
                        // uses the same wifiInfo snapshot.
                        activity.runOnUiThread(new UiUpdateTask(activity, 3));
                    } else {
                        MainBinding binding3 = activity.binding;
                        if (binding3 == null) {
                            ErrorHandler.throwUninitialized("binding");
                            throw null;
                        }
                        ((MeterView) binding3.toggles.viewMatrix).setCurrentValues(new MeterData());
                        // When not connected, the meter gets an empty MeterData and the chart a 0
                        // sample, so this path still adds one sample per run.
                        SignalChart signalChart = activity.signalChartController;
                        if (signalChart == null) {
                            ErrorHandler.throwUninitialized("signalChart");
                            throw null;
                        }
                        signalChart.addSample(0);
                    }
                } else {
                    // On the cellular path, the signal is read from currentTelephonyManager
                    // whichever SIM button is checked. A null SignalStrength leaves the meter and
                    // the chart untouched for this run.
                    TelephonyManager curTelephonyManager = activity.currentTelephonyManager;
                    if (curTelephonyManager == null) {
                        ErrorHandler.throwUninitialized("curTelephonyManager");
                        throw null;
                    }
                    SignalStrength signalStrength = curTelephonyManager.getSignalStrength();
                    if (signalStrength != null) {
                        // readSignal yields a pair. first is a signal value that must be negative
                        // to count as a reading, and second is a label used as the subtitle in
                        // detail mode.
                        HealthInfo parseSignalStrength = SignalUtil.readSignal(signalStrength);
                        int intValue = ((Number) parseSignalStrength.first).intValue();
                        Object valueLabel = parseSignalStrength.second;
                        // A value of 0 or more means no usable reading and takes the reset at the
                        // end, the same as a disconnected Wi-Fi.
                        if (intValue < 0) {
                            // signalPercent uses currentNetworkType as set by the SIM refresh
                            // above, not a fixed cellular mode.
                            int signalLevel = SignalUtil.signalPercent(activity.currentNetworkType, intValue);
                            SignalChart signalChart = activity.signalChartController;
                            if (signalChart == null) {
                                ErrorHandler.throwUninitialized("signalChart");
                                throw null;
                            }
                            signalChart.addSample(signalLevel);
                            // third of the triple is the network name, looked up from the type
                            // stored in lastDataNetworkType.
                            String networkName = SignalUtil.networkClass(activity.lastDataNetworkType, null).third;
                            // linkSpeedText gets that name in both detail and normal mode.
                            meterData.linkSpeedText = networkName;
                            // Detail mode titles the meter "dBm" and puts the type name in detail,
                            // leaving rssi as it was. Normal mode uses the network name as the
                            // title and stores the level in rssi.
                            if (activity.isDetailMode) {
                                meterData.title = "dBm";
                                meterData.subtitle = (String) valueLabel;
                                // simType is -1 after the no-permission path, and 0 or 1 after a
                                // checked SIM slot was refreshed.
                                meterData.footer = activity.lastOperatorName;
                                meterData.simType = activity.lastSimType;
                                MainBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    ErrorHandler.throwUninitialized("binding");
                                    throw null;
                                }
                                int checkedId = ((MaterialButtonToggleGroup) binding3.toggles.groupMatrix).getCheckedButtonId();
                                MainBinding binding4 = activity.binding;
                                if (binding4 == null) {
                                    ErrorHandler.throwUninitialized("binding");
                                    throw null;
                                }
                                String subtitle;
                                // The type name uses the signal info of whichever SIM button is
                                // checked, and null when neither is, for example when no button is
                                // checked.
                                if (checkedId == ((MaterialButton) binding4.toggles.scratchValues).getId()) {
                                    subtitle = SignalUtil.networkTypeName(activity.lastDataNetworkType, activity.sim1SignalInfo);
                                } else {
                                    MainBinding binding5 = activity.binding;
                                    if (binding5 == null) {
                                        ErrorHandler.throwUninitialized("binding");
                                        throw null;
                                    }
                                    int sim2ButtonId = ((MaterialButton) binding5.toggles.tempMatrix).getId();
                                    int lastNetworkType = activity.lastDataNetworkType;
                                    subtitle = checkedId == sim2ButtonId ? SignalUtil.networkTypeName(Integer.valueOf(lastNetworkType), activity.sim2SignalInfo)
                                            : SignalUtil.networkTypeName(Integer.valueOf(lastNetworkType), null);
                                }
                                meterData.detail = subtitle;
                            } else {
                                meterData.title = networkName;
                                meterData.rssi = signalLevel;
                            }
                            // Values below -140 are clamped, so -150 is stored as -140, while -95
                            // is kept.
                            meterData.value = intValue < -140 ? -140 : intValue;
                            // "-" stays whenever getNetworkCapabilities returns null, the active
                            // network has no cellular transport, or neither checked SIM has
                            // DATA_CONNECTED.
                            meterData.upText = "-";
                            meterData.downText = "-";
                            ConnectivityManager connectivityManager = activity.connectivityManager;
                            if (connectivityManager == null) {
                                ErrorHandler.throwUninitialized("conMgr");
                                throw null;
                            }
                            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                            if (networkCapabilities != null && networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                                MainBinding binding3 = activity.binding;
                                if (binding3 == null) {
                                    ErrorHandler.throwUninitialized("binding");
                                    throw null;
                                }
                                int checkedId = ((MaterialButtonToggleGroup) binding3.toggles.groupMatrix).getCheckedButtonId();
                                MainBinding binding4 = activity.binding;
                                if (binding4 == null) {
                                    ErrorHandler.throwUninitialized("binding");
                                    throw null;
                                }
                                // Only show link bandwidth for the selected SIM when its data is connected
                                if (checkedId != ((MaterialButton) binding4.toggles.scratchValues).getId() || activity.sim1DataState != TelephonyManager.DATA_CONNECTED) {
                                    MainBinding binding5 = activity.binding;
                                    if (binding5 == null) {
                                        ErrorHandler.throwUninitialized("binding");
                                        throw null;
                                    }
                                    if (checkedId == ((MaterialButton) binding5.toggles.tempMatrix).getId() && activity.sim2DataState == TelephonyManager.DATA_CONNECTED) {
                                        // Kbps times 1000 gives bits per second for formatBitrate,
                                        // so 50,000 Kbps becomes 50,000,000. The product is int
                                        // arithmetic and wraps above 2,147,483 Kbps.
                                        meterData.downText = SignalUtil.formatBitrate(networkCapabilities.getLinkDownstreamBandwidthKbps() * 1000);
                                        meterData.upText = SignalUtil.formatBitrate(networkCapabilities.getLinkUpstreamBandwidthKbps() * 1000);
                                    }
                                } else {
                                    meterData.downText = SignalUtil.formatBitrate(networkCapabilities.getLinkDownstreamBandwidthKbps() * 1000);
                                    meterData.upText = SignalUtil.formatBitrate(networkCapabilities.getLinkUpstreamBandwidthKbps() * 1000);
                                }
                            }
                            MainBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                ErrorHandler.throwUninitialized("binding");
                                throw null;
                            }
                            ((MeterView) binding3.toggles.viewMatrix).updateData(activity.currentNetworkType, meterData);
                        } else {
                            MainBinding binding3 = activity.binding;
                            if (binding3 == null) {
                                ErrorHandler.throwUninitialized("binding");
                                throw null;
                            }
                            ((MeterView) binding3.toggles.viewMatrix).setCurrentValues(new MeterData());
                            SignalChart signalChart = activity.signalChartController;
                            if (signalChart == null) {
                                ErrorHandler.throwUninitialized("signalChart");
                                throw null;
                            }
                            signalChart.addSample(0);
                        }
                    }
                }
                return;
            }
            case 6: {
                MainActivity activity = this.activity;
                // The lock covers the reads and updates of lastRxTime, lastTxBytes and
                // lastRxBytes, so they change as one step with respect to any other code
                // synchronizing on the same activity.
                synchronized (activity) {
                    // The elapsed time is taken before the counters are read, and lastRxTime is
                    // then reset from a second nanoTime call. The short gap between the two calls
                    // therefore falls into neither interval.
                    long nanoTime = System.nanoTime() - activity.lastRxTime;
                    long totalTxBytes = TrafficStats.getTotalTxBytes();
                    long totalRxBytes = TrafficStats.getTotalRxBytes();
                    activity.lastRxTime = System.nanoTime();
                    // Worked rate: 500,000,000 ns is 0.5 s, and a receive delta of 1,000,000 bytes
                    // gives an rxRate of 2,000,000 bytes per second. An elapsed time of 0 makes
                    // the rates Infinity, or NaN when the delta is also 0.
                    double seconds = nanoTime / 1E09;
                    long txDelta = totalTxBytes - activity.lastTxBytes;
                    long rxDelta = totalRxBytes - activity.lastRxBytes;
                    double txRate = txDelta / seconds;
                    double rxRate = rxDelta / seconds;
                    // The new totals become the baseline for the next run, so each run reports
                    // only the bytes counted since the previous one.
                    activity.lastTxBytes = totalTxBytes;
                    activity.lastRxBytes = totalRxBytes;
                    TrafficChart trafficChart = activity.trafficChart;
                    if (trafficChart == null) {
                        ErrorHandler.throwUninitialized("netTrafficChart");
                        throw null;
                    }
                    // update takes the receive rate first and the transmit rate second.
                    trafficChart.update(rxRate, txRate);
                }
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                MainBinding binding = mainActivity.binding;
                if (binding == null) {
                    ErrorHandler.throwUninitialized("binding");
                    throw null;
                }
                // hasValidatedInternet chooses between the txt_connected and txt_disconnected
                // strings for dataText, replacing the "-" that case 4 leaves there.
                binding.connectInfoCard.dataText
                        .setText(mainActivity.hasValidatedInternet() ? mainActivity.getString(R.string.txt_connected)
                        : mainActivity.getString(R.string.txt_disconnected));
                return;
            }
        }
    }
}

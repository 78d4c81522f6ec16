/*
 * Robolectric tests of the main timer's tick, built as TimerTaskImpl with 0 and run on the test
 * thread before the main looper is idled. With Wi-Fi connected the tick fills the meter's
 * MeterData, the signal chart's labels and the card's frequency line; otherwise it shows the
 * subscription chosen with the SIM buttons, reading its telephony manager, display info and the
 * network's bandwidth. The tests fake state through the shadows of WifiManager, TelephonyManager,
 * SubscriptionManager and ConnectivityManager, then read the result from the meter view's data
 * field.
 */
package com.evvivan.wifisignalstrengthmeterpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import com.evvivan.wifisignalstrengthmeterpro.ui.speedview.MeterView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.ShapeAppearanceModel;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSubscriptionManager.SubscriptionInfoBuilder;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.util.Collections;

import unnamed.MeterData;
import unnamed.MeterMode;
import unnamed.TimerTaskImpl;

/** The main timer's tick shows Wi-Fi or the chosen SIM on the meter and chart. */
@RunWith(RobolectricTestRunner.class)
public class SignalMeterTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    final Application app = RuntimeEnvironment.getApplication();

    MainActivity start() {
        // The first-open notice is switched off so no dialog or permission request gets in the way
        // at start.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_first_open_notify", false).apply();
        return activities.start(MainActivity.class).get();
    }

    static MeterData tick(MainActivity activity) {
        new TimerTaskImpl(activity, 0).run();
        // Idling lets anything the tick posted to the main thread run before data is read.
        shadowOf(Looper.getMainLooper()).idle();
        return ((MeterView) activity.binding.toggles.viewMatrix).data;
    }

    void wifi(SupplicantState state) {
        // Builds a connection of -60 dBm at 2437 MHz and 144 Mbps in the given supplicant state,
        // with Wi-Fi standard 6 set through reflection.
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(info).setRssi(-60);
        shadowOf(info).setFrequency(2437);
        shadowOf(info).setLinkSpeed(144);
        shadowOf(info).setSupplicantState(state);
        ReflectionHelpers.callInstanceMethod(info, "setWifiStandard", ClassParameter.from(int.class, 6));
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }

    @Test
    public void wifiTickShowsTheConnectionOnMeterChartAndCard() {
        wifi(SupplicantState.COMPLETED);
        MainActivity activity = start();
        MeterData data = tick(activity);
        assertEquals(-60, data.value);
        assertEquals("dBm", data.title);
        assertEquals("RSSI", data.subtitle);
        assertEquals("144 Mbps", data.detail);
        assertEquals(2437, data.frequency);
        // 2437 MHz is channel 6 of the 2.4 GHz band.
        assertEquals("Channel 6  \u2022 2.4GHz", data.footer);
        assertEquals("~11.6m", data.extraText);
        // The standard 6 set on the connection shows as generation "6".
        assertEquals("6", data.wifiGeneration);
        assertEquals("57%", activity.binding.signalChartOuter.tvMax.getText().toString());
        assertEquals("HomeNet \u2022 2.4GHz", activity.binding.connectInfoCard.frequencyText.getText().toString());

        ((View) activity.binding.toggles.buttonMatrix).performClick();
        // The click above leaves detail mode, and switching this preference off makes distances
        // show in feet once loadPreferences runs.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_is_meter_unit", false).apply();
        activity.loadPreferences();
        data = tick(activity);
        assertEquals("Wi-Fi", data.title);
        // In this mode the title is Wi-Fi, and rssi holds the 57 percent that tvMax showed rather
        // than dBm.
        assertEquals(57, data.rssi);
        // The same distance in feet: 37.9 ft is about 11.55 m, which rounds to the 11.6 m above.
        assertEquals("~37.9ft", data.extraText);

        wifi(SupplicantState.DISCONNECTED);
        // Once the supplicant state is disconnected, the title empties and the chart's tvMin label
        // reads 0%.
        data = tick(activity);
        assertEquals("", data.title);
        assertEquals("0%", activity.binding.signalChartOuter.tvMin.getText().toString());
    }

    @Test
    public void simTickShowsTheChosenSubscription() {
        // Granted up front, so subscription data can be read and the fix button stays hidden.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        shadowOf(phone).setDataState(TelephonyManager.DATA_CONNECTED);
        shadowOf(phone).setNetworkOperatorName("Carrier");
        shadowOf(phone).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.singletonList(
                CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build())).build());
        // Both subscription ids resolve to the one manager, so either SIM reads the same LTE
        // state.
        shadowOf(phone).setTelephonyManagerForSubscriptionId(1, phone);
        shadowOf(phone).setTelephonyManagerForSubscriptionId(2, phone);
        SubscriptionManager subscriptions = app.getSystemService(SubscriptionManager.class);
        shadowOf(subscriptions).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).setIsEmbedded(true).buildSubscriptionInfo());
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        // Bandwidths are in kbps: 50000 shows as 50 Mbps and 1500 as 1.5 Mbps, each divided by
        // 1000.
        shadowOf(cellular).setLinkDownstreamBandwidthKbps(50000);
        shadowOf(cellular).setLinkUpstreamBandwidthKbps(1500);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), cellular);

        MainActivity activity = start();
        MaterialButton sim1 = (MaterialButton) activity.binding.toggles.scratchValues;
        MaterialButton sim2 = (MaterialButton) activity.binding.toggles.tempMatrix;
        MaterialButton wifi = (MaterialButton) activity.binding.toggles.pointBuffer;
        assertEquals(View.GONE, ((View) activity.binding.toggles.transformState).getVisibility());
        tick(activity);
        // With one active subscription, the first SIM button is tagged 4G and the second stays
        // hidden.
        assertEquals(MeterMode.CLASS_4G, sim1.getTag());
        assertEquals(View.GONE, sim2.getVisibility());
        sim1.performClick();
        // Feeds slot 0 a display info of LTE with override 1, which shows as LTE+ in detail.
        activity.updateSignalInfo(0, new TelephonyDisplayInfo(TelephonyManager.NETWORK_TYPE_LTE, 1));
        MeterData data = tick(activity);
        assertEquals(-95, data.value);
        assertEquals("RSRP", data.subtitle);
        assertEquals("4G", data.linkSpeedText);
        assertEquals("LTE+", data.detail);
        assertEquals("Carrier", data.footer);
        assertEquals(1, data.simType);
        assertEquals("50 Mbps", data.downText);
        assertEquals("1.5 Mbps", data.upText);

        // SIM 2 arrives: its button shows again and the group's corners follow
        shadowOf(subscriptions).setActiveSubscriptionInfos(
                SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo(),
                SubscriptionInfoBuilder.newBuilder().setId(2).setSimSlotIndex(1).buildSubscriptionInfo());
        // The next tick picks up the second subscription.
        tick(activity);
        assertEquals(View.VISIBLE, sim2.getVisibility());
        ShapeAppearanceModel first = sim1.getShapeAppearanceModel();
        ShapeAppearanceModel middle = sim2.getShapeAppearanceModel();
        ShapeAppearanceModel last = wifi.getShapeAppearanceModel();
        // Corner sizes are read with null bounds, so this works only for sizes that don't depend
        // on the button's size.
        float round = first.getTopLeftCornerSize().getCornerSize(null);
        assertNotEquals(0f, round, 0f);
        // The group's first button is rounded only on its left, the middle one is square, and the
        // last is rounded only on its right.
        assertEquals(0f, first.getTopRightCornerSize().getCornerSize(null), 0f);
        // Corner sizes aren't negative, so a zero sum means both corners are square.
        assertEquals(0f, middle.getTopLeftCornerSize().getCornerSize(null) + middle.getBottomRightCornerSize().getCornerSize(null), 0f);
        assertEquals(round, last.getBottomRightCornerSize().getCornerSize(null), 0f);
        assertEquals(0f, last.getBottomLeftCornerSize().getCornerSize(null), 0f);
    }

    @Test
    public void withoutPermissionSim1ReadsTheDefaultManagerAndFixShows() {
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
        shadowOf(phone).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.singletonList(
                CellSignalStrengthLteBuilder.newBuilder().setRsrp(-120).build())).build());
        MainActivity activity = start();
        // Called directly with the permission still missing; idling lets posted work finish before
        // the fix button is checked.
        activity.setupSimButtons();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, ((View) activity.binding.toggles.transformState).getVisibility());
        assertEquals(View.GONE, ((View) activity.binding.toggles.tempMatrix).getVisibility());
        tick(activity);
        ((View) activity.binding.toggles.scratchValues).performClick();
        // Without subscription access, SIM 1 still reads the default manager's RSRP of -120.
        MeterData data = tick(activity);
        assertEquals(-120, data.value);
        assertEquals(MeterMode.CLASS_4G, activity.currentNetworkType);
    }
}

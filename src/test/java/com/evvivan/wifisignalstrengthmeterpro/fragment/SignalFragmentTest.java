/*
 * Checks the signal tab of HomeActivity against faked WifiManager state. When connected, the tab
 * fills its texts, the signal bar and the chosen background, and sends scan broadcasts on a timer
 * only while the activity is started. A not-connected state, or Wi-Fi turned off, resets the
 * signal text. info() builds the faked connection and text() reads a TextView by id.
 */
package com.evvivan.wifisignalstrengthmeterpro.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.evvivan.wifisignalstrengthmeterpro.HomeActivity;
import com.evvivan.wifisignalstrengthmeterpro.R;
import com.evvivan.wifisignalstrengthmeterpro.StartedActivities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class SignalFragmentTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    private final Application app = RuntimeEnvironment.getApplication();
    private final WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);

    @Test
    public void scansWhileStartedAndShowsTheConnection() throws Exception {
        // The stored background bg_3 is expected on parentSignalLayout.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putInt("pref_background", R.drawable.bg_3).commit();
        wifi.setWifiEnabled(true);
        shadowOf(wifi).setScanResults(Collections.singletonList(new ScanResult()));
        shadowOf(wifi).setConnectionInfo(info(SupplicantState.COMPLETED));
        ActivityController<HomeActivity> controller = activities.start(HomeActivity.class);
        HomeActivity activity = controller.get();
        ShadowApplication shadowApp = shadowOf(app);
        // Runs the work posted during setup, so the first update has filled the views.
        ShadowLooper.idleMainLooper();

        assertEquals("144 Mbps", text(activity, R.id.tvSpeed));
        assertEquals("HomeNet", text(activity, R.id.tvSSID));
        assertEquals("192.168.1.23", text(activity, R.id.tvIP));
        // The frequency text carries a leading space.
        assertEquals(" 2437 MHz", text(activity, R.id.tvFrequency));
        assertEquals("-60 dBm", text(activity, R.id.tvSignal));
        // The bar's currentValue field, read by reflection, must equal
        // WifiManager.calculateSignalLevel(-60, 100), which is the RSSI scaled to 0–100.
        assertEquals((float) WifiManager.calculateSignalLevel(-60, 100),
                (float) ReflectionHelpers.getField(activity.findViewById(R.id.bar), "currentValue"), 0f);
        // When connected, signalLayout2 shows and signalLayout1 is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.signalLayout1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.signalLayout2).getVisibility());
        assertEquals(R.drawable.bg_3, shadowOf(activity.findViewById(R.id.parentSignalLayout).getBackground()).getCreatedFromResId());

        // Only broadcasts sent inside the next 1800 ms window are counted.
        shadowApp.clearBroadcastIntents();
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS);
        // every 600 ms: three scans, or four when one was due as the window opened
        int scans = shadowApp.getBroadcastIntents().size();
        assertTrue(scans == 3 || scans == 4);
        // After stop(), another 1800 ms adds no broadcasts, so the timer runs only while the
        // activity is started.
        controller.stop();
        ShadowLooper.idleMainLooper(1800, TimeUnit.MILLISECONDS);
        assertEquals(scans, shadowApp.getBroadcastIntents().size());
    }

    @Test
    public void resetsWhenNotConnectedAndKeepsViewsWithWifiOff() throws Exception {
        wifi.setWifiEnabled(true);
        // SCANNING is not a connected state, so the broadcast resets the signal to a dash and the
        // SSID text to "No connected network".
        shadowOf(wifi).setConnectionInfo(info(SupplicantState.SCANNING));
        HomeActivity activity = activities.start(HomeActivity.class).get();
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals("-", text(activity, R.id.tvSignal));
        assertEquals("No connected network", text(activity, R.id.tvSSID));

        // With Wi-Fi off, even COMPLETED info leaves the signal at a dash.
        wifi.setWifiEnabled(false);
        shadowOf(wifi).setConnectionInfo(info(SupplicantState.COMPLETED));
        app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
        ShadowLooper.idleMainLooper();
        assertEquals("-", text(activity, R.id.tvSignal));
    }

    /**
     * Builds a fixed connection in the given supplicant state: HomeNet, -60 dBm, 2437 MHz, 144
     * Mbps, 192.168.1.23.
     */
    private static WifiInfo info(SupplicantState state) throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        ShadowWifiInfo shadow = shadowOf(info);
        shadow.setSSID("HomeNet");
        shadow.setRssi(-60);
        shadow.setFrequency(2437);
        shadow.setLinkSpeed(144);
        shadow.setInetAddress(InetAddress.getByName("192.168.1.23"));
        shadow.setSupplicantState(state);
        return info;
    }

    /**
     * Returns a TextView's text by id as a String, ready for assertEquals.
     */
    private static String text(HomeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}

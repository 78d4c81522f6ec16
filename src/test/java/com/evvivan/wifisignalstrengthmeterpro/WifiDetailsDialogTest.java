/*
 * Checks the rows that WifiInfoDialog lists when the connection card's details button is clicked.
 * start() fakes the Wi-Fi, DHCP and capability state, starts MainActivity and writes fixed texts
 * into the card, which the dialog then reads. open() clicks the button, collects the title and the
 * header=value rows, then dismisses the dialog so the same activity can open it again. Between
 * opens, the tests vary the RSSI, the card text, showIp and validation.
 */
package com.evvivan.wifisignalstrengthmeterpro;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkCapabilities;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConnectInfoBinding;
import unnamed.WifiInfoDialog;

/** The card's details button lists the connection in WifiInfoDialog. */
@RunWith(RobolectricTestRunner.class)
public class WifiDetailsDialogTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    final Context app = RuntimeEnvironment.getApplication();
    final WifiManager wifi = app.getSystemService(WifiManager.class);

    /**
     * The supplicant state decides whether the dialog lists the connection or a BTS row. The
     * validated flag decides the Status row and whether a public IP row may appear.
     */
    MainActivity start(SupplicantState state, boolean validated) {
        // pref_is_show_ip is set to true because the public IP row also requires showing the IP to
        // be on.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_first_open_notify", false)
                .putBoolean("pref_is_show_ip", true).apply();
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSupplicantState(state);
        shadowOf(info).setRssi(-60);
        shadowOf(info).setLinkSpeed(144);
        // Wi-Fi standard 5 is expected to show as "Wi-Fi 5" above "802.11ac".
        info.setWifiStandard(5);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        dhcp.dns1 = 0x0101A8C0; // 192.168.1.1
        // dns2 becomes the second line of the DNS 1 / DNS 2 row.
        dhcp.dns2 = 0x08080808;
        shadowOf(wifi).setDhcpInfo(dhcp);
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        if (validated) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        MainActivity activity = activities.start(MainActivity.class).get();
        ConnectInfoBinding card = activity.binding.connectInfoCard;
        // These texts are set after start, replacing whatever the activity wrote. The dialog takes
        // its title from frequencyText, the Router row from statusText and detailText, and the
        // public IP from dataText, with the surrounding spaces trimmed.
        card.frequencyText.setText("HomeNet • 2.4 GHz");
        card.ipText.setText("192.168.1.23");
        card.statusText.setText("Router");
        card.detailText.setText("192.168.1.1");
        card.dataText.setText(" 203.0.113.5 ");
        return activity;
    }

    /** Clicks the details button; gives the dialog's title, then a "header=value" line per row. */
    static List<String> open(MainActivity activity) {
        activity.binding.connectInfoCard.actionButton.performClick();
        // Idling the main looper lets the fragment transaction commit, so the dialog's view
        // exists.
        shadowOf(Looper.getMainLooper()).idle();
        WifiInfoDialog dialog = (WifiInfoDialog) activity.getSupportFragmentManager().findFragmentByTag("wifi_dialog");
        View root = dialog.requireView();
        List<String> lines = new ArrayList<>(List.of(((TextView) root.findViewById(R.id.tv_title)).getText().toString()));
        ViewGroup rows = root.findViewById(R.id.ll_items);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            lines.add(((TextView) row.findViewById(R.id.tv_header)).getText() + "=" + ((TextView) row.findViewById(R.id.tv_des)).getText());
        }
        // Dismissing and then idling removes the wifi_dialog fragment, so the next open() finds
        // the new dialog.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        return lines;
    }

    @Test
    public void detailsButtonListsTheWifiConnectionUnderTheSsidLine() {
        assertEquals(List.of("HomeNet • 2.4 GHz", "Public IP=203.0.113.5", "IP address=192.168.1.23",
                "DNS 1 / DNS 2=192.168.1.1\n8.8.8.8", "Wi-Fi standard=Wi-Fi 5\n802.11ac", "Link speed=144 Mbps",
                "Signal=Good", "Router=192.168.1.1", "Status=Connected"), open(start(SupplicantState.COMPLETED, true)));
    }

    @Test
    public void signalQualityFollowsTheRssiBands() {
        MainActivity activity = start(SupplicantState.COMPLETED, true);
        // Band edges: -55 is Excellent, -56 to -75 is Good, -76 to -85 is OK, and -86 is Low.
        // Index 6 is the Signal row: it follows the title and five rows.
        int[] rssi = {-55, -56, -75, -76, -85, -86};
        String[] quality = {"Excellent", "Good", "Good", "OK", "OK", "Low"};
        for (int i = 0; i < rssi.length; i++) {
            shadowOf(wifi.getConnectionInfo()).setRssi(rssi[i]);
            assertEquals(rssi[i] + " dBm", "Signal=" + quality[i], open(activity).get(6));
        }
    }

    @Test
    public void publicIpRowOnlyWhenShownRealAndValidated() {
        MainActivity activity = start(SupplicantState.COMPLETED, true);
        for (String text : new String[]{"-", " 0.0.0.0 "}) {
            activity.binding.connectInfoCard.dataText.setText(text);
            assertEquals("IP address=192.168.1.23", open(activity).get(1));
        }
        activity.binding.connectInfoCard.dataText.setText("203.0.113.5");
        // With showIp off, a real address is hidden too.
        activity.showIp = false;
        assertEquals("IP address=192.168.1.23", open(activity).get(1));
        List<String> unvalidated = open(start(SupplicantState.COMPLETED, false));
        // Without validation there is no public IP row, so Status moves up to index 7 and reads
        // Disconnected.
        assertEquals(List.of("IP address=192.168.1.23", "Status=Disconnected"), List.of(unvalidated.get(1), unvalidated.get(7)));
    }

    @Test
    public void notConnectedShowsOneBtsRowUnderABtsTitle() {
        // A disconnected supplicant gives a BTS title and a single BTS row with an empty value.
        assertEquals(List.of("BTS", "BTS="), open(start(SupplicantState.DISCONNECTED, false)));
    }
}

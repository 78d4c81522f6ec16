/*
 * Robolectric tests for MainActivity's connection card, traffic chart and internet status line.
 * Each case fakes the active network by giving the shadow ConnectivityManager fresh capabilities,
 * then calls the activity's registered network callbacks directly and checks the card's texts,
 * icon, background colour, action button and frame animation. Work done on background threads,
 * such as the router address and public IP lookups, is awaited by polling while the paused main
 * looper is idled. Single update steps are run by building UiUpdateTask or TimerTaskImpl with a
 * number and calling run on the test thread.
 */
package com.evvivan.wifisignalstrengthmeterpro;

import static android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET;
import static android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.Supplier;

import lookup.AddressEchoServer;
import unnamed.ChartDataSet;
import unnamed.ChartPoint;
import unnamed.ConnectInfoBinding;
import unnamed.TimerTaskImpl;
import unnamed.UiUpdateTask;

/** The connection card, the traffic chart and the internet status. */
@RunWith(RobolectricTestRunner.class)
public class ConnectionCardTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The shadow of this manager holds the fake capabilities and the callbacks the activity
     * registered.
     */
    private final ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);

    private MainActivity start() {
        return activities.start(MainActivity.class).get();
    }

    /** The active network with these capabilities. */
    private Network network(int transport, int... capabilities) {
        // A new capabilities object each call, so capabilities set by an earlier call never carry
        // over; this lets the lost case pass a Wi-Fi network with no internet capability.
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(transport);
        for (int capability : capabilities) {
            shadowOf(caps).addCapability(capability);
        }
        // Attaches them to the current active network, which is the network the callbacks then
        // receive.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), caps);
        return connectivity.getActiveNetwork();
    }

    private void callbacks(boolean available, Network network) {
        // Calls every callback the activity registered, on the test thread, in place of the
        // system.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (available) callback.onAvailable(network); else callback.onLost(network);
        }
    }

    /** Lets real threads post to the paused main looper until the text shows, for at most 10 s. */
    private static void await(String expected, Supplier<CharSequence> text) throws InterruptedException {
        // The deadline is 10 s in nanoseconds; each 50 ms sleep gives the background thread time
        // to post, and idling runs what it posted.
        for (long end = System.nanoTime() + 10_000_000_000L; !expected.contentEquals(text.get()) && System.nanoTime() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Asserting after the loop reports the last text seen when the deadline passes.
        assertEquals(expected, text.get().toString());
    }

    private static void assertLook(ConnectInfoBinding card, int icon, String label, int colour) {
        // Compares the resource id the icon's drawable was created from, not the drawable itself.
        assertEquals(icon, shadowOf(((ImageView) card.iconView).getDrawable()).getCreatedFromResId());
        assertEquals(label, card.statusText.getText().toString());
        // The card background must be a ColorDrawable, or the cast throws.
        assertEquals(colour, ((ColorDrawable) card.root.getBackground()).getColor());
    }

    @Test
    public void wifiFillsTheCardAndLosingItBlanksIt() throws Exception {
        WifiManager wifi = app.getSystemService(WifiManager.class);
        WifiInfo info = new WifiInfo.Builder().build();
        info.setSupplicantState(SupplicantState.COMPLETED);
        info.setWifiStandard(5);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // DhcpInfo stores addresses with the first octet in the low byte: 0x1701A8C0 has bytes C0
        // A8 01 17 from low to high, which reads 192.168.1.23.
        dhcp.ipAddress = 0x1701A8C0;
        dhcp.gateway = 0x0101A8C0;
        dhcp.dns1 = 0x08080808;
        dhcp.dns2 = 0x0401A8C0;
        shadowOf(wifi).setDhcpInfo(dhcp);
        MainActivity activity = start();
        ConnectInfoBinding card = activity.binding.connectInfoCard;

        // A validated Wi-Fi network fills the IP, the dns1 address in channelText, the dns2
        // address in linkText, and the standard 5 as "Wi-Fi 5\n802.11ac".
        callbacks(true, network(NetworkCapabilities.TRANSPORT_WIFI, NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED));
        assertEquals("192.168.1.23", card.ipText.getText().toString());
        assertEquals("8.8.8.8", card.channelText.getText().toString());
        assertEquals("192.168.1.4", card.linkText.getText().toString());
        assertEquals("Wi-Fi 5\n802.11ac", card.ssidText.getText().toString());
        assertLook(card, R.drawable.ic_frag_outline_router_24, "Router", activity.getColor(R.color.colorPrimary));
        assertEquals(View.VISIBLE, card.actionButton.getVisibility());
        assertTrue(activity.frameAnimation.isRunning());
        // the router address comes from its own thread, the internet status 2.5 s later
        await("192.168.1.1", card.detailText::getText);
        await("Connected", card.dataText::getText);

        // Losing the network clears every detail text, shows "-" as the status, switches to the
        // no-signal look and stops the animation.
        callbacks(false, network(NetworkCapabilities.TRANSPORT_WIFI));
        for (TextView detail : new TextView[]{card.ipText, card.channelText, card.linkText, card.ssidText, card.detailText, card.frequencyText}) {
            assertEquals("", detail.getText().toString());
        }
        assertEquals("-", card.dataText.getText().toString());
        assertLook(card, R.drawable.ic_no_signal, "", activity.getColor(R.color.colorDisconnected));
        assertEquals(View.GONE, card.actionButton.getVisibility());
        assertFalse(activity.frameAnimation.isRunning());
    }

    @Test
    public void cellularAndBluetoothShowTheirIconAndLabel() {
        MainActivity activity = start();
        ConnectInfoBinding card = activity.binding.connectInfoCard;
        // Shown beforehand so the cellular callback is seen hiding it.
        card.actionButton.setVisibility(View.VISIBLE);
        callbacks(true, network(NetworkCapabilities.TRANSPORT_CELLULAR, NET_CAPABILITY_INTERNET));
        assertLook(card, R.drawable.ic_signal_tower, "BTS", activity.getColor(R.color.colorPrimary));
        assertEquals(View.GONE, card.actionButton.getVisibility());
        assertTrue(activity.frameAnimation.isRunning());

        // A second onAvailable with no onLost in between still switches to the Bluetooth look.
        callbacks(true, network(NetworkCapabilities.TRANSPORT_BLUETOOTH, NET_CAPABILITY_INTERNET));
        assertLook(card, R.drawable.ic_baseline_bluetooth, "Bluetooth", activity.getColor(R.color.colorPrimary));
    }

    @Test
    public void lostShowsDisconnectedAfter2500MsOnlyWithoutValidatedInternet() throws Exception {
        MainActivity activity = start();
        // A lost network that still has validated internet schedules nothing, even after 2.5 s.
        callbacks(false, network(NetworkCapabilities.TRANSPORT_CELLULAR, NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertNull(activity.trafficJob);

        callbacks(false, network(NetworkCapabilities.TRANSPORT_CELLULAR, NET_CAPABILITY_INTERNET));
        // Without validation the traffic job appears between 2400 and 2600 ms of looper time after
        // the loss, and the status then turns to Disconnected.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2400));
        assertNull(activity.trafficJob);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(activity.trafficJob);
        await("Disconnected", activity.binding.connectInfoCard.dataText::getText);
    }

    @Test
    public void statusLineNeedsInternetAndValidated() {
        MainActivity activity = start();
        // Only the pair of internet and validated gives Connected; either one alone gives
        // Disconnected.
        int[][] capabilities = {{NET_CAPABILITY_INTERNET}, {NET_CAPABILITY_VALIDATED}, {NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED}};
        String[] expected = {"Disconnected", "Disconnected", "Connected"};
        for (int i = 0; i < expected.length; i++) {
            network(NetworkCapabilities.TRANSPORT_WIFI, capabilities[i]);
            // Runs the task built with 7 directly, against the capabilities just set.
            new UiUpdateTask(activity, 7).run();
            assertEquals(expected[i], activity.binding.connectInfoCard.dataText.getText().toString());
        }
    }

    @Test
    public void deviceNameFallsBackFromSettingToModelToManufacturer() {
        MainActivity activity = start();
        TextView name = activity.binding.connectInfoCard.deviceNameText;
        ShadowBuild.setModel("pixel 7");
        ShadowBuild.setManufacturer("google");
        // Each case is setting, model, expected name: a non-empty setting wins; a null setting
        // falls to the model with its first letter capitalised; an empty setting and model fall to
        // the manufacturer, likewise capitalised.
        String[][] cases = {{"Kitchen tablet", "pixel 7", "Kitchen tablet"}, {null, "pixel 7", "Pixel 7"}, {"", "", "Google"}};
        for (String[] c : cases) {
            Settings.Global.putString(activity.getContentResolver(), "device_name", c[0]);
            ShadowBuild.setModel(c[1]);
            // Cleared first so the assertion sees only what this run wrote.
            name.setText("");
            new UiUpdateTask(activity, 4).run();
            assertEquals(c[2], name.getText().toString());
        }
        // With manufacturer, model and setting all empty, the name becomes "your device".
        ShadowBuild.setManufacturer("");
        name.setText("");
        new UiUpdateTask(activity, 4).run();
        assertEquals("your device", name.getText().toString());
    }

    @Test
    public void showsThePublicIpWhenOnAndDisconnectedWhenTheLookupFails() throws Exception {
        // Port 0 binds a free port; closing that socket later leaves a port with nothing
        // listening, so the second lookup fails.
        try (AddressEchoServer lookup = new AddressEchoServer(); ServerSocket closed = new ServerSocket(0)) {
            // commit writes synchronously, so the activity reads both values when it starts.
            PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_is_show_ip", true)
                    .putString("pref_status_url", lookup.url()).commit();
            MainActivity activity = start();
            TextView status = activity.binding.connectInfoCard.dataText;
            Network network = network(NetworkCapabilities.TRANSPORT_CELLULAR, NET_CAPABILITY_INTERNET, NET_CAPABILITY_VALIDATED);
            callbacks(true, network);
            // Lets 2 s of looper time pass, then waits for the lookup to show the loopback address
            // the test connects from.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            await("127.0.0.1", status::getText);

            closed.close();
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("pref_status_url", "http://127.0.0.1:" + closed.getLocalPort() + "/").commit();
            // loadPreferences rereads the changed URL, and a fresh onAvailable starts the lookup
            // again.
            activity.loadPreferences();
            callbacks(true, network);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
            await("Disconnected", status::getText);
        }
    }

    @Test
    public void chartTimerAddsTheByteRatesWithTheirUnit() {
        MainActivity activity = start();
        // The first tick only records these totals as the baseline.
        ShadowTrafficStats.setTotalRxBytes(5000);
        ShadowTrafficStats.setTotalTxBytes(7000);
        new TimerTaskImpl(activity, 1).run();
        ShadowTrafficStats.setTotalRxBytes(5000 + 3 * 1048576);
        ShadowTrafficStats.setTotalTxBytes(7000 + 2048);
        activity.lastRxTime = System.nanoTime() - 2_000_000_000L; // the previous tick 2 s ago
        // Over 2 s the 3 MiB received give 1.5 MB/s down, and the 2048 bytes sent give 1024 B/s,
        // or 1/1024 MB/s, up; both series share the one unit shown.
        new TimerTaskImpl(activity, 1).run();

        // The chart's series fields are read by reflection, by name.
        List<ChartPoint> down = ReflectionHelpers.<ChartDataSet>getField(activity.trafficChart, "download").entries;
        List<ChartPoint> up = ReflectionHelpers.<ChartDataSet>getField(activity.trafficChart, "upload").entries;
        assertEquals(1.5, down.get(down.size() - 1).y, 0.01);
        assertEquals(1.0 / 1024, up.get(up.size() - 1).y, 0.0001);
        assertEquals("MB/s", activity.binding.upDownChartOuter.unitText.getText().toString());
    }
}

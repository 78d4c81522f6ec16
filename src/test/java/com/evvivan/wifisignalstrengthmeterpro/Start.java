/*
 * Runs the app on a Robolectric host by hand. start() fakes Wi-Fi, DHCP, cellular and connectivity
 * state from system properties, starts the named activity, runs the main looper so its timers
 * fire, then prints the visible views and tries to save a PNG. The order matters: preferences and
 * service shadows are set before the activity is built so it reads them when it is created, and
 * the network callbacks and the scan broadcast come afterwards so the registered listeners receive
 * them. option() supplies every setting with a default, address() packs the dotted IPs that
 * DhcpInfo needs, and print() walks the window's views.
 */
package com.evvivan.wifisignalstrengthmeterpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evvivan.wifisignalstrengthmeterpro.ui.speedview.MeterView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.io.FileOutputStream;
import java.net.InetAddress;
import java.time.Duration;
import java.util.Collections;

import lookup.AddressEchoServer;

/**
 * The start command's host part, not a test (CI does not run it): Robolectric is the Android host.
 * It sets the phone's state from -D options, starts the activity, lets the clock run so the
 * timers fire, prints what the screen shows and saves target/start.png.
 * mvn -B test -Dtest=Start -Dsurefire.failIfNoSpecifiedTests=false [-Dactivity=HomeActivity]
 * [-Dssid=HomeNet -Drssi=-60 -Dfreq=2437 -Dspeed=144 -Dip=192.168.1.23 -Dgateway=192.168.1.1
 * -Ddns1=192.168.1.1 -Ddns2=192.168.1.2 -Dwifi=true -DsimDbm=-95 -Dseconds=7]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Returns the system property of that name, or the given default when it is absent, so every
     * run setting can be overridden with -Dname=value.
     */
    static String option(String name, String value) {
        return System.getProperty(name, value);
    }

    static int address(String dotted) throws Exception {
        byte[] b = InetAddress.getByName(dotted).getAddress();
        return (b[0] & 255) | (b[1] & 255) << 8 | (b[2] & 255) << 16 | (b[3] & 255) << 24;
    }

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // The local server's URL is stored under pref_status_url before the activity starts, so
        // the app's status lookup goes to it. try-with-resources closes the server only after the
        // screen has been printed.
        try (AddressEchoServer lookup = new AddressEchoServer()) {
            PreferenceManager.getDefaultSharedPreferences(app).edit().putString("pref_status_url", lookup.url()).apply();
            ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
            WifiManager wifi = app.getSystemService(WifiManager.class);
            boolean wifiOn = Boolean.parseBoolean(option("wifi", "true"));
            wifi.setWifiEnabled(wifiOn);
            // WifiInfo and DhcpInfo are faked only when Wi-Fi is on; with -Dwifi=false the manager
            // keeps its default connection info.
            if (wifiOn) {
                WifiInfo info = ShadowWifiInfo.newInstance();
                shadowOf(info).setSSID(option("ssid", "HomeNet"));
                shadowOf(info).setRssi(Integer.parseInt(option("rssi", "-60")));
                shadowOf(info).setFrequency(Integer.parseInt(option("freq", "2437")));
                shadowOf(info).setLinkSpeed(Integer.parseInt(option("speed", "144")));
                shadowOf(info).setSupplicantState(SupplicantState.COMPLETED);
                shadowOf(info).setInetAddress(InetAddress.getByName(option("ip", "192.168.1.23")));
                shadowOf(wifi).setConnectionInfo(info);
                DhcpInfo dhcp = new DhcpInfo();
                dhcp.ipAddress = address(option("ip", "192.168.1.23"));
                dhcp.gateway = address(option("gateway", "192.168.1.1"));
                dhcp.dns1 = address(option("dns1", "192.168.1.1"));
                dhcp.dns2 = address(option("dns2", "192.168.1.2"));
                shadowOf(wifi).setDhcpInfo(dhcp);
            }
            // Cellular state has no default: it is faked only when -DsimDbm is given, and that
            // value becomes the LTE RSRP.
            String simDbm = System.getProperty("simDbm");
            if (simDbm != null) {
                TelephonyManager phone = app.getSystemService(TelephonyManager.class);
                shadowOf(phone).setSimState(TelephonyManager.SIM_STATE_READY);
                shadowOf(phone).setDataNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
                shadowOf(phone).setNetworkOperatorName(option("operator", "Carrier"));
                shadowOf(phone).setSignalStrength(SignalStrengthBuilder.newBuilder().setCellSignalStrengths(Collections.singletonList(
                        CellSignalStrengthLteBuilder.newBuilder().setRsrp(Integer.parseInt(simDbm)).build())).build());
                // Subscription id 1 in slot 0 maps back to the same TelephonyManager, so
                // per-subscription lookups see the faked signal.
                shadowOf(phone).setTelephonyManagerForSubscriptionId(1, phone);
                shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                        ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
            }
            // Reuses the active network if there is one, otherwise a shadow network with id 1, so
            // that the capabilities and the onAvailable calls below refer to the same Network.
            Network network = connectivity.getActiveNetwork() != null ? connectivity.getActiveNetwork() : ShadowNetwork.newInstance(1);
            NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
            shadowOf(capabilities).addTransportType(wifiOn ? NetworkCapabilities.TRANSPORT_WIFI : NetworkCapabilities.TRANSPORT_CELLULAR);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(network, capabilities);

            String name = option("activity", "MainActivity");
            // The activity class is looked up by its simple name in this class's package;
            // asSubclass throws ClassCastException if it is not an Activity.
            Class<? extends Activity> type = Class.forName(getClass().getPackage().getName() + "." + name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, new Intent(app, type)).setup().get();
            // This runs after setup(), so the callbacks the activity registered while starting
            // exist and each one is told that the network is available.
            for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
                callback.onAvailable(network);
            }
            app.sendBroadcast(new Intent(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION));
            int seconds = Integer.parseInt(option("seconds", "7"));
            // Each step sleeps 100 ms of real time and advances the main looper by 100 ms. With
            // the default of 7 seconds, that is 70 steps: looper timers fire on schedule while
            // work on other threads also gets real time.
            for (int i = 0; i < seconds * 10; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View root = activity.getWindow().getDecorView();
            print(root);
            try {
                // Width and height are clamped to at least 1 because createBitmap rejects zero
                // dimensions, which a root that was never laid out would have.
                Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                }
                System.out.println("saved target/start.png");
            } catch (Throwable noNativeGraphics) {
                System.out.println("no PNG: " + noNativeGraphics);
            }
        }
    }

    /**
     * Depth-first dump. An invisible view is skipped together with its whole subtree, a TextView
     * is printed only when its text is non-empty, and a MeterView prints its type and every data
     * field.
     */
    static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Ids of 0 or less, such as View.NO_ID (-1), have no resource entry name, so those views
        // print with an empty label.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(id + ": " + ((TextView) view).getText());
        } else if (view instanceof MeterView) {
            MeterView meter = (MeterView) view;
            System.out.println(id + " (meter, " + meter.curMeterType + "): " + meter.data.title + " " + meter.data.value + " | "
                    + meter.data.subtitle + " | " + meter.data.detail + " | " + meter.data.footer + " | " + meter.data.extraText
                    + " | " + meter.data.linkSpeedText + " | up " + meter.data.upText + " down " + meter.data.downText);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}

/*
 * Connectivity callback that maps each network change to a MainActivity event code and then starts
 * follow-up work.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.lifecycle.LifecycleOwnerKt;

import com.evvivan.wifisignalstrengthmeterpro.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Turns network changes into MainActivity's connection events: 0 cellular, 1 Wi-Fi, 2 Bluetooth,
 * 3 lost. A new network also refreshes the internet status; a lost one, after 2.5 s, shows the
 * disconnected look unless the internet is back.
 */
public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    public final MainActivity activity;
    public final int kind;

    public NetworkStateCallback(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        NetworkCapabilities capabilities = activity.connectivityManager.getNetworkCapabilities(network);
        // Stays 3 when the capabilities are null.
        int event = 3;
        if (capabilities != null) {
            // Cellular is tested first, so a network with both cellular and Wi-Fi transports
            // reports 0.
            event = capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ? 0
                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ? 1
                    : capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) ? 2 : 3;
        }
        MainActivity.handleConnectionEvent(activity, event);
        // Runs after the event has been handled.
        activity.refreshTraffic(true);
    }

    @Override
    public void onLost(Network network) {
        MainActivity.handleConnectionEvent(activity, 3);
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled if the activity
        // is destroyed before it finishes.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new DisconnectWatchCoroutine(activity, null, 0));
    }
}

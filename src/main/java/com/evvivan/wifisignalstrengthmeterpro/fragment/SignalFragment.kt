/*
 * Shows the current Wi-Fi connection's signal strength (in dBm and as a percentage arc), link
 * speed, frequency, IP address and SSID. onActivityCreated gets the WifiManager, registers
 * WifiReceiver for scan-result broadcasts and starts a scan loop. Each broadcast makes the
 * receiver read connectionInfo and either fill the views or reset them to placeholders. A Handler
 * reposts a scan every 600 ms; onStop clears the loop and the scanning flag, and onStart restarts
 * it only when that flag is false. wifiManager must be set before onStart runs, which holds
 * because onActivityCreated comes first.
 */
package com.evvivan.wifisignalstrengthmeterpro.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import android.net.wifi.WifiManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.preference.PreferenceManager
import androidx.fragment.app.Fragment
import androidx.appcompat.widget.AppCompatTextView
import android.text.format.Formatter
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.shinelw.library.ColorArcProgressBar
import com.victor.loading.rotate.RotateLoading
import com.evvivan.wifisignalstrengthmeterpro.R

import unnamed.BackgroundPrefs

class SignalFragment : Fragment() {
    companion object {
        private const val TAG = "SignalFragment"

        /**
         * param1 is ignored, so this returns a fresh fragment with no arguments.
         */
        fun newInstance(param1: String): SignalFragment {
            return SignalFragment()
        }

        /**
         * Stops the spinner, hides the loading layout and shows the results layout, which is the
         * reverse of showLoading.
         */
        private fun SignalFragment.showResults() {
            requireView().findViewById<RotateLoading>(R.id.rotateLoading).stop()
                requireView().findViewById<RelativeLayout>(R.id.signalLayout1).visibility = View.GONE
                requireView().findViewById<LinearLayout>(R.id.signalLayout2).visibility = View.VISIBLE
        }
        /**
         * Puts "-" placeholders in every field and sets the arc to 0 when no network is fully
         * connected.
         */
        private fun SignalFragment.resetViews() {
            requireView().findViewById<TextView>(R.id.tvSignal).text = "-"
            requireView().findViewById<TextView>(R.id.tvSpeed).text = "-"
            requireView().findViewById<AppCompatTextView>(R.id.tvFrequency).text= "-"
            requireView().findViewById<ColorArcProgressBar>(R.id.bar).setCurrentValues(0F)
            requireView().findViewById<TextView>(R.id.tvIP).text = "-"
            requireView().findViewById<TextView>(R.id.tvSSID).text = "No connected network"
        }
    }

    private fun showLoading() {
        requireView().findViewById<RotateLoading>(R.id.rotateLoading).start()
        requireView().findViewById<RelativeLayout>(R.id.signalLayout1).visibility = View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.signalLayout2).visibility = View.GONE
    }

    /**
     * Assigned in onActivityCreated; onStart and the scan runnable use it and fail if it is still
     * unset.
     */
    lateinit var wifiManager: WifiManager
    /**
     * Overwritten on every scan-results broadcast before it is read.
     */
    lateinit var wifiInfo: WifiInfo
    private lateinit var receiverWifi: WifiReceiver
    private lateinit var pref: SharedPreferences


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_signal, container, false)
    }
    private val handler = Handler()
    /**
     * Keeps onStart from posting a second loop when one is already pending. On first start
     * onActivityCreated has already set it to true, so onStart skips.
     */
    private var scanning: Boolean = false

    // Triggers a new scan every 600 ms until the handler's callbacks are removed
    fun startPeriodicScan() {
        scanning = true
        // Each run posts the next one, so one loop keeps one pending callback; calling this again
        // without removing callbacks would start a second, parallel loop.
        handler.postDelayed({
            wifiManager.startScan()
            startPeriodicScan()
        }, 600L)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        if(!scanning) {
            showLoading()
            Log.d(TAG, "onStart()")
            wifiManager.startScan()
            startPeriodicScan()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Needed below to read the chosen background resource.
        pref = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        requireActivity().apply {
            wifiManager = (applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager)
            receiverWifi = WifiReceiver()
            // Registered on the activity, so onDestroyView must unregister it from the same
            // activity.
            registerReceiver(receiverWifi, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
            wifiManager.startScan()
            startPeriodicScan()
        }
        // The stored value is used directly as a drawable resource id.
        val background = pref.getInt(BackgroundPrefs.key(), BackgroundPrefs.defaultBackground())
        // Any exception from the view lookup or from setting the background is caught, and the
        // layout keeps its existing background.
        try {
            requireView().findViewById<RelativeLayout>(R.id.parentSignalLayout).setBackgroundResource(background)
        } catch (e: Exception) {
        }
    }

    override fun onStop() {
        super.onStop()
        Log.d(TAG, "onStop()")
        // A null token removes every pending callback, which ends the 600 ms loop.
        handler.removeCallbacksAndMessages(null)
        scanning = false
    }

    // onActivityCreated registers a receiver each time the view is made, so it is unregistered
    // with the view.
    override fun onDestroyView() {
        super.onDestroyView()
        try {
            // Unregistering a receiver that is not registered throws, and that is ignored here.
            requireActivity().unregisterReceiver(receiverWifi)
        } catch (e: Exception) {
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy()")
    }

    inner class WifiReceiver : BroadcastReceiver() {
        override fun onReceive(c: Context, intent: Intent) {
            try {
                wifiInfo = wifiManager.connectionInfo
                // With Wi-Fi off, the views keep whatever they last showed.
                if (!wifiManager.isWifiEnabled) {
                    return
                }
                // COMPLETED means authentication has finished; any other state counts as not
                // connected and resets the views.
                if (wifiInfo.supplicantState == SupplicantState.COMPLETED) {
                    showResults()
                    requireView().findViewById<TextView>(R.id.tvSpeed).text = "${wifiInfo.linkSpeed} Mbps"
                    val ssid = wifiInfo.ssid
                    requireView().findViewById<TextView>(R.id.tvSSID).text =
                            ssid.replace("\"", "")

                    requireView().findViewById<TextView>(R.id.tvIP).text =
                            Formatter.formatIpAddress(wifiInfo.ipAddress)

                    val frequency = requireView().findViewById<AppCompatTextView>(R.id.tvFrequency)
                    // WifiInfo.frequency needs API 21, so older devices show N/A.
                    if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        frequency.text = " ${wifiInfo.frequency} MHz"
                    }
                    else {
                        frequency.text = "N/A"
                    }

                    requireView().findViewById<TextView>(R.id.tvSignal).text =
                            wifiInfo.rssi.toString() + " dBm"
                    // Maps the RSSI onto 100 levels, giving 0 to 99, with a weaker signal giving a
                    // lower value.
                    val percentage = WifiManager.calculateSignalLevel(wifiInfo.rssi, 100)
                    requireView().findViewById<ColorArcProgressBar>(R.id.bar).setCurrentValues(percentage.toFloat())
                    Log.d(TAG, "Level: ${wifiInfo.rssi} percentage: $percentage")
                } else {
                    resetViews()
                }
            } catch (e: Exception) {
                // Catches any failure in the handler, such as requireView throwing after the view
                // is gone, and only logs it.
                Log.e(TAG, e.message)
            }
        }
    }
}

/*
 * Handles clicks on several main-screen controls by changing shared state on MainActivity and
 * refreshing its views. The id fixed at construction picks the branch. Ids 0 and 1 switch the
 * cellular meter to SIM slot 0 or 1, and id 2 refreshes from the current telephony manager. Ids 3
 * and 4 open the permission dialog, id 5 toggles the start drawer, id 6 builds and shows the
 * connection-details dialog, and any other id switches the meter to Wi-Fi. Every meter branch
 * resets the signal chart before it stores new values and updates the meter view.
 */
package unnamed;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.evvivan.wifisignalstrengthmeterpro.MainActivity;
import com.evvivan.wifisignalstrengthmeterpro.R;
import com.evvivan.wifisignalstrengthmeterpro.model.WiFiInfoModel;
import com.evvivan.wifisignalstrengthmeterpro.ui.speedview.MeterView;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
   /**
    * Selects the switch branch in onClick; any value other than 0 to 6 falls to the default Wi-Fi
    * branch.
    */
   public final int actionId;
   /**
    * Holds the bindings, managers, chart controller and cached readings that every branch reads
    * and writes; the listener keeps no other state.
    */
   public final MainActivity activity;

   public ActionClickListener(MainActivity activity, int actionId) {
      this.actionId = actionId;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      int action = this.actionId;
      // CLASS_2G stays as the mode when the button has no tag, because tag.getClass() then throws
      // a NullPointerException, which the catch below swallows.
      MeterMode mode = MeterMode.CLASS_2G;
      MainActivity activity = this.activity;
      switch(action) {
      case 0: {
         try {
            MainBinding binding = activity.binding;
            if(binding == null) {
               ErrorHandler.throwUninitialized("binding");
               throw null;
            }

            Object tag = ((MaterialButton)binding.toggles.scratchValues).getTag();
            // Dereferences the tag only to raise a NullPointerException when it is missing; a tag
            // of another type throws ClassCastException instead, which is not caught here.
            tag.getClass();
            mode = (MeterMode)tag;
         } catch (NullPointerException e) {
         }

         // Written before the permission check, so without permission the click changes only this
         // mode and leaves the SIM manager, chart and meter as they were.
         activity.currentNetworkType = mode;
         if(activity.hasPhoneStatePermission()) {
            SubscriptionManager subscriptionManager = (SubscriptionManager)activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            TelephonyManager simManager;
            try {
               TelephonyManager defaultManager = activity.telephonyManager;
               if(defaultManager == null) {
                  ErrorHandler.throwUninitialized("telephonyManager");
                  throw null;
               }

               // Slot index 0 is the first SIM. For an empty slot the SubscriptionInfo lookup
               // returns null, so getSubscriptionId throws and control moves to the catch.
               simManager = defaultManager.createForSubscriptionId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId());
            } catch (Exception e) {
               // fall back to the default manager when the slot has no active subscription
               simManager = activity.telephonyManager;
               if(simManager == null) {
                  ErrorHandler.throwUninitialized("telephonyManager");
                  throw null;
               }
            }

            // Case 2 later reads this same field, so the SIM chosen here stays in effect for
            // refreshes until another SIM is picked.
            activity.currentTelephonyManager = simManager;
            if(activity.signalChartController == null) {
               ErrorHandler.throwUninitialized("signalChart");
               throw null;
            }

            // Reset before the operator name and network type are read, so the chart restarts
            // together with the switch to the newly selected source.
            activity.signalChartController.reset();
            TelephonyManager current = activity.currentTelephonyManager;
            if(current == null) {
               ErrorHandler.throwUninitialized("curTelephonyManager");
               throw null;
            }

            activity.lastOperatorName = current.getNetworkOperatorName();
            current = activity.currentTelephonyManager;
            if(current == null) {
               ErrorHandler.throwUninitialized("curTelephonyManager");
               throw null;
            }

            // Takes the type from getDataNetworkType; case 2 instead derives it from the signal
            // strength through SignalUtil.
            activity.lastDataNetworkType = current.getDataNetworkType();
            MainBinding binding = activity.binding;
            if(binding == null) {
               ErrorHandler.throwUninitialized("binding");
               throw null;
            }

            ((MeterView)binding.toggles.viewMatrix).setMeterType(activity.currentNetworkType);
         }
         return;
      }
      // Same flow as case 0, except that the tag comes from the tempMatrix button and the SIM
      // comes from slot index 1.
      case 1: {
         try {
            MainBinding binding = activity.binding;
            if(binding == null) {
               ErrorHandler.throwUninitialized("binding");
               throw null;
            }

            Object tag = ((MaterialButton)binding.toggles.tempMatrix).getTag();
            tag.getClass();
            mode = (MeterMode)tag;
         } catch (NullPointerException e) {
         }

         activity.currentNetworkType = mode;
         if(activity.hasPhoneStatePermission()) {
            SubscriptionManager subscriptionManager = (SubscriptionManager)activity.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
            TelephonyManager simManager;
            try {
               TelephonyManager defaultManager = activity.telephonyManager;
               if(defaultManager == null) {
                  ErrorHandler.throwUninitialized("telephonyManager");
                  throw null;
               }

               // Slot index 1 is the second SIM; on a device with a single SIM this throws and the
               // default manager is used.
               simManager = defaultManager.createForSubscriptionId(subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId());
            } catch (Exception e) {
               // fall back to the default manager when the slot has no active subscription
               simManager = activity.telephonyManager;
               if(simManager == null) {
                  ErrorHandler.throwUninitialized("telephonyManager");
                  throw null;
               }
            }

            activity.currentTelephonyManager = simManager;
            if(activity.signalChartController == null) {
               ErrorHandler.throwUninitialized("signalChart");
               throw null;
            }

            activity.signalChartController.reset();
            TelephonyManager current = activity.currentTelephonyManager;
            if(current == null) {
               ErrorHandler.throwUninitialized("curTelephonyManager");
               throw null;
            }

            activity.lastOperatorName = current.getNetworkOperatorName();
            current = activity.currentTelephonyManager;
            if(current == null) {
               ErrorHandler.throwUninitialized("curTelephonyManager");
               throw null;
            }

            activity.lastDataNetworkType = current.getDataNetworkType();
            MainBinding binding = activity.binding;
            if(binding == null) {
               ErrorHandler.throwUninitialized("binding");
               throw null;
            }

            ((MeterView)binding.toggles.viewMatrix).setMeterType(activity.currentNetworkType);
         }
         return;
      }
      // Reads the mode from the same button as case 0. It keeps the current telephony manager,
      // skips the permission check, and passes a newly constructed MeterData to the meter instead
      // of changing its type.
      case 2: {
         try {
            MainBinding binding = activity.binding;
            if(binding == null) {
               ErrorHandler.throwUninitialized("binding");
               throw null;
            }

            Object tag = ((MaterialButton)binding.toggles.scratchValues).getTag();
            tag.getClass();
            mode = (MeterMode)tag;
         } catch (NullPointerException e) {
         }

         activity.currentNetworkType = mode;
         if(activity.signalChartController == null) {
            ErrorHandler.throwUninitialized("signalChart");
            throw null;
         }

         activity.signalChartController.reset();
         // Depends on currentTelephonyManager having been set earlier, for example by case 0 or 1;
         // while it is null the uninitialized-error path runs instead.
         TelephonyManager current = activity.currentTelephonyManager;
         if(current == null) {
            ErrorHandler.throwUninitialized("curTelephonyManager");
            throw null;
         }

         activity.lastOperatorName = current.getNetworkOperatorName();
         current = activity.currentTelephonyManager;
         if(current == null) {
            ErrorHandler.throwUninitialized("curTelephonyManager");
            throw null;
         }

         // Derives the stored type from the current SignalStrength through SignalUtil, not from
         // getDataNetworkType as cases 0 and 1 do.
         activity.lastDataNetworkType = SignalUtil.networkTypeOf(current.getSignalStrength());
         MainBinding binding = activity.binding;
         if(binding == null) {
            ErrorHandler.throwUninitialized("binding");
            throw null;
         }

         ((MeterView)binding.toggles.viewMatrix).updateData(activity.currentNetworkType, new MeterData());
         return;
      }
      // Ids 3 and 4 behave the same and both pass true to the dialog.
      case 3: {
         activity.showPermissionDialog(true);
         return;
      }
      case 4: {
         activity.showPermissionDialog(true);
         return;
      }
      case 5: {
         MainBinding binding = activity.binding;
         if(binding == null) {
            ErrorHandler.throwUninitialized("binding");
            throw null;
         }

         // START is the left edge in left-to-right layouts and the right edge in right-to-left
         // ones, so the drawer follows the layout direction.
         boolean isOpen = binding.drawerLayout.isDrawerOpen(Gravity.START);
         MainBinding current = activity.binding;
         if(isOpen) {
            if(current == null) {
               ErrorHandler.throwUninitialized("binding");
               throw null;
            }

            current.drawerLayout.closeDrawer(Gravity.START);
         } else {
            if(current == null) {
               ErrorHandler.throwUninitialized("binding");
               throw null;
            }

            // Throws IllegalArgumentException when no child has start gravity.
            current.drawerLayout.openDrawer(Gravity.START);
         }
         return;
      }
      case 6: {
         // Rows in display order. The public IP row may later be inserted at index 0, and the
         // status row is appended last.
         ArrayList<WiFiInfoModel> items = new ArrayList<>();
         WifiManager wifiManager = activity.wifiManager;
         if(wifiManager == null) {
            ErrorHandler.throwUninitialized("wifiManager");
            throw null;
         }

         WifiInfo connectionInfo = wifiManager.getConnectionInfo();
         // Decides both the status text and whether the public IP row may appear.
         boolean connected = activity.hasValidatedInternet();
         String status;
         if(connected) {
            status = activity.getString(R.string.txt_connected);
         } else {
            status = activity.getString(R.string.txt_disconnected);
         }

         MainBinding binding = activity.binding;
         if(binding == null) {
            ErrorHandler.throwUninitialized("binding");
            throw null;
         }

         // Most values are copied from the text already shown on the connection card, not queried
         // again, so the dialog shows whatever the card displays.
         ConnectInfoBinding info = binding.connectInfoCard;
         String title;
         boolean showStatus;
         // COMPLETED means association and authentication have finished. Any other state is
         // treated as having no Wi-Fi link, and only the BTS row is shown.
         if(connectionInfo.getSupplicantState() == SupplicantState.COMPLETED) {
            title = info.frequencyText.getText().toString();
            String ipLabel = activity.getString(R.string.txt_ip);
            String ip = info.ipText.getText().toString();
            items.add(new WiFiInfoModel(R.drawable.ic_frag_ip_24, ipLabel, ip));
            WifiManager manager = activity.wifiManager;
            if(manager == null) {
               ErrorHandler.throwUninitialized("wifiManager");
               throw null;
            }

            DhcpInfo dhcpInfo = manager.getDhcpInfo();
            // DhcpInfo stores DNS servers as ints. Each one is formatted to text, and the two
            // share one row, separated by a newline.
            String dns1 = SignalUtil.formatIpAddress(dhcpInfo.dns1);
            String dns2 = SignalUtil.formatIpAddress(dhcpInfo.dns2);
            String dnsLabel = activity.getString(R.string.txt_dns_1_2);
            String dns = dns1 + "\n" + dns2;
            items.add(new WiFiInfoModel(R.drawable.ic_frag_outline_dns_24, dnsLabel, dns));
            // API level 30 is Android 11; on older versions the Wi-Fi standard row is left out.
            if(Build.VERSION.SDK_INT >= 30) {
               Context context = activity.getApplicationContext();
               IconTypePair standard = SignalUtil.wifiStandard(context, connectionInfo);
               String standardLabel = activity.getString(R.string.txt_wifi_standard);
               // Shows the pair's second element on the first line and its first element below it.
               String standardValue = standard.second + "\n" + standard.first;
               items.add(new WiFiInfoModel(R.drawable.ic_frag_outline_wifi_24, standardLabel, standardValue));
            }

            String speedLabel = activity.getString(R.string.txt_link_speed);
            // getLinkSpeed reports Mbps, so a value of 433 is shown as "433 Mbps".
            String speed = connectionInfo.getLinkSpeed() + " Mbps";
            items.add(new WiFiInfoModel(R.drawable.ic_frag_outline_network_check_24, speedLabel, speed));
            String signalLabel = activity.getString(R.string.txt_signal);
            Context context = activity.getApplicationContext();
            int rssi = connectionInfo.getRssi();
            String quality;
            // RSSI bands in dBm: -55 through 35 is excellent, -75 through -56 good, -85 through
            // -76 ok. Anything else, including 36 or above, is low. For example, -60 gives good
            // and -90 gives low.
            if(-55 <= rssi && rssi < 36) {
               quality = context.getString(R.string.excellent);
            } else if(-75 <= rssi && rssi < -54) {
               quality = context.getString(R.string.good);
            } else if(-85 <= rssi && rssi < -74) {
               quality = context.getString(R.string.ok);
            } else {
               quality = context.getString(R.string.low);
            }

            items.add(new WiFiInfoModel(R.drawable.ic_frag_signal_cellular_alt_24, signalLabel, quality));
            // Both the label and the value of the router row come from the card's status and
            // detail texts.
            String routerTitle = info.statusText.getText().toString();
            String routerValue = info.detailText.getText().toString();
            items.add(new WiFiInfoModel(R.drawable.ic_frag_outline_router_24, routerTitle, routerValue));
            showStatus = true;
         } else {
            // The title and the only row both use the BTS string, and the row's value is empty.
            title = activity.getString(R.string.txt_bts);
            String btsLabel = activity.getString(R.string.txt_bts);
            items.add(new WiFiInfoModel(R.drawable.ic_signal_tower, btsLabel, ""));
            showStatus = false;
         }

         // Trimmed so surrounding whitespace does not defeat the placeholder checks below.
         String publicIp = info.dataText.getText().toString().trim();
         if(!Intrinsics.areEqual(publicIp, "0.0.0.0") && !Intrinsics.areEqual(publicIp, "-") && activity.showIp && connected) {
            String publicIpLabel = activity.getString(R.string.txt_ip_public);
            items.add(0, new WiFiInfoModel(R.drawable.ic_frag_outline_public_24, publicIpLabel, publicIp));
         }

         // Only the Wi-Fi path adds the status row, and it always comes last.
         if(showStatus) {
            String statusLabel = activity.getString(R.string.txt_status);
            items.add(new WiFiInfoModel(R.drawable.ic_frag_outline_info_24, statusLabel, status));
         }

         // Rows are added to the dialog's own list before it is shown, and the tag names the
         // dialog in the fragment manager.
         WifiInfoDialog dialog = new WifiInfoDialog();
         dialog.items.addAll(items);
         dialog.title = title;
         dialog.show(activity.getSupportFragmentManager(), "wifi_dialog");
         return;
      }
      // Any id outside 0 to 6 selects Wi-Fi mode. Unlike cases 0 and 1 it needs no permission and
      // leaves the telephony manager untouched.
      default: {
         if(activity.signalChartController == null) {
            ErrorHandler.throwUninitialized("signalChart");
            throw null;
         }

         activity.signalChartController.reset();
         // The chained assignment stores WIFI on the activity and also keeps it locally for the
         // meter call.
         MeterMode wifiMode = activity.currentNetworkType = MeterMode.WIFI;
         MainBinding binding = activity.binding;
         if(binding == null) {
            ErrorHandler.throwUninitialized("binding");
            throw null;
         }

         ((MeterView)binding.toggles.viewMatrix).setMeterType(wifiMode);
         return;
      }
      }
   }
}

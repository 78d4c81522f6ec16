/*
 * Drives the main meter screen: it finds and checks every required view, builds the binding
 * objects, configures the signal line chart, and wires buttons, dialogs, the rating prompt and the
 * phone-state permission flow. Lifecycle methods pair up. onStart registers the network callback
 * and per-SIM telephony listeners, and onStop removes them. onResume creates two timers, and
 * onPause cancels them. handleConnectionEvent turns event codes into UI tasks and, once Wi-Fi
 * association completes, formats the DHCP gateway and hands it to a background thread. The helper
 * objects created here receive this activity, so connection state, managers and timers sit in its
 * public fields.
 */
package com.evvivan.wifisignalstrengthmeterpro;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.SupplicantState;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.PhoneStateListener;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyCallback;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.android.gms.tasks.Task;
import com.evvivan.wifisignalstrengthmeterpro.ui.speedview.MeterView;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

import unnamed.ActionClickListener;
import unnamed.ActivityDataTask;
import unnamed.BaseActivity;
import unnamed.BaseChartData;
import unnamed.BindingErrors;
import unnamed.ChartAxis;
import unnamed.ClickListener;
import unnamed.ConnectInfoBinding;
import unnamed.DialogDismissListener;
import unnamed.DisconnectWatchCoroutine;
import unnamed.DismissClickListener;
import unnamed.ErrorHandler;
import unnamed.IconTypePair;
import unnamed.LineChartData;
import unnamed.MainBinding;
import unnamed.MainMenuProvider;
import unnamed.MeterData;
import unnamed.MeterMode;
import unnamed.NetworkStateCallback;
import unnamed.PermissionLauncher;
import unnamed.PermissionResultCallback;
import unnamed.PublicIpFetcher;
import unnamed.ResultContract;
import unnamed.ReviewCompleteListener;
import unnamed.SignalChart;
import unnamed.SignalChartBinding;
import unnamed.SignalUtil;
import unnamed.SimPhoneStateListener;
import unnamed.SimStateHandler;
import unnamed.SimToggleTask;
import unnamed.StatusFetcher;
import unnamed.TelephonyCallbackImpl;
import unnamed.TimerTaskImpl;
import unnamed.TipCardBinding;
import unnamed.TrafficChart;
import unnamed.UiUpdateTask;
import unnamed.UnitLabelBinding;
import unnamed.ViewBinder;
import unnamed.ViewTransformer;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

/**
 * Implements the navigation listener itself, so the drawer's item clicks arrive in
 * onNavigationItemSelected. Most helper objects built below (timer tasks, listeners, click
 * handlers, coroutines) are passed this activity in their constructors.
 */
public final class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Passed as the index for the network callback and the SIM 1 phone listener. It matches slot 0
     * in updateSignalInfo.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set to "MainActivity" in the constructor and referenced only in the catch block of the
     * first-open dialog in onCreate.
     */
    public final String logTag;

    /**
     * Assigned in onCreate only after every required view lookup succeeds. If a lookup fails,
     * onCreate returns first and this stays null.
     */
    public MainBinding binding;
    /**
     * Built and configured in onCreate, which sets its activity, binding and line color before
     * calling setup().
     */
    public SignalChart signalChartController;
    public TrafficChart trafficChart;

    /**
     * Default shared preferences, read in onCreate and loadPreferences. Keys used here are
     * pref_noti, rate_dialog, date_first_launch, pref_first_open_notify, pref_is_meter_unit,
     * pref_is_show_ip and pref_status_url.
     */
    public SharedPreferences preferences;
    /**
     * Loaded by loadPreferences with a default of false. refreshTraffic takes its lifecycle-scope
     * branch only when this and its argument are both true.
     */
    public boolean showIp;

    public Job pollingJob;
    /**
     * Handle to the IO-dispatcher coroutine started by refreshTraffic. Each call that takes that
     * branch cancels the previous job before storing the new one, so at most one such job is
     * tracked.
     */
    public Job trafficJob;

    public ConnectivityManager connectivityManager;
    public TelephonyManager telephonyManager;
    /**
     * Per-subscription managers that registerSimListeners creates for slots 0 and 1. Each stays
     * null when its slot has no active subscription.
     */
    public TelephonyManager sim1TelephonyManager, sim2TelephonyManager;

    /**
     * A cancelled java.util.Timer cannot be scheduled again, so onResume creates fresh instances
     * each time and onPause cancels them.
     */
    public Timer mainTimer;
    public Timer chartTimer;

    public final MeterData meterData;

    public WifiManager wifiManager;
    /**
     * Refreshed from WifiManager in handleConnectionEvent event 1 before the supplicant state is
     * checked.
     */
    public WifiInfo wifiInfo;

    public long lastTxBytes, lastRxBytes;
    public long lastRxTime;

    public MeterMode currentNetworkType;
    public boolean isMeterUnit;

    public int lastSimType, lastDataNetworkType;
    public String lastOperatorName;

    public int sim1DataState;
    public int sim2DataState;

    /**
     * Both start as a pair of false, CLASS_2G and an empty string, set in the constructor.
     * updateSignalInfo replaces them.
     */
    public IconTypePair sim1SignalInfo;
    public IconTypePair sim2SignalInfo;

    /**
     * Cast from the connection icon's drawable in onCreate. The layout must give that ImageView an
     * AnimationDrawable, or the cast throws ClassCastException.
     */
    public AnimationDrawable frameAnimation;
    /**
     * Points at the same default TelephonyManager as telephonyManager after onCreate.
     * setupSimButtons reads its SIM state.
     */
    public TelephonyManager currentTelephonyManager;

    /**
     * Starts true in the constructor, matching the detail-mode button that onCreate sets checked.
     */
    public boolean isDetailMode;
    /**
     * Final, so the instance that onStart registers is the same one onStop unregisters.
     * ConnectivityManager matches callbacks by identity.
     */
    public final NetworkStateCallback networkCallback;
    /**
     * Obtained in the constructor through registerForResult with contract code 1. onCreate
     * launches it with READ_PHONE_STATE when neither dialog is shown.
     */
    public final PermissionLauncher phonePermissionLauncher;

    /**
     * Legacy listeners used only on API 30, where registerSimListeners passes them to
     * TelephonyManager.listen.
     */
    public final SimPhoneStateListener sim1PhoneListener;
    public final SimPhoneStateListener sim2PhoneListener;

    /**
     * Used on API 31 and above. Each callback is created on registration and set back to null when
     * unregistered.
     */
    public TelephonyCallback sim1Callback;
    public TelephonyCallback sim2Callback;

    /**
     * Guards registerSimListeners against registering twice. It is set true after a registration
     * pass and reset by unregisterSimListeners on API 30 and above.
     */
    public boolean telephonyListening;

    /**
     * Obtained in the constructor with contract code 2 and callback index 2.
     */
    public final PermissionLauncher multiplePermissionsLauncher;

    /**
     * Static dispatcher keyed by event code. Codes 0 and 2 each post one UI task. Code 1 refreshes
     * Wi-Fi data. Any other code posts tasks 4 and then 2, in that order. Every UI change goes
     * through runOnUiThread, so callers need not be on the main thread.
     */
    public static final void handleConnectionEvent(MainActivity activity, int event) {
        switch (event) {
            case 0:
                activity.runOnUiThread(new UiUpdateTask(activity, 0));
                break;
            case 1:
                WifiInfo wifiinfo = activity.wifiManager.getConnectionInfo();
                // Acts as a null check: it throws NullPointerException if getConnectionInfo
                // returned null, before activity.wifiInfo is overwritten.
                wifiinfo.getClass();
                activity.wifiInfo = wifiinfo;
                // DHCP data is read only once the supplicant reports COMPLETED, meaning
                // association has finished. In any other state this event changes nothing else.
                if (wifiinfo.getSupplicantState() == SupplicantState.COMPLETED) {
                    DhcpInfo dhcpInfo = activity.wifiManager.getDhcpInfo();
                    // The raw DhcpInfo goes to the UI with task code 2 before the gateway string
                    // is built. Both use the same snapshot.
                    activity.runOnUiThread(new ActivityDataTask(activity, dhcpInfo, 2));
                    int gateway = dhcpInfo.gateway;
                    String gatewayIp = "";

                    // Build the dotted address from the little-endian gateway int
                    for (int i = 0; i < 4; ++i) {
                        // Takes one byte per pass, starting with the lowest. For gateway
                        // 0x0101A8C0 the passes give 192, 168, 1 and 1, building "192.168.1.1.".
                        // The & 255 keeps only one byte even when >> sign-extends a negative int
                        // on the last pass.
                        gatewayIp = gatewayIp + (gateway >> i * 8 & 255) + ".";
                    }

                    String routerIp = gatewayIp.substring(0, gatewayIp.length() - 1);
                    // A new thread is started on every completed event, so the fetch runs off the
                    // calling thread with the router address and the activity.
                    new Thread(new PublicIpFetcher(routerIp, activity, 0)).start();
                }
                break;
            case 2:
                activity.runOnUiThread(new UiUpdateTask(activity, 1));
                break;
            default:
                // Both tasks are queued on the UI thread in this order and run in the order
                // posted.
                activity.runOnUiThread(new UiUpdateTask(activity, 4));
                activity.runOnUiThread(new UiUpdateTask(activity, 2));
        }
    }

    /**
     * Shows or hides targetButton, then reshapes every visible button so the group reads as one
     * segmented bar. The corner radius is the top-left size of the first visible button. With
     * three visible buttons, index 0 gets both left corners rounded, index 1 gets none, and index
     * 2 gets both right corners. A single visible button gets all four.
     */
    public static void updateToggleButtonCorners(MaterialButtonToggleGroup group, MaterialButton targetButton, boolean isVisible) {
        // Set the target button visibility
        targetButton.setVisibility(isVisible ? View.VISIBLE : View.GONE);

        // Get all buttons in the group as a List
        int childCount = group.getChildCount();
        List<MaterialButton> buttons = new ArrayList<>(childCount);

        for (int index = 0; index < childCount; index++) {
            View child = group.getChildAt(index);
            // Non-MaterialButton children are kept as null placeholders and dropped by the
            // visibility filter below.
            MaterialButton btn = (child instanceof MaterialButton) ? (MaterialButton) child : null;
            buttons.add(btn);
        }

        // Filter out the visible buttons
        List<MaterialButton> visibleButtons = new ArrayList<>();
        for (MaterialButton btn : buttons) {
            if (btn != null && btn.getVisibility() == View.VISIBLE) {
                visibleButtons.add(btn);
            }
        }

        // Get the count of visible buttons
        int visibleCount = visibleButtons.size();
        // With no visible button there is no base radius to read, so no shape is changed.
        if (visibleCount == 0) return;

        // Retrieve the base corner style
        MaterialButton first = visibleButtons.get(0);
        ShapeAppearanceModel baseShape = first.getShapeAppearanceModel();
        CornerSize baseCornerSize = baseShape.getTopLeftCornerSize();

        // Update corners
        int idx = 0;
        for (MaterialButton btn : visibleButtons) {
            // The counter only increments from 0 and the list size bounds it, so this guard never
            // fires.
            if (idx < 0) {
                throw new ArithmeticException("Index overflow has happened.");
            }
            if (btn != null) {
                ShapeAppearanceModel appearanceModel = btn.getShapeAppearanceModel();
                if (appearanceModel != null) {
                    ShapeAppearanceModel.Builder builder = appearanceModel.toBuilder();
                    // Clears every corner first, so a button that moves from an end position to
                    // the middle loses its earlier rounding.
                    builder.setAllCornerSizes(0.0F);

                    if (visibleCount == 1) {
                        // Single visible button should have all corners rounded
                        builder.setTopLeftCornerSize(baseCornerSize); // Top-left
                        builder.setTopRightCornerSize(baseCornerSize); // Top-right
                        builder.setBottomRightCornerSize(baseCornerSize); // Bottom-right
                        builder.setBottomLeftCornerSize(baseCornerSize); // Bottom-left
                    } else if (idx == 0) {
                        // Round only the left corners
                        builder.setTopLeftCornerSize(baseCornerSize); // Top-left
                        builder.setBottomLeftCornerSize(baseCornerSize); // Bottom-left
                    } else if (idx == visibleCount - 1) {
                        // Round only the right corners
                        builder.setTopRightCornerSize(baseCornerSize); // Top-right
                        builder.setBottomRightCornerSize(baseCornerSize); // Bottom-right
                    }

                    // Shapes are immutable, so the rebuilt model has to be set back on the button
                    // to take effect.
                    btn.setShapeAppearanceModel(builder.build());
                }
            }
            idx++;
        }
    }

    /**
     * When showIp and showPublicIp are both true, it launches on the activity's lifecycle scope,
     * which ends with the activity, and leaves trafficJob alone. Otherwise it cancels any previous
     * traffic job and starts a new one on the IO dispatcher in a standalone scope. That job is not
     * tied to the lifecycle, and trafficJob is the only handle for cancelling it.
     */
    public final void refreshTraffic(boolean showPublicIp) {
        if (this.showIp && showPublicIp) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisconnectWatchCoroutine(this, null, 1));
            return;
        }

        Job job = trafficJob;
        if (job != null) {
            job.cancel(null);
        }

        trafficJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DisconnectWatchCoroutine(this, null, 2));
    }

    /**
     * Converts the display info through SignalUtil and stores the result by slot. Slot 0 updates
     * sim1SignalInfo, and any other value updates sim2SignalInfo.
     */
    public final void updateSignalInfo(int slot, TelephonyDisplayInfo display) {
        IconTypePair info = SignalUtil.displayInfoType(display);

        if (slot == 0) {
            sim1SignalInfo = info;
        } else {
            sim2SignalInfo = info;
        }

    }

    /**
     * Builds the permission dialog with OK always active. Cancel is wired and made visible only
     * when shouldShowCancel is true. Taps outside do not close the dialog, but Dialog stays
     * cancelable by the back key.
     */
    public final void showPermissionDialog(boolean shouldShowCancel) {
        Dialog dialog = new Dialog(this, R.style.DialogStyle);
        // FEATURE_NO_TITLE must be requested before setContentView adds content.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_permission);
        dialog.setCanceledOnTouchOutside(false);

        Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
        btnOK.setOnClickListener(new ClickListener(dialog, this, 0));

        if (shouldShowCancel) {
            Button btnCancel = (Button) dialog.findViewById(R.id.btnCancel);
            btnCancel.setOnClickListener(new DismissClickListener(dialog, 0));
            btnCancel.setVisibility(View.VISIBLE);
        }

        dialog.show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated without a parent and not attached. The root is later cast to DrawerLayout and
        // passed to setContentView.
        View initContentView = getLayoutInflater().inflate(R.layout.activity_main, null, false);

        Button btnMenu = (Button) ViewBinder.findChildViewById(initContentView, R.id.btnMenu);
        if (btnMenu == null) {
            // Each missing-view report builds its message from the resource name of the failing
            // id.
            BindingErrors.missingView("Missing required view with ID: ".concat(initContentView.getResources().getResourceName(R.id.btnMenu)));
            return;
        }
        // Looked up without a null check, so its absence does not stop onCreate.
        Guideline centerHorizontalGuideline = (Guideline) ViewBinder.findChildViewById(initContentView, R.id.center_horizontal_guideline);
        View connectInfoCard = ViewBinder.findChildViewById(initContentView, R.id.connect_info_card);
        if (connectInfoCard == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(initContentView.getResources().getResourceName(R.id.connect_info_card)));
            return;
        }

        Button btnWifiInfoMore = (Button) ViewBinder.findChildViewById(connectInfoCard, R.id.btn_wifi_info_more);
        if (btnWifiInfoMore == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.btn_wifi_info_more)));
            return;
        }
        // Several views are only checked for presence and not kept, so the layout must still
        // contain them.
        if (ViewBinder.findChildViewById(connectInfoCard, R.id.dotted_view) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.dotted_view)));
            return;
        }
        if ((Guideline) ViewBinder.findChildViewById(connectInfoCard, R.id.guideline1) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.guideline1)));
            return;
        }
        if ((Guideline) ViewBinder.findChildViewById(connectInfoCard, R.id.guideline2) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.guideline2)));
            return;
        }
        ImageView ivConnected = (ImageView) ViewBinder.findChildViewById(connectInfoCard, R.id.iv_connected);
        if (ivConnected == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.iv_connected)));
            return;
        }
        if ((ImageView) ViewBinder.findChildViewById(connectInfoCard, R.id.iv_device) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.iv_device)));
            return;
        }
        ImageView ivRouter = (ImageView) ViewBinder.findChildViewById(connectInfoCard, R.id.iv_router);
        if (ivRouter == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.iv_router)));
            return;
        }
        View lineConnectStatus = ViewBinder.findChildViewById(connectInfoCard, R.id.line_connect_status);
        if (lineConnectStatus == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.line_connect_status)));
            return;
        }
        TextView tvDeviceIp = (TextView) ViewBinder.findChildViewById(connectInfoCard, R.id.tv_device_ip);
        if (tvDeviceIp == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.tv_device_ip)));
            return;
        }
        TextView tvDeviceName = (TextView) ViewBinder.findChildViewById(connectInfoCard, R.id.tv_device_name);
        if (tvDeviceName == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.tv_device_name)));
            return;
        }
        TextView tvDns1 = (TextView) ViewBinder.findChildViewById(connectInfoCard, R.id.tv_dns1);
        if (tvDns1 == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.tv_dns1)));
            return;
        }
        TextView tvDns2 = (TextView) ViewBinder.findChildViewById(connectInfoCard, R.id.tv_dns2);
        if (tvDns2 == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.tv_dns2)));
            return;
        }
        if ((TextView) ViewBinder.findChildViewById(connectInfoCard, R.id.tv_internet_label) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.tv_internet_label)));
            return;
        }
        TextView tvPublicIp = (TextView) ViewBinder.findChildViewById(connectInfoCard, R.id.tv_public_ip);
        if (tvPublicIp == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.tv_public_ip)));
            return;
        }
        TextView tvRouter = (TextView) ViewBinder.findChildViewById(connectInfoCard, R.id.tv_router);
        if (tvRouter == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.tv_router)));
            return;
        }
        TextView tvRouterIp = (TextView) ViewBinder.findChildViewById(connectInfoCard, R.id.tv_router_ip);
        if (tvRouterIp == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.tv_router_ip)));
            return;
        }
        TextView tvSsid = (TextView) ViewBinder.findChildViewById(connectInfoCard, R.id.tv_ssid);
        if (tvSsid == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.tv_ssid)));
            return;
        }
        TextView tvWifiStandard = (TextView) ViewBinder.findChildViewById(connectInfoCard, R.id.tv_wifi_standard);
        if (tvWifiStandard == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(connectInfoCard.getResources().getResourceName(R.id.tv_wifi_standard)));
            return;
        }

        MaterialCardView connectInfoCardView = (MaterialCardView) connectInfoCard;
        ConnectInfoBinding connectInfoBinding = new ConnectInfoBinding(btnWifiInfoMore, ivConnected, ivRouter, lineConnectStatus,
                tvDeviceIp, tvDeviceName, tvDns1, tvDns2, tvPublicIp, tvRouter, tvRouterIp, tvSsid, tvWifiStandard);

        // The inflated root is itself the drawer and is passed to MainBinding twice, as root view
        // and as drawerLayout.
        DrawerLayout drawerLayout = (DrawerLayout) initContentView;

        if ((LinearLayout) ViewBinder.findChildViewById(initContentView, R.id.main_content_layout) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(initContentView.getResources().getResourceName(R.id.main_content_layout)));
            return;
        }
        if ((CoordinatorLayout) ViewBinder.findChildViewById(initContentView, R.id.main_layout) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(initContentView.getResources().getResourceName(R.id.main_layout)));
            return;
        }
        NavigationView navigationView = (NavigationView) ViewBinder.findChildViewById(initContentView, R.id.navigation_view);
        if (navigationView == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(initContentView.getResources().getResourceName(R.id.navigation_view)));
            return;
        }
        if ((ScrollView) ViewBinder.findChildViewById(initContentView, R.id.scroll_view) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(initContentView.getResources().getResourceName(R.id.scroll_view)));
            return;
        }
        View signalChartOuter = ViewBinder.findChildViewById(initContentView, R.id.signal_chart_outer);
        if (signalChartOuter == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(initContentView.getResources().getResourceName(R.id.signal_chart_outer)));
            return;
        }

        // Lookups inside this card are scoped to signalChartOuter, so ids that also occur in the
        // traffic card resolve to this card's views.
        LineChart signalChart = (LineChart) ViewBinder.findChildViewById(signalChartOuter, R.id.signalChart);
        if (signalChart == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(signalChartOuter.getResources().getResourceName(R.id.signalChart)));
            return;
        }
        if (ViewBinder.findChildViewById(signalChartOuter, R.id.tv_0_sec) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(signalChartOuter.getResources().getResourceName(R.id.tv_0_sec)));
            return;
        }
        if ((TextView) ViewBinder.findChildViewById(signalChartOuter, R.id.tv_15_sec) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(signalChartOuter.getResources().getResourceName(R.id.tv_15_sec)));
            return;
        }
        if ((TextView) ViewBinder.findChildViewById(signalChartOuter, R.id.tv_30_sec) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(signalChartOuter.getResources().getResourceName(R.id.tv_30_sec)));
            return;
        }
        TextView tvMax = (TextView) ViewBinder.findChildViewById(signalChartOuter, R.id.tv_max);
        if (tvMax == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(signalChartOuter.getResources().getResourceName(R.id.tv_max)));
            return;
        }
        TextView tvMin = (TextView) ViewBinder.findChildViewById(signalChartOuter, R.id.tv_min);
        if (tvMin == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(signalChartOuter.getResources().getResourceName(R.id.tv_min)));
            return;
        }
        if ((TextView) ViewBinder.findChildViewById(signalChartOuter, R.id.tv_sec) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(signalChartOuter.getResources().getResourceName(R.id.tv_sec)));
            return;
        }
        if ((TextView) ViewBinder.findChildViewById(signalChartOuter, R.id.tv_x_header) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(signalChartOuter.getResources().getResourceName(R.id.tv_x_header)));
            return;
        }

        MaterialCardView signalChartCard = (MaterialCardView) signalChartOuter;
        SignalChartBinding signalChartBinding = new SignalChartBinding(signalChart, tvMax, tvMin, 6);

        View tipLayout = ViewBinder.findChildViewById(initContentView, R.id.tip_layout);
        if (tipLayout == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(initContentView.getResources().getResourceName(R.id.tip_layout)));
            return;
        }
        Button btnCloseTip = (Button) ViewBinder.findChildViewById(tipLayout, R.id.btnCloseTip);
        if (btnCloseTip == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(tipLayout.getResources().getResourceName(R.id.btnCloseTip)));
            return;
        }

        MaterialCardView tipCard = (MaterialCardView) tipLayout;

        if ((TextView) ViewBinder.findChildViewById(tipLayout, R.id.textView6) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(tipLayout.getResources().getResourceName(R.id.textView6)));
            return;
        }
        if ((TextView) ViewBinder.findChildViewById(tipLayout, R.id.tvTip) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(tipLayout.getResources().getResourceName(R.id.tvTip)));
            return;
        }

        TipCardBinding tipBinding = new TipCardBinding(btnCloseTip, tipCard, 14);

        View topContentLayout = ViewBinder.findChildViewById(initContentView, R.id.top_content_layout);
        if (topContentLayout == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(initContentView.getResources().getResourceName(R.id.top_content_layout)));
            return;
        }
        MeterView meterView = (MeterView) ViewBinder.findChildViewById(topContentLayout, R.id.bar);
        if (meterView == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(topContentLayout.getResources().getResourceName(R.id.bar)));
            return;
        }

        MaterialButton btnDetailMode = (MaterialButton) ViewBinder.findChildViewById(topContentLayout, R.id.btnDetailMode);
        if (btnDetailMode == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(topContentLayout.getResources().getResourceName(R.id.btnDetailMode)));
            return;
        }

        MaterialButton btnFix = (MaterialButton) ViewBinder.findChildViewById(topContentLayout, R.id.btnFix);
        if (btnFix == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(topContentLayout.getResources().getResourceName(R.id.btnFix)));
            return;
        }

        MaterialButton btnToggleSim1 = (MaterialButton) ViewBinder.findChildViewById(topContentLayout, R.id.btnToggleSim1);
        if (btnToggleSim1 == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(topContentLayout.getResources().getResourceName(R.id.btnToggleSim1)));
            return;
        }

        MaterialButton btnToggleSim2 = (MaterialButton) ViewBinder.findChildViewById(topContentLayout, R.id.btnToggleSim2);
        if (btnToggleSim2 == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(topContentLayout.getResources().getResourceName(R.id.btnToggleSim2)));
            return;
        }

        MaterialButton btnToggleWiFi = (MaterialButton) ViewBinder.findChildViewById(topContentLayout, R.id.btnToggleWiFi);
        if (btnToggleWiFi == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(topContentLayout.getResources().getResourceName(R.id.btnToggleWiFi)));
            return;
        }

        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) ViewBinder.findChildViewById(topContentLayout, R.id.toggleGroup);
        if (toggleGroup == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(topContentLayout.getResources().getResourceName(R.id.toggleGroup)));
            return;
        }

        ConstraintLayout topLayout = (ConstraintLayout) topContentLayout;

        ViewTransformer topBinding = new ViewTransformer(meterView, btnDetailMode, btnFix, btnToggleSim1, btnToggleSim2, btnToggleWiFi, toggleGroup);

        View upDownChartOuter = ViewBinder.findChildViewById(initContentView, R.id.up_down_chart_outer);
        if (upDownChartOuter == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(initContentView.getResources().getResourceName(R.id.up_down_chart_outer)));
            return;
        }
        LineChart netTrafficChart = (LineChart) ViewBinder.findChildViewById(upDownChartOuter, R.id.netTrafficChart);
        if (netTrafficChart == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(upDownChartOuter.getResources().getResourceName(R.id.netTrafficChart)));
            return;
        }
        // tv_sec also exists in the signal chart card. Searching from upDownChartOuter resolves it
        // to the traffic card's label.
        TextView tvSec = (TextView) ViewBinder.findChildViewById(upDownChartOuter, R.id.tv_sec);
        if (tvSec == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(upDownChartOuter.getResources().getResourceName(R.id.tv_sec)));
            return;
        }
        if ((TextView) ViewBinder.findChildViewById(upDownChartOuter, R.id.tv_x_header) == null) {
            BindingErrors.missingView("Missing required view with ID: ".concat(upDownChartOuter.getResources().getResourceName(R.id.tv_x_header)));
            return;
        }

        MaterialCardView upDownChartCard = (MaterialCardView) upDownChartOuter;
        UnitLabelBinding upDownBinding = new UnitLabelBinding(netTrafficChart, tvSec);

        // Constructed only after every required lookup has passed, so each view it holds is
        // non-null.
        binding = new MainBinding(drawerLayout, btnMenu, connectInfoBinding, drawerLayout, navigationView, signalChartBinding, tipBinding, topBinding, upDownBinding);

        // The view tree must be attached before the managers and listeners below act on it.
        setContentView(drawerLayout);

        binding.navigationView.setNavigationItemSelectedListener(this);
        this.preferences = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());

        Drawable frameAnimationDrawable = binding.connectInfoCard.connectionIcon.getDrawable();
        frameAnimation = (AnimationDrawable) frameAnimationDrawable;
        Object service = getSystemService(Context.CONNECTIVITY_SERVICE);
        // Each getClass() call throws NullPointerException if the service lookup returned null,
        // before the cast and assignment.
        service.getClass();
        connectivityManager = (ConnectivityManager) service;
        service = getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        service.getClass();
        wifiManager = (WifiManager) service;
        service = getSystemService(Context.TELEPHONY_SERVICE);
        service.getClass();
        // Both fields start as the same default TelephonyManager.
        currentTelephonyManager = telephonyManager = (TelephonyManager) service;
        SignalChart signalController = new SignalChart();

        signalController.activity = this;
        signalController.binding = binding;
        // The resolved theme color later becomes the left axis text color.
        Integer attrValue = ErrorHandler.resolveAttr(this, R.attr.colorOnSurfaceVariant);
        // Falls back to opaque black when the theme does not define the attribute.
        int onSurfaceColor = attrValue != null ? attrValue.intValue() : Color.BLACK;
        signalController.lineColor = getColor(R.color.colorDownload);

        LineChart chart = (LineChart) binding.signalChartOuter.chart;
        // Touch, drag, scale and pinch are all disabled, so the chart only displays data.
        chart.setTouchEnabled(false);
        chart.setDragDecelerationEnabled(false);
        chart.setLogEnabled(false);
        chart.setDescription(null);
        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setDrawBorders(false);
        chart.setPinchZoom(false);
        chart.setDrawGridBackground(false);
        // Auto min/max scaling adjusts the visible range to the data, while the left axis gets a
        // maximum of 100. The right and X axes and the legend are turned off.
        chart.setAutoScaleMinMaxEnabled(true);
        ChartAxis axis = chart.getAxisLeft();
        axis.enabled = true;
        axis.updateRange();
        axis.maxValue = 100.0F;
        axis.drawLines = false;
        axis.textColor = onSurfaceColor;
        chart.getAxisRight().enabled = false;
        chart.getXAxis().enabled = false;

        BaseChartData chartData = new LineChartData();
        // The controller supplies the data set. setData must receive the filled chart data before
        // setup() is called.
        chartData.addDataSet(signalController.createDataSet());
        chart.setData(chartData);
        chart.getLegend().enabled = false;
        signalController.setup();
        signalChartController = signalController;

        trafficChart = new TrafficChart(this, binding);

        ((Button) binding.connectInfoCard.actionButton).setOnClickListener(new ActionClickListener(this, 6));

        // The tip card is shown on every launch until pref_noti becomes false. The default is
        // true.
        if (preferences.getBoolean("pref_noti", true)) {
            TipCardBinding tipViews = binding.tipLayout;

            show((MaterialCardView) tipViews.card);

            Button acceptButton = (Button) tipViews.button;
            acceptButton.setOnClickListener(new ClickListener(this, tipViews, 2));
        }

        binding.btnMenu.setOnClickListener(new ActionClickListener(this, 5));

        ViewTransformer topViewBinding = binding.toggles;

        MaterialButton detailModeButton = (MaterialButton) topViewBinding.buttonMatrix;
        // The listener is attached before setChecked, so the detail-mode button starts checked,
        // matching isDetailMode being true.
        detailModeButton.setOnClickListener(new ClickListener(this, topViewBinding, 1));

        detailModeButton = (MaterialButton) topViewBinding.buttonMatrix;
        detailModeButton.setChecked(true);
        // The rating flow runs only on a fresh launch and not when the activity is recreated with
        // saved state.
        if (savedInstanceState == null) {
            if (preferences.getBoolean("rate_dialog", true)) {
                // The first run stores the current time and does not prompt. Later runs request
                // review once 86,400,000 ms (24 hours) have passed. With a first launch at time T,
                // a run at T+23h skips and a run at T+25h requests.
                long firstLaunch = preferences.getLong("date_first_launch", 0L);
                long now = System.currentTimeMillis();
                if (firstLaunch == 0L) {
                    SharedPreferences.Editor preferenceEditor = preferences.edit();
                    preferenceEditor.putLong("date_first_launch", now);
                    preferenceEditor.apply();
                } else if (now >= firstLaunch + 86400000L) {
                    // Falls back to the context already in hand if getApplicationContext returns
                    // null.
                    Context context = this.getApplicationContext();
                    Context appContext = context.getApplicationContext();
                    if (appContext != null) {
                        context = appContext;
                    }

                    ReviewManager reviewManager = ReviewManagerFactory.create(context);
                    // Without the Play Store the request completes at once with error code -1, so
                    // the completion listener below still runs.
                    Task<ReviewInfo> reviewTask = reviewManager.requestReviewFlow();
                    ReviewCompleteListener completeListener = new ReviewCompleteListener(reviewManager, this);
                    reviewTask.addOnCompleteListener(completeListener);
                }
            }
        }

        // Three paths, in order. If pref_first_open_notify is true (the default), an info dialog
        // is shown and its dismiss listener handles what follows. Otherwise, if the system wants a
        // rationale, the rationale dialog is shown without Cancel. In all other cases the
        // permission request is launched directly.
        if (preferences.getBoolean("pref_first_open_notify", true)) {
            final Dialog dialog = new Dialog(this, R.style.DialogStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_permission);
            dialog.setCanceledOnTouchOutside(false);

            // Hide checkbox
            CheckBox cbPhone = (CheckBox) dialog.findViewById(R.id.cb_phone);
            // Uses the same layout as showPermissionDialog, with the phone checkbox hidden.
            cbPhone.setVisibility(View.GONE);

            // OK button listener
            Button btnOK = (Button) dialog.findViewById(R.id.btnOK);
            btnOK.setOnClickListener(new DismissClickListener(dialog, 1));

            // Dismiss actions
            dialog.setOnDismissListener(new DialogDismissListener(this, 0));

            // Show dialog safely
            try {
                // Showing a dialog on a destroyed or finishing activity can throw
                // WindowManager.BadTokenException, so it is skipped then. Any other exception is
                // caught and dropped.
                if (!isDestroyed() && !isFinishing()) {
                    dialog.show();
                }
            } catch (Exception e) {
                logTag.getClass();
                e.getMessage();
            }
        } else if (shouldShowRequestPermissionRationale("android.permission.READ_PHONE_STATE")) {
            showPermissionDialog(false);
        } else {
            phonePermissionLauncher.launch("android.permission.READ_PHONE_STATE");
        }

        // Runs after the dialogs are set up, so showIp, isMeterUnit and the status URL are loaded
        // by the time onCreate returns.
        loadPreferences();
        // Tying the provider to this lifecycle owner removes it automatically when the activity is
        // destroyed.
        getMenuHost().addMenuProvider(new MainMenuProvider(this, 1), this);
    }

    @Override
    public final void onPause() {
        // cancel stops future runs, and purge drops the cancelled tasks from each timer's queue.
        // Any exception is printed so that super.onPause still runs.
        try {
            chartTimer.cancel();
            chartTimer.purge();
            mainTimer.cancel();
            mainTimer.purge();
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Create and schedule the main timer
        TimerTaskImpl mainTask = new TimerTaskImpl(this, /* type */ 0);
        mainTimer = new Timer();
        mainTimer.schedule(mainTask, 300L, 3000L);

        // Create and schedule the chart timer
        TimerTaskImpl chartTask = new TimerTaskImpl(this, /* type */ 1);
        chartTimer = new Timer();
        chartTimer.schedule(chartTask, 100L, 2000L);
    }

    @Override
    public final void onStart() {
        // The UI task with code 4 is posted before the callback is registered.
        super.onStart();

        // Run UI functions
        runOnUiThread(new UiUpdateTask(this, 4));

        ConnectivityManager manager = connectivityManager;

        // Build the NetworkRequest
        NetworkRequest request = new NetworkRequest.Builder()
                .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                .addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
                .addTransportType(NetworkCapabilities.TRANSPORT_BLUETOOTH)
                .build();

        // Register the network callback
        manager.registerNetworkCallback(request, networkCallback);

        // Check for permissions and register listeners
        if (ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
            // SIM listeners are registered only with READ_PHONE_STATE granted.
            // registerSimListeners checks again and also requires API 30 or above.
            this.registerSimListeners();
        }
    }

    @Override
    public final void onStop() {
        // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
        // registered. The catch absorbs that, so super.onStop still runs.
        try {
            this.connectivityManager.unregisterNetworkCallback(this.networkCallback);
            this.unregisterSimListeners();
        } catch (Exception e) {
        }

        super.onStop();
    }

    /**
     * Starting is skipped while the animation is already running. Stopping first selects frame 0,
     * so the icon rests on its first frame.
     */
    public final void toggleFrameAnimation(boolean enable) {
        if (enable) {
            if (!frameAnimation.isRunning()) {
                frameAnimation.start();
            }
        } else {
            if (frameAnimation.isRunning()) {
                frameAnimation.selectDrawable(0);
                frameAnimation.stop();
            }
        }

    }

    /**
     * Does nothing while scratchValues is GONE. Otherwise it posts SimToggleTask with code 2 to
     * the toggle group, so it runs on the UI thread after messages already queued.
     */
    public final void updateSim1Toggle() {
        MaterialButton btnToggleSim1 = (MaterialButton) binding.toggles.scratchValues;
        if (btnToggleSim1.getVisibility() == View.GONE) return;

        ViewTransformer toggleGroupBinding = binding.toggles;
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) toggleGroupBinding.groupMatrix;

        toggleGroup.post(new SimToggleTask(this, toggleGroupBinding, 2));
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        binding.drawerLayout.closeDrawers();
        return true;
    }

    public final void show(View container) {
        container.setVisibility(View.VISIBLE);
    }

    /**
     * GONE also removes the view from layout, unlike INVISIBLE.
     */
    public final void hide(View container) {
        container.setVisibility(View.GONE);
    }

    /**
     * Same pattern as updateSim1Toggle, but it checks tempMatrix and posts code 1.
     */
    public final void updateSim2Toggle() {
        MaterialButton btnToggleSim2 = (MaterialButton) binding.toggles.tempMatrix;
        if (btnToggleSim2.getVisibility() == View.GONE) return;

        ViewTransformer toggleGroupBinding = binding.toggles;
        MaterialButtonToggleGroup toggleGroup = (MaterialButtonToggleGroup) toggleGroupBinding.groupMatrix;

        toggleGroup.post(new SimToggleTask(this, toggleGroupBinding, 1));
    }

    /**
     * Runs only on API 30 and above, once per start, and only with phone-state permission. Slots 0
     * and 1 each get a subscription-specific manager if a subscription is active. API 31 and above
     * registers a TelephonyCallback on the main executor, and API 30 uses the legacy listener for
     * display-info changes. telephonyListening becomes true even when neither slot has a
     * subscription.
     */
    public final void registerSimListeners() {
        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= 30 && !telephonyListening && hasPhoneStatePermission()) {
            // Fetch SubscriptionManager
            SubscriptionManager subscriptionManager = (SubscriptionManager) getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);

            // Initialize SIM 1 TelephonyManager
            if (subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0) != null) {
                sim1TelephonyManager = telephonyManager.createForSubscriptionId(
                        subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(0).getSubscriptionId());
                if (sdk >= 31) {
                    // Setup callback for SIM 1 (API 31+)
                    sim1Callback = new TelephonyCallbackImpl(new SimStateHandler(this, 0));
                    if (sim1TelephonyManager != null) {
                        sim1TelephonyManager.registerTelephonyCallback(
                                getApplicationContext().getMainExecutor(),
                                sim1Callback
                        );
                    }
                } else {
                    // Setup legacy SIM 1 listener (API 30)
                    if (sim1TelephonyManager != null) {
                        sim1TelephonyManager.listen(sim1PhoneListener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
                    }
                }
            }

            // Initialize SIM 2 TelephonyManager
            if (subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1) != null) {
                sim2TelephonyManager = telephonyManager.createForSubscriptionId(
                        subscriptionManager.getActiveSubscriptionInfoForSimSlotIndex(1).getSubscriptionId());
                if (sdk >= 31) {
                    // Setup callback for SIM 2 (API 31+)
                    sim2Callback = new TelephonyCallbackImpl(new SimStateHandler(this, 1));
                    if (sim2TelephonyManager != null) {
                        sim2TelephonyManager.registerTelephonyCallback(
                                getApplicationContext().getMainExecutor(),
                                sim2Callback
                        );
                    }
                } else {
                    // Setup legacy SIM 2 listener (API 30)
                    if (sim2TelephonyManager != null) {
                        sim2TelephonyManager.listen(sim2PhoneListener, PhoneStateListener.LISTEN_DISPLAY_INFO_CHANGED);
                    }
                }
            }

            // Mark telephony listening as true
            telephonyListening = true;
        }
    }


    /**
     * The pointBuffer button always gets handler 7. With permission, scratchValues and tempMatrix
     * get handlers 0 and 1, and transformState is hidden. Without permission, transformState is
     * shown, with handler 3 when the SIM is ready and handler 4 otherwise.
     */
    public final void setupSimButtons() {
        ((MaterialButton) binding.toggles.pointBuffer).setOnClickListener(new ActionClickListener(this, 7));
        if (this.hasPhoneStatePermission()) {
            ((MaterialButton) binding.toggles.scratchValues).setOnClickListener(new ActionClickListener(this, 0));
            ((MaterialButton) binding.toggles.tempMatrix).setOnClickListener(new ActionClickListener(this, 1));
            ((MaterialButton) binding.toggles.transformState).setVisibility(View.GONE);
        } else {
            TelephonyManager simManager = this.currentTelephonyManager;

            // Without the permission, the fix button is always shown, and its handler depends on
            // whether the SIM is ready.
            if (simManager.getSimState() == TelephonyManager.SIM_STATE_READY) {
                ((MaterialButton) binding.toggles.scratchValues).setOnClickListener(new ActionClickListener(this, 2));
                // With a ready SIM, scratchValues gets handler 2 and only the tempMatrix toggle is
                // refreshed.
                this.updateSim2Toggle();

                MaterialButton fixButton = (MaterialButton) binding.toggles.transformState;
                this.show(fixButton);
                fixButton.setOnClickListener(new ActionClickListener(this, 3));
            } else {
                // Without a ready SIM, both toggles are refreshed and neither SIM button gets a
                // new handler here.
                this.updateSim1Toggle();
                this.updateSim2Toggle();

                MaterialButton fixButton = (MaterialButton) binding.toggles.transformState;
                this.show(fixButton);
                fixButton.setOnClickListener(new ActionClickListener(this, 4));
            }
        }

    }

    /**
     * Requires both INTERNET and VALIDATED on the active network. A captive-portal network that
     * claims internet but has not passed validation returns false, as does having no active
     * network or no capabilities.
     */
    public final boolean hasValidatedInternet() {
        Network net = connectivityManager.getActiveNetwork();
        if (net == null) return false;

        // Get network capabilities
        NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(net);
        if (capabilities == null) return false;

        // Check capabilities
        boolean hasInternet = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        boolean hasValidated = capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);

        return hasInternet && hasValidated;
    }

    public final boolean hasPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Defaults are meter units on, public IP hidden, and the status URL from the string resource.
     * The URL goes into a static field on StatusFetcher, so every reader shares the latest value.
     */
    public final void loadPreferences() {
        isMeterUnit = preferences.getBoolean("pref_is_meter_unit", true);
        showIp = preferences.getBoolean("pref_is_show_ip", false);
        StatusFetcher.statusUrl = preferences.getString("pref_status_url", getString(R.string.status_url));
    }

    /**
     * Mirrors registerSimListeners. API 31 and above unregisters and clears each callback. API 30
     * sets each legacy listener to LISTEN_NONE. Below API 30 nothing was registered, so nothing is
     * done. A manager that is null is skipped.
     */
    public final void unregisterSimListeners() {
        int sdk = Build.VERSION.SDK_INT;

        if (sdk >= 31) {
            TelephonyCallback callback = sim1Callback;
            if (callback != null) {
                TelephonyManager sim1Manager = sim1TelephonyManager;
                if (sim1Manager != null) {
                    sim1Manager.unregisterTelephonyCallback(callback);
                }

                sim1Callback = null;
            }

            callback = sim2Callback;
            if (callback != null) {
                TelephonyManager sim2Manager = sim2TelephonyManager;
                if (sim2Manager != null) {
                    sim2Manager.unregisterTelephonyCallback(callback);
                }

                sim2Callback = null;
            }

            // Allow the callbacks to be registered again on the next start
            telephonyListening = false;
        } else if (sdk == 30) {
            // Unregister legacy listeners (API 30)
            TelephonyManager sim1Manager = sim1TelephonyManager;
            if (sim1Manager != null) {
                sim1Manager.listen(sim1PhoneListener, PhoneStateListener.LISTEN_NONE);
            }

            TelephonyManager sim2Manager = sim2TelephonyManager;
            if (sim2Manager != null) {
                sim2Manager.listen(sim2PhoneListener, PhoneStateListener.LISTEN_NONE);
            }

            // Reset listening state
            telephonyListening = false;
        }
    }

    /**
     * Runs before onCreate, so the permission launchers are registered before the activity starts.
     * Initial state is detail mode, the WIFI meter mode, meter units, -1 for the last SIM and data
     * network types, and an empty operator name.
     */
    public MainActivity() {
        super();
        this.logTag = "MainActivity";
        ResultContract phoneContract = new ResultContract(1);
        this.phonePermissionLauncher = this.registerForResult(new PermissionResultCallback(this, 0), phoneContract);
        this.meterData = new MeterData();
        this.isDetailMode = true;
        this.currentNetworkType = MeterMode.WIFI;
        this.isMeterUnit = true;
        this.lastSimType = -1;
        this.lastDataNetworkType = -1;
        this.lastOperatorName = "";
        Boolean initialFlag = false;
        // Each SIM gets its own pair with the same starting values.
        this.sim1SignalInfo = new IconTypePair(initialFlag, MeterMode.CLASS_2G, "");

        this.sim2SignalInfo = new IconTypePair(initialFlag, MeterMode.CLASS_2G, "");
        this.networkCallback = new NetworkStateCallback(this, DEFAULT_INDEX);
        // SIM 2's listener is built with index 1 and SIM 1's with DEFAULT_INDEX, matching the slot
        // numbers used in registerSimListeners.
        this.sim2PhoneListener = new SimPhoneStateListener(this, 1);
        this.sim1PhoneListener = new SimPhoneStateListener(this, DEFAULT_INDEX);
        ResultContract multiContract = new ResultContract(2);
        this.multiplePermissionsLauncher = this.registerForResult(new PermissionResultCallback(this, 2), multiContract);
    }

}

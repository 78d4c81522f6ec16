/*
 * Robolectric tests of how MainActivity asks for READ_PHONE_STATE. On the very first start the
 * request waits for the notice's OK; on later starts it is made at once, or through a dialog
 * without a cancel button when a rationale is due. A grant wires up the SIM listeners and buttons,
 * while a refusal shows a fix button whose dialog does have cancel and asks again. later marks the
 * notice as already shown and sets the rationale flag before starting; answer feeds a result back
 * for the last request.
 */
package com.evvivan.wifisignalstrengthmeterpro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyDisplayInfo;
import android.telephony.TelephonyManager;
import android.view.View;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSubscriptionManager;
import org.robolectric.shadows.ShadowTelephonyManager;

import unnamed.ActionClickListener;

/** The first-open notice, the permission request and its results. */
@RunWith(RobolectricTestRunner.class)
public class PermissionFlowTest {
    @Rule
    public final StartedActivities activities = new StartedActivities();

    static final String PHONE = Manifest.permission.READ_PHONE_STATE;
    final Application app = RuntimeEnvironment.getApplication();

    MainActivity later(boolean rationale) {
        // Marking the notice as shown makes this a later start, so the notice can't hold back the
        // request.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("pref_first_open_notify", false).apply();
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(PHONE, rationale);
        return activities.start(MainActivity.class).get();
    }

    static void answer(MainActivity activity, int result) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // The result array holds one entry to match the single permission requested, and the
        // request's own code and permissions are passed back unchanged.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
        // Idling runs whatever the result handler posted to the main thread.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void firstOpenNoticeOkRequestsThePhonePermission() {
        MainActivity activity = activities.start(MainActivity.class).get();
        Dialog notice = ShadowDialog.getLatestDialog();
        // Nothing is requested while the notice is still open.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        notice.findViewById(R.id.btnOK).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean("pref_first_open_notify", true));
        assertEquals(PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void laterStartsAskDirectlyOrThroughTheDialogWithoutCancelWhenARationaleIsDue() {
        MainActivity activity = later(false);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);

        activity = later(true);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.GONE, dialog.findViewById(R.id.btnCancel).getVisibility());
        assertNull(shadowOf(activity).getLastRequestedPermission());
        dialog.findViewById(R.id.btnOK).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(PHONE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
    }

    @Test
    public void grantedRegistersTheSimListenersAndWiresTheSimButtons() {
        TelephonyManager phone = app.getSystemService(TelephonyManager.class);
        // Subscription 1 resolves to the default manager, so its shadow settings apply to SIM 1.
        shadowOf(phone).setTelephonyManagerForSubscriptionId(1, phone);
        shadowOf(app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(
                ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setSimSlotIndex(0).buildSubscriptionInfo());
        MainActivity activity = later(false);
        // The grant is recorded too, so permission checks made while handling the result agree
        // with it.
        shadowOf(app).grantPermissions(PHONE);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        // Set after the grant so it reaches the listener the grant registered; an LTE network with
        // the NR advanced override shows as 5G+.
        shadowOf(phone).setTelephonyDisplayInfo(ShadowTelephonyManager.createTelephonyDisplayInfo(
                TelephonyManager.NETWORK_TYPE_LTE, TelephonyDisplayInfo.OVERRIDE_NETWORK_TYPE_NR_ADVANCED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5G+", activity.sim1SignalInfo.third);
        assertEquals(View.GONE, ((View) activity.binding.toggles.transformState).getVisibility());
        // The two SIM buttons get click listeners with action ids 0 and 1.
        assertEquals(0, ((ActionClickListener) shadowOf((View) activity.binding.toggles.scratchValues).getOnClickListener()).actionId);
        assertEquals(1, ((ActionClickListener) shadowOf((View) activity.binding.toggles.tempMatrix).getOnClickListener()).actionId);
    }

    @Test
    public void refusedShowsTheFixButtonWhosePermissionDialogHasCancelAndAsksAgain() {
        MainActivity activity = later(false);
        // Denying in the shadow as well keeps later permission checks consistent with the refused
        // result.
        shadowOf(app).denyPermissions(PHONE);
        answer(activity, PackageManager.PERMISSION_DENIED);
        View fix = (View) activity.binding.toggles.transformState;
        assertEquals(View.VISIBLE, fix.getVisibility());
        fix.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnCancel).getVisibility());
        dialog.findViewById(R.id.btnOK).performClick();
        // The dialog's OK asks again; granting then hides the fix button.
        shadowOf(app).grantPermissions(PHONE);
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertEquals(View.GONE, fix.getVisibility());
    }
}

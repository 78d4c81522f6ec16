/*
 * Fills the connection card from a DHCP snapshot and the activity's current Wi-Fi info, then
 * switches the card to its router look and starts the frame animation. It only touches views and
 * the activity, so it has to run on the UI thread.
 */
package unnamed;

import android.graphics.Color;
import android.net.DhcpInfo;
import android.view.View;
import android.widget.ImageView;

import com.evvivan.wifisignalstrengthmeterpro.MainActivity;
import com.evvivan.wifisignalstrengthmeterpro.R;

/**
 * Shows the Wi-Fi connection on the card: device IP, DNS 1 and 2, the Wi-Fi standard and the router.
 */
public final class ActivityDataTask implements Runnable {
    public final MainActivity activity;
    public final DhcpInfo dhcpInfo;
    public final int kind;

    public ActivityDataTask(MainActivity activity, DhcpInfo dhcpInfo, int kind) {
        this.activity = activity;
        this.dhcpInfo = dhcpInfo;
        this.kind = kind;
    }

    @Override
    public void run() {
        ConnectInfoBinding card = activity.binding.connectInfoCard;
        // The device IP, DNS 1 and DNS 2 go into ipText, channelText and linkText, whatever those
        // fields' names suggest.
        card.ipText.setText(SignalUtil.formatIpAddress(dhcpInfo.ipAddress));
        card.channelText.setText(SignalUtil.formatIpAddress(dhcpInfo.dns1));
        card.linkText.setText(SignalUtil.formatIpAddress(dhcpInfo.dns2));
        IconTypePair standard = SignalUtil.wifiStandard(activity.getApplicationContext(), activity.wifiInfo);
        // The standard's second value is shown above its first, on two lines.
        card.ssidText.setText(standard.second + "\n" + standard.first);
        ((ImageView) card.iconView).setImageResource(R.drawable.ic_frag_outline_router_24);
        card.statusText.setText(activity.getString(R.string.txt_router));
        Integer primary = ErrorHandler.resolveAttr(activity, R.attr.colorPrimary);
        // Falls back to black when the theme resolves no colour for colorPrimary.
        card.root.setBackgroundColor(primary != null ? primary : Color.BLACK);
        card.actionButton.setVisibility(View.VISIBLE);
        activity.toggleFrameAnimation(true);
    }
}

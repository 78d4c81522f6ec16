/*
 * Holds the connection card's views, each set once in the constructor. Different tasks fill
 * different fields: ActivityDataTask writes the IP, both DNS addresses, the Wi-Fi standard and the
 * router label. PublicIpFetcher writes detailText, and StatusTextTask writes dataText.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * The connection-info card's views, as MainActivity builds it from activity_main.
 */
public final class ConnectInfoBinding {
    public final View actionButton;
    public final ImageView connectionIcon;
    /**
     * A plain View; ActivityDataTask casts it to ImageView to set the router icon.
     */
    public final View iconView;
    public final View root;
    public final TextView ipText;
    public final TextView deviceNameText;
    /**
     * Receives DNS 1 from ActivityDataTask.
     */
    public final TextView channelText;
    /**
     * Receives DNS 2 from ActivityDataTask.
     */
    public final TextView linkText;
    public final TextView dataText;
    public final TextView statusText;
    public final TextView detailText;
    public final TextView frequencyText;
    /**
     * Receives the Wi-Fi standard as two lines.
     */
    public final TextView ssidText;

    public ConnectInfoBinding(View actionButton, ImageView connectionIcon, View iconView, View root, TextView ipText,
            TextView deviceNameText, TextView channelText, TextView linkText, TextView dataText, TextView statusText,
            TextView detailText, TextView frequencyText, TextView ssidText) {
        this.actionButton = actionButton;
        this.connectionIcon = connectionIcon;
        this.iconView = iconView;
        this.root = root;
        this.ipText = ipText;
        this.deviceNameText = deviceNameText;
        this.channelText = channelText;
        this.linkText = linkText;
        this.dataText = dataText;
        this.statusText = statusText;
        this.detailText = detailText;
        this.frequencyText = frequencyText;
        this.ssidText = ssidText;
    }
}

/*
 * Runnable that may run off the UI thread, so it posts the text change to the UI thread.
 */
package unnamed;

import com.evvivan.wifisignalstrengthmeterpro.MainActivity;

/**
 * Hands the router's address to the connection card.
 */
public final class PublicIpFetcher implements Runnable {
    public final String routerIp;
    public final MainActivity activity;
    public final int kind;

    public PublicIpFetcher(String routerIp, MainActivity activity, int kind) {
        this.routerIp = routerIp;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // routerIp is fixed at construction, so the card shows the value captured then.
        activity.runOnUiThread(() -> activity.binding.connectInfoCard.detailText.setText(routerIp));
    }
}

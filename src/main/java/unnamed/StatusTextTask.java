/*
 * Runnable that sets dataText; it touches a view, so it must be posted to the UI thread.
 */
package unnamed;

import com.evvivan.wifisignalstrengthmeterpro.MainActivity;

/**
 * Shows the fetched status text (the public address, or Disconnected) on the connection card.
 */
public final class StatusTextTask implements Runnable {
    public final MainActivity activity;
    public final String text;

    public StatusTextTask(MainActivity activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        activity.binding.connectInfoCard.dataText.setText(text);
    }
}

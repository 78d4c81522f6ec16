/*
 * TimerTask that runs on the timer's thread and hands the real work to the UI thread.
 */
package unnamed;

import com.evvivan.wifisignalstrengthmeterpro.MainActivity;

import java.util.TimerTask;

/**
 * The main screen's timers: kind 0 refreshes the signal (UiUpdateTask 5), 1 the traffic chart
 * (UiUpdateTask 6).
 */
public final class TimerTaskImpl extends TimerTask {
    public final MainActivity activity;
    public final int kind;

    public TimerTaskImpl(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Builds a new UiUpdateTask each tick; every kind other than 0 maps to 6.
        activity.runOnUiThread(new UiUpdateTask(activity, kind == 0 ? 5 : 6));
    }
}

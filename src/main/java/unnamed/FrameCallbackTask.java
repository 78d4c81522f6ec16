/*
 * A Choreographer frame callback that does one of two jobs, chosen by the constructor that built
 * it. Built from a Runnable, it runs that Runnable on the next frame. Built from a Context, on
 * that frame it posts a ContextTask for the Context to the main looper after a randomized delay.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;

public final class FrameCallbackTask implements Choreographer.FrameCallback {
    /**
     * 0 means payload is a Runnable; 1 means payload is a Context. doFrame treats any value other
     * than 0 as the Context case.
     */
    public final int kind;
    public final Object payload;

    public FrameCallbackTask(ProfileInstallerInitializer profileInstallerInitializer, Context context) {
        kind = 1;
        payload = context;
    }

    public FrameCallbackTask(Runnable runnable) {
        kind = 0;
        payload = runnable;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int taskKind = kind;
        Object value = payload;
        switch (taskKind) {
            case 0:
                ((Runnable) value).run();
                return;
            default:
                Context context = (Context) value;
                // Handler.createAsync makes asynchronous messages, which sync barriers on the main
                // looper do not hold back.
                Handler handler = Handler.createAsync(Looper.getMainLooper());
                // The delay is always between 5000 and 5999 ms. nextInt(1000) returns 0 to 999,
                // and 5000 is added; for example, a draw of 250 posts the task after 5250 ms.
                int max = Math.max(1000, 1);
                int delay = new Random().nextInt(max);
                handler.postDelayed(new ContextTask(context, 1), delay + 5000);
                return;
        }
    }
}

/*
 * Declares five callbacks for the start, acceptance, progress and end of a nested scroll, each
 * tagged with an int input type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollCallbacks {
    void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

    void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);

    void onNestedScrollAccepted(View child, View target, int axes, int type);

    boolean onStartNestedScroll(View child, View target, int axes, int type);

    void onStopNestedScroll(View target, int type);
}

/*
 * Copies each animation frame's value into the meter's angle field and invalidates the meter, so
 * the next draw uses the new angle.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.evvivan.wifisignalstrengthmeterpro.ui.speedview.MeterView;

/** Moves the meter's needle to each animation frame's angle and redraws it. */
public final class UpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final MeterView meterView;

    public UpdateListener(int kind, MeterView meterView) {
        this.meterView = meterView;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animator must yield Float values, as one built with ofFloat does; any other value
        // type makes this cast throw.
        meterView.angle = (Float) animation.getAnimatedValue();
        meterView.invalidate();
    }
}

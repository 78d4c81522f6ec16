/*
 * Auto-scrolls a DropDownListView while a touch stays near one of its edges. onTouch turns each
 * down or move position into a signed speed for each axis, using computeScrollDelta and
 * computeEdgeSpeed, and stores the speeds in the shared ScrollState. When canScroll finds more
 * content in the direction of dy, a ScrollRunnable is started; the first start after a press waits
 * one tap timeout. Up and cancel call updateScroll, which either clears running or records the
 * elapsed ramp time and scroll distance.
 */
package unnamed;

import android.content.res.Resources;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;

public final class AutoScrollListener implements View.OnTouchListener {
   /**
    * Tap timeout in milliseconds, used as the delay before the first scroll start after a press.
    */
   public static final int tapTimeout = ViewConfiguration.getTapTimeout();
   public ScrollRunnable scrollRunnable;
   public boolean scheduled;
   public boolean animating;
   public boolean touching;
   public boolean running;
   public boolean enabled;
   public final ScrollState scrollState;
   public final AccelerateInterpolator interpolator;
   public final float[] activationMargin;
   public final float[] maxScroll;
   public final float[] acceleration;
   public final float[] minSpeed;
   public final float[] maxSpeed;
   public final DropDownListView view;
   public final int scrollMode;
   public final int delay;
   public final DropDownListView listView;

   public AutoScrollListener(DropDownListView listView) {
      this.scrollState = new ScrollState();
      this.scrollState.startTime = Long.MIN_VALUE;
      this.scrollState.lastTime = -1L;
      this.scrollState.stopTime = 0L;
      this.interpolator = new AccelerateInterpolator();
      this.activationMargin = new float[]{0.0F, 0.0F};
      this.maxScroll = new float[]{3.4028235E38F, 3.4028235E38F};
      this.acceleration = new float[]{0.0F, 0.0F};
      this.minSpeed = new float[]{0.0F, 0.0F};
      this.maxSpeed = new float[]{3.4028235E38F, 3.4028235E38F};
      this.view = listView;
      float density =
          Resources
              .getSystem()
              .getDisplayMetrics().density;
      // Speeds are pixels per millisecond scaled by screen density. At density 2, the maximum is
      // round(1575*2)/1000 = 3.15 and the minimum is round(315*2)/1000 = 0.63.
      float speed = (float)((int)(1575.0F * density + 0.5F)) / 1000.0F;
      this.maxSpeed[0] = speed;
      this.maxSpeed[1] = speed;
      speed = (float)((int)(density * 315.0F + 0.5F)) / 1000.0F;
      this.minSpeed[0] = speed;
      this.minSpeed[1] = speed;
      this.scrollMode = 1;
      this.maxScroll[0] = 3.4028235E38F;
      this.maxScroll[1] = 3.4028235E38F;
      // The active edge zone is 20% of the view size on each axis.
      this.activationMargin[0] = 0.2F;
      this.activationMargin[1] = 0.2F;
      // Speed is 0.001 per millisecond times the list size, so a 1000 px list gives 1 px/ms at
      // full strength before clamping.
      this.acceleration[0] = 1.0F / 1000.0F;
      this.acceleration[1] = 1.0F / 1000.0F;
      this.delay = tapTimeout;
      // Both ramps last 500 ms, and updateScroll caps the elapsed time at rampDownTime.
      this.scrollState.rampUpTime = 500;
      this.scrollState.rampDownTime = 500;
      this.listView = listView;
   }

   public static float clamp(float value, float min, float max) {
      return value > max
          ? max
          : (value < min ? min : value);
   }

   /**
    * Example with viewSize 1000: the edge zone is 200. A touch at 950 gives a leading speed of 0
    * and a trailing speed of 1-50/200 = 0.75. The default AccelerateInterpolator squares this to
    * 0.5625. With listSize 1000 the result is 0.5625, raised to the minimum speed of 0.63 at
    * density 2.
    */
   public final float computeScrollDelta(int axis, float scrollProgress, float viewSize, float listSize) {
      float edgeSize = clamp(this.activationMargin[axis] * viewSize, 0.0F, this.maxScroll[axis]);
      float leadingSpeed = this.computeEdgeSpeed(scrollProgress, edgeSize);
      float edgeValue = this.computeEdgeSpeed(viewSize - scrollProgress, edgeSize) - leadingSpeed;
      float strength;
      // A negative value means the leading edge dominates, so the list scrolls backwards. The
      // interpolator is applied to the magnitude and the sign is restored afterwards.
      if (edgeValue < 0.0F) {
         strength = clamp(-this.interpolator.getInterpolation(-edgeValue), -1.0F, 1.0F);
      } else if (!(edgeValue > 0.0F)) {
         strength = 0.0F;
      } else {
         strength = clamp(this.interpolator.getInterpolation(edgeValue), -1.0F, 1.0F);
      }

      if (strength == 0.0F) {
         return 0.0F;
      } else {
         float relativeSpeed = this.acceleration[axis];
         float min = this.minSpeed[axis];
         float max = this.maxSpeed[axis];
         float scaled = relativeSpeed * listSize;
         return strength > 0.0F
             ? clamp(strength * scaled, min, max)
             : -clamp(-strength * scaled, min, max);
      }
   }

   /**
    * In modes 0 and 1, a position inside the margin gives a linear value from 1 at the edge down
    * to 0 at the margin. A position before the edge gives 1 only in mode 1 while running. Mode 2
    * responds only to positions before the edge. A zero margin always gives 0.
    */
   public final float computeEdgeSpeed(float scrollProgress, float margin) {
      if (margin != 0.0F) {
         int mode = this.scrollMode;
         if (mode != 0 && mode != 1) {
            if (mode == 2 && scrollProgress < 0.0F) {
               return scrollProgress / -margin;
            }
         } else {
            if (!(scrollProgress < margin)) {
               return 0.0F;
            }

            if (scrollProgress >= 0.0F) {
               return 1.0F - scrollProgress / margin;
            }

            if (this.running && mode == 1) {
               return 1.0F;
            }
         }
      }

      return 0.0F;
   }

   public final void updateScroll() {
      if (this.animating) {
         this.running = false;
      } else {
         long now = AnimationUtils.currentAnimationTimeMillis();
         ScrollState state = this.scrollState;
         // Elapsed time is clamped to 0..rampDownTime, so 800 ms since start gives 500 and a
         // negative difference gives 0.
         int sinceStart = (int)(now - state.startTime);
         int rampDown = state.rampDownTime;
         int elapsed;
         if (sinceStart > rampDown) {
            elapsed = rampDown;
         } else {
            elapsed = 0;
            if (sinceStart >= 0) {
               elapsed = sinceStart;
            }
         }

         state.elapsed = elapsed;
         this.scrollState.scrollDistance = this.scrollState.advance(now);
         this.scrollState.lastTime = now;
      }
   }

   public final boolean canScroll() {
      // dy divided by its own magnitude gives 1 or -1. For dy of 0 it gives NaN, which the int
      // cast turns into 0, so no scrolling is reported.
      int direction =
          (int)(
              this.scrollState.dy
                  / Math.abs(this.scrollState.dy));

      Math.abs(this.scrollState.dx);
      if (direction != 0) {
         DropDownListView list = this.listView;
         int count = list.getCount();
         // An empty list can never scroll.
         if (count != 0) {
            int childCount = list.getChildCount();
            int firstVisible = list.getFirstVisiblePosition();
            if (direction > 0) {
               // Downward scrolling is possible while items remain below the visible ones or the
               // last child extends past the bottom. Upward scrolling needs hidden items above or
               // a first child cut off at the top.
               if (firstVisible + childCount < count
                   || list.getChildAt(childCount - 1).getBottom() > list.getHeight()) {
                  return true;
               }
            } else if (direction < 0
                && (firstVisible > 0
                || list.getChildAt(0).getTop() < 0)) {
               return true;
            }
         }
      }

      return false;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Does nothing while disabled, and always returns false, so the list still receives every
      // event.
      if (this.enabled) {
         switch (event.getActionMasked()) {
            // Action codes: 0 is down, 2 is move, 1 is up and 3 is cancel.
            case 0:
               this.touching = true;
               this.scheduled = false;
               // a press is handled like a move from here on
            case 2:
               // Position is measured against the touched view's size, while speed scales with the
               // list's own size.
               float dx =
                   this.computeScrollDelta(
                       0, event.getX(),
                       (float) view.getWidth(),
                       (float) this.view.getWidth());
               float dy =
                   this.computeScrollDelta(
                       1, event.getY(),
                       (float) view.getHeight(),
                       (float) this.view.getHeight());
               this.scrollState.dx = dx;
               this.scrollState.dy = dy;
               // The runnable is created lazily on first need and reused after that; a new start
               // happens only while running is false.
               if (!this.running && this.canScroll()) {
                  if (this.scrollRunnable == null) {
                     this.scrollRunnable = new ScrollRunnable(0, this);
                  }

                  this.running = true;
                  this.animating = true;
                  // Only the first start after a press waits for the delay. Once scheduled is
                  // true, later starts during the same press run immediately.
                  if (!this.scheduled && this.delay > 0) {
                     this.view.postOnAnimationDelayed(this.scrollRunnable, (long) this.delay);
                  } else {
                     this.scrollRunnable.run();
                  }

                  this.scheduled = true;
               }
               break;
            // updateScroll clears running only while animating is set; otherwise it records the
            // ramp time instead.
            case 1:
            case 3:
               this.updateScroll();
            default:
               break;
         }
      }

      return false;
   }
}

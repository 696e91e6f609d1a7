/*
 * Scrolls a ListView by itself while a touch rests near its top or bottom edge, faster the closer
 * the finger is to the edge. onTouch turns each down or move event into per-axis velocities
 * through computeTargetVelocity and getEdgeValue, stores them in the shared ScrollState, and
 * starts ScrollRunnable. The runnable reposts itself every animation frame and scrolls by elapsed
 * time times a ramped factor. Lifting or cancelling the touch calls updateScrollState to begin a
 * ramp-down, and the runnable stops once that ramp ends or canTargetScroll reports no room. The
 * isScrolling, inStart, delayedStart and sentCancel flags pass state between the listener and the
 * runnable.
 */
package unnamed;

import androidx.core.view.ViewCompat;
import android.content.res.Resources;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.widget.ListView;

public abstract class AutoScrollHelper implements View.OnTouchListener {
    public int scrollDelay;
    public boolean enabled;
    public final View target;
    /**
     * Cleared on each ACTION_DOWN and set after the first start in a gesture, so only that first
     * start can wait scrollDelay.
     */
    public boolean delayedStart;
    public boolean isScrolling;
    public boolean sentCancel;
    public Runnable scrollRunnable;
    public float[] relativeMaxVelocity;
    public float[] maxVelocity;
    /**
     * True between a start request and the runnable's first frame, which resets ScrollState;
     * updateScrollState uses it to detect a release before scrolling began.
     */
    public boolean inStart;
    public final ScrollState scrollState = new ScrollState();
    public float[] edgeFraction;
    public float[] rampUp;
    public float[] minVelocity;
    public final Interpolator interpolator = new AccelerateInterpolator();
    public static final int tapTimeout = ViewConfiguration.getTapTimeout();
    public int edgeType;

    public AutoScrollHelper(View view) {
        edgeFraction = new float[]{0.0F, 0.0F};
        relativeMaxVelocity = new float[]{3.4028235E38F, 3.4028235E38F};
        rampUp = new float[]{0.0F, 0.0F};
        minVelocity = new float[]{0.0F, 0.0F};
        maxVelocity = new float[]{3.4028235E38F, 3.4028235E38F};
        target = view;
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        float density = metrics.density;
        final float maxVelocityDips = 1575.0F;
        final float rounding = 0.5F;
        // Converts 1575 dp per second to pixels per millisecond, rounding to whole pixels first;
        // at density 2.0 this is (int) 3150.5 / 1000 = 3.15.
        float maxX = (float) ((int) (maxVelocityDips * density + rounding)) / 1000.0F;
        float[] maxVelocity = this.maxVelocity;
        maxVelocity[1] = maxX;
        maxVelocity[0] = maxX;
        float minX = (float) ((int) (315.0F * density + rounding)) / 1000.0F;
        float[] minVelocity = this.minVelocity;
        minVelocity[1] = minX;
        minVelocity[0] = minX;
        edgeType = 1;
        float[] relativeMaxVelocity = this.relativeMaxVelocity;
        relativeMaxVelocity[0] = 3.4028235E38F;
        relativeMaxVelocity[1] = 3.4028235E38F;
        float[] edgeFraction = this.edgeFraction;
        edgeFraction[0] = 0.2F;
        edgeFraction[1] = 0.2F;
        float[] rampUp = this.rampUp;
        // Ramp-up multiplies the target view's size, so a 1000 px tall target gives a factor of
        // 1.0 on that axis.
        rampUp[0] = 0.001F;
        rampUp[1] = 0.001F;
        scrollDelay = tapTimeout;
        ScrollState state = this.scrollState;
        // minDelay is the 500 ms ramp-up in getValue; maxDelay caps the ramp-down after release.
        state.minDelay = 500;
        state.maxDelay = 500;
    }

    /**
     * Returns a signed speed in px per ms for axis 0 (x) or 1 (y), from the touch position, the
     * touched view's size and the target's size. The near-edge score is subtracted from the
     * far-edge score, so positions near the start give negative speeds. Example at density 2.0
     * with both sizes 1000: the band is 200 px, and position 50 scores 0.75 near and 0 far, so
     * diff is -0.75. The interpolator squares that to 0.5625, the scale is 1000 * 0.001 = 1, and
     * the magnitude is clamped up to the minimum, giving -0.63.
     */
    public final float computeTargetVelocity(int axisType, float velocity, float swipeVelocity, float accelerationScale) {
        float[] fractions = this.edgeFraction;
        float scaled = fractions[axisType] * swipeVelocity;
        float relativeFactor = relativeMaxVelocity[axisType];
        float edgeValue = constrain(scaled, 0.0F, relativeFactor);
        float velocityAtEdge = getEdgeValue(velocity, edgeValue);
        float diff = getEdgeValue(swipeVelocity - velocity, edgeValue) - velocityAtEdge;
        float value;
        if (diff < 0.0F) {
            value = interpolator.getInterpolation(-diff);
            value = constrain(-value, -1.0F, 1.0F);
        } else if (diff > 0.0F) {
            value = interpolator.getInterpolation(diff);
            value = constrain(value, -1.0F, 1.0F);
        } else {
            value = 0.0F;
        }

        // A zero score means the finger is outside both bands; returning here skips the
        // minimum-speed clamp, which would otherwise force movement.
        if (value == 0.0F) {
            return 0.0F;
        } else {
            float rampUpValue = rampUp[axisType];
            relativeFactor = minVelocity[axisType];
            float maximalVelocity = maxVelocity[axisType];
            scaled = accelerationScale * rampUpValue;
            if (value <= 0.0F) {
                return -constrain(-value * scaled, relativeFactor, maximalVelocity);
            } else {
                value = value * scaled;
                scaled = relativeFactor;
                relativeFactor = maximalVelocity;
                value = constrain(value, scaled, relativeFactor);
                return value;
            }
        }
    }

    /**
     * Begins the ramp-down after a release. Before the runnable's first frame, clearing
     * isScrolling makes it return at once. Otherwise the ramp-down lasts as long as scrolling has
     * run, clamped to 0..maxDelay: 300 ms of scrolling gives 300, and 2 s gives 500.
     */
    public final void updateScrollState() {
        if (inStart) {
            isScrolling = false;
        } else {
            ScrollState state = scrollState;
            long elapsed = AnimationUtils.currentAnimationTimeMillis();
            long startTime = state.startTime;
            int passedTime = (int) (elapsed - startTime);
            int maxTime = state.maxDelay;
            int clamped = passedTime;
            if (passedTime > maxTime) {
                clamped = maxTime;
            }

            if (passedTime < 0) {
                clamped = 0;
            }

            state.duration = clamped;
            // alpha is read before lastUpdate changes, so it holds the ramp factor at the moment
            // of release, which getValue then uses to shape the ramp-down.
            state.alpha = state.getValue(elapsed);
            state.lastUpdate = elapsed;
        }
    }
 /**
  * Reports whether the list can move in the sign of deltaY; deltaX does not decide. A zero deltaY
  * gives 0/0 = NaN, which casts to 0 and yields false. Downward needs items after the visible ones
  * or a last child cut off at the bottom. Upward needs items before the first visible one or a
  * first child cut off at the top. An empty list gives false.
  */
 public boolean canTargetScroll() {
     ScrollState state = scrollState;
     float yDirection = state.deltaY;
     int verticalDirection = (int) (yDirection / Math.abs(yDirection));
     yDirection = state.deltaX;
     int horizontalDirection = (int) (yDirection / Math.abs(yDirection));
     boolean canScroll = true;
     if (verticalDirection != 0) {
         ListViewAutoScroller scroller = (ListViewAutoScroller) this;
         ListView listView = scroller.listView;
         int count = listView.getCount();
         int scrollable;
         if (count != 0) {
             int childCount = listView.getChildCount();
             int firstPosition = listView.getFirstVisiblePosition();
             if (verticalDirection > 0 && (firstPosition + childCount < count || listView.getChildAt(childCount - 1).getBottom() > listView.getHeight())) {
                 scrollable = 1;
             } else if (verticalDirection < 0 && (firstPosition > 0 || listView.getChildAt(0).getTop() < 0)) {
                 scrollable = 1;
             } else {
                 scrollable = 0;
             }
         } else {
             scrollable = 0;
         }

         if (scrollable != 0) {
             return canScroll;
         }
     }

     canScroll = false;
     return canScroll;
 }
    /**
     * Always returns false, so the touched view still receives every event; down and move
     * recompute velocities, up and cancel start the ramp-down.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (!enabled) {
            return false; // Helper is disabled
        }

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Store that we haven't sent ACTION_CANCEL yet
                sentCancel = true;
                // Reset delayedStart for new gesture
                delayedStart = false;
                break;
            case MotionEvent.ACTION_MOVE:
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Stop when finger is lifted or canceled
                updateScrollState();
                return false;
            default:
                return false;
        }

        // Compute scroll velocities based on touch position
        float vX = computeTargetVelocity(0, event.getX(), v.getWidth(), target.getWidth());
        float vY = computeTargetVelocity(1, event.getY(), v.getHeight(), target.getHeight());

        // Update the scroll state with the calculated velocities
        ScrollState state = scrollState;
        state.deltaX = vX;
        state.deltaY = vY;

        // Start auto-scrolling if necessary
        if (!isScrolling && canTargetScroll()) {
            if (scrollRunnable == null) {
                scrollRunnable = new ScrollRunnable();
            }
            isScrolling = true;
            inStart = true;
            // Only the first start after ACTION_DOWN waits scrollDelay, the tap timeout by
            // default; later restarts in the same gesture, or a zero delay, run the first frame at
            // once.
            if (!delayedStart && scrollDelay > 0) {
                ViewCompat.postOnAnimationDelayed(target, scrollRunnable, scrollDelay);
            } else {
                scrollRunnable.run();
            }
            delayedStart = true;
        }

        return false;
    }

    public static class ScrollState {
        public int deltaXPixels;
        public float deltaX;
        public int deltaYPixels;
        public float deltaY;
        public float alpha;
        public int minDelay;
        public long startTime;
        public long lastUpdate;
        public int maxDelay;
        public long lastTime;
        public int duration;

        public ScrollState() {
            startTime = Long.MIN_VALUE;
            lastUpdate = -1L;
            lastTime = 0L;
            deltaXPixels = 0;
            deltaYPixels = 0;
        }

        /**
         * Returns the ramp factor. Before any release it rises linearly from 0 to 0.5 over
         * minDelay: 250 ms after start gives 0.25. After a release it moves from 1 - alpha toward
         * 1 over duration: with alpha 0.5 and duration 500, 100 ms later gives 0.2 * 0.5 + 0.5 =
         * 0.6.
         */
        public final float getValue(long currentTime) {
            if (currentTime < startTime) {
                return 0.0F;
            } else {
                long duration;
                if (lastUpdate >= 0L && currentTime >= lastUpdate) {
                    float stopValue = alpha;
                    duration = lastUpdate;
                    duration = currentTime - duration;
                    float value = AutoScrollHelper.constrain((float) duration / (float) this.duration, 0.0F, 1.0F) * stopValue;
                    stopValue = 1.0F - stopValue;
                    return value + stopValue;
                } else {
                    duration = currentTime - startTime;
                    return AutoScrollHelper.constrain((float) duration / (float) minDelay, 0.0F, 1.0F) * 0.5F;
                }
            }
        }
    }

    public static float constrain(float value, float min, float max) {
        if (value > max) {
            return max;
        } else {
            return value < min ? min : value;
        }
    }

    /**
     * Scores how deep fromPos sits inside a band of size width that starts at 0, from 1 at the
     * edge down to 0 at the band's inner end: width 200 and position 50 give 0.75. A zero width,
     * or a position at or past the band, gives 0.
     */
    public final float getEdgeValue(float fromPos, float width) {
        if (width == 0.0F) {
            return 0.0F;
        } else {
            int type = edgeType;
            if (type != 0 && type != 1) {
                if (type != 2) {
                    return 0.0F;
                } else {
                    return fromPos < 0.0F ? fromPos / -width : 0.0F;
                }
            } else if (fromPos < width) {
                // Positions before 0, outside the view, keep full strength only while already
                // scrolling with edgeType 1, so dragging out keeps the list moving but cannot
                // start it.
                return fromPos >= 0.0F ? 1.0F - fromPos / width : (isScrolling && edgeType == 1 ? 1.0F : 0.0F);
            } else {
                return 0.0F;
            }
        }
    }
    public class ScrollRunnable implements Runnable {

        @Override
        public void run() {
            if (!isScrolling) {
                return;
            }

            // Initialize the scroll state on the first run
            if (inStart) {
                inStart = false;
                ScrollState state = scrollState;
                // Reset state
                state.startTime = AnimationUtils.currentAnimationTimeMillis();
                state.lastUpdate = -1;
                state.lastTime = state.startTime;
                state.alpha = 0.5f; // Initial scroll speed factor
                state.deltaXPixels = 0;
                state.deltaYPixels = 0;
            }

            // Check if scrolling should be stopped
            ScrollState state = scrollState;
            // A positive lastUpdate marks a release; once duration has passed since then, the
            // ramp-down is over and scrolling stops.
            boolean isDecreasingTime = state.lastUpdate > 0
                    && AnimationUtils.currentAnimationTimeMillis() > state.lastUpdate + state.duration;

            if (isDecreasingTime || !canTargetScroll()) {
                isScrolling = false;
                return; // Stop scrolling if conditions are met
            }

            // Send a cancel event to the target view
            if (sentCancel) {
                sentCancel = false;

                long now = SystemClock.uptimeMillis();
                MotionEvent cancel = MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0, 0, 0);
                target.onTouchEvent(cancel);
                cancel.recycle();
            }

            // Perform the actual scrolling
            if (state.lastTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            } else {
                long currentTime = AnimationUtils.currentAnimationTimeMillis();
                float y = state.getValue(currentTime);
                float delta = (float) (currentTime - state.lastTime);
                state.lastTime = currentTime;
                // 4y(1 - y) turns the ramp factor into a speed multiplier that peaks at 1 when y
                // is 0.5 and falls to 0 at y = 1, the end of the ramp-down. With y 0.5, 16 ms
                // since the last frame and deltaY 0.63, the list moves (int)(16 * 0.63) = 10 px.
                y = delta * ((float) 4 * y + -4 * y * y);
                state.deltaXPixels = (int) (y * state.deltaX);
                state.deltaYPixels = (int) (y * state.deltaY);
                ListViewAutoScroller scroller = (ListViewAutoScroller) AutoScrollHelper.this;
                scroller.listView.scrollListBy((int) (y * state.deltaY));

            }
            // Prepare for the next frame
            ViewCompat.postOnAnimation(target, this);
        }
    }
}

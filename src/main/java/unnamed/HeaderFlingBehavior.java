/*
 * Handles dragging and flinging of a header view inside a CoordinatorLayout, on top of
 * ViewOffsetBehavior. j watches touches: a DOWN on the child may start a drag, and a MOVE beyond
 * the touch slop claims the gesture. A moves the header on MOVE through scrollByOffset, and on UP
 * turns the tracked velocity into an OverScroller fling that FlingRunnable plays out frame by
 * frame through scrollUnbounded. The drag flag, active pointer, last Y and VelocityTracker are
 * shared by both methods and reset on UP or CANCEL. Subclasses supply getMaxDragOffset and
 * scrollWithinRange, and the settle step requires an AppBarLayout.BaseBehavior driving an
 * AppBarLayout.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.ref.WeakReference;

public abstract class HeaderFlingBehavior<V extends View> extends ViewOffsetBehavior<V> {
    /**
     * -1 means no pointer is tracked. j sets it from a DOWN event, and A replaces it on
     * POINTER_UP.
     */
    public int activePointerId = -1;
    /**
     * Kept so that a new UP can remove a fling still posted on the child before starting another.
     */
    public Runnable flingRunnable;
    public boolean isDragging;
    public int lastTouchY;
    public OverScroller scroller;
    /**
     * Stays -1 until j first reads the scaled touch slop from ViewConfiguration.
     */
    public int touchSlop = -1;
    public VelocityTracker velocityTracker;

    public class FlingRunnable implements Runnable {
        public final CoordinatorLayout layout;
        public final V view;

        public FlingRunnable(CoordinatorLayout layout, V view) {
            this.layout = layout;
            this.view = view;
        }

        @Override
        public void run() {
            // Each frame advances the scroller and applies its current Y with no extra bounds,
            // because the fling was already limited to its range, then reposts itself. Once the
            // scroller finishes, it runs the same settle step that A runs when no fling is needed.
            if (this.view != null && HeaderFlingBehavior.this.scroller != null) {
                if (HeaderFlingBehavior.this.scroller.computeScrollOffset()) {
                    HeaderFlingBehavior.this.scrollUnbounded(this.layout, this.view,
                            HeaderFlingBehavior.this.scroller.getCurrY());
                    this.view.postOnAnimation(this);
                } else {
                    HeaderFlingBehavior<V> outer = HeaderFlingBehavior.this;
                    CoordinatorLayout coordinatorLayout = this.layout;
                    View v = this.view;
                    // These casts hold only when the subclass is an AppBarLayout.BaseBehavior and
                    // the view is an AppBarLayout; otherwise they throw ClassCastException.
                    AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) outer;
                    AppBarLayout appBarLayout = (AppBarLayout) v;
                    baseBehavior.N(coordinatorLayout, appBarLayout);
                    if (appBarLayout.m) {
                        appBarLayout.d(appBarLayout.e(baseBehavior.J(coordinatorLayout)));
                    }
                }
            }
        }
    }

    public abstract int getMaxDragOffset();

    @Override
    public boolean j(CoordinatorLayout coordinatorLayout, V child, MotionEvent ev) {

        int pointerIndex;
        if (touchSlop < 0) {
            touchSlop = ViewConfiguration.get(coordinatorLayout.getContext()).getScaledTouchSlop();
        }
        // Action 2 is MOVE. During a drag, moving farther than the touch slop from the last Y
        // claims the gesture and resets that Y. With a slop of 8, a last Y of 300 and a new Y of
        // 290, the distance of 10 claims it.
        if (ev.getActionMasked() == 2 && isDragging) {
            if (activePointerId == -1) {
                return false;
            }
            pointerIndex = ev.findPointerIndex(activePointerId);
            if (pointerIndex == -1) {
                return false;
            }
            int y2 = (int) ev.getY(pointerIndex);
            if (Math.abs(y2 - lastTouchY) > touchSlop) {
                lastTouchY = y2;
                return true;
            }
        }
        // Action 0 is DOWN. The tracked pointer is cleared, and a new drag may then begin with the
        // first pointer.
        if (ev.getActionMasked() == 0) {
            activePointerId = -1;
            int x = (int) ev.getX();
            int y3 = (int) ev.getY();
            AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) this;
            WeakReference weakReference2 = baseBehavior.q;
            // the header can only be dragged while the scrolling child sits at its top
            boolean canDragView;
            // A null reference allows the drag, but a reference whose view is gone blocks it.
            if (weakReference2 != null) {
                View scrollingChild = (View) weakReference2.get();
                canDragView = scrollingChild != null && scrollingChild.isShown() && !scrollingChild.canScrollVertically(-1);
            } else {
                canDragView = true;
            }
            // The drag also requires t to accept the child and the touch point.
            isDragging = canDragView && coordinatorLayout.t(child, x, y3);
            if (isDragging) {
                lastTouchY = y3;
                activePointerId = ev.getPointerId(0);
                if (velocityTracker == null) {
                    velocityTracker = VelocityTracker.obtain();
                }
                OverScroller overScroller = this.scroller;
                // A DOWN while a fling is running stops the fling and claims the gesture at once.
                if (overScroller != null && !overScroller.isFinished()) {
                    this.scroller.abortAnimation();
                    return true;
                }
            }
        }
        // Events reaching this point feed the tracker when one exists, so the fling speed includes
        // moves seen before the gesture was claimed.
        VelocityTracker velocityTracker2 = this.velocityTracker;
        if (velocityTracker2 != null) {
            velocityTracker2.addMovement(ev);
        }
        return false;
    }

    @Override
    public boolean A(CoordinatorLayout coordinatorLayout, V child, MotionEvent ev) {
        int index;
        int y;
        boolean canDragView;
        int action = ev.getActionMasked();
        boolean z = false;
        switch (action) {
            // Action 1 is UP. The velocity, in pixels per second, drives a fling from the current
            // offset that is bounded between minus the total scroll range and 0; a range of 200
            // allows offsets from -200 to 0.
            case 1:
                VelocityTracker velocityTracker = this.velocityTracker;
                if (velocityTracker != null) {
                    velocityTracker.addMovement(ev);
                    this.velocityTracker.computeCurrentVelocity(1000);
                    float yvel = this.velocityTracker.getYVelocity(this.activePointerId);
                    AppBarLayout abl = (AppBarLayout) child;
                    int minOffset = -abl.getTotalScrollRange();

                    Runnable runnable = this.flingRunnable;
                    if (runnable != null) {
                        child.removeCallbacks(runnable);
                        this.flingRunnable = null;
                    }
                    if (this.scroller == null) {
                        this.scroller = new OverScroller(child.getContext());
                    }
                    this.scroller.fling(0, getTopAndBottomOffset(), 0, Math.round(yvel), 0, 0, minOffset, 0);
                    // If the fling has any motion left, FlingRunnable plays it out on animation
                    // frames. Otherwise the settle step runs immediately.
                    if (this.scroller.computeScrollOffset()) {
                        FlingRunnable flingRunnable = new FlingRunnable(coordinatorLayout, child);
                        this.flingRunnable = flingRunnable;
                        ViewCompat.postOnAnimation(child, flingRunnable);
                    } else {
                        AppBarLayout.BaseBehavior baseBehavior = (AppBarLayout.BaseBehavior) this;
                        baseBehavior.N(coordinatorLayout, abl);
                        if (abl.m) {
                            abl.d(abl.e(baseBehavior.J(coordinatorLayout)));
                        }
                    }
                    z = true;
                }
            // UP falls through into action 3, CANCEL, so both end the drag and recycle the
            // tracker. The tracker is then null, so the event is not added again below.
            case 3:
                canDragView = false;
                this.isDragging = canDragView;
                this.activePointerId = -1;
                VelocityTracker velocityTracker2 =
                        this.velocityTracker;
                if (velocityTracker2 != null) {
                    velocityTracker2.recycle();
                    this.velocityTracker = null;
                    break;
                }
                break;

            case 2:
                index = ev.findPointerIndex(this.activePointerId);
                if (index == -1) {
                    return false;
                }
                y = (int) ev.getY(index);
                // dy is positive when the finger moves up: a last Y of 500 and a new Y of 480 give
                // 20. The offset may range from minus the down nested scroll range up to 0.
                int dy = this.lastTouchY - y;
                this.lastTouchY = y;
                scrollByOffset(coordinatorLayout, child, dy, -((AppBarLayout) child).getDownNestedScrollRange(), 0);
                break;

            // Action 6 is POINTER_UP. Tracking moves to pointer index 1 when index 0 lifts, and to
            // index 0 otherwise. Adding 0.5 before the int cast rounds the new Y.
            case 6:
                int newIndex = ev.getActionIndex();
                if (newIndex == 0) {
                    index = 1;
                } else {
                    index = 0;
                }
                this.activePointerId = ev.getPointerId(index);
                this.lastTouchY = (int) (ev.getY(index) + 0.5f);
                break;

        }
        VelocityTracker velocityTracker360;

        velocityTracker360 = this.velocityTracker;
        if (velocityTracker360 != null) {
            velocityTracker360.addMovement(ev);
        }
        // On UP, isDragging is already false, so the result depends on whether a fling or settle
        // was started.
        if (this.isDragging || z) {
            return true;
        }
        return false;
    }

    /**
     * The target offset is getMaxDragOffset() minus dy (0 minus 20 gives -20), and it is passed to
     * scrollWithinRange together with both bounds.
     */
    public final int scrollByOffset(CoordinatorLayout coordinatorLayout, V child, int dy, int minOffset, int maxOffset) {
        int maxDragOffset = getMaxDragOffset();
        int newOffset = maxDragOffset - dy;
        int targetScroll = minOffset;
        int maxScroll = maxOffset;
        return scrollWithinRange(coordinatorLayout, child, newOffset, targetScroll, maxScroll);
    }

    public HeaderFlingBehavior() {
    }

    public HeaderFlingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract int scrollWithinRange(CoordinatorLayout coordinatorLayout, V child, int newOffset, int minOffset, int maxOffset);

    public int scrollUnbounded(CoordinatorLayout coordinatorLayout, V child, int currentOffset) {
        // Passing the full int range means the bounds impose no limit for fling frames.
        return scrollWithinRange(coordinatorLayout, child, currentOffset, Integer.MIN_VALUE, Integer.MAX_VALUE);
    }
}

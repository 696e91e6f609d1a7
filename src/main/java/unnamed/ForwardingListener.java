/*
 * Watches touches on one view and, once a drag leaves the view by more than the touch slop or a
 * delayed long-press check passes, hands the rest of the gesture to the popup list returned by
 * getPopup. onTouch picks a path from the forwarding flag: onTouchObserved arms and disarms two
 * delayed runnables and detects the drag, while onTouchForwarded moves each event into the popup
 * list's coordinates. The subclass supplies the popup and decides through onForwardingStarted
 * whether forwarding may begin. The forwarding flag and pointer id are shared by these paths and
 * reset when the view detaches.
 */
package unnamed;

import androidx.appcompat.view.menu.ShowableListMenu;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public abstract class ForwardingListener implements View.OnTouchListener, View.OnAttachStateChangeListener {
    /**
     * Pointer id captured on DOWN; MOVE finds that pointer's coordinates with it, and it goes
     * along with every forwarded event.
     */
    public int activePointerId;
    public Runnable disallowInterceptRunnable;
    /**
     * True while events go to the popup; onTouch reads it first to choose the path and writes the
     * new value after each event.
     */
    public boolean forwarding;
    public Runnable longPressRunnable;
    public final float touchSlop;
    public final int tapTimeout;
    public final int[] tmpLocation;
    public final View view;
    public final int longPressTimeout;

    /**
     * Posted a tap timeout after DOWN so that, if the gesture is still going, ancestors stop
     * intercepting it and cannot take over the drag.
     */
    public class DisallowInterceptRunnable implements Runnable {
        public DisallowInterceptRunnable() {
        }

        public void run() {
            ViewParent parent = ForwardingListener.this.view.getParent();
            if (parent != null) {
                parent.requestDisallowInterceptTouchEvent(true);
            }
        }
    }

    public class LongPressRunnable implements Runnable {
        public LongPressRunnable() {
        }

        public void run() {
            ForwardingListener.this.cancelPendingCallbacks();
            View anchorView = ForwardingListener.this.view;
            // The && chain asks the subclass to start forwarding only when the view is enabled and
            // not long-clickable.
            if (anchorView.isEnabled() && !anchorView.isLongClickable() && ForwardingListener.this.onForwardingStarted()) {
                anchorView.getParent().requestDisallowInterceptTouchEvent(true);
                long now = SystemClock.uptimeMillis();
                // Action 3 is ACTION_CANCEL: the view ends its own press handling before the popup
                // takes over, and the event is recycled once delivered.
                MotionEvent e = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                anchorView.onTouchEvent(e);
                e.recycle();
                ForwardingListener.this.forwarding = true;
            }
        }
    }

    public abstract ShowableListMenu getPopup();

    public abstract boolean onForwardingStarted();

    public ForwardingListener(View view2) {
        this.tmpLocation = new int[2];
        this.view = view2;
        view2.setLongClickable(true);
        view2.addOnAttachStateChangeListener(this);
        this.touchSlop = (float) ViewConfiguration.get(view2.getContext()).getScaledTouchSlop();
        this.tapTimeout = ViewConfiguration.getTapTimeout();
        // Midpoint of the tap and system long-press timeouts; for example 100 ms and 500 ms give
        // 300 ms, so this check fires before a normal long press would.
        this.longPressTimeout = (this.tapTimeout + ViewConfiguration.getLongPressTimeout()) / 2;
    }

    public void onViewAttachedToWindow(View v) {
    }

    public void onViewDetachedFromWindow(View v) {
        this.forwarding = false;
        this.activePointerId = -1;
        if (this.disallowInterceptRunnable != null) {
            this.view.removeCallbacks(this.disallowInterceptRunnable);
        }
    }

    public boolean onTouch(View v, MotionEvent event) {
        boolean forwarding2;
        boolean forwarding3;
        boolean z = true;
        boolean wasForwarding = this.forwarding;
        if (wasForwarding) {
            boolean forwardEvent = onTouchForwarded(event);
            // When the popup list stops taking events the popup is dismissed; dismissPopup always
            // returns true, so forwarding always ends here.
            if (!forwardEvent && dismissPopup()) {
                z = false;
            }
            forwarding3 = z;
        } else {
            if (onTouchObserved(event) && onForwardingStarted()) {
                z = true;
            } else {
                z = false;
            }
            forwarding3 = z;
            if (forwarding3) {
                long now = SystemClock.uptimeMillis();
                MotionEvent e = MotionEvent.obtain(now, now, 3, 0.0f, 0.0f, 0);
                this.view.onTouchEvent(e);
                e.recycle();
            }
        }
        this.forwarding = forwarding3;
        // Consumes the event if forwarding is active now or was before it, so the event that ends
        // forwarding is swallowed too.
        if (forwarding3 || wasForwarding) {
            forwarding2 = true;
        } else {
            forwarding2 = false;
        }
        return forwarding2;
    }

    public boolean dismissPopup() {
        ShowableListMenu popup = getPopup();
        if (popup != null && popup.isShowing()) {
            popup.dismiss();
        }
        return true;
    }

    private boolean onTouchForwarded(MotionEvent event) {
        View src = this.view;
        ShowableListMenu popup = getPopup();
        if (popup == null || !popup.isShowing()) {
            return false;
        }
        DropDownListView dst = (DropDownListView) popup.getListView();
        if (dst == null || !dst.isShown()) {
            return false;
        }
        // A history-free copy is translated, leaving the caller's event unchanged; e.g. view at
        // screen (10,200), list at (10,260), touch (5,70) becomes (15,270), then (5,10).
        MotionEvent dstEvent = MotionEvent.obtainNoHistory(event);
        toGlobalMotionEvent(src, dstEvent);
        toLocalMotionEvent(dst, dstEvent);
        boolean handled = dst.b(dstEvent, this.activePointerId);
        dstEvent.recycle();
        int action = event.getActionMasked();
        if (!handled || (action == 1 || action == 3)) {
            return false;
        }
        return true;
    }

    private boolean onTouchObserved(MotionEvent event) {
        View src = this.view;
        if (src.isEnabled()) {
            switch (event.getActionMasked()) {
                case 0:
                    this.activePointerId = event.getPointerId(0);
                    if (this.disallowInterceptRunnable == null) {
                        this.disallowInterceptRunnable = new DisallowInterceptRunnable();
                    }
                    src.postDelayed(this.disallowInterceptRunnable, (long) this.tapTimeout);
                    if (this.longPressRunnable == null) {
                        this.longPressRunnable = new LongPressRunnable();
                    }
                    src.postDelayed(this.longPressRunnable, (long) this.longPressTimeout);
                    break;
                case 1:
                case 3:
                    cancelPendingCallbacks();
                    break;
                case 2:
                    // findPointerIndex gives -1 when the tracked pointer is absent from this
                    // event, which skips the bounds test.
                    int pointerIndex = event.findPointerIndex(this.activePointerId);
                    if (pointerIndex >= 0) {
                        float x = event.getX(pointerIndex);
                        float y = event.getY(pointerIndex);
                        // Bounds test with slop: for a view 100 px wide and slop 8, x below -8 or
                        // at 108 and above counts as outside.
                        float f = this.touchSlop;
                        float f2 = -f;
                        // The pointer left the view (plus slop): start forwarding.
                        if (x < f2 || y < f2 || x >= ((float) (src.getRight() - src.getLeft())) + f || y >= ((float) (src.getBottom() - src.getTop())) + f) {
                            cancelPendingCallbacks();
                            src.getParent().requestDisallowInterceptTouchEvent(true);
                            return true;
                        }
                    }
                    break;
            }
        }
        return false;
    }

    public final void cancelPendingCallbacks() {
        if (this.longPressRunnable != null) {
            this.view.removeCallbacks(this.longPressRunnable);
        }
        if (this.disallowInterceptRunnable != null) {
            this.view.removeCallbacks(this.disallowInterceptRunnable);
        }
    }

    private boolean toLocalMotionEvent(View view2, MotionEvent event) {
        int[] loc = this.tmpLocation;
        view2.getLocationOnScreen(loc);
        event.offsetLocation((float) (-loc[0]), (float) (-loc[1]));
        return true;
    }

    private boolean toGlobalMotionEvent(View view2, MotionEvent event) {
        int[] loc = this.tmpLocation;
        view2.getLocationOnScreen(loc);
        event.offsetLocation((float) loc[0], (float) loc[1]);
        return true;
    }
}

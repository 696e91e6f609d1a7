/*
 * Turns touch events on a zoomable image into scale, drag and fling actions for a
 * ZoomImageController. A ScaleGestureDetector built here reports scale steps through the listener.
 * onTouchEvent tracks one active pointer, its last position and a VelocityTracker across down,
 * move, up, cancel and pointer-up events. Moves past the touch slop become drags that translate
 * the controller's supplementary matrix and decide whether the parent may intercept; a fast enough
 * release starts a fling bounded by the displayed image. The listener must be a
 * ZoomImageController.GestureCallback, because it is cast to that type.
 */
package unnamed;

import android.content.Context;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.ViewParent;

public class TransformGestureHandler {
    /**
     * -1 means no pointer is tracked; the index lookup at the end of onTouchEvent then uses
     * pointer id 0.
     */
    public int activePointerId = -1;
    /**
     * Index into the last event used by getPointerX and getPointerY; if reading at this index
     * throws, they fall back to getX() and getY().
     */
    public int activePointerIndex = 0;
    /**
     * Set once the pointer has moved at least touchSlop since the down event; cleared only on the
     * next down.
     */
    public boolean dragging;
    public ScaleDragListener listener;
    public float lastX;
    public float lastY;
    /**
     * In pixels per second, matching the 1000 ms unit passed to computeCurrentVelocity.
     */
    public final float minFlingVelocity;
    public final ScaleGestureDetector scaleDetector;
    /**
     * Distance in pixels a pointer must travel before a drag starts.
     */
    public final float touchSlop;
    /**
     * Created on down; fed on down, on moves while dragging and on up; recycled and set to null on
     * up and cancel.
     */
    public VelocityTracker velocityTracker;

    public TransformGestureHandler(Context context, ScaleDragListener listener) {
        ViewConfiguration configuration = ViewConfiguration.get(context);
        this.minFlingVelocity = (float) configuration.getScaledMinimumFlingVelocity();
        this.touchSlop = (float) configuration.getScaledTouchSlop();
        this.listener = listener;
        this.scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.OnScaleGestureListener() {
            // Returning true lets the detector go on to report scale steps for this gesture.
            public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
                return true;
            }

            public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
                float scaleFactor = scaleGestureDetector.getScaleFactor();
                // NaN or infinite factors are reported as not handled, so the detector keeps
                // accumulating movement into the next factor.
                if (Float.isNaN(scaleFactor) || Float.isInfinite(scaleFactor)) {
                    return false;
                }
                // Negative factors are dropped but still reported as handled; a factor such as 1.1
                // is passed on with the gesture's focus point.
                if (scaleFactor >= 0.0f) {
                    ((ZoomImageController.GestureCallback) TransformGestureHandler.this.listener).onScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
                }
                return true;
            }

            public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
            }
        });
    }

    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // The low byte is the action code (ACTION_MASK); the chain below tests 6 pointer up, 3
        // cancel, 0 down, 1 up and 2 move.
        int action = motionEvent.getAction() & 255;
        if (action != 6) {
            if (action != 3) {
                if (action != 0) {
                    // Up: the pointer is released, and a fling may start if a drag was in
                    // progress.
                    if (action == 1) {
                        this.activePointerId = -1;
                        if (this.dragging && this.velocityTracker != null) {
                            // The release position and movement are recorded before the velocity
                            // is computed, so the final motion counts toward the fling speed.
                            this.lastX = getPointerX(motionEvent);
                            this.lastY = getPointerY(motionEvent);
                            this.velocityTracker.addMovement(motionEvent);
                            this.velocityTracker.computeCurrentVelocity(1000);
                            float xVelocity = this.velocityTracker.getXVelocity();
                            float yVelocity = this.velocityTracker.getYVelocity();
                            // Compares the faster axis with the system minimum; for example,
                            // velocities of -300 and 1200 against a minimum of 150 pass because
                            // 1200 is at least 150.
                            if (Math.max(Math.abs(xVelocity), Math.abs(yVelocity)) >= this.minFlingVelocity) {
                                ZoomImageController.GestureCallback callback = (ZoomImageController.GestureCallback) this.listener;
                                ZoomImageController controller = callback.outer;
                                // A new FlingRunnable replaces any previous one on the controller
                                // before it is configured and posted.
                                controller.flingRunnable = controller.new FlingRunnable(callback.outer.imageView.getContext());
                                ZoomImageController controller2 = callback.outer;
                                ZoomImageController.FlingRunnable flingRunnable = controller2.flingRunnable;
                                int viewWidth = controller2.getImageViewWidth(controller2.imageView);
                                int viewHeight = callback.outer.getImageViewHeight(callback.outer.imageView);
                                // Velocities are negated because the scroller moves a scroll
                                // offset, which runs opposite to the finger.
                                int velocityX = (int) -xVelocity;
                                int velocityY = (int) -yVelocity;
                                // Fling only within the bounds of the displayed image
                                RectF displayRect = flingRunnable.outer.getDisplayRect();
                                if (displayRect != null) {
                                    // The scroll offset is the negated left edge of the displayed
                                    // image; for example, an image drawn from left -200 starts at
                                    // x = 200.
                                    int startX = Math.round(-displayRect.left);
                                    float width = viewWidth;
                                    int maxX;
                                    int minX;
                                    // An image wider than the view can scroll from 0 to its width
                                    // minus the view width, for example 0 to 500 for width 1500 in
                                    // a view 1000 wide. Otherwise both bounds equal the start,
                                    // which pins that axis.
                                    if (width < displayRect.width()) {
                                        maxX = Math.round(displayRect.width() - width);
                                        minX = 0;
                                    } else {
                                        maxX = startX;
                                        minX = maxX;
                                    }
                                    int startY = Math.round(-displayRect.top);
                                    float height = viewHeight;
                                    int maxY;
                                    int minY;
                                    if (height < displayRect.height()) {
                                        maxY = Math.round(displayRect.height() - height);
                                        minY = 0;
                                    } else {
                                        maxY = startY;
                                        minY = maxY;
                                    }
                                    flingRunnable.currentX = startX;
                                    flingRunnable.currentY = startY;
                                    // The scroller starts only when the offset differs from the
                                    // maximum on at least one axis; the runnable is posted either
                                    // way.
                                    if (startX != maxX || startY != maxY) {
                                        flingRunnable.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 0, 0);
                                    }
                                }
                                ZoomImageController controller3 = callback.outer;
                                // Posting to the image view runs the runnable on the UI thread
                                // after this event returns.
                                controller3.imageView.post(controller3.flingRunnable);
                            }
                        }
                        // The tracker is released after every up, whether or not a fling started.
                        VelocityTracker tracker = this.velocityTracker;
                        if (tracker != null) {
                            tracker.recycle();
                            this.velocityTracker = null;
                        }
                    } else if (action == 2) {
                        // Move: dx and dy are measured from the last recorded position, which is
                        // updated only while dragging, so small moves add up until they pass the
                        // slop.
                        float pointerX = getPointerX(motionEvent);
                        float pointerY = getPointerY(motionEvent);
                        float dx = pointerX - this.lastX;
                        float dy = pointerY - this.lastY;
                        if (!this.dragging) {
                            // Straight-line distance against the slop; for example, dx 6 and dy 8
                            // give 10, which starts a drag for a slop of 8.
                            this.dragging = Math.sqrt((double) ((dx * dx) + (dy * dy))) >= ((double) this.touchSlop);
                        }
                        if (this.dragging) {
                            ZoomImageController.GestureCallback callback2 = (ZoomImageController.GestureCallback) this.listener;
                            // While a scale is in progress the image is not translated, but the
                            // last position is still advanced below.
                            if (!callback2.outer.gestureHandler.isScaling()) {
                                DragListener dragListener = callback2.outer.dragListener;
                                if (dragListener != null) {
                                    dragListener.onDrag(dx, dy);
                                }
                                callback2.outer.supplementaryMatrix.postTranslate(dx, dy);
                                callback2.outer.checkAndDisplayMatrix();
                                ViewParent parent = callback2.outer.imageView.getParent();
                                ZoomImageController controller4 = callback2.outer;
                                // The parent is kept from intercepting when edge handoff is off,
                                // while scaling, or when the controller blocks parent intercept.
                                if (!controller4.allowParentInterceptOnEdge || controller4.gestureHandler.isScaling() || callback2.outer.blockParentIntercept) {
                                    if (parent != null) {
                                        parent.requestDisallowInterceptTouchEvent(true);
                                    }
                                } else {
                                    ZoomImageController controller5 = callback2.outer;
                                    int edge = controller5.horizontalScrollEdge;
                                    // Otherwise the parent may intercept in these cases:
                                    // horizontal edge 2; horizontal edge 0 with dx of at least 1;
                                    // horizontal edge 1 with dx of at most -1; or the same two
                                    // directional tests on the vertical edge with dy. In any other
                                    // case the parent's setting is left unchanged.
                                    if ((edge == 2 || (edge == 0 && dx >= 1.0f) || callback2.outer.horizontalScrollEdge == 1 && dx <= -1.0f || callback2.outer.verticalScrollEdge == 0 && dy >= 1.0f || callback2.outer.verticalScrollEdge == 1 && dy <= -1.0f) && parent != null) {
                                        parent.requestDisallowInterceptTouchEvent(false);
                                    }
                                }
                            }
                            this.lastX = pointerX;
                            this.lastY = pointerY;
                            VelocityTracker tracker = this.velocityTracker;
                            if (tracker != null) {
                                tracker.addMovement(motionEvent);
                            }
                        }
                    }
                } else {
                    // Down: starts tracking the first pointer with a fresh velocity tracker and
                    // resets dragging.
                    this.activePointerId = motionEvent.getPointerId(0);
                    this.velocityTracker = VelocityTracker.obtain();
                    VelocityTracker tracker = this.velocityTracker;
                    if (tracker != null) {
                        tracker.addMovement(motionEvent);
                    }
                    this.lastX = getPointerX(motionEvent);
                    this.lastY = getPointerY(motionEvent);
                    this.dragging = false;
                }
            } else {
                // Cancel: drops the pointer and the tracker without a fling; dragging keeps its
                // value until the next down.
                this.activePointerId = -1;
                VelocityTracker tracker = this.velocityTracker;
                if (tracker != null) {
                    tracker.recycle();
                    this.velocityTracker = null;
                }
            }
        } else {
            // Pointer up: the lifted pointer's index sits in bits 8 to 15 of the action, so action
            // 0x106 gives index 1.
            int pointerIndex = (motionEvent.getAction() & 65280) >> 8;
            if (motionEvent.getPointerId(pointerIndex) == this.activePointerId) {
                // If the active pointer lifted, tracking moves to index 1 when index 0 lifted and
                // to index 0 otherwise. The last position jumps to that pointer so the next move
                // does not leap.
                int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                this.activePointerId = motionEvent.getPointerId(newPointerIndex);
                this.lastX = motionEvent.getX(newPointerIndex);
                this.lastY = motionEvent.getY(newPointerIndex);
            }
        }
        int pointerId = this.activePointerId;
        if (pointerId == -1) {
            pointerId = 0;
        }
        // findPointerIndex returns -1 when the id is not in this event.
        this.activePointerIndex = motionEvent.findPointerIndex(pointerId);
        // The event is always reported as consumed.
        return true;
    }

    /**
     * True only while the scale detector is in the middle of a gesture; drag handling checks it to
     * skip translation.
     */
    public boolean isScaling() {
        return this.scaleDetector.isInProgress();
    }

    public final float getPointerX(MotionEvent motionEvent) {
        try {
            return motionEvent.getX(this.activePointerIndex);
        } catch (Exception unused) {
            return motionEvent.getX();
        }
    }

    public final float getPointerY(MotionEvent motionEvent) {
        try {
            return motionEvent.getY(this.activePointerIndex);
        } catch (Exception unused) {
            return motionEvent.getY();
        }
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.OverScroller;

/**
 * Zooms and pans the image of an ImageView through its image matrix. The image starts fitted and
 * centred; TransformGestureHandler turns the view's touches into drags, flings and pinches, which
 * move supplementaryMatrix. The image is kept over the view, or centred where it is smaller.
 */
public class ZoomImageController {
    public static final float MIN_SCALE = 1f;
    public static final float MAX_SCALE = 3f;

    public final ImageView imageView;
    public final TransformGestureHandler gestureHandler;
    public final Matrix supplementaryMatrix = new Matrix();
    public final Matrix drawMatrix = new Matrix();
    public final RectF displayRect = new RectF();
    public FlingRunnable flingRunnable;
    public DragListener dragListener;
    public boolean allowParentInterceptOnEdge = true;
    public boolean blockParentIntercept;
    /** 0: the image's left (top) edge is shown, 1: its right (bottom) edge, 2: both, -1: neither. */
    public int horizontalScrollEdge = 2;
    public int verticalScrollEdge = 2;

    public ZoomImageController(ImageView imageView) {
        this.imageView = imageView;
        this.gestureHandler = new TransformGestureHandler(imageView.getContext(), new GestureCallback());
        imageView.setScaleType(ImageView.ScaleType.MATRIX);
        imageView.setOnTouchListener((view, event) -> {
            // A new touch stops a running fling.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && flingRunnable != null) {
                flingRunnable.scroller.forceFinished(true);
            }
            gestureHandler.scaleDetector.onTouchEvent(event);
            return gestureHandler.onTouchEvent(event);
        });
    }

    public int getImageViewWidth(ImageView view) {
        return view.getWidth() - view.getPaddingLeft() - view.getPaddingRight();
    }

    public int getImageViewHeight(ImageView view) {
        return view.getHeight() - view.getPaddingTop() - view.getPaddingBottom();
    }

    /** Where the image lies in the view now, or null when the view has no image. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        drawMatrix.reset();
        displayRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.setRectToRect(displayRect, new RectF(0, 0, getImageViewWidth(imageView), getImageViewHeight(imageView)), Matrix.ScaleToFit.CENTER);
        drawMatrix.postConcat(supplementaryMatrix);
        drawMatrix.mapRect(displayRect);
        return displayRect;
    }

    /** Pulls the image back over the view, records which edges show, and shows the result. */
    public void checkAndDisplayMatrix() {
        RectF rect = getDisplayRect();
        if (rect == null) {
            return;
        }
        int viewWidth = getImageViewWidth(imageView);
        int viewHeight = getImageViewHeight(imageView);
        float dx;
        if (rect.width() <= viewWidth) {
            dx = (viewWidth - rect.width()) / 2 - rect.left;
            horizontalScrollEdge = 2;
        } else if (rect.left >= 0) {
            dx = -rect.left;
            horizontalScrollEdge = 0;
        } else if (rect.right <= viewWidth) {
            dx = viewWidth - rect.right;
            horizontalScrollEdge = 1;
        } else {
            dx = 0;
            horizontalScrollEdge = -1;
        }
        float dy;
        if (rect.height() <= viewHeight) {
            dy = (viewHeight - rect.height()) / 2 - rect.top;
            verticalScrollEdge = 2;
        } else if (rect.top >= 0) {
            dy = -rect.top;
            verticalScrollEdge = 0;
        } else if (rect.bottom <= viewHeight) {
            dy = viewHeight - rect.bottom;
            verticalScrollEdge = 1;
        } else {
            dy = 0;
            verticalScrollEdge = -1;
        }
        supplementaryMatrix.postTranslate(dx, dy);
        getDisplayRect();
        imageView.setImageMatrix(drawMatrix);
    }

    /** Takes the handler's pinches and scales the image about the focus, within the limits. */
    public class GestureCallback implements ScaleDragListener {
        public final ZoomImageController outer = ZoomImageController.this;

        @Override
        public void onScale(float scaleFactor, float focusX, float focusY) {
            float[] values = new float[9];
            supplementaryMatrix.getValues(values);
            float scale = (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
            float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * scaleFactor));
            supplementaryMatrix.postScale(target / scale, target / scale, focusX, focusY);
            checkAndDisplayMatrix();
        }
    }

    /** Moves the image along a fling, one animation frame at a time. */
    public class FlingRunnable implements Runnable {
        public final ZoomImageController outer = ZoomImageController.this;
        public final OverScroller scroller;
        public int currentX;
        public int currentY;

        public FlingRunnable(Context context) {
            this.scroller = new OverScroller(context);
        }

        @Override
        public void run() {
            if (scroller.isFinished() || !scroller.computeScrollOffset()) {
                return;
            }
            int newX = scroller.getCurrX();
            int newY = scroller.getCurrY();
            // Scroll offsets are -displayRect.left/top, so a growing offset moves the image back.
            supplementaryMatrix.postTranslate(currentX - newX, currentY - newY);
            checkAndDisplayMatrix();
            currentX = newX;
            currentY = newY;
            imageView.postOnAnimation(this);
        }
    }
}

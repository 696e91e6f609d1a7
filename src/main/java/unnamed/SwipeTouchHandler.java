/*
 * Reads a MotionLayout OnSwipe attribute set into fields for the anchor, drag direction, speed
 * limits, thresholds and touch regions, turning side and direction codes into coordinates through
 * two lookup tables. setReversed rewrites the mirrored rows of those static tables, which every
 * instance shares, and refreshes this instance's cached anchor and drag vector. getTouchRegionRect
 * resolves the configured region to its view's bounds.
 */
package unnamed;

import androidx.constraintlayout.widget.R;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.util.Xml;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.motion.widget.MotionLayout;

import org.xmlpull.v1.XmlPullParser;

/**
 * Reads the OnSwipe attributes of a MotionLayout transition.
 */
public class SwipeTouchHandler {
    /**
     * Unit drag vectors indexed by the dragDirection code; rows 4 and 5 are mirror slots that
     * setReversed overwrites with rows 2 and 3.
     */
    public static final float[][] DRAG_DIRECTION_VECTORS = {
            {0.0f, -1.0f},
            {0.0f, 1.0f},
            {-1.0f, 0.0f},
            {1.0f, 0.0f},
            {-1.0f, 0.0f},
            {1.0f, 0.0f}
    };
    /**
     * Anchor points (x, y) indexed by touchAnchorSide; rows 5 and 6 are mirror slots rewritten by
     * setReversed.
     */
    public static final float[][] ANCHOR_SIDE_POINTS = {
            {0.5f, 0.0f},
            {0.0f, 0.5f},
            {1.0f, 0.5f},
            {0.5f, 1.0f},
            {0.5f, 0.5f},
            {0.0f, 0.5f},
            {1.0f, 0.5f}
    };
    public float dragY = 1.0f;
    public float dragX = 0.0f;

    public final MotionLayout motionLayout;
    public float touchY;
    public float touchX;
    public int touchAnchorSide = 0;
    public int dragDirection = 0;
    /**
     * -1 marks these IDs as unset; getTouchRegionRect returns null for an unset touchRegionId.
     */
    public int touchAnchorId = -1;
    public int limitBoundsTo = -1;
    public int touchRegionId = -1;
    public float anchorY = 0.5f;
    public float anchorX = 0.5f;
    public boolean isDragging = false;
    public float[] touchDown = new float[2];
    public int onTouchUpAction = 0;
    public float mMaxVelocity = 4;
    public float mMaxAccel = 1.2f;
    public float mDragThreshold = 10.f;

    public boolean moveWhenScrollAtTop = true;
    public float dragScale = 1.0f;
    public int nestedScrollFlags = 0;

    public SwipeTouchHandler(Context context, MotionLayout layout, XmlPullParser parser) {
        motionLayout = layout;
        TypedArray arrayOfAttrs = context.obtainStyledAttributes(Xml.asAttributeSet(parser), R.styleable.OnSwipe);
        int indexCount = arrayOfAttrs.getIndexCount();
        // Only attributes present in the XML are visited, so absent ones keep the field defaults
        // above.
        for (int i = 0; i < indexCount; i++) {
            int j = arrayOfAttrs.getIndex(i);
            if (j == R.styleable.OnSwipe_touchAnchorId) {
                touchAnchorId = arrayOfAttrs.getResourceId(j, touchAnchorId);
            } else if (j == R.styleable.OnSwipe_touchAnchorSide) {
                // The code indexes the table directly, so side 3 gives (0.5, 1.0); a value outside
                // 0 to 6 throws ArrayIndexOutOfBoundsException.
                touchAnchorSide = arrayOfAttrs.getInt(j, touchAnchorSide);
                anchorX = ANCHOR_SIDE_POINTS[touchAnchorSide][0];
                anchorY = ANCHOR_SIDE_POINTS[touchAnchorSide][1];
            } else if (j == R.styleable.OnSwipe_dragDirection) {
                // Direction 2, for example, gives the vector (-1, 0); values outside 0 to 5 throw.
                dragDirection = arrayOfAttrs.getInt(j, dragDirection);
                dragX = DRAG_DIRECTION_VECTORS[dragDirection][0];
                dragY = DRAG_DIRECTION_VECTORS[dragDirection][1];
            } else if (j == R.styleable.OnSwipe_maxVelocity) {
                mMaxVelocity = arrayOfAttrs.getFloat(j, mMaxVelocity);
            } else if (j == R.styleable.OnSwipe_maxAcceleration) {
                mMaxAccel = arrayOfAttrs.getFloat(j, mMaxAccel);
            } else if (j == R.styleable.OnSwipe_moveWhenScrollAtTop) {
                moveWhenScrollAtTop = arrayOfAttrs.getBoolean(j, moveWhenScrollAtTop);
            } else if (j == R.styleable.OnSwipe_dragScale) {
                dragScale = arrayOfAttrs.getFloat(j, dragScale);
            } else if (j == R.styleable.OnSwipe_dragThreshold) {
                mDragThreshold = arrayOfAttrs.getFloat(j, mDragThreshold);
            } else if (j == R.styleable.OnSwipe_touchRegionId) {
                touchRegionId = arrayOfAttrs.getResourceId(j, touchRegionId);
            } else if (j == R.styleable.OnSwipe_onTouchUp) {
                onTouchUpAction = arrayOfAttrs.getInt(j, onTouchUpAction);
            } else if (j == R.styleable.OnSwipe_nestedScrollFlags) {
                // Unlike the other reads, these two fall back to 0 rather than the current value
                // when the attribute has no usable value.
                nestedScrollFlags = arrayOfAttrs.getInteger(j, 0);
            } else if (j == R.styleable.OnSwipe_limitBoundsTo) {
                limitBoundsTo = arrayOfAttrs.getResourceId(j, 0);
            }
        }
        // The TypedArray must be recycled after reading and not used again.
        arrayOfAttrs.recycle();
    }

    /**
     * Locate and lookup the leaf region for touch
     *
     * @param container The root container for the location to search
     * @param region    A rectangle to capture the bounds of the area
     * @return the region Rect or null if there isn't one
     */
    public RectF getTouchRegionRect(ViewGroup container, RectF region) {
        if (touchRegionId == -1) {
            return null;
        }
        // The lookup searches only the container's subtree, so a region view outside it yields
        // null.
        View view = container.findViewById(touchRegionId);
        if (view == null) {
            return null;
        }
        // The bounds are in the region view's parent coordinates; the caller's RectF is filled and
        // returned, not copied.
        region.set(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
        return region;
    }

    /**
     * Remaps the mirrored entries of the direction and anchor tables and
     * recomputes the current anchor point and drag vector.
     */
    public void setReversed(boolean reversed) {
        // Because the tables are static, this changes the mirrored rows for every handler; rows
        // are shared by reference, so reversed makes row 4 the same array as row 3, (1, 0).
        if (reversed) {
            DRAG_DIRECTION_VECTORS[4] = DRAG_DIRECTION_VECTORS[3];
            DRAG_DIRECTION_VECTORS[5] = DRAG_DIRECTION_VECTORS[2];
            ANCHOR_SIDE_POINTS[5] = ANCHOR_SIDE_POINTS[2];
            ANCHOR_SIDE_POINTS[6] = ANCHOR_SIDE_POINTS[1];

        } else {
            DRAG_DIRECTION_VECTORS[4] = DRAG_DIRECTION_VECTORS[2];
            DRAG_DIRECTION_VECTORS[5] = DRAG_DIRECTION_VECTORS[3];
            ANCHOR_SIDE_POINTS[5] = ANCHOR_SIDE_POINTS[1];
            ANCHOR_SIDE_POINTS[6] = ANCHOR_SIDE_POINTS[2];
        }
        // Re-reads both cached pairs so a side or direction code that points at a mirror slot
        // picks up the new mapping.
        anchorX = ANCHOR_SIDE_POINTS[touchAnchorSide][0];
        anchorY = ANCHOR_SIDE_POINTS[touchAnchorSide][1];

        dragX = DRAG_DIRECTION_VECTORS[dragDirection][0];
        dragY = DRAG_DIRECTION_VECTORS[dragDirection][1];
    }

    @Override
    public String toString() {
        // Shows only the current drag vector.
        return dragX + " , " + dragY;
    }
}

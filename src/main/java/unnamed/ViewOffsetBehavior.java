/*
 * Keeps a CoordinatorLayout child shifted by offsets that persist across re-layouts. On each
 * onLayoutChild the parent lays out the child first. The resulting top and left are then recorded
 * in a ViewOffsetHelper, created on the first layout. The current offsets are re-applied, and any
 * non-zero pending top and left offsets are then consumed.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    public ViewOffsetHelper offsetHelper;
    /**
     * Offsets waiting for the next layout pass; zero means nothing is pending, and each is reset
     * to zero once used.
     */
    public int pendingLeftOffset;
    public int pendingTopOffset;

    public ViewOffsetBehavior() {
        this.pendingTopOffset = 0;
        this.pendingLeftOffset = 0;
    }

    public ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.pendingTopOffset = 0;
        this.pendingLeftOffset = 0;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        layoutChild(parent, child, layoutDirection);
        if (this.offsetHelper == null) {
            this.offsetHelper = new ViewOffsetHelper(child);
        }
        // Remember the laid-out position before re-applying the offsets
        ViewOffsetHelper helper = this.offsetHelper;
        // Read only after layoutChild, so offsets are measured from the fresh layout position
        // rather than a stale one.
        helper.layoutTop = helper.view.getTop();
        helper.layoutLeft = helper.view.getLeft();
        this.offsetHelper.applyOffsets();
        int topOffset = this.pendingTopOffset;
        if (topOffset != 0) {
            this.offsetHelper.setTopOffset(topOffset);
            this.pendingTopOffset = 0;
        }
        int leftOffset = this.pendingLeftOffset;
        if (leftOffset != 0) {
            ViewOffsetHelper leftHelper = this.offsetHelper;
            // With horizontal offsets disabled the pending left value is still cleared below, so
            // it is discarded rather than kept.
            if (leftHelper.horizontalOffsetEnabled && leftHelper.offsetLeft != leftOffset) {
                leftHelper.offsetLeft = leftOffset;
                leftHelper.applyOffsets();
            }
            this.pendingLeftOffset = 0;
            return true;
        }
        return true;
    }

    public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
    }

    public int getTopAndBottomOffset() {
        ViewOffsetHelper viewOffsetHelper = this.offsetHelper;
        if (viewOffsetHelper != null) {
            return viewOffsetHelper.offsetTop;
        }
        // Zero before the first layout pass, since the helper does not exist yet.
        return 0;
    }


}

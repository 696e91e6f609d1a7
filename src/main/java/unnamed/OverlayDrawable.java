package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A drawable shown over an anchor view: in the anchor's overlay, or as the foreground of a frame
 * that holds the anchor.
 */
public abstract class OverlayDrawable extends Drawable {
    public View anchor;
    public FrameLayout customParent;

    /**
     * The frame whose foreground this is, or null when it is drawn in the anchor's overlay.
     */
    public FrameLayout d() {
        return customParent;
    }

    /**
     * Follows anchor, inside parent when there is one, and redraws.
     */
    public void l(View anchor, FrameLayout parent) {
        this.anchor = anchor;
        this.customParent = parent;
        invalidateSelf();
    }
}

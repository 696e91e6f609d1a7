/*
 * Pre-draw listener that calls onRotationChanged on the animator only when the sheet view's
 * rotation differs from the cached lastRotation.
 */
package unnamed;

import android.view.ViewTreeObserver;

public class RotationPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final BottomSheetAnimator owner;

    public RotationPreDrawListener(BottomSheetAnimator animator) {
        this.owner = animator;
    }

    @Override // android.view.ViewTreeObserver.OnPreDrawListener
    public boolean onPreDraw() {
        float rotation = this.owner.sheetView.getRotation();
        if (owner.lastRotation == rotation) {
            return true;
        }
        owner.lastRotation = rotation;
        this.owner.onRotationChanged();
        // Returns true in both cases, so the draw is never cancelled.
        return true;

    }
}

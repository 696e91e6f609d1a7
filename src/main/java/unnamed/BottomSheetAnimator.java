package unnamed;

import android.animation.Animator;
import android.view.View;

/**
 * Shows and hides a sheet view with animations, tracking the running one, and follows the
 * view's rotation.
 */
public abstract class BottomSheetAnimator {
    public final View sheetView;
    public final VisibilityTarget visibilityTarget;
    public float lastRotation;
    /**
     * 0 when no animation runs, 1 while one runs.
     */
    public int animState;
    public Animator currentAnimator;

    public BottomSheetAnimator(View sheetView, VisibilityTarget visibilityTarget) {
        this.sheetView = sheetView;
        this.visibilityTarget = visibilityTarget;
        this.lastRotation = sheetView.getRotation();
    }

    /**
     * Called when the view's rotation has changed since the last frame.
     */
    public abstract void onRotationChanged();

    /**
     * Hears the end of a show or hide.
     */
    public interface VisibilityListener {
    }

    /**
     * Sets the visibility of the view; fromUser tells whether a user's call caused it.
     */
    public interface VisibilityTarget {
        void setVisibilityInternal(int visibility, boolean fromUser);
    }
}

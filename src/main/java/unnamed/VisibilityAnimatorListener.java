/*
 * Tracks one show or hide animation of a bottom sheet. On start it makes the target visible and
 * records the animator as current with state 1. On end it resets the state to 0 and clears the
 * animator. Unless the run was cancelled, it then applies the final visibility and notifies the
 * callback.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class VisibilityAnimatorListener extends AnimatorListenerAdapter {
    public final BottomSheetAnimator owner;
    public final BottomSheetAnimator.VisibilityListener callback;
    public final boolean visible;
    /**
     * Cleared at each start, so a cancellation from an earlier run does not suppress the next end.
     */
    public boolean cancelled;
    
    public VisibilityAnimatorListener(BottomSheetAnimator owner, final boolean visible, BottomSheetAnimator.VisibilityListener callback) {
        this.owner = owner;
        this.visible = visible;
        this.callback = callback;

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // State is reset even after a cancellation, so whatever ended the run leaves no current
        // animator.
        owner.animState = 0;
        owner.currentAnimator = null;
        
        if (!cancelled) {
            boolean visible = this.visible;
            // visible true applies GONE and false applies INVISIBLE; the flag itself is also
            // passed on.
            owner.visibilityTarget.setVisibilityInternal(visible ? View.GONE : View.INVISIBLE, visible);
            BottomSheetAnimator.VisibilityListener callback = this.callback;
            if (callback != null) {
                // The callback must be a VisibilityCallback for this cast to succeed.
                VisibilityCallback visibilityCallback = (VisibilityCallback) callback;
                visibilityCallback.listener.onVisibilityChanged(visibilityCallback.target);
            }
        }

    }

    @Override
    public void onAnimationStart(Animator animation) {
        owner.visibilityTarget.setVisibilityInternal(View.VISIBLE, visible);

        owner.animState = 1;
        owner.currentAnimator = animation;
        cancelled = false;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        cancelled = true;
    }
}

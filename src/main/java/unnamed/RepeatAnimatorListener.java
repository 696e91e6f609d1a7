/*
 * Drives the owner's repeating indicator animator. Each repeat advances to the next indicator
 * colour and flags the colours for refresh. On end, if a complete end was requested, it restores
 * infinite repeats, notifies the callback with the drawable and clears the request.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

public class RepeatAnimatorListener extends AnimatorListenerAdapter {

    public final IndeterminateAnimatorDelegate owner;

    public RepeatAnimatorListener(IndeterminateAnimatorDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);

        if (owner.animatorCompleteEndRequested) {
            owner.animator.setRepeatCount(ValueAnimator.INFINITE);
            owner.animatorCompleteCallback.onAnimationEnd(owner.drawable);
            owner.animatorCompleteEndRequested = false;
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);

        // Wraps around: with three colours, index 2 becomes 0.
        owner.indicatorColorIndex = (owner.indicatorColorIndex + 1) % owner.spec.indicatorColors.length;
        owner.dirtyColors = true;
    }
}

/*
 * Ties a ViewPropertyAnimator's callbacks to PendingAnimator's bookkeeping of added items,
 * reporting start and end for the holder and, at the end, dropping it from addAnimations.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Follows the fade-in of one added item: the animator hears its start and end, and once no
 * animation is left, that all are finished.
 */
public class AnimatorEndListener extends AnimatorListenerAdapter {
    public final PendingAnimator animator;
    public final RecyclerView.ViewHolder holder;
    public final View view;
    public final ViewPropertyAnimator animation;

    public AnimatorEndListener(PendingAnimator animator, RecyclerView.ViewHolder holder, View view, ViewPropertyAnimator animation) {
        this.animator = animator;
        this.holder = holder;
        this.view = view;
        this.animation = animation;
    }

    @Override
    public void onAnimationStart(Animator a) {
        animator.dispatchAddStarting(holder);
    }

    @Override
    public void onAnimationCancel(Animator a) {
        // A cancelled fade leaves the view fully opaque instead of stuck part way.
        view.setAlpha(1f);
    }

    @Override
    public void onAnimationEnd(Animator a) {
        // The listener is detached first because the view keeps the same animator, and a later
        // animation of it must not call back into this holder's bookkeeping.
        animation.setListener(null);
        animator.dispatchAddFinished(holder);
        // The holder leaves addAnimations before the isRunning() check, so the last item to finish
        // can be the one that reports all finished.
        animator.addAnimations.remove(holder);
        if (!animator.isRunning()) {
            animator.dispatchAnimationsFinished();
        }
    }
}

/*
 * Wraps a view's ViewPropertyAnimator behind a weak reference, so each call configures the
 * animator only while the view still exists and does nothing otherwise. Most setters return the
 * wrapper, so calls chain, e.g. setAlpha, then setDuration2, then setAnimationListener. The
 * listener bridge forwards start, end and cancel events with the view. The update bridge
 * invalidates the parent of an action bar container on each frame.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

import java.lang.ref.WeakReference;

public final class ViewAnimatorWrapper
{
    /**
     * A weak reference keeps the wrapper from holding a view that would otherwise be collected.
     */
    public WeakReference<View> viewRef;
    public Runnable startAction = null;
    public Runnable endAction = null;
    public int pendingId = -1;

    public ViewAnimatorWrapper(View view) {
        viewRef = new WeakReference<View>(view);
    }

    public ViewAnimatorWrapper setAlpha(float alpha) {
        View view = viewRef.get();

        if (view != null) {
            view.animate()
                    .alpha(alpha);
        }

        return this;
    }

    public void cancel2() {
        View view = viewRef.get();

        if (view != null) {
            view.animate()
                    .cancel();
        }
    }

    public ViewAnimatorWrapper setDuration2(long duration) {
        View view = viewRef.get();

        if (view != null) {
            view.animate()
                    .setDuration(duration);
        }

        return this;
    }

    public ViewAnimatorWrapper setAnimationListener(AnimationListener listener) {
        View view = viewRef.get();

        if (view != null) {
            bindListener(view, listener);
        }

        return this;
    }

    /**
     * Each view has one animator, so a null listener here clears any listener set by an earlier
     * call.
     */
    public final void bindListener(View view, final AnimationListener listener) {
        if (listener != null) {
            view.animate()
                    .setListener(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationCancel(Animator animation) {
                            // Callbacks receive the captured view rather than the Animator.
                            listener.onAnimationCancel(view);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {

                            listener.onAnimationEnd(view);

                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                            listener.onAnimationStart(view);
                        }
                    });
        } else {
            view.animate()
                    .setListener(null);
        }
    }

    public ViewAnimatorWrapper setUpdateListener2(final UpdateListener listener) {
        View view = viewRef.get();

        if (view != null) {
            ValueAnimator.AnimatorUpdateListener l = null;

            if (listener != null) {
                // The listener must be a DecorActionBar.ContainerUpdateListener; any other type
                // throws ClassCastException on the first frame.
                l = new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        // Redraws the parent of the action bar's container on every frame
                        ((View) ((DecorActionBar.ContainerUpdateListener) listener).host.containerView.getParent()).invalidate();
                    }
                };
            }

            // Passing a null listener leaves l null, which removes any update listener set
            // earlier.
            view.animate()
                    .setUpdateListener(l);
        }

        return this;
    }

    public ViewAnimatorWrapper setTranslationY(float translation) {
        View view = viewRef.get();

        if (view != null) {
            view.animate()
                    .translationY(translation);

        }

        return this;
    }
}

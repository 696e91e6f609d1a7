/*
 * On each animation frame, copies the animator's current value onto the bar view's alpha.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    public final BaseTransientBottomBar bar;

    public SnackbarAlphaListener(final BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value must be a Float, or the cast throws ClassCastException.
        bar.getView().setAlpha((float) animation.getAnimatedValue());
    }
    
}

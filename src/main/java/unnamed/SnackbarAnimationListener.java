/*
 * Moves a snackbar's view vertically as a ValueAnimator runs: each frame's integer animated value
 * becomes the view's translationY and is kept in currentTranslation. The animator must produce
 * Integer values or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public int currentTranslation = 0;
    public final BaseTransientBottomBar snackbar;

    public SnackbarAnimationListener(BaseTransientBottomBar baseTransientBottomBar) {
        this.snackbar = baseTransientBottomBar;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        int intValue = ((Integer) valueAnimator.getAnimatedValue()).intValue();
        this.snackbar.getView().setTranslationY((float) intValue);
        this.currentTranslation = intValue;
    }
}

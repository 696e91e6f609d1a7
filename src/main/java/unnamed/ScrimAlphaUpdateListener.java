/*
 * Copies each animated value onto the collapsing toolbar's scrim alpha. The animator must produce
 * Integer values, or the cast throws.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.CollapsingToolbarLayout;

public class ScrimAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final CollapsingToolbarLayout toolbar;

    public ScrimAlphaUpdateListener(CollapsingToolbarLayout collapsingToolbarLayout) {
        this.toolbar = collapsingToolbarLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        this.toolbar.setScrimAlpha(((Integer) animator.getAnimatedValue()).intValue());
    }
}

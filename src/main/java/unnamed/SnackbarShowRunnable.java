/*
 * Runnable that animates a bottom bar's layout into view. It makes the layout visible if attached,
 * then either fades and scales it in or slides it up, leaving per-frame and end handling to helper
 * listeners.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.snackbar.BaseTransientBottomBar;

public class SnackbarShowRunnable implements Runnable {
    public final BaseTransientBottomBar bar;

    public SnackbarShowRunnable( final BaseTransientBottomBar baseTransientBottomBar) {
        this.bar = baseTransientBottomBar;
    }

    public void run() {
        FrameLayout snackbarLayout = this.bar.c;
        // When the layout is null, nothing is shown or animated.
        if (snackbarLayout != null) {
            // Visibility is set only while the layout has a parent, that is, while it is attached
            // to a view hierarchy.
            if (snackbarLayout.getParent() != null) {
                this.bar.c.setVisibility(View.VISIBLE);
            }
            // Animation mode 1 fades and scales in; otherwise the bar slides up
            if (this.bar.c.getAnimationMode() == 1) {
                // Alpha runs from 0 to 1 linearly while scale runs from 0.8 to 1. They play
                // together over 150 ms, so both finish at the same moment.
                ValueAnimator fadeAnimator = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                fadeAnimator.setInterpolator(InterpolationUtils.linearInterpolator);
                fadeAnimator.addUpdateListener(new SnackbarAlphaListener(this.bar));
                ValueAnimator scaleAnimator = ValueAnimator.ofFloat(new float[]{0.8f, 1.0f});
                scaleAnimator.setInterpolator(InterpolationUtils.linearOutSlowInInterpolator);
                scaleAnimator.addUpdateListener(new SnackbarScaleListener(this.bar));
                AnimatorSet animatorSet = new AnimatorSet();
                animatorSet.playTogether(new Animator[]{fadeAnimator, scaleAnimator});
                animatorSet.setDuration(150);
                animatorSet.addListener(new SnackbarAnimatorListener(this.bar));
                animatorSet.start();
                return;
            }
            BaseTransientBottomBar baseTransientBottomBar = this.bar;
            // The bar starts shifted down by the value b() returns and animates to translation 0
            // in 250 ms. For example, an offset of 120 starts it 120 px below its rest position.
            int offset = baseTransientBottomBar.b();
            // The translation is applied at once, so the bar already sits at the start offset
            // before the animator's first frame.
            baseTransientBottomBar.c.setTranslationY((float) offset);
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setIntValues(new int[]{offset, 0});
            valueAnimator.setInterpolator(InterpolationUtils.fastOutSlowInInterpolator);
            valueAnimator.setDuration(250);
            valueAnimator.addListener(new SnackbarSlideListener(baseTransientBottomBar));
            valueAnimator.addUpdateListener(new SnackbarSlideUpdateListener(baseTransientBottomBar, offset));
            valueAnimator.start();
        }
    }
}

package unnamed;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

/**
 * The repeating animation of an indeterminate progress drawable, which moves to the next
 * indicator colour on each cycle and can be asked to end after the current one.
 */
public class IndeterminateAnimatorDelegate {
    public final Drawable drawable;
    public final Spec spec;
    public final ValueAnimator animator;
    public int indicatorColorIndex;
    public boolean dirtyColors;
    public boolean animatorCompleteEndRequested;
    public Animatable2Compat.AnimationCallback animatorCompleteCallback;

    public IndeterminateAnimatorDelegate(Drawable drawable, Spec spec, ValueAnimator animator) {
        this.drawable = drawable;
        this.spec = spec;
        this.animator = animator;
    }

    /**
     * The colours the indicator cycles through.
     */
    public static class Spec {
        public int[] indicatorColors;
    }
}

/*
 * Forwards each frame's animated float from a ValueAnimator to setInterpolation on behavior.j,
 * when that field is set.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public class BottomSheetAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final BottomSheetBehavior behavior;


    public BottomSheetAnimatorListener(BottomSheetBehavior bottomSheetBehavior) {

        behavior = bottomSheetBehavior;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, or this cast fails.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        BottomSheetBehavior bottomSheetBehavior = behavior;
        AppBarOffsetHandler appBarOffsetHandler = bottomSheetBehavior.j;
        // j is read again on every frame, so a null value just skips that frame.
        if (appBarOffsetHandler != null) {
            appBarOffsetHandler.setInterpolation(floatValue);
        }

    }
}

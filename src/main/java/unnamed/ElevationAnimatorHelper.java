/*
 * Gives a view a StateListAnimator that animates its elevation over the material app-bar duration.
 */
package unnamed;

import com.google.android.material.R;
import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.view.View;

/**
 * Helper class for elevation animation.
 */
public class ElevationAnimatorHelper {

  public static final int[] stateListAnimatorAttrs = {android.R.attr.stateListAnimator};

  public static void applyElevationAnimator(View view, float elevation) {
    int shortAnimTime =
        view.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
    StateListAnimator animator = new StateListAnimator();
    // The first matching state wins. An enabled view that is liftable but not lifted drops to 0,
    // any other enabled view rises to the given elevation, and disabled views jump to 0 at once.
    animator.addState(
        new int[] {android.R.attr.enabled, R.attr.state_liftable, -R.attr.state_lifted},
        ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(shortAnimTime));
    animator.addState(
        new int[] {android.R.attr.enabled},
        ObjectAnimator.ofFloat(view, "elevation", elevation).setDuration(shortAnimTime));

    // Default state: no elevation
    animator.addState(new int[] {}, ObjectAnimator.ofFloat(view, "elevation", 0).setDuration(0));
    view.setStateListAnimator(animator);
  }

}

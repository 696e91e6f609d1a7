package unnamed;

import android.view.View;

/**
 * Hears the start, end and cancelling of a ViewAnimatorWrapper's animation of a view.
 */
public interface AnimationListener {
    void onAnimationStart(View view);

    void onAnimationEnd(View view);

    void onAnimationCancel(View view);
}

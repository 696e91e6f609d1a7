/*
 * Hides the owner's text input end icon only once the animation it listens to ends, so the icon
 * stays visible while the animation plays.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class EndIconHideListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate owner;

    public EndIconHideListener(ClearTextEndIconDelegate owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        owner.textInputLayout.setEndIconVisible(false);
    }
}

package unnamed;

import android.view.View;

/**
 * Hears each frame of a ViewAnimatorWrapper's animation of a view.
 */
public interface UpdateListener {
    void onAnimationUpdate(View view);
}

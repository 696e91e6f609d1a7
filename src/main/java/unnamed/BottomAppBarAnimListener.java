/*
 * Animator listener bound to one BottomAppBar. Each animation start increments the bar's e0 field.
 * On end it calls BottomAppBar.w on the bar and then clears bar.T.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

public class BottomAppBarAnimListener extends AnimatorListenerAdapter {

    public final BottomAppBar bar;

    @Override
    public void onAnimationEnd(Animator animation) {
        BottomAppBar.w(bar);
        bar.T = null;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        bar.e0++;
    }

    public BottomAppBarAnimListener(BottomAppBar bar) {
        super();
        this.bar = bar;
    }
}

/*
 * Installs the given overlay drawable on the reveal widget when the animator it listens to starts,
 * and clears the overlay by passing null when that animator ends. The FabTransformationBehavior
 * argument is accepted but not stored, so the listener depends only on the widget and drawable
 * fields.
 */
package unnamed;

import com.google.android.material.circularreveal.CircularRevealWidget;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;

import com.google.android.material.transformation.FabTransformationBehavior;

/** Sets the reveal overlay drawable for the duration of the animator. */
public class CircularRevealOverlayListener extends AnimatorListenerAdapter {
  public final CircularRevealWidget revealView;
  public final Drawable overlayDrawable;

  public CircularRevealOverlayListener(
      FabTransformationBehavior fabTransformationBehavior,
      CircularRevealWidget revealView,
      Drawable overlayDrawable) {
    this.revealView = revealView;
    this.overlayDrawable = overlayDrawable;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    revealView.setCircularRevealOverlayDrawable(overlayDrawable);
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    // Animator calls onAnimationEnd after onAnimationCancel, so a cancelled animation also clears
    // the overlay.
    revealView.setCircularRevealOverlayDrawable(null);
  }
}

/*
 * Copies each animation frame's value into the shape drawable's elevation, keeping the app bar
 * layout alongside.
 */
package unnamed;

import com.google.android.material.shape.MaterialShapeDrawable;
import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {
  public final AppBarLayout appBarLayout;
  public final MaterialShapeDrawable offsetHandler;
  
  public AppBarOffsetListener(AppBarLayout layout, MaterialShapeDrawable handler) {
    this.appBarLayout = layout;
    this.offsetHandler = handler;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // The animator must produce Float values; any other type makes this cast throw.
    this.offsetHandler.setElevation(((Float)animator.getAnimatedValue()).floatValue());
  }
}

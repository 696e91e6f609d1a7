package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.appbar.AppBarLayout;

public class AppBarOffsetListener implements ValueAnimator.AnimatorUpdateListener {
  public final AppBarLayout appBarLayout;
  public final AppBarOffsetHandler offsetHandler;
  
  public AppBarOffsetListener(AppBarLayout layout, AppBarOffsetHandler handler) {
    this.appBarLayout = layout;
    this.offsetHandler = handler;
  }
  
  @Override
  public void onAnimationUpdate(ValueAnimator animator) {
    // The animator must produce Float values, or this cast throws ClassCastException.
    this.offsetHandler.setOffset(((Float)animator.getAnimatedValue()).floatValue());
  }
}

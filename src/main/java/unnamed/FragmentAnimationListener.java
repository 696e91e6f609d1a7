/*
 * Completes a fragment's animated transition once its view Animation ends. The end callback posts
 * work to the container. If the fragment still records an animating-away view, that work clears it
 * and passes the fragment and effects to the operation's completion. Start and repeat events are
 * ignored.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.fragment.app.Fragment;

/**
 * The {@link Animation.AnimationListener} used for {@link Fragment} {@link Animation}s.
 */
public final class FragmentAnimationListener implements Animation.AnimationListener {
  public final ViewGroup container;
  public final Fragment fragment;
  public final FragmentAnimations.Operation operation;
  public final EffectList effects;

  public FragmentAnimationListener(
      ViewGroup container,
      Fragment fragment,
      FragmentAnimations.Operation operation,
      EffectList effects) {
    this.container = container;
    this.fragment = fragment;
    this.operation = operation;
    this.effects = effects;
  }

  @Override
  public void onAnimationStart(Animation animation) {}

  @Override
  public void onAnimationEnd(Animation animation) {
    // Posted, so completion runs on a later pass of the container's message queue, after
    // onAnimationEnd has returned.
    container.post(
        new Runnable() {
          @Override
          public void run() {
            // If the animating-away view was already cleared, nothing is completed, so the
            // operation cannot finish twice. The operation must implement
            // FragmentOperations.Completion or the cast below throws.
            if (fragment.getAnimatingAway() != null) {
              // The animation has finished, so clear the fragment's reference
              // and complete the operation.
              fragment.setAnimatingAway(null);
              ((FragmentOperations.Completion) operation).completeOperation(fragment, effects);
            }
          }
        });
  }

  @Override
  public void onAnimationRepeat(Animation animation) {}
}

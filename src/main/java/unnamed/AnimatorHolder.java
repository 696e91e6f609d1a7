/*
 * Holds one mutable Animator reference that callers read and replace directly.
 */
package unnamed;

import android.animation.Animator;

public class AnimatorHolder {
  public Animator animator;
}

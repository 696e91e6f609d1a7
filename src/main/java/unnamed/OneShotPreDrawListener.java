package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs an action exactly once on the next pass through the view tree, then removes itself.
 */
public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener,
    View.OnAttachStateChangeListener {

  public final View view;
  public ViewTreeObserver observer;
  public final Runnable action;

  public OneShotPreDrawListener(View view, Runnable action) {
    this.view = view;
    // This observer can die when the view is re-attached, so onViewAttachedToWindow replaces it.
    this.observer = view.getViewTreeObserver();
    this.action = action;
  }

  /**
   * Adds a OneShotPreDrawListener to a view so that an action is executed on the first
   * invocation of {@link ViewTreeObserver.OnPreDrawListener#onPreDraw()}.
   *
   * @param view The view to add the listener to
   * @param action The action to execute on the first invocation
   *
   * @return A OneShotPreDrawListener instance which may be used to manually remove
   * the listener
   */
  public static OneShotPreDrawListener add(View view, Runnable action) {
    if (view == null) {
      throw new NullPointerException("view == null");
    }

    OneShotPreDrawListener onPreDrawListener = new OneShotPreDrawListener(view, action);
    // Also registering for attach changes means a view detached before its first draw removes the
    // listener without ever running the action.
    view.getViewTreeObserver().addOnPreDrawListener(onPreDrawListener);
    view.addOnAttachStateChangeListener(onPreDrawListener);
    return onPreDrawListener;
  }

  /**
   * Removes this listener from the view's tree observer and from the view's attach state
   * listeners. Called on the first pre-draw and when the view is detached.
   */
  public void removeListener() {
    // Removing a listener from a dead ViewTreeObserver throws IllegalStateException, so the view's
    // current observer is used instead.
    if (observer.isAlive()) {
      observer.removeOnPreDrawListener(this);
    } else {
      view.getViewTreeObserver().removeOnPreDrawListener(this);
    }
    view.removeOnAttachStateChangeListener(this);
  }

  @Override
  public boolean onPreDraw() {
    // The listener is removed before the action runs, so the action cannot trigger a second run.
    // Returning true lets the draw proceed.
    removeListener();
    action.run();
    return true;
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    observer = v.getViewTreeObserver();
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    removeListener();
  }
}

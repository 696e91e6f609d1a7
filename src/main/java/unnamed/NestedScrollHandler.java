/*
 * Declares the nested-scroll callbacks a parent receives from a scrolling target: start,
 * acceptance, pre-scroll consumption, leftover scroll and stop, each tagged with a type.
 */
package unnamed;

import android.view.View;

public interface NestedScrollHandler {

  boolean onStartNestedScroll(View child, View target, int nestedScrollAxes, int type);

  void onNestedScrollAccepted(View child, View target, int nestedScrollAxes, int type);

  void onStopNestedScroll(View target, int type);

  void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type);

  void onNestedScroll(
      View target,
      int dxConsumed,
      int dyConsumed,
      int dxUnconsumed,
      int dyUnconsumed,
      int type);
}

package unnamed;

import android.view.View;

/**
 * Passes the end of a show or hide of target on to listener.
 */
public class VisibilityCallback implements BottomSheetAnimator.VisibilityListener {
    public final OnVisibilityChangedListener listener;
    public final View target;

    public VisibilityCallback(OnVisibilityChangedListener listener, View target) {
        this.listener = listener;
        this.target = target;
    }

    public interface OnVisibilityChangedListener {
        void onVisibilityChanged(View target);
    }
}

/*
 * Insets listener that adds system window insets to a view's stored relative padding and applies
 * that padding to the view. It then hands the same padding object and insets to an optional next
 * listener, or returns the insets when there is none. Three flags select which insets are added.
 */
package unnamed;

import androidx.core.view.WindowInsetsCompat;

import com.google.android.material.internal.ViewUtils;
import android.view.View;

/**
 * Adds the system insets to the view's relative padding, swapping left and right
 * for right-to-left layouts, then passes on to the next listener if there is one.
 */
public final class PaddingInsetsListener implements ViewUtils.OnApplyWindowInsetsListener {

    public final boolean applyStart;
    public final boolean applyTop;
    public final boolean applyEnd;
    public final ViewUtils.OnApplyWindowInsetsListener next;

    public PaddingInsetsListener(
            boolean applyStart,
            boolean applyTop,
            boolean applyEnd,
            ViewUtils.OnApplyWindowInsetsListener next) {
        this.applyStart = applyStart;
        this.applyTop = applyTop;
        this.applyEnd = applyEnd;
        this.next = next;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(
            View view,
            WindowInsetsCompat insets,
            ViewUtils.RelativePadding initialPadding) {
        // The applyStart flag adds the bottom system inset to the bottom padding.
        if (applyStart) {
            initialPadding.bottom = initialPadding.bottom + insets.getSystemWindowInsetBottom();
        }
        boolean isRtl = CompatUtils.isLayoutRtl(view);
        // The applyTop flag adds the left inset to end in right-to-left layouts and to start
        // otherwise, so the value lands on the physical left edge. For example, a left inset of 24
        // in RTL raises end by 24.
        if (applyTop) {
            if (isRtl) {
                initialPadding.end = initialPadding.end + insets.getSystemWindowInsetLeft();
            } else {
                initialPadding.start = initialPadding.start + insets.getSystemWindowInsetLeft();
            }
        }
        // The applyEnd flag mirrors this with the right inset, adding it to start under RTL and to
        // end otherwise.
        if (applyEnd) {
            if (isRtl) {
                initialPadding.start = initialPadding.start + insets.getSystemWindowInsetRight();
            } else {
                initialPadding.end = initialPadding.end + insets.getSystemWindowInsetRight();
            }
        }
        // initialPadding is changed in place, so the next listener receives the increased values;
        // top is never changed here.
        view.setPaddingRelative(
                initialPadding.start,
                initialPadding.top,
                initialPadding.end,
                initialPadding.bottom);
        return next != null ? next.onApplyWindowInsets(view, insets, initialPadding) : insets;
    }
}

/*
 * Smoothly scrolls a tab strip so that a given tab ends up centered, then clears the container's
 * pending tab selector.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.ScrollingTabContainerView;

public class TabScrollRunnable implements Runnable {
    public final ScrollingTabContainerView scrollView;
    public final View tabView;

    public TabScrollRunnable(ScrollingTabContainerView scrollingTabContainerView, View view) {
        this.scrollView = scrollingTabContainerView;
        this.tabView = view;
    }

    @Override
    public void run() {
        // Example: a tab with left 500 and width 100 in a strip 300 wide scrolls to 500 - (300 -
        // 100) / 2 = 400.
        this.scrollView.smoothScrollTo(this.tabView.getLeft() - ((this.scrollView.getWidth() - this.tabView.getWidth()) / 2), 0);
        this.scrollView.mTabSelector = null;
    }
}

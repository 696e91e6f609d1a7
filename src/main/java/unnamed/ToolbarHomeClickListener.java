/*
 * Forwards taps on the toolbar's home button to the window callback as a selection of a prebuilt
 * home menu item, and only once a callback exists and the menu has been prepared.
 */
package unnamed;

import androidx.appcompat.view.menu.ActionMenuItem;
import android.view.View;
import android.view.Window;

public class ToolbarHomeClickListener implements View.OnClickListener {
    public final ActionMenuItem homeMenuItem;
    public final ToolbarWrapper toolbar;

    public ToolbarHomeClickListener(ToolbarWrapper toolbar) {
        this.toolbar = toolbar;
        // Built once with id android.R.id.home and the title held at construction.
        this.homeMenuItem = new ActionMenuItem(this.toolbar.view.getContext(), 0, android.R.id.home, 0, 0, this.toolbar.title);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        Window.Callback window = this.toolbar.windowCallback;
        if (window != null && this.toolbar.menuPrepared) {
            window.onMenuItemSelected(0, this.homeMenuItem);
        }
    }
}

/*
 * Wraps an optional MenuPresenter.Callback for a Toolbar. Closing a menu is forwarded only when a
 * delegate exists, and opening a submenu first refreshes the toolbar menu through
 * ToolbarUtils.updateMenu.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPresenter;
import android.content.Context;

import androidx.appcompat.widget.Toolbar;

public class ToolbarMenuCallback implements MenuPresenter.Callback {
    public MenuPresenter.Callback delegate;

    public Context context;
    public int menuId;
    public Toolbar toolbar;

    public ToolbarMenuCallback(Context context, int menuId, MenuPresenter.Callback menuCallback, Toolbar toolbar) {
        this.context = context;
        this.menuId = menuId;
        this.delegate = menuCallback;
        this.toolbar = toolbar;
    }
    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        if (this.delegate != null) {
            this.delegate.onCloseMenu(menu, allMenusAreClosing);
        }

    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        ToolbarUtils.updateMenu(context, toolbar, menuId);
        // The refresh above runs even with no delegate; without one, opening the submenu reports
        // false.
        return delegate != null && this.delegate.onOpenSubMenu(subMenu);
    }
}

package unnamed;

import android.content.Context;

import androidx.appcompat.widget.Toolbar;

/**
 * Wraps an optional n1.a delegate, and forwards to it only when it is non-null.
 */
public class ToolbarMenuCallback implements n1.a {
    public n1.a delegate;

    public Context context;
    public int menuId;
    public Toolbar toolbar;

    public ToolbarMenuCallback(Context context, int menuId, n1.a menuCallback, Toolbar toolbar) {
        this.context = context;
        this.menuId = menuId;
        this.delegate = menuCallback;
        this.toolbar = toolbar;
    }
    @Override
    public void b(h1 menu, boolean allMenusAreClosing) {
        if (this.delegate != null) {
            this.delegate.b(menu, allMenusAreClosing);
        }

    }

    @Override
    public boolean c(h1 subMenu) {
        // The toolbar menu is updated first, even with no delegate, which then yields false.
        ToolbarUtils.updateMenu(context, toolbar, menuId);
        return delegate != null && this.delegate.c(subMenu);
    }
}

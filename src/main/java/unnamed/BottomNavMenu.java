/*
 * Menu for a bottom navigation bar that holds at most five items, each exclusively checkable so
 * only one is checked at a time, and refuses submenus.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;
import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public final class BottomNavMenu extends BaseMenu {
    public BottomNavMenu(Context context) {
        super(context);
    }

    @Override
    public final MenuItem addItem(int i, int i2, int i3, CharSequence charSequence) {
        // Adding a sixth item fails: with five present, 5 + 1 = 6 exceeds 5, and the exception is
        // thrown before anything is added.
        if (size() + 1 <= 5) {
            beginAddItem();
            MenuItem add = super.addItem(i, i2, i3, charSequence);
            ((MenuItemImpl) add).setExclusiveCheckable(true);
            endAddItem();
            return add;
        }
        throw new IllegalArgumentException("Maximum number of items supported by BottomNavigationView is 5. Limit can be checked with BottomNavigationView#getMaxItemCount()");
    }

    @Override
    public final SubMenu addSubMenu(int i, int i2, int i3, CharSequence charSequence) {
        throw new UnsupportedOperationException("BottomNavigationView does not support submenus");
    }
}

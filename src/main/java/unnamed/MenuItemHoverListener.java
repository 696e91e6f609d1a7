/*
 * Pair of callbacks for a pointer entering or leaving an item of a menu.
 */
package unnamed;

import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuItemHoverListener {
    void onItemHoverEnter(MenuBuilder menu, MenuItem menuItem);

    void onItemHoverExit(MenuBuilder menu, MenuItem menuItem);
}

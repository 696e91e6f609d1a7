/*
 * Wraps support-library menu items and submenus in platform MenuItem and SubMenu adapters, caching
 * one wrapper per source object so repeated calls return the same instance. Both caches are
 * created on first use and live as long as the factory. Objects that are not support types pass
 * through unchanged.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemWrapperICS;
import androidx.collection.SimpleArrayMap;
import androidx.core.internal.view.SupportMenuItem;
import androidx.core.internal.view.SupportSubMenu;

import android.content.Context;
import android.view.MenuItem;
import android.view.SubMenu;

public abstract class MenuWrapperFactory {
    public final Context context;
    public SimpleArrayMap<SupportMenuItem, MenuItem> menuItemWrappers;
    public SimpleArrayMap<SupportSubMenu, SubMenu> subMenuWrappers;

    /**
     * Items that are not SupportMenuItem are returned unchanged and never cached.
     */
    public final MenuItem wrapMenuItem(MenuItem menuItem) {
        if (menuItem instanceof SupportMenuItem) {
            SupportMenuItem supportMenuItem = (SupportMenuItem) menuItem;
            // The map is allocated only when the first support item arrives, so a factory that
            // never sees one holds no map.
            if (this.menuItemWrappers == null) {
                this.menuItemWrappers = new SimpleArrayMap<>();
            }
            // On a hit the cached wrapper is returned, so one SupportMenuItem always maps to a
            // single MenuItemWrapperICS.
            MenuItem menuItem2 = this.menuItemWrappers.getOrDefault(menuItem, null);
            if (menuItem2 == null) {
                MenuItemWrapperICS menuItemWrapperICS = new MenuItemWrapperICS(this.context, supportMenuItem);
                this.menuItemWrappers.put(supportMenuItem, menuItemWrapperICS);
                return menuItemWrapperICS;
            }
            return menuItem2;
        }
        return menuItem;
    }

    public MenuWrapperFactory(Context context) {
        this.context = context;
    }

    public final SubMenu wrapSubMenu(SubMenu subMenu) {
        if (subMenu instanceof SupportSubMenu) {
            SupportSubMenu sMenu = (SupportSubMenu) subMenu;
            if (this.subMenuWrappers == null) {
                this.subMenuWrappers = new SimpleArrayMap<>();
            }
            // Same lookup-or-create step as for items, keyed on the SupportSubMenu; a miss builds
            // a SubMenuWrapper and stores it before returning it.
            SubMenu subMenu2 = this.subMenuWrappers.get(sMenu);
            if (subMenu2 == null) {
                SubMenu subMenuWrapperICS = new SubMenuWrapper(this.context, sMenu);
                this.subMenuWrappers.put(sMenu, subMenuWrapperICS);
                return subMenuWrapperICS;
            }
            return subMenu2;
        }
        return subMenu;
    }
}

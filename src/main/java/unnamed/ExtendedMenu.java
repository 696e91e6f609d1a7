/*
 * Menu whose submenus are built by first adding a normal item with the given group, id, order and
 * title. A SubMenuBuilder is then attached to that item, with the item's title reused as the
 * submenu header.
 */
package unnamed;

import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.SubMenuBuilder;
import android.content.Context;
import android.view.SubMenu;

public class ExtendedMenu extends BaseMenu {

    public ExtendedMenu(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        MenuItemImpl item = (MenuItemImpl) this.addItem(group, id, categoryOrder, title);
        SubMenuBuilder subMenu = new SubMenuBuilder(this.context, this, item);
        item.setSubMenu(subMenu);
        subMenu.setHeaderTitle(item.getTitle());
        return subMenu;
    }
}

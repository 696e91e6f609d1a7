package unnamed;

import android.content.Context;
import android.view.SubMenu;

public class ExtendedMenu extends BaseMenu {

    public ExtendedMenu(Context context) {
        super(context);
    }

    @Override
    public SubMenu addSubMenu(int group, int id, int categoryOrder, CharSequence title) {
        // The submenu header reuses the item's title, and the item keeps a link back to its
        // submenu.
        MenuEntry item = (MenuEntry) this.addItem(group, id, categoryOrder, title);
        BaseSubMenu subMenu = new SubMenuImpl(this.context, this, item);
        item.subMenu = subMenu;
        subMenu.setHeaderTitle(item.title);
        return subMenu;
    }
}

package unnamed;

import android.content.Context;
import android.os.Parcelable;

/**
 * Contract for objects that present a MenuBuilder's items and report menu closing through a
 * MenuCallback.
 */
public interface MenuPresenter {

    public static interface MenuCallback {


        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder subMenu);
    }

    void initForMenu(Context context, MenuBuilder menu);

    void setExpanded(boolean expanded);

    boolean onSubMenuSelected(Menu2 subMenu);

    void onRestoreInstanceState(Parcelable state);

    void setCallback(MenuCallback cb);

    boolean shouldShowItem(MenuBuilder menu, MenuItemImpl menuItem);

    int getId();

    Parcelable          onSaveInstanceState();

    boolean shouldIncludeItem(MenuBuilder menuBuilder, MenuItemImpl itemImpl);

    /**
     * This is distinct from MenuCallback.onCloseMenu, and implementers supply both.
     */
    void                onCloseMenu(MenuBuilder menuBuilder, boolean b);

    boolean isOverflowReserved();
}

/*
 * Extends AppCompat's MenuPresenter with a second set of method names, and default methods route
 * AppCompat's calls onto them. Implementers therefore only write the methods declared here.
 * updateMenuView goes to setExpanded, flagActionItems to isOverflowReserved, expandItemActionView
 * to shouldShowItem and collapseItemActionView to shouldIncludeItem. An AppCompat Callback is
 * wrapped in a MenuCallback that forwards both of its events.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.ViewGroup;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;

public interface MenuPresenter extends androidx.appcompat.view.menu.MenuPresenter {

    /**
     * Carries the same two events as AppCompat's presenter Callback; the wrapper built in
     * setCallback forwards each one to an AppCompat callback.
     */
    public static interface MenuCallback {


        void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing);

        boolean onOpenSubMenu(MenuBuilder subMenu);
    }

    void initForMenu(Context context, MenuBuilder menu);

    void setExpanded(boolean expanded);

    boolean onSubMenuSelected(SubMenuBuilder subMenu);

    void onRestoreInstanceState(Parcelable state);

    void setCallback(MenuCallback cb);

    boolean shouldShowItem(MenuBuilder menu, MenuItemImpl menuItem);

    int getId();

    Parcelable          onSaveInstanceState();

    boolean shouldIncludeItem(MenuBuilder menuBuilder, MenuItemImpl itemImpl);

    void                onCloseMenu(MenuBuilder menuBuilder, boolean b);

    boolean isOverflowReserved();

    // AppCompat's MenuBuilder calls its presenters by these names; they lead to the names above.
    @Override
    default void updateMenuView(boolean cleared) {
        // The cleared flag is passed through unchanged as the expanded state.
        setExpanded(cleared);
    }

    @Override
    default boolean flagActionItems() {
        return isOverflowReserved();
    }

    @Override
    default boolean expandItemActionView(MenuBuilder menu, MenuItemImpl item) {
        // AppCompat reads this result as whether the item's action view was expanded; here it is
        // whatever shouldShowItem returns.
        return shouldShowItem(menu, item);
    }

    @Override
    default boolean collapseItemActionView(MenuBuilder menu, MenuItemImpl item) {
        return shouldIncludeItem(menu, item);
    }

    /**
     * The presenters of this package show their items in lists and popups of their own, not in a
     * MenuView.
     */
    @Override
    default MenuView getMenuView(ViewGroup root) {
        return null;
    }

    @Override
    default void setCallback(final Callback cb) {
        // A null AppCompat callback stays null instead of being wrapped, so clearing the callback
        // reaches setCallback(MenuCallback) as null.
        setCallback(cb == null ? null : new MenuCallback() {
            @Override
            public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
                cb.onCloseMenu(menu, allMenusAreClosing);
            }

            @Override
            public boolean onOpenSubMenu(MenuBuilder subMenu) {
                return cb.onOpenSubMenu(subMenu);
            }
        });
    }
}

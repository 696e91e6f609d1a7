/*
 * List adapter that shows a menu's items while hiding the one item the menu reports as expanded.
 * syncCheckedPosition stores that item's index among the non-action items in checkedPosition.
 * getCount then subtracts one, and getItem shifts positions at or past that index up by one, so
 * the hidden entry is skipped. Sub-menus list the non-action items, other menus the visible items.
 * notifyDataSetChanged resyncs the index before refreshing, so it must be called after the menu
 * changes.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.view.menu.ListMenuItemView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;

import java.util.ArrayList;

public class MenuItemAdapter extends BaseAdapter {
    public MenuBuilder menu;
    public final int itemLayout;
    public final boolean isSubMenu;
    public final LayoutInflater inflater;
    /**
     * -1 means nothing is hidden; otherwise this is an index into the menu's non-action items.
     */
    public int checkedPosition = -1;
    public boolean forceShowIcon;

    public MenuItemAdapter(MenuBuilder menu, LayoutInflater inflater,
                     boolean isSubMenu, int itemLayout) {

        this.isSubMenu = isSubMenu;
        this.inflater = inflater;
        this.menu = menu;
        this.itemLayout = itemLayout;
        // Runs at construction so that the first getCount already accounts for a hidden item.
        syncCheckedPosition();
    }

    public void syncCheckedPosition() {
        final MenuBuilder builder = menu;

        final MenuItemImpl checkedItem = builder.getExpandedItem();
        if (checkedItem != null) {
            // flagActionItems runs before the non-action list is read, as getItem and getCount
            // also do.
            builder.flagActionItems();
            final ArrayList<MenuItemImpl> items = builder.getNonActionItems();
            final int itemCount = items.size();
            for (int i = 0; i < itemCount; i++) {
                final MenuItemImpl item = items.get(i);
                if (item == checkedItem) {
                    checkedPosition = i;
                    return;
                }
            }
        }

        // Reached when nothing is expanded, or when the expanded item is not among the non-action
        // items.
        checkedPosition = -1;
    }

    @Override
    public MenuItemImpl getItem(int position) {
        final ArrayList<MenuItemImpl> items;
        if (isSubMenu) {
            menu.flagActionItems();
            items = menu.getNonActionItems();
        } else {
            items = menu.getVisibleItems();
        }
        final int checked = checkedPosition;
        // The hidden index comes from the non-action list even when this adapter lists visible
        // items. Example: with checked = 2, adapter positions 0, 1, 2, 3 map to list indexes 0, 1,
        // 3, 4, skipping index 2.
        if (checked >= 0 && position >= checked) {
            position += 1;
        }
        return items.get(position);
    }

    @Override
    public int getCount() {
        final ArrayList<MenuItemImpl> items;
        if (isSubMenu) {
            menu.flagActionItems();
            items = menu.getNonActionItems();
        } else {
            items = menu.getVisibleItems();
        }

        if (checkedPosition < 0) {
            return items.size();
        }

        // One fewer than the list size, matching the skip in getItem.
        return items.size() - 1;
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so an item's id changes when items before it are added
        // or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(itemLayout, parent, false);
        }

        int currentGroupId = getItem(position).getGroupId();
        // Position 0 is compared with itself, so the first row never shows a divider.
        int previousGroupId = (position - 1) >= 0 ? getItem(position - 1).getGroupId()
                : currentGroupId;
        final boolean enableSeparator = menu.isGroupDividerEnabled()
                && currentGroupId != previousGroupId;
        ((ListMenuItemView) convertView).setGroupDividerEnabled(enableSeparator);

        // itemLayout must inflate a view that is both a ListMenuItemView and a MenuView.ItemView, or these
        // casts throw ClassCastException.
        final MenuView.ItemView itemView = ((MenuView.ItemView) convertView);
        if (forceShowIcon) {
            ((ListMenuItemView) convertView).setForceShowIcon(true);
        }
        // getItem applies the same hidden-index shift here as in the divider check above.
        itemView.initialize(getItem(position), 0);

        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        syncCheckedPosition();
        super.notifyDataSetChanged();
    }
}

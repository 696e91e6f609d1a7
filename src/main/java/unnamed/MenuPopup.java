package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.ShowableListMenu;

/**
 * A menu shown in a popup window: the presenter side is fixed here, the window side is left to
 * StandardMenuPopup.
 */
public abstract class MenuPopup implements ShowableListMenu, MenuPresenter, AdapterView.OnItemClickListener {
    /**
     * Where the popup's show animation starts from, or null for the default.
     */
    public Rect epicenterBounds;

    public abstract void addMenu(MenuBuilder menu);

    public abstract void setAnchorView(View anchor);

    public abstract void setForceShowIcon(boolean forceShow);

    public abstract void setGravity(int dropDownGravity);

    public abstract void setHorizontalOffset(int x);

    public abstract void setOnDismissListener(PopupWindow.OnDismissListener listener);

    public abstract void setShowTitle(boolean showTitle);

    public abstract void setVerticalOffset(int y);

    /**
     * Whether some items are shown as actions; a popup shows every item in its list.
     */
    public abstract boolean hasActionItems();

    @Override
    public boolean isOverflowReserved() {
        return hasActionItems();
    }

    @Override
    public void initForMenu(Context context, MenuBuilder menu) {
        // The menu is given to the constructor.
    }

    @Override
    public boolean shouldShowItem(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public boolean shouldIncludeItem(MenuBuilder menu, MenuItemImpl item) {
        return false;
    }

    @Override
    public int getId() {
        return 0;
    }

    /**
     * A click on a row runs that item of the adapter's menu; a header row above the items is
     * skipped by the wrapping adapter.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ListAdapter outerAdapter = (ListAdapter) parent.getAdapter();
        MenuItemAdapter adapter = (MenuItemAdapter) (outerAdapter instanceof HeaderViewListAdapter
                ? ((HeaderViewListAdapter) outerAdapter).getWrappedAdapter() : outerAdapter);
        adapter.menu.performItemAction((MenuItem) outerAdapter.getItem(position), this, 0);
    }

    /**
     * True when some visible item of the menu has an icon, so that all rows leave room for one.
     */
    public static boolean shouldForceShowIcon(MenuBuilder menu) {
        for (int i = 0, count = menu.size(); i < count; i++) {
            MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.getIcon() != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * The width of the widest row of the adapter, at most maxAllowedWidth. Rows are measured in
     * parent, or in a FrameLayout made for it when parent is null.
     */
    public static int measureContentWidth(ListAdapter adapter, ViewGroup parent, Context context, int maxAllowedWidth) {
        int maxWidth = 0;
        View itemView = null;
        int itemType = 0;
        final int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        final int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        for (int i = 0, count = adapter.getCount(); i < count; i++) {
            final int positionType = adapter.getItemViewType(i);
            if (positionType != itemType) {
                itemType = positionType;
                itemView = null;
            }
            if (parent == null) {
                parent = new FrameLayout(context);
            }
            itemView = adapter.getView(i, itemView, parent);
            itemView.measure(widthMeasureSpec, heightMeasureSpec);
            final int itemWidth = itemView.getMeasuredWidth();
            if (itemWidth >= maxAllowedWidth) {
                return maxAllowedWidth;
            }
            maxWidth = Math.max(maxWidth, itemWidth);
        }
        return maxWidth;
    }
}

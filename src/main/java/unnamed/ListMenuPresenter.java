/*
 * Shows a menu's non-action items as a list, and opens each submenu as a dialog. MenuAdapter reads
 * the bound menu on every call, skipping the first itemOffset items and the menu's expanded item,
 * so it holds no copy of its own. initForMenu binds the menu and refreshes the adapter, and a
 * click goes back to the menu through performItemAction with this presenter. A submenu with
 * visible items gets a dialog built around a new presenter of the same kind, and close events are
 * passed on to the callback. menuBuilder must be set before the adapter is first created, because
 * MenuAdapter's constructor reads it.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import androidx.appcompat.R;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuItemImpl;
import androidx.appcompat.view.menu.MenuView;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.view.menu.ExpandedMenuView;

import java.util.ArrayList;

public class ListMenuPresenter implements MenuPresenter, AdapterView.OnItemClickListener {
  public Context context;
  public LayoutInflater inflater;
  public MenuBuilder menuBuilder;
  public ExpandedMenuView menuView;
  public int themeRes;
  public int itemLayoutRes;
  public MenuPresenter.MenuCallback callback;
  public MenuAdapter adapter;

  /**
   * themeRes starts at 0, so initForMenu uses the menu's context without a theme wrapper unless
   * themeRes is changed before it runs.
   */
  public ListMenuPresenter(Context context, int itemLayoutResId) {
    this.itemLayoutRes = itemLayoutResId;
    this.themeRes = 0;
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }

  /**
   * Created lazily; its constructor calls updateCheckedIndex, which needs menuBuilder, so this
   * must follow initForMenu.
   */
  public ListAdapter getAdapter() {
    if (adapter == null) {
      adapter = new MenuAdapter();
    }
    return adapter;
  }

  /**
   * Number of leading non-action items hidden from the list: getCount subtracts it and getItem
   * adds it back.
   */
  public int itemOffset = 0;

  @Override
  public void initForMenu(Context context, MenuBuilder menu) {
    // A nonzero theme wraps the given context and rebuilds the inflater. Otherwise the given
    // context replaces a non-null one, but an inflater already made from the constructor's context
    // is kept.
    if (this.themeRes != 0) {
      this.context = new ContextThemeWrapper(context, this.themeRes);
      this.inflater = LayoutInflater.from(this.context);
    } else if (this.context != null) {
      this.context = context;
      if (this.inflater == null) {
        this.inflater = LayoutInflater.from(this.context);
      }
    }

    this.menuBuilder = menu;
    // Refreshing recomputes checkedIndex against the newly bound menu.
    if (this.adapter != null) {
      this.adapter.notifyDataSetChanged();
    }

  }

  @Override
  public boolean shouldIncludeItem(MenuBuilder menu, MenuItemImpl item) {
    return false;
  }

  @Override
  public void setCallback(MenuPresenter.MenuCallback callback) {
    this.callback = callback;
  }

  @Override
  public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
    // A submenu with no visible items opens no dialog and reports false.
    if (!subMenu.hasVisibleItems()) {
      return false;
    } else {
      // The helper is the inner presenter's callback and the dialog's click, key and dismiss
      // listener, and it holds the submenu, the inner presenter and the dialog.
      AlertDialogListener helper = new AlertDialogListener(subMenu);
      MenuBuilder menu = helper.menu;
      AlertDialog.Builder builder = new AlertDialog.Builder(menu.getContext());
      // The inner presenter uses the standard list item layout and the dialog builder's context,
      // so its rows follow the dialog's theme.
      ListMenuPresenter presenter = new ListMenuPresenter(builder.getContext(), R.layout.abc_list_menu_item_layout);
      helper.adapter = presenter;
      presenter.setCallback(helper);
      MenuBuilder helperMenu = helper.menu;
      // The inner presenter is registered with the submenu before its adapter is requested, since
      // that adapter reads the presenter's bound menu.
      helperMenu.addMenuPresenter(helper.adapter, helperMenu.getContext());
      ListAdapter listAdapter = helper.adapter.getAdapter();
      AlertDialog.Builder params = builder;
      params.setAdapter(listAdapter, helper);
      // A header view, if present, replaces the header icon and title.
      View headerView = menu.getHeaderView();
      if (headerView != null) {
        params.setCustomTitle(headerView);
      } else {
        params.setIcon(menu.getHeaderIcon());
        params.setTitle(menu.getHeaderTitle());
      }

      builder.setOnKeyListener(helper);
      helper.dialog = builder.create();
      helper.dialog.setOnDismissListener(helper);
      WindowManager.LayoutParams attributes = helper.dialog.getWindow().getAttributes();
      attributes.type = 1003;
      attributes.flags |= 131072;
      helper.dialog.show();
      // The callback hears of the submenu only after its dialog is shown.
      if (this.callback != null) {
        this.callback.onOpenSubMenu(subMenu);
      }

      return true;
    }
  }

  @Override
  public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
    if (this.callback != null) {
      this.callback.onCloseMenu(menu, allMenusAreClosing);
    }

  }

  @Override
  public boolean shouldShowItem(MenuBuilder menu, MenuItemImpl item) {
    return false;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    // The click position goes through getItem, so the offset and the skipped expanded item are
    // applied before the menu acts.
    this.menuBuilder.performItemAction(this.adapter.getItem(position), this, 0);
  }

  @Override
  public void setExpanded(boolean expanded) {
    // The expanded flag is ignored, and the adapter is only refreshed.
    if (this.adapter != null) {
      this.adapter.notifyDataSetChanged();
    }

  }

  @Override
  public boolean isOverflowReserved() {
    return false;
  }

  @Override
  public int getId() {
    return 0;
  }

  @Override
  public Parcelable onSaveInstanceState() {
    // Without a menu view there is no view state to keep, so null is returned.
    if (this.menuView == null) {
      return null;
    } else {
      Bundle state = new Bundle();
      SparseArray viewStates = new SparseArray();
      if (this.menuView != null) {
        this.menuView.saveHierarchyState(viewStates);
      }

      state.putSparseParcelableArray("android:menu:list", viewStates);
      return state;
    }
  }

  @Override
  public void onRestoreInstanceState(Parcelable state) {
    // Expects the Bundle written by onSaveInstanceState; when that entry is present, menuView must
    // already be set to restore into.
    Bundle bundle = (Bundle) state;
    SparseArray viewStates = bundle.getSparseParcelableArray("android:menu:list");
    if (viewStates != null) {
      this.menuView.restoreHierarchyState(viewStates);
    }

  }

  public class MenuAdapter extends BaseAdapter {
    /**
     * Index of the menu's expanded item in the full non-action list, or -1 when there is none.
     */
    public int checkedIndex = -1;

    public MenuAdapter() {
      this.updateCheckedIndex();
    }

    @Override
    public int getCount() {
      MenuBuilder menu = ListMenuPresenter.this.menuBuilder;
      menu.flagActionItems();
      // Example: 6 non-action items, itemOffset 1 and an expanded item give 6 - 1 = 5, then 4
      // rows.
      int count = menu.getNonActionItems().size() - ListMenuPresenter.this.itemOffset;
      return this.checkedIndex < 0 ? count : count - 1;
    }

    @Override
    public MenuItemImpl getItem(int position) {
      MenuBuilder menu = ListMenuPresenter.this.menuBuilder;
      menu.flagActionItems();
      ArrayList items = menu.getNonActionItems();
      // Example: with itemOffset 1 and checkedIndex 3, row 2 becomes 3, then 4, skipping the
      // expanded item; row 1 becomes 2 and stays.
      position += ListMenuPresenter.this.itemOffset;
      // the expanded item is left out of the list
      if (this.checkedIndex >= 0 && position >= this.checkedIndex) {
        ++position;
      }

      return (MenuItemImpl) items.get(position);
    }

    @Override
    public long getItemId(int position) {
      return (long) position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
      // A recycled row is reused as it is. The layout must inflate to a MenuView.ItemView, or the
      // cast below fails.
      if (convertView == null) {
        convertView = ListMenuPresenter.this.inflater.inflate(ListMenuPresenter.this.itemLayoutRes, parent, false);
      }

      MenuView.ItemView itemView = (MenuView.ItemView) convertView;
      itemView.initialize(this.getItem(position), 0);
      return convertView;
    }

    public void updateCheckedIndex() {
      MenuBuilder menu = ListMenuPresenter.this.menuBuilder;
      // The expanded item is found by identity in the non-action list; the first match sets
      // checkedIndex.
      MenuItemImpl expandedItem = menu.getExpandedItem();
      if (expandedItem != null) {
        menu.flagActionItems();
        ArrayList items = menu.getNonActionItems();
        int size = items.size();

        for (int index = 0; index < size; ++index) {
          MenuItemImpl item = (MenuItemImpl) items.get(index);
          if (item == expandedItem) {
            this.checkedIndex = index;
            return;
          }
        }
      }

      // Reached when no item is expanded or the expanded item is not among the non-action items.
      this.checkedIndex = -1;
    }

    @Override
    public void notifyDataSetChanged() {
      // checkedIndex is updated before observers are told, so the new count and positions are
      // already right when they ask.
      this.updateCheckedIndex();
      super.notifyDataSetChanged();
    }
  }
}

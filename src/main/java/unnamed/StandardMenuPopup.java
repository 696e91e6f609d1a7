/*
 * Shows a MenuBuilder's items as a drop-down list in a MenuPopupWindow anchored to a view. The
 * constructor builds the item adapter, works out a width limit and creates the window once. show
 * fixes the anchor, wires dismiss, click, layout and attach listeners, measures the width once and
 * adds an optional title header. onDismiss marks the instance as spent, closes the menu, removes
 * the listeners and forwards to any outer dismiss listener; after that show throws. A selected
 * submenu opens in a separate MenuPopupHelper, which takes over the outer dismiss listener.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.R;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.SubMenuBuilder;
import androidx.appcompat.widget.ListPopupWindow;
import androidx.appcompat.widget.MenuPopupWindow;
import androidx.core.view.ViewCompat;

public final class StandardMenuPopup extends MenuPopup implements PopupWindow.OnDismissListener, AdapterView.OnItemClickListener, MenuPresenter, View.OnKeyListener {
    /**
     * Layout used for every item row, taken from the appcompat popup menu item layout.
     */
    public static final int itemLayoutRes;
    public final MenuItemAdapter adapter;
    public View anchorView;
    public final Context context;
    /**
     * Upper limit for width measurement: half the screen width or the preference dialog width,
     * whichever is larger.
     */
    public final int contentWidth;
    public int dropDownGravity;
    /**
     * Set once in onDismiss and never cleared, so isShowing then stays false and show throws.
     */
    public boolean dismissed;
    public final boolean forceShowIcon;
    public boolean hasHeader;
    /**
     * Observer that holds globalLayoutListener; null means no layout listener is registered.
     */
    public ViewTreeObserver treeObserver;
    public final MenuBuilder menu;
    public MenuPresenter.MenuCallback callback;
    public PopupWindow.OnDismissListener dismissListener;
    public final MenuPopupWindow popup;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    /**
     * Cached result of measureContentWidth, valid only while widthMeasured is true; setExpanded
     * clears that flag to force a new measurement.
     */
    public int measuredWidth;
    /**
     * Anchor captured at show time; later setAnchorView calls do not change it, and onDismiss and
     * submenus use this one.
     */
    public View shownAnchorView;
    public final ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;
    public final View.OnAttachStateChangeListener attachStateListener;
    public boolean widthMeasured;

    static {
        itemLayoutRes = R.layout.abc_popup_menu_item_layout;
    }

    public StandardMenuPopup(Context context, MenuBuilder menu, View anchorView, int popupStyleAttr, int popupStyleRes, boolean forceShowIcon) {
        super();
        this.dropDownGravity = 0;
        this.globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Re-show a non-modal popup on layout changes, or close it once the anchor is gone
                if (StandardMenuPopup.this.isShowing() && !StandardMenuPopup.this.popup.isModal()) {
                    View shownAnchor = StandardMenuPopup.this.shownAnchorView;
                    if (shownAnchor != null && shownAnchor.isShown()) {
                        // Calling show on a window that is already showing repositions it to
                        // follow the anchor after a layout change.
                        StandardMenuPopup.this.popup.show();
                    } else {
                        StandardMenuPopup.this.dismiss();
                    }
                }
            }
        };
        this.attachStateListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View view) {
            }

            @Override
            public void onViewDetachedFromWindow(View view) {
                if (StandardMenuPopup.this.treeObserver != null) {
                    // An observer from the view's old tree can be dead after detach; if so, the
                    // view's current observer is fetched before the listener is removed.
                    if (!StandardMenuPopup.this.treeObserver.isAlive()) {
                        StandardMenuPopup.this.treeObserver = view.getViewTreeObserver();
                    }
                    StandardMenuPopup.this.treeObserver.removeGlobalOnLayoutListener(StandardMenuPopup.this.globalLayoutListener);
                }
                // The listener unregisters itself, so each registration handles at most one
                // detach.
                view.removeOnAttachStateChangeListener(this);
            }
        };
        this.context = context;
        this.menu = menu;
        this.forceShowIcon = forceShowIcon;
        LayoutInflater inflater = LayoutInflater.from(context);
        this.adapter = new MenuItemAdapter(menu, inflater, this.forceShowIcon, StandardMenuPopup.itemLayoutRes);
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
        Resources resources = context.getResources();
        // For example, on a 1080-pixel-wide screen this is 540, and contentWidth is 540 unless the
        // dialog width dimension is larger.
        int i = resources.getDisplayMetrics().widthPixels / 2;
        int dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.abc_config_prefDialogWidth);
        this.contentWidth = Math.max(i, dimensionPixelSize);
        this.anchorView = anchorView;
        // The window is created once per instance and reused by every show.
        this.popup = new MenuPopupWindow(this.context, null, this.popupStyleAttr, this.popupStyleRes);
        menu.addMenuPresenter(this, context);
    }

    @Override
    public void dismiss() {
        // After dismissal isShowing is false, so a repeated dismiss does nothing.
        if (this.isShowing()) {
            this.popup.dismiss();
        }
    }

    @Override
    public ListView getListView() {
        return this.popup.getListView();
    }

    @Override
    public boolean isShowing() {
        // Returns false once dismissed, even if the window object still reports that it is
        // showing.
        boolean showing = false;
        if (!this.dismissed) {
            if (this.popup.isShowing()) {
                showing = true;
            }
        }
        return showing;
    }

    @Override
    public void onCloseMenu(MenuBuilder closedMenu, boolean allMenusAreClosing) {
        // Reacts only to its own menu; the closing of any other menu is ignored.
        if (closedMenu == this.menu) {
            this.dismiss();
            if (this.callback != null) {
                this.callback.onCloseMenu(closedMenu, allMenusAreClosing);
            }
        }
    }

    @Override
    public void onDismiss() {
        // Set first, so that if menu.close calls back into onCloseMenu, the dismiss there does
        // nothing because isShowing is already false.
        this.dismissed = true;
        this.menu.close(true);
        if (this.treeObserver != null) {
            if (!this.treeObserver.isAlive()) {
                // As on detach, a dead observer is replaced by the anchor's current one before the
                // listener is removed.
                this.treeObserver = this.shownAnchorView.getViewTreeObserver();
            }
            this.treeObserver.removeGlobalOnLayoutListener(this.globalLayoutListener);
            // Null records that no layout listener is registered any more.
            this.treeObserver = null;
        }
        // shownAnchorView is set in show before this object becomes the window's dismiss listener,
        // so it is present here.
        this.shownAnchorView.removeOnAttachStateChangeListener(this.attachStateListener);
        // The outer listener is told last, after cleanup; it may already be null if a submenu took
        // it over.
        if (this.dismissListener != null) {
            PopupWindow.OnDismissListener listener = this.dismissListener;
            listener.onDismiss();
        }
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent event) {
        // Close the popup when the menu key is released
        if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_MENU) {
            this.dismiss();
            return true;
        }
        return false;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
    }

    @Override
    public Parcelable onSaveInstanceState() {
        // Nothing is saved, so restoring has nothing to do.
        return null;
    }

    @Override
    public boolean onSubMenuSelected(SubMenuBuilder subMenu) {
        // A submenu with no visible items is not opened, and false is returned.
        boolean handled = subMenu.hasVisibleItems();
        if (handled) {
            // The helper is anchored to the view captured at show and uses the same style and icon
            // settings as this popup.
            MenuPopupHelper helper = new MenuPopupHelper(this.context, subMenu, this.shownAnchorView, this.forceShowIcon, this.popupStyleAttr, this.popupStyleRes);
            helper.setCallback(this.callback);
            // The submenu's own icon setting replaces the inherited one, on both the helper and
            // its popup if one exists yet.
            boolean flag = MenuPopup.shouldForceShowIcon(subMenu);
            helper.forceShowIcon = flag;
            MenuPopup helperPopup = helper.popup;
            if (helperPopup != null) {
                helperPopup.setForceShowIcon(flag);
            }
            // The outer dismiss listener moves to the helper and is cleared here, so this popup's
            // own onDismiss no longer forwards to it.
            helper.onDismissListener = this.dismissListener;
            this.dismissListener = null;
            // Closes this menu without closing all menus, since the submenu stays open.
            this.menu.close(false);
            ListPopupWindow dropDown = this.popup;
            int horizontalOffset = dropDown.getHorizontalOffset();
            int verticalOffset = dropDown.getVerticalOffset();
            int gravity = this.dropDownGravity;
            View anchor = this.anchorView;
            // With right gravity the submenu opens at the anchor's right edge
            if ((Gravity.getAbsoluteGravity(gravity, ViewCompat.getLayoutDirection(anchor)) & 7) == 5) {
                // For example, with a horizontal offset of 10 and an anchor 200 pixels wide, the
                // submenu is placed at offset 210.
                int anchorWidth = this.anchorView.getWidth();
                horizontalOffset = horizontalOffset + anchorWidth;
            }
            // If the helper is not already showing, the submenu is shown explicitly at the
            // computed offsets, but only when the helper has an anchor.
            if (helperPopup != null && helperPopup.isShowing()) {
                flag = true;
            } else if (helper.anchorView == null) {
                flag = false;
            } else {
                helper.showPopup(horizontalOffset, verticalOffset, true, true);
                flag = true;
            }
            // handled becomes true only if the submenu ended up showing, and only then is the
            // callback told that it opened.
            if (handled = flag) {
                if (this.callback != null) {
                    this.callback.onOpenSubMenu(subMenu);
                }
            }
        }
        return handled;
    }

    @Override
    public void setAnchorView(View anchor) {
        this.anchorView = anchor;
    }

    @Override
    public void setCallback(MenuPresenter.MenuCallback menuCallback) {
        this.callback = menuCallback;
    }

    @Override
    public void setExpanded(boolean expanded) {
        // The width is measured again on the next show, and the adapter refreshes its item views.
        this.widthMeasured = false;
        if (this.adapter != null) {
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public boolean hasActionItems() {
        return false;
    }

    @Override
    public void addMenu(MenuBuilder addedMenu) {
    }

    @Override
    public void setForceShowIcon(boolean show) {
        // Changes the adapter directly; the cached width is not reset here.
        this.adapter.forceShowIcon = show;
    }

    @Override
    public void setGravity(int gravity) {
        // Read by show for the drop-down gravity and by onSubMenuSelected when placing a submenu.
        this.dropDownGravity = gravity;
    }

    @Override
    public void setHorizontalOffset(int offset) {
        // Goes straight to the window; submenus start from this offset as well.
        this.popup.setHorizontalOffset(offset);
    }

    @Override
    public void setOnDismissListener(PopupWindow.OnDismissListener listener) {
        this.dismissListener = listener;
    }

    @Override
    public void setShowTitle(boolean showTitle) {
        // Takes effect only on the next show, and only if the menu has a header title.
        this.hasHeader = showTitle;
    }

    @Override
    public void setVerticalOffset(int offset) {
        this.popup.setVerticalOffset(offset);
    }

    @Override
    public void show() {
        // A call while already showing does nothing.
        if (!this.isShowing()) {
            // Once dismissed, the instance cannot be shown again and throws instead.
            if (this.dismissed) {
                throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
            }
            if (this.anchorView != null) {
                // The anchor is fixed here for this showing; later anchor changes do not move it.
                this.shownAnchorView = this.anchorView;
                // The window's dismissal drives the cleanup in onDismiss, and item clicks are
                // routed to this object.
                this.popup.setOnDismissListener(this);
                this.popup.setOnItemClickListener(this);
                // As long as the window stays modal, globalLayoutListener neither re-shows nor
                // dismisses it, because that listener skips modal popups.
                this.popup.setModal(true);
                View anchor = this.shownAnchorView;
                // The layout listener is added only if no observer was held, so repeated shows do
                // not register it twice.
                boolean observerWasNull = this.treeObserver == null;
                this.treeObserver = anchor.getViewTreeObserver();
                if (observerWasNull) {
                    this.treeObserver.addOnGlobalLayoutListener(this.globalLayoutListener);
                }
                anchor.addOnAttachStateChangeListener(this.attachStateListener);
                this.popup.setAnchorView(anchor);
                this.popup.setDropDownGravity(this.dropDownGravity);
                // Measurement is done once and cached until setExpanded clears widthMeasured.
                if (!this.widthMeasured) {
                    this.measuredWidth = MenuPopup.measureContentWidth(this.adapter, null, this.context, this.contentWidth);
                    this.widthMeasured = true;
                }
                this.popup.setContentWidth(this.measuredWidth);
                // 2 is PopupWindow.INPUT_METHOD_NOT_NEEDED, so the window is positioned without
                // regard to the soft keyboard.
                this.popup.setInputMethodMode(2);
                Rect bounds = this.epicenterBounds;
                // A copy is passed so that later changes to the inherited rect do not reach the
                // window.
                this.popup.setEpicenterBounds((bounds != null) ? new Rect(bounds) : null);
                // The first show creates the list view, which is needed below for the key listener
                // and the header.
                this.popup.show();
                ListView listView = this.popup.getListView();
                listView.setOnKeyListener(this);
                // The header is added only when a title was requested and the menu has one; it is
                // disabled and not selectable.
                if (this.hasHeader) {
                    MenuBuilder shownMenu = this.menu;
                    if (shownMenu.getHeaderTitle() != null) {
                        FrameLayout header = (FrameLayout) LayoutInflater.from(this.context).inflate(R.layout.abc_popup_menu_header_item_layout, listView, false);
                        TextView titleView = (TextView) header.findViewById(android.R.id.title);
                        if (titleView != null) {
                            CharSequence title = this.menu.getHeaderTitle();
                            titleView.setText(title);
                        }
                        header.setEnabled(false);
                        listView.addHeaderView(header, null, false);
                    }
                }
                // The adapter is set after the header is added, since ListView needs headers added
                // before its adapter, and show runs again to apply it.
                this.popup.setAdapter(this.adapter);
                this.popup.show();
                return;
            }
            // Without an anchor the window has nothing to position against.
            throw new IllegalStateException("StandardMenuPopup cannot be used without an anchor");
        }
    }
}

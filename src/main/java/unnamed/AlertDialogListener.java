/*
 * Ties a MenuBuilder to an AlertDialog that shows it as a list. Clicking a row runs that menu
 * item, closing the menu dismisses the dialog, and dismissing the dialog reports the close to the
 * presenter's callback. The Back and Menu keys are tracked from the first down press to an
 * uncancelled up, and then the menu closes and the dialog is dismissed. Other keys go to the menu
 * as shortcuts. The adapter and dialog fields must be set before any key, click or dismiss
 * arrives.
 */
package unnamed;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.view.menu.MenuBuilder;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;

public class AlertDialogListener implements DialogInterface.OnKeyListener, DialogInterface.OnClickListener, DialogInterface.OnDismissListener, MenuPresenter.MenuCallback {
    public ListMenuPresenter adapter;
    public MenuBuilder menu;
    public AlertDialog dialog;

    public AlertDialogListener(MenuBuilder menu) {
        this.menu = menu;
    }

    @Override
    public void onCloseMenu(MenuBuilder menu, boolean allMenusAreClosing) {
        // Dismisses only when all menus are closing or the closed menu is this one, so closing an
        // unrelated submenu leaves the dialog open.
        if (allMenusAreClosing || menu == this.menu) {
            if (this.dialog != null) this.dialog.dismiss();
        }
    }

    @Override
    public boolean onOpenSubMenu(MenuBuilder subMenu) {
        return false;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_MENU || keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the first down press starts tracking; repeated down events fall through to the
            // shortcut lookup.
            if (event.getAction() == KeyEvent.ACTION_DOWN && event.getRepeatCount() == 0) {
                Window w = this.dialog.getWindow();
                if (w != null) {
                    View decor = w.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState state= decor.getKeyDispatcherState();
                        if (state != null) {
                            state.startTracking(event, this);
                            return true;
                        }
                    }
                }
            } else if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
                Window w = this.dialog.getWindow();
                if (w != null) {
                    View decor = w.getDecorView();
                    if (decor != null) {
                        KeyEvent.DispatcherState state= decor.getKeyDispatcherState();
                        // Needs the matching down press to have been tracked, so an up event
                        // without its own down is not handled as Back or Menu.
                        if (state != null && state.isTracking(event)) {
                            this.menu.close(true);
                            dialog.dismiss();
                            return true;
                        }
                    }
                }
            }
        }

        return this.menu.performShortcut(keyCode, event, 0);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // which is the index of the clicked row, mapped to a menu item through the presenter's
        // adapter.
        ListMenuPresenter.MenuAdapter adapter = (ListMenuPresenter.MenuAdapter)this.adapter.getAdapter();
        this.menu.performItemAction(adapter.getItem(which), 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        MenuPresenter.MenuCallback callback = this.adapter.callback;
        if (callback != null) {
            callback.onCloseMenu(this.menu, true);
        }
    }
}

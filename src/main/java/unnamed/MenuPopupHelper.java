package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.ViewCompat;

/**
 * Shows a menu in a StandardMenuPopup under an anchor view, making the popup on first show.
 */
public class MenuPopupHelper {
    public final Context context;
    public final MenuBuilder menu;
    public final boolean overflowOnly;
    public final int popupStyleAttr;
    public final int popupStyleRes;
    public View anchorView;
    public boolean forceShowIcon;
    public MenuPresenter.MenuCallback callback;
    public MenuPopup popup;
    public PopupWindow.OnDismissListener onDismissListener;

    public MenuPopupHelper(Context context, MenuBuilder menu, View anchorView, boolean overflowOnly, int popupStyleAttr, int popupStyleRes) {
        this.context = context;
        this.menu = menu;
        this.anchorView = anchorView;
        this.overflowOnly = overflowOnly;
        this.popupStyleAttr = popupStyleAttr;
        this.popupStyleRes = popupStyleRes;
    }

    public void setCallback(MenuPresenter.MenuCallback callback) {
        this.callback = callback;
        if (popup != null) {
            popup.setCallback(callback);
        }
    }

    /**
     * Shows the popup at the anchor; false when there is no anchor to show it at.
     */
    public boolean tryShow() {
        if (popup != null && popup.isShowing()) {
            return true;
        }
        if (anchorView == null) {
            return false;
        }
        showPopup(0, 0, false, false);
        return true;
    }

    /**
     * With useOffsets, the popup is moved by the offsets (from the anchor's right edge when the
     * anchor is laid out right to left) and its animation starts around that point.
     */
    public void showPopup(int xOffset, int yOffset, boolean useOffsets, boolean showTitle) {
        if (popup == null) {
            popup = new StandardMenuPopup(context, menu, anchorView, popupStyleAttr, popupStyleRes, overflowOnly);
            popup.addMenu(menu);
            popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    popup = null;
                    if (onDismissListener != null) {
                        onDismissListener.onDismiss();
                    }
                }
            });
            popup.setAnchorView(anchorView);
            popup.setCallback(callback);
            popup.setForceShowIcon(forceShowIcon);
            popup.setGravity(Gravity.START);
        }
        popup.setShowTitle(showTitle);
        if (useOffsets) {
            int gravity = Gravity.getAbsoluteGravity(Gravity.START, ViewCompat.getLayoutDirection(anchorView));
            if ((gravity & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.RIGHT) {
                xOffset -= anchorView.getWidth();
            }
            popup.setHorizontalOffset(xOffset);
            popup.setVerticalOffset(yOffset);
            int halfSize = (int) (48 * context.getResources().getDisplayMetrics().density / 2);
            popup.epicenterBounds = new Rect(xOffset - halfSize, yOffset - halfSize, xOffset + halfSize, yOffset + halfSize);
        }
        popup.show();
    }
}

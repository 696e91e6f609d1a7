package unnamed;

import android.content.Context;
import android.widget.ListView;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.Toolbar;

import java.lang.reflect.Field;

/**
 * Reaches the overflow popup that a Toolbar shows for its menu.
 */
public final class ToolbarUtils {

    /**
     * Once the toolbar's overflow list is laid out, its check boxes and radio buttons are tinted
     * in tintColor. AppCompat keeps the popup in private fields, which are read by name; if they
     * cannot be read the menu keeps its look.
     */
    public static void updateMenu(Context context, Toolbar toolbar, int tintColor) {
        try {
            Object menuView = field(Toolbar.class, "mMenuView").get(toolbar);
            if (menuView == null) {
                return;
            }
            Object presenter = field(menuView.getClass(), "mPresenter").get(menuView);
            if (presenter == null) {
                return;
            }
            Object popup = field(presenter.getClass(), "mOverflowPopup").get(presenter);
            if (!(popup instanceof MenuPopupHelper)) {
                return;
            }
            ListView listView = ((MenuPopupHelper) popup).getListView();
            if (listView != null) {
                listView.getViewTreeObserver().addOnGlobalLayoutListener(new MenuItemTintLayoutListener(context, listView, tintColor));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}

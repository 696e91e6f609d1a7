package unnamed;

import android.content.Context;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * The menu of an action bar and how many of its items may show as action buttons.
 */
public class ActionBarController {
    public final Context context;
    public int maxActionButtons;
    public MenuBuilder menu;

    public ActionBarController(Context context) {
        this.context = context;
    }
}

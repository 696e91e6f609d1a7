package unnamed;

import android.content.Context;
import android.view.MenuItem;

import androidx.appcompat.view.menu.MenuBuilder;

/**
 * AppCompat's MenuBuilder for navigation views: every item, however added, goes through addItem,
 * which subclasses override to limit or mark their items.
 */
public class BaseMenu extends MenuBuilder {
    public final Context context;

    public BaseMenu(Context context) {
        super(context);
        this.context = context;
    }

    public MenuItem addItem(int group, int id, int categoryOrder, CharSequence title) {
        return super.addInternal(group, id, categoryOrder, title);
    }

    @Override
    protected MenuItem addInternal(int group, int id, int categoryOrder, CharSequence title) {
        return addItem(group, id, categoryOrder, title);
    }

    /**
     * Holds back the items-changed notice until endAddItem, so a batch of changes shows at once.
     */
    public void beginAddItem() {
        stopDispatchingItemsChanged();
    }

    public void endAddItem() {
        startDispatchingItemsChanged();
    }
}

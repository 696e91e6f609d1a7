package unnamed;

import android.widget.ListView;

/**
 * Scrolls a ListView while a touch is held near its top or bottom edge.
 */
public class ListViewAutoScroller extends AutoScrollHelper {
    public final ListView listView;

    public ListViewAutoScroller(ListView target) {
        super(target);
        this.listView = target;
    }
}

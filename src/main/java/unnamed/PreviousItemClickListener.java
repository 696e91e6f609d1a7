/*
 * On click, selects the item one position before the last visible one. If the last visible
 * position is 0, or -1 because nothing is visible, nothing is selected.
 */
package unnamed;

import android.view.View;

public class PreviousItemClickListener implements View.OnClickListener {
    public final DatePickerCalendar owner;
    public final ItemList items;

    public PreviousItemClickListener(DatePickerCalendar owner, ItemList items) {
        this.owner = owner;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        int prev = owner.getLayoutManager().findLastVisibleItemPosition() - 1;
        if (prev >= 0)
            owner.selectItem(items.getItem(prev));
    }
}

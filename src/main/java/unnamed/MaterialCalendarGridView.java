package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The grid of one month's days in a date picker.
 */
public class MaterialCalendarGridView extends GridView {

    public MaterialCalendarGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public CalendarGridAdapter getAdapter() {
        return (CalendarGridAdapter) super.getAdapter();
    }
}

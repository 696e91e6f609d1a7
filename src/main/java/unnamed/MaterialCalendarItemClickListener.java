/*
 * Turns a tap on the month grid into a date selection. Taps on cells outside the adapter's day
 * range are ignored. For a day the validator accepts, the selector is updated, every selection
 * listener is told, and the day and year lists are redrawn.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;


import java.util.Iterator;

/** An item click listener that allows selection of a date */
public class MaterialCalendarItemClickListener implements AdapterView.OnItemClickListener {

    public final ItemList calendarFragment;
    public final MaterialCalendarGridView gridView;

    public MaterialCalendarItemClickListener(ItemList calendarFragment, MaterialCalendarGridView gridView) {
        this.calendarFragment = calendarFragment;
        this.gridView = gridView;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View item, int position, long rowId) {
        CalendarGridAdapter adapter = gridView.getAdapter();
        if (position >= adapter.firstDayPosition() && position <= adapter.lastDayPosition()) {
            DatePickerCalendar.OnDayClickListener listener = calendarFragment.onDayClickListener;
            long day = gridView.getAdapter().getItem(position);
            // The fragment's day listener must be a DayClickHandler; its calendar holds the
            // constraints, selector, listeners and lists used below.
            DatePickerCalendar.DayClickHandler handler = (DatePickerCalendar.DayClickHandler) listener;
            if (handler.calendar.constraints.validator.isValid(day)) {
                handler.calendar.selector.select(day);
                // Runs after select, so each listener receives the new selection.
                for (Iterator iterator = handler.calendar.selectionListeners.iterator(); iterator.hasNext(); ) {
                    SelectionListener selectionListener = (SelectionListener) iterator.next();
                    selectionListener.onSelectionChanged(handler.calendar.selector.getSelection());
                }
                handler.calendar.daysRecycler.getAdapter().notifyDataSetChanged();
                RecyclerView yearsRecycler = handler.calendar.yearsRecycler;
                // The years list may be absent, so it is refreshed only when present.
                if (yearsRecycler != null) {
                    yearsRecycler.getAdapter().notifyDataSetChanged();
                }
            }
        }
    }
}

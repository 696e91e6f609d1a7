package unnamed;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.DateSelector;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A date picker's calendar: the month shown, a list of months (daysRecycler) and one of years
 * (yearsRecycler), only one of them visible, and the selection that clicks on days change.
 */
public class DatePickerCalendar {
    public final DateConstraints constraints;
    public final DateSelector<?> selector;
    public final Set<SelectionListener> selectionListeners = new LinkedHashSet<>();
    public CalendarDate currentDate;
    public SelectionMode selectionMode = SelectionMode.DAY;
    public RecyclerView daysRecycler;
    public RecyclerView yearsRecycler;

    public DatePickerCalendar(DateConstraints constraints, DateSelector<?> selector, CalendarDate currentDate) {
        this.constraints = constraints;
        this.selector = selector;
        this.currentDate = currentDate;
    }

    public enum SelectionMode {
        DAY, YEAR
    }

    public LinearLayoutManager getLayoutManager() {
        return (LinearLayoutManager) daysRecycler.getLayoutManager();
    }

    public void setCurrentDate(CalendarDate date) {
        currentDate = date;
        if (daysRecycler != null && daysRecycler.getAdapter() != null) {
            daysRecycler.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Shows the month of date.
     */
    public void selectItem(CalendarDate date) {
        setCurrentDate(date);
    }

    /**
     * Shows the list of years, or that of months for DAY.
     */
    public void setSelectionMode(SelectionMode mode) {
        selectionMode = mode;
        if (yearsRecycler != null) {
            yearsRecycler.setVisibility(mode == SelectionMode.YEAR ? View.VISIBLE : View.GONE);
        }
        if (daysRecycler != null) {
            daysRecycler.setVisibility(mode == SelectionMode.DAY ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Hears a click on a day of the calendar.
     */
    public interface OnDayClickListener {
    }

    /**
     * The calendar's own day-click listener.
     */
    public static class DayClickHandler implements OnDayClickListener {
        public final DatePickerCalendar calendar;

        public DayClickHandler(DatePickerCalendar calendar) {
            this.calendar = calendar;
        }
    }
}

package unnamed;

import java.util.List;

/**
 * The months a date picker pages through, and who hears clicks on their days.
 */
public class ItemList {
    public final List<CalendarDate> months;
    public final DatePickerCalendar.OnDayClickListener onDayClickListener;

    public ItemList(List<CalendarDate> months, DatePickerCalendar.OnDayClickListener onDayClickListener) {
        this.months = months;
        this.onDayClickListener = onDayClickListener;
    }

    public CalendarDate getItem(int position) {
        return months.get(position);
    }
}

package unnamed;

import com.google.android.material.datepicker.CalendarConstraints;

/**
 * The months a date picker can show, from start to end, and which days may be picked.
 */
public class DateConstraints {
    public final CalendarDate start;
    public final CalendarDate end;
    public final CalendarConstraints.DateValidator validator;

    public DateConstraints(CalendarDate start, CalendarDate end, CalendarConstraints.DateValidator validator) {
        this.start = start;
        this.end = end;
        this.validator = validator;
    }
}

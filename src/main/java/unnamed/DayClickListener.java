package unnamed;

import android.view.View;

public class DayClickListener implements View.OnClickListener {
    /**
     * The day index in {@link #calendar}.
     */
    public final int dayIndex;

    public final CalendarGridAdapter calendar;

    public DayClickListener(CalendarGridAdapter calendar, int dayIndex) {
        this.calendar = calendar;
        this.dayIndex = dayIndex;
    }

    /**
     * When a day is clicked, we attempt to select the date, constrained by the current calendar
     * {@linkplain DateConstraints constraints}, and switch the calendar to day selection.
     */
    @Override
    public void onClick(View view) {
        // The clicked day is built from its index in the month of the date being shown.
        CalendarDate day = CalendarDate.create(dayIndex, calendar.calendarState.currentDate.month);

        DateConstraints dateConstraints = calendar.calendarState.constraints;
        // Clamps to the inclusive range start..end, so a click outside it selects the nearest
        // bound rather than being ignored. If start were after end, start would win.
        if (day.compareTo(dateConstraints.start) < 0) {
            day = dateConstraints.start;
        } else if (day.compareTo(dateConstraints.end) > 0) {
            day = dateConstraints.end;
        }
        calendar.calendarState.setCurrentDate(day);
        calendar.calendarState.setSelectionMode(DatePickerCalendar.SelectionMode.DAY);
    }
}

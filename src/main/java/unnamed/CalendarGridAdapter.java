/*
 * Lays out one month as whole weeks of day cells. Positions before firstDayPosition and after
 * lastDayPosition are blank cells with no item. Each day cell shows its day number, and each
 * position's id is its week row.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.material.R;

import java.util.Calendar;

/**
 * The days of one month in a grid of weeks, from the calendar's first day of the week. Cells
 * before the first and after the last day are empty; the item of a day is its UTC midnight in
 * milliseconds.
 */
public class CalendarGridAdapter extends BaseAdapter {
    public final DatePickerCalendar calendarState;
    public final CalendarDate month;
    /**
     * Moved to the first day of the month, so the day of week and month length below refer to this
     * month.
     */
    public final Calendar calendar = UtcDates.g();

    public CalendarGridAdapter(DatePickerCalendar calendarState, CalendarDate month) {
        this.calendarState = calendarState;
        this.month = month;
        calendar.set(month.year, month.month, 1);
    }

    public int firstDayPosition() {
        // Counts the cells before day 1. A month starting on a Tuesday (3) in a Sunday-first week
        // (1) gives 2. A Sunday start in a Monday-first week gives -1, which wraps to 6.
        int offset = calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek();
        return offset < 0 ? offset + 7 : offset;
    }

    public int lastDayPosition() {
        // Day 1 sits at firstDayPosition, so a 31-day month starting at position 6 ends at 36.
        return firstDayPosition() + calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - 1;
    }

    @Override
    public int getCount() {
        // Rounds up to full weeks; a last position of 36 gives (5 + 1) * 7 = 42 cells.
        return (lastDayPosition() / 7 + 1) * 7;
    }

    @Override
    public Long getItem(int position) {
        // Blank cells before and after the month have no item.
        if (position < firstDayPosition() || position > lastDayPosition()) {
            return null;
        }
        Calendar day = UtcDates.g();
        day.set(month.year, month.month, position - firstDayPosition() + 1);
        return day.getTimeInMillis();
    }

    @Override
    public long getItemId(int position) {
        // The id is the week row, so positions 0 to 6 share id 0.
        return position / 7;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView day = (TextView) convertView;
        if (day == null) {
            day = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.mtrl_calendar_day, parent, false);
        }
        boolean inMonth = position >= firstDayPosition() && position <= lastDayPosition();
        day.setText(inMonth ? String.valueOf(position - firstDayPosition() + 1) : null);
        // Cells outside the month are empty and GONE.
        day.setVisibility(inMonth ? View.VISIBLE : View.GONE);
        return day;
    }
}

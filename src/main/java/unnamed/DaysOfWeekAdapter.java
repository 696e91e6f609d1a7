/*
 * Adapter that supplies the day-of-week column headers for a calendar grid, one cell per weekday.
 * Each position is offset by the calendar's first day of the week and wrapped back into the
 * 1..daysInWeek range. getView then sets the one shared Calendar to that weekday and reads back
 * its localized short name and long name.
 */
package unnamed;

import com.google.android.material.R;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

/** Provides days of the week display labels for a week. */
public class DaysOfWeekAdapter extends BaseAdapter {

  /**
   * Narrow names such as "M" need Android O (API 26) or later; older versions fall back to short
   * names such as "Mon".
   */
  public static final int dayFormat =
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? Calendar.NARROW_FORMAT : Calendar.SHORT;

  public final Calendar calendar;
  public final int daysInWeek;
  public final int firstDayOfWeek;

  public DaysOfWeekAdapter() {
    calendar = UtcDates.g();
    // getMaximum(DAY_OF_WEEK) is 7 for the Gregorian calendar, so getCount returns 7.
    daysInWeek = calendar.getMaximum(Calendar.DAY_OF_WEEK);
    firstDayOfWeek = calendar.getFirstDayOfWeek();
  }

  @Override
  public int getCount() {
    return daysInWeek;
  }

  @Override
  public Object getItem(int position) {
    if (position >= daysInWeek) {
      return null;
    }
    // Wraps the offset weekday back into range: with firstDayOfWeek 2 (Monday), position 6 gives
    // 8, which becomes 1 (Sunday).
    int weekDay = position + firstDayOfWeek;
    if (weekDay > daysInWeek) {
      weekDay = weekDay - daysInWeek;
    }
    return weekDay;
  }

  @Override
  public long getItemId(int position) {
    // Every item reports the same id, 0.
    return 0;
  }

  @SuppressLint("WrongConstant")
  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    TextView textView = (TextView) convertView;
    if (convertView == null) {
      textView =
          (TextView)
              LayoutInflater.from(parent.getContext())
                  .inflate(R.layout.mtrl_calendar_day_of_week, parent, false);
    }
    int weekDay = position + firstDayOfWeek;
    if (weekDay > daysInWeek) {
      weekDay = weekDay - daysInWeek;
    }
    // This changes the shared calendar field, so each getView call leaves the calendar set to the
    // last weekday it drew.
    calendar.set(Calendar.DAY_OF_WEEK, weekDay);
    Locale locale = textView.getResources().getConfiguration().locale;
    textView.setText(calendar.getDisplayName(Calendar.DAY_OF_WEEK, dayFormat, locale));
    // The visible label uses the resources' locale, while the spoken description uses the default
    // locale with the long day name.
    textView.setContentDescription(
        String.format(
            parent.getContext().getString(R.string.mtrl_picker_day_of_week_column_header),
            calendar.getDisplayName(
                Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault())));
    return textView;
  }
}

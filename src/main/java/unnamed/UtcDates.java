package unnamed;

import java.util.Calendar;
import java.util.TimeZone;

/**
 * Calendars of a date picker, which works in UTC.
 */
public final class UtcDates {

    /**
     * A cleared calendar in UTC.
     */
    public static Calendar g() {
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        calendar.clear();
        return calendar;
    }
}

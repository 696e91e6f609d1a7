/*
 * A year and month that sort by year, then by month.
 */
package unnamed;

/**
 * A month of a year (month 0 is January).
 */
public class CalendarDate implements Comparable<CalendarDate> {
    public final int year;
    public final int month;

    public CalendarDate(int year, int month) {
        this.year = year;
        this.month = month;
    }

    public static CalendarDate create(int year, int month) {
        return new CalendarDate(year, month);
    }

    @Override
    public int compareTo(CalendarDate other) {
        // Compares the year first and the month only on a tie; year 5 month 11 sorts before year 6
        // month 0.
        return year != other.year ? Integer.compare(year, other.year) : Integer.compare(month, other.month);
    }
}

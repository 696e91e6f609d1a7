/*
 * Holds its own copy of the locales; equals, hashCode and toString all follow the array's elements
 * in order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

/**
 * A LocaleListImpl over an array of locales, for platforms before API 24.
 */
public class LegacyLocaleList implements LocaleListImpl {
    public final Locale[] locales;

    public LegacyLocaleList(Locale... locales) {
        // The clone keeps later writes to the caller's array from changing this list.
        this.locales = locales.clone();
    }

    @Override
    public boolean equals(Object other) {
        // Arrays.equals compares element by element, so [en, fr] differs from [fr, en].
        return other instanceof LegacyLocaleList && Arrays.equals(locales, ((LegacyLocaleList) other).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        return Arrays.toString(locales);
    }
}

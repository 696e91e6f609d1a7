/*
 * Delegates equals, hashCode and toString to the wrapped platform LocaleList.
 */
package unnamed;

import android.os.LocaleList;

/**
 * A LocaleListImpl over the platform's LocaleList (API 24 and up).
 */
public class LocaleListWrapper implements LocaleListImpl {
    public final LocaleList localeList;

    public LocaleListWrapper(LocaleList localeList) {
        this.localeList = localeList;
    }

    @Override
    public boolean equals(Object other) {
        // Only another LocaleListWrapper can be equal; a LegacyLocaleList with the same locales is
        // not.
        return other instanceof LocaleListWrapper && localeList.equals(((LocaleListWrapper) other).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}

/*
 * Parses locale strings into Locale objects and wraps a list of locales in an implementation
 * chosen by API level, delegating equality, hashing and text form to it.
 */
package unnamed;

import android.os.Build;
import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListCompat {

    public LocaleListImpl impl;

    static {
        forLocales();
    }

    public LocaleListCompat(LocaleListImpl impl) {
        this.impl = impl;
    }

    /**
     * Splits on "-" if present, else on "_", and uses at most three parts as language, country and
     * variant. For example, "en-US" gives language en and country US, "pt_BR_x" adds variant x,
     * and parts beyond the third are dropped. A string with neither separator becomes a
     * language-only Locale.
     */
    public static Locale forLanguageTag(String languageTag) {
        String[] subtags;
        if (languageTag.contains("-")) {
            subtags = languageTag.split("-", -1);
            if (subtags.length > 2) {
                return new Locale(subtags[0], subtags[1], subtags[2]);
            } else if (subtags.length > 1) {
                return new Locale(subtags[0], subtags[1]);
            } else if (subtags.length == 1) {
                return new Locale(subtags[0]);
            }
        } else if (!languageTag.contains("_")) {
            return new Locale(languageTag);
        } else {
            subtags = languageTag.split("_", -1);
            if (subtags.length > 2) {
                return new Locale(subtags[0], subtags[1], subtags[2]);
            } else if (subtags.length > 1) {
                return new Locale(subtags[0], subtags[1]);
            } else if (subtags.length == 1) {
                return new Locale(subtags[0]);
            }
        }
        throw new IllegalArgumentException(MiscUtils.concatThreeStringsPlain("Can not parse language tag: [", languageTag, "]"));
    }

    public static LocaleListCompat forLocales(Locale... locales) {
        // API 24 and later wrap the platform LocaleList; older levels use LegacyLocaleList.
        LocaleListImpl impl = Build.VERSION.SDK_INT >= 24 ? new LocaleListWrapper(new LocaleList(locales)) : new LegacyLocaleList(locales);
        return new LocaleListCompat(impl);
    }

    @Override
    public boolean equals(Object other) {
        // Equal only when the other object is a LocaleListCompat whose impl is equal.
        return other instanceof LocaleListCompat && this.impl.equals(((LocaleListCompat) other).impl);
    }

    @Override
    public int hashCode() {
        return this.impl.hashCode();
    }

    @Override
    public String toString() {
        return this.impl.toString();
    }

}

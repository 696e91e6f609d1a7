/*
 * Returns its argument unchanged, so a call can wrap a value in place, and throws
 * NullPointerException with "null reference" for null.
 */
package unnamed;

/** Null check that throws NullPointerException. */
public final class NullChecks {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}

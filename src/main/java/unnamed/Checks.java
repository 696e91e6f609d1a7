/*
 * Helpers that return the value unchanged when it is not null and throw NullPointerException when
 * it is.
 */
package unnamed;

/** Null checks that throw NullPointerException. */
public final class Checks {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }

    public static <T> T checkNotNull(T value, Object message) {
        if (value == null) {
            // The message is turned into text with String.valueOf, so a null message gives "null".
            throw new NullPointerException(String.valueOf(message));
        }
        return value;
    }

    /**
     * Same as checkNotNull(value).
     */
    public static <T> T notNull(T value) {
        return checkNotNull(value);
    }

    public static <T> T requireNonNull(T value) {
        return checkNotNull(value);
    }
}

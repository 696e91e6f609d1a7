package unnamed;

/** Small shared checks. */
public final class CommonUtils {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException("null reference");
        }
        return value;
    }
}

package unnamed;

/** String helpers of the measurement metadata. */
public final class MetadataStrings {

    /** Whether two values are equal; two nulls are equal. */
    public static boolean G(String first, String second) {
        return first == null ? second == null : first.equals(second);
    }
}

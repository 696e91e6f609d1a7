package unnamed;

/** Where a value provider reads its versions. */
public interface ValueSource {
}

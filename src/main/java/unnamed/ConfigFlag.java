package unnamed;

/** A measurement setting with its default value. */
public final class ConfigFlag<T> {
    public final String key;
    public final T defaultValue;

    public ConfigFlag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}

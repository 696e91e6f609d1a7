package unnamed;

/** A measurement setting read from the config service; get(value) falls back to the default. */
public final class ConfigParam<T> {
    public final String key;
    public final T defaultValue;

    public ConfigParam(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public T get(T value) {
        return value == null ? defaultValue : value;
    }
}

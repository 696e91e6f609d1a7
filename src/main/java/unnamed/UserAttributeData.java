package unnamed;

/** A user attribute before it is parcelled: name, time it was set, value and origin. */
public final class UserAttributeData {
    public final String name;
    public final long timestamp;
    public final Object value;
    public final String extra;

    public UserAttributeData(String name, long timestamp, Object value, String extra) {
        this.name = name;
        this.timestamp = timestamp;
        this.value = value;
        this.extra = extra;
    }
}

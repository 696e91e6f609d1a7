package unnamed;

/** The measurement log, and the safe form of an app id for log messages. */
public final class LogFormatter extends AudienceLogger {

    /** Wraps an app id so that it is not logged as plain text. */
    public static Object format(String appId) {
        return appId == null ? null : new Object() {
            @Override
            public String toString() {
                return "<app id of " + appId.length() + " chars>";
            }
        };
    }
}

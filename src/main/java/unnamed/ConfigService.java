package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Values of the measurement settings for an app; provider holds the values set remotely. */
public class ConfigService {
    public final Map<String, String> values = new HashMap<>();

    /** Gives the value set for a key of an app, or null. */
    public final Provider provider = (appId, key) -> values.get(key);

    /** Reads remotely set values. */
    public interface Provider {
        String getValue(String appId, String key);
    }
}

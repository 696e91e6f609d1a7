/*
 * Holds the named measurement settings, each paired with its default value. Most are ConfigFlag
 * constants. DOUBLE_CONFIG and longParam are ConfigParam constants, whose get falls back to the
 * default when given null.
 */
package unnamed;

/** The measurement settings the runtime reads, with their defaults. */
public final class ConfigKeys {
    public static final ConfigFlag<Boolean> CONSENT_CHECK = new ConfigFlag<>("measurement.service.consent.app_instance_id_check", Boolean.TRUE);
    public static final ConfigFlag<Boolean> CONSENT_REQUIRED = new ConfigFlag<>("measurement.client.consent.app_instance_id_required", Boolean.TRUE);
    /**
     * A ConfigParam, so get(null) yields -3.0 here.
     */
    public static final ConfigParam<Double> DOUBLE_CONFIG = new ConfigParam<>("measurement.test.double_flag", -3.0d);
    public static final ConfigFlag<Boolean> ENGAGEMENT_SESSION_FLAG = new ConfigFlag<>("measurement.engagement.session_stitching", Boolean.FALSE);
    public static final ConfigFlag<Boolean> FIRST_ENGAGEMENT_FLAG = new ConfigFlag<>("measurement.engagement.first_event", Boolean.FALSE);
    public static final ConfigFlag<String> LOOKUP_KEY = new ConfigFlag<>("measurement.test.string_flag", "---");
    public static final ConfigFlag<Boolean> PENDING_ACTION_FLAG = new ConfigFlag<>("measurement.pending_action.reset_flag", Boolean.TRUE);
    /**
     * The default is 1800000. The unit comes from whatever reads the key.
     */
    public static final ConfigFlag<Long> SESSION_INTERVAL = new ConfigFlag<>("measurement.session_interval", 1800000L);
    public static final ConfigFlag<Integer> TARGET_SETTING = new ConfigFlag<>("measurement.test.int_flag", -2);
    public static final ConfigFlag<Boolean> b0 = new ConfigFlag<>("measurement.audience.use_bundle_timestamp", Boolean.TRUE);
    public static final ConfigFlag<Long> baseFlag = new ConfigFlag<>("measurement.cache.base", 100L);
    /**
     * A ConfigParam with default 3600000, returned by get(null).
     */
    public static final ConfigParam<Long> longParam = new ConfigParam<>("measurement.upload.interval", 3600000L);
}

package unnamed;

/** A {@link Supplier2} that returns the current value held by {@link AppConfig2}. */
public final class ParamSupplier implements Supplier2 {
    public static final Supplier2 INSTANCE = new ParamSupplier();

    /**
     * Reads the value from AppConfig2.instance on every call; nothing is cached.
     */
    @Override
    public final Object get() {
        ConfigParam<Long> configParam = ConfigKeys.longParam;
        return AppConfig2.instance.get().value();
    }
}

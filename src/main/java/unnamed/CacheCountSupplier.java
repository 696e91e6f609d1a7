/*
 * Reads cacheCount from the flags FlagsProvider currently holds and returns it cast to an int,
 * through a shared singleton.
 */
package unnamed;

public final class CacheCountSupplier implements Supplier {
    public static final Supplier INSTANCE = new CacheCountSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigKeys.baseFlag;
        return (int) FlagsProvider.instance.getFlags().cacheCount();
    }

}

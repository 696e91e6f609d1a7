/*
 * Reads poolSize from the flags FlagsProvider currently holds and returns it cast to an int,
 * through a shared singleton.
 */
package unnamed;

public final class PoolSizeSupplier implements Supplier {
    public static final Supplier INSTANCE = new PoolSizeSupplier();

    @Override
    public final Object get() {
        ConfigFlag<Long> flag = ConfigKeys.baseFlag;
        return (int) FlagsProvider.instance.getFlags().poolSize();
    }

}

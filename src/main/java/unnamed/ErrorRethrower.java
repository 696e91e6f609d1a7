package unnamed;

/**
 * Mapper whose input must be a Throwable, which is rethrown.
 */
public final class ErrorRethrower implements TransportFactory.Mapper {
    public static final ErrorRethrower INSTANCE = new ErrorRethrower();

    @Override public Object apply(Object input) {
        // rethrow always throws; the statement below is never reached
        TransportFactory.rethrow((Throwable) input);
        throw null;
    }
}

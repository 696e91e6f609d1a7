package unnamed;

/** Function types of the transport runtime and rethrowing of failures. */
public final class TransportFactory {

    /** Maps one value to another. */
    public interface Mapper {
        Object apply(Object input);
    }

    /** Maps one value to another. */
    public interface Function {
        Object apply(Object input);
    }

    /** Throws the given failure, wrapped in a RuntimeException when it is checked. */
    public static void rethrow(Throwable throwable) {
        if (throwable instanceof RuntimeException) {
            throw (RuntimeException) throwable;
        }
        if (throwable instanceof Error) {
            throw (Error) throwable;
        }
        throw new RuntimeException(throwable);
    }
}

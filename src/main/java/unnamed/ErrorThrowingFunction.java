/*
 * A shared singleton function that rethrows its Throwable argument; if rethrow returns, throw null
 * raises a NullPointerException, so apply never returns a value.
 */
package unnamed;

public final class ErrorThrowingFunction implements TransportFactory.Function {
    public static final ErrorThrowingFunction INSTANCE = new ErrorThrowingFunction();

    @Override
    public Object apply(Object obj) {
        Throwable throwable = (Throwable)obj;
        TransportFactory.rethrow(throwable);
        throw null;
    }
}

/*
 * Unchecked exception that carries a message and a wrapped cause.
 */
package unnamed;

public class DataLoadException extends RuntimeException {
    public DataLoadException(String str, Throwable th) {
        super(str, th);
    }
}

/*
 * Records suppressed on cause using the platform's Throwable.addSuppressed.
 */
package unnamed;

public final class SuppressedExceptionHandler extends SuppressedExceptionStrategy {
    @Override
    public final void addSuppressed(Throwable cause, Throwable suppressed) {
        cause.addSuppressed(suppressed);
    }
}

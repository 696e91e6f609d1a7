package unnamed;

/** Attaches a suppressed exception to its cause. */
public abstract class SuppressedExceptionStrategy {
    public abstract void addSuppressed(Throwable cause, Throwable suppressed);
}

/*
 * Abstracts checking for the main thread and posting work onto it.
 */
package unnamed;

public abstract class ThreadChecker{
    public abstract boolean isMainThread();

    public abstract void postToMainThread(final Runnable runnable) ;
}

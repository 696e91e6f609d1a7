/*
 * Calls onCanceled on the holder's listener, if one is set, while holding the holder's lock, so
 * the null check and the call see the same listener.
 */
package unnamed;

public final class ServiceStopRunnable implements Runnable {
    public final CompletionNotifier holder;

    public ServiceStopRunnable(CompletionNotifier completionNotifier) {
        this.holder = completionNotifier;
    }

    @Override
    public final void run() {
        synchronized (holder.lock) {
            if (holder.listener != null) {
                holder.listener.onCanceled();
            }
        }
    }

}

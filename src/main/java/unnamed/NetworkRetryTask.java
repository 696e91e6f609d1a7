/*
 * Makes one attempt at a queued event request. It first runs the owner's store clean-up through
 * the owner's guard and then checks the active network. When connected, the request is processed
 * at the current retry count; when offline, a NextPageTask with the same count runs through the
 * guard. If a SynchronizationException escapes, the request is rescheduled at the next count, and
 * onComplete runs on every path, including other exceptions.
 */
package unnamed;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;

public final class NetworkRetryTask implements Runnable {

    public final RetryStore owner;

    public final EventKey request;

    public final int retryCount;

    public final Runnable onComplete;

    @Override
    public final void run() {
        RetryStore owner = this.owner;
        EventKey request = this.request;
        int retryCount = this.retryCount;
        Runnable onComplete = this.onComplete;

        try {
            owner.guard.runGuarded(owner.store::cleanUp);
            // getActiveNetworkInfo returns null when there is no active network, and that case
            // counts as offline.
            NetworkInfo networkInfo = ((ConnectivityManager) owner.context.getSystemService("connectivity"))
                    .getActiveNetworkInfo();
            boolean connected = networkInfo != null && networkInfo.isConnected();
            if(!connected) {
                // Offline hands off with the same retry count. Only a SynchronizationException
                // raises it by one.
                owner.guard.runGuarded(new NextPageTask(owner, request, retryCount));
            } else {
                owner.process(request, retryCount);
            }

        } catch (SynchronizationException e) {
            owner.scheduler.schedule(request, retryCount + 1);
        } finally {
            onComplete.run();
        }

    }

    public NetworkRetryTask(RetryStore owner, EventKey request, int retryCount, Runnable onComplete) {
        this.owner = owner;
        this.request = request;
        this.retryCount = retryCount;
        this.onComplete = onComplete;
    }
}

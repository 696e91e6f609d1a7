/*
 * Queues IPC requests through one process-wide client that holds the application context and a
 * single-thread scheduled executor. enqueue hands each request to the current RequestQueue. If
 * that queue refuses it, a new queue replaces it and takes the request. The caller gets back the
 * request's completion task.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import javax.annotation.concurrent.GuardedBy;

public final class IpcClient {
    @GuardedBy("this")
    public int nextRequestId = 1;

    public final ScheduledExecutorService executor;
    public final Context context;

    @GuardedBy("MessengerIpcClient.class")
    public static IpcClient instance;


    @GuardedBy("this")
    public RequestQueue queue = new RequestQueue(this, null);

    /**
     * Creates the shared instance on first use under the class lock. Later calls return that
     * instance and ignore their context argument.
     */
    public static synchronized IpcClient getInstance(Context context) {
        if (instance == null) {
            instance = new IpcClient(
                    context, Executors.unconfigurableScheduledExecutorService(Executors.newScheduledThreadPool(1, new NamedThreadFactory("MessengerIpcClient")))
            );
        }

        return instance;
    }

    public final synchronized <T> Task2<T> enqueue(IpcRequest<T> request) {
        // Level 3 is Log.DEBUG. The builder is sized for the request text plus the 9 characters of
        // "Queueing ".
        if (Log.isLoggable("MessengerIpcClient", 3)) {
            String valueOf = String.valueOf(request);
            StringBuilder builder = new StringBuilder(valueOf.length() + 9);
            builder.append("Queueing ");
            builder.append(valueOf);
            Log.d("MessengerIpcClient", builder.toString());
        }

        // After a refused add, this client no longer refers to the old queue. Later requests go to
        // the new queue until it too refuses one.
        if (!this.queue.add(request)) {
            this.queue = new RequestQueue(this, null);
            this.queue.add(request);
        }

        return request.completionSource.task;
    }


    public IpcClient(Context context, ScheduledExecutorService executor) {
        this.executor = executor;
        // Keeps only the application context, so the long-lived singleton does not hold on to an
        // activity.
        this.context = context.getApplicationContext();
    }
}

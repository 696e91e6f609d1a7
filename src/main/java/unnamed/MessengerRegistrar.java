package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;
import java.util.concurrent.Executor;

/** Sends a registration request to Play services through the IPC client. */
public final class MessengerRegistrar {
    /** Runs follow-up work on the calling thread. */
    public static final Executor defaultTimeout = Runnable::run;

    public final IpcClient client;
    public int nextId = 1;

    public MessengerRegistrar(IpcClient client) {
        this.client = client;
    }

    /** A request on its way; chain runs the next step on its reply. */
    public static final class Reply {
        public final Task2<Bundle> task;

        public Reply(Task2<Bundle> task) {
            this.task = task;
        }

        public Task<Bundle> chain(Executor executor, java.util.function.Function<Bundle, Task<Bundle>> next) {
            TaskCompletionSource<Bundle> source = new TaskCompletionSource<>();
            task.c(executor, reply -> next.apply(reply)
                    .addOnSuccessListener(executor, source::setResult)
                    .addOnFailureListener(executor, source::setException));
            task.b(executor, source::setException);
            return source.getTask();
        }
    }

    public final synchronized Reply send(Bundle data) {
        return new Reply(client.enqueue(new BundleResultTask(nextId++, data)));
    }

    /** Turns an error reply into a failure. */
    public static Task<Bundle> onTimeout(Bundle reply) {
        if (reply != null && reply.containsKey("error")) {
            return Tasks.forException(new IOException(reply.getString("error")));
        }
        return Tasks.forResult(reply);
    }
}

package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/** The measurement runtime of the app: its context and the worker thread its tasks run on. */
public class MeasurementContext {

    /** Runs the runtime's tasks on its worker thread. */
    public static final class TaskRunner {
        public final Handler handler;

        public TaskRunner(Looper looper) {
            this.handler = new Handler(looper);
        }

        /** Fails unless called on the worker thread. */
        public final void checkThread() {
            if (Looper.myLooper() != handler.getLooper()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }

        public final void post(Runnable task) {
            handler.post(task);
        }
    }

    public final Context context;
    public final TaskRunner taskRunner;

    public MeasurementContext(Context context) {
        this.context = context.getApplicationContext();
        HandlerThread thread = new HandlerThread("Measurement Worker");
        thread.start();
        this.taskRunner = new TaskRunner(thread.getLooper());
    }

    public final TaskRunner getTaskRunner() {
        return taskRunner;
    }

    public final TaskRunner scheduler() {
        return taskRunner;
    }
}

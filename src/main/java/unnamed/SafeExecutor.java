/*
 * Wraps every submitted task so that an Exception it throws is logged under "Executor" rather than
 * escaping to the delegate's thread. When and where tasks run is left entirely to the delegate.
 */
package unnamed;

import java.util.concurrent.Executor;

public class SafeExecutor implements Executor {
    public final Executor delegate;

    public SafeExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    @Override
    public void execute(Runnable command) {
        delegate.execute(new SafeRunnable(command));
    }

    public static class SafeRunnable implements Runnable {
        public final Runnable task;

        public SafeRunnable(Runnable task) {
            this.task = task;
        }

        @Override
        public void run() {
            try {
                task.run();
            } catch (Exception e) {
                LogHelper.logFailure("Executor", "Background execution failure.", e);
            }
        }
    }
}

package unnamed;

import java.util.concurrent.Executor;

/** Executors for task callbacks. */
public final class Schedulers {
    /** Runs each command at once on the calling thread. */
    public static final Executor b = Runnable::run;
}

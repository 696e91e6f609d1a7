package unnamed;

/** A task of the measurement runtime, run by its host. */
public abstract class HostTask implements Runnable {
    public final TaskHost taskHost;

    public HostTask(TaskHost taskHost) {
        this.taskHost = taskHost;
    }
}

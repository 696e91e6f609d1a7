/*
 * Queues a task on a manager's pending list and then runs the pending tasks. run first prepares
 * the manager, then checks through the scheduler that it is on a worker thread, and only after
 * that appends the task.
 */
package unnamed;

import java.util.ArrayList;

public final class EnqueueTask implements Runnable {

    public final Runnable task;

    @Override
    public final void run() {
        queue.prepare();
        AppInstanceIdManager queue2 = queue;
        Runnable task = this.task;
        queue2.services.getScheduler().checkOnWorkerThread();
        // The pending list is created on first use, so a manager that has never queued anything
        // can leave it null.
        if (queue2.pendingTasks == null) {
            queue2.pendingTasks = new ArrayList<>();
        }
        queue2.pendingTasks.add(task);
        queue.runPendingTasks();
    }

    public EnqueueTask(AppInstanceIdManager queue, Runnable task) {
        this.queue = queue;
        this.task = task;
    }

    public final AppInstanceIdManager queue;
}

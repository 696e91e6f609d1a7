/*
 * Collects completion listeners under one lock and hands each one, once, to a finished task on the
 * thread that calls drainQueue. Only one thread drains at a time.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;

import javax.annotation.concurrent.GuardedBy;

public final class CompletionListenerQueue<TResult> {
    @GuardedBy("mLock")
    public Queue<CompletionListener<TResult>> pending;
    @GuardedBy("mLock")
    public boolean dispatching;
    public final Object lock = new Object();

    public final void enqueue(CompletionListener<TResult> completionListener) {
        synchronized (lock) {
            if (this.pending == null) {
                // The deque is created on the first enqueue, so drainQueue returns at once if
                // nothing was ever added.
                this.pending = new ArrayDeque<>();
            }

            this.pending.add(completionListener);
        }
    }


    public final void drainQueue(Task2<TResult> task) {
        synchronized (lock) {
            // A call made while another thread is draining returns at once. Its listeners are
            // still delivered, because the running loop polls until the queue is empty.
            if (pending != null && !dispatching) {
                dispatching = true;
            } else {
                return;
            }
        }

        while (true) {
            CompletionListener<TResult> listener;
            synchronized (lock) {
                listener = pending.poll();
                if (listener == null) {
                    dispatching = false;
                    return;
                }
            }

            // Called outside the lock, so a listener can enqueue more listeners without blocking;
            // this same loop then runs them.
            listener.onComplete(task);
        }
    }
}

/*
 * Delivers a task's result to the dispatcher's callback under the dispatcher's lock, and does
 * nothing when no callback is set.
 */
package unnamed;

public final class ResultDispatch implements Runnable {

    public final ResultDispatcher owner;
    public final Task2 result;

    public ResultDispatch(ResultDispatcher dispatcher, Task2 task) {
        owner = dispatcher;
        result = task;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            if (owner.callback != null) {
                owner.callback.onResult(result.getResult());
            }
        }
    }
}

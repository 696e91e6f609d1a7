/*
 * Defers loading from the owner's eventStore by the captured key until compute is called,
 * returning whatever load gives.
 */
package unnamed;

public final class ServiceSupplier implements ResultRunner.Work {
    public final RetryStore owner;
    public final EventKey key;

    public ServiceSupplier(RetryStore retryStore, EventKey intent) {
        this.owner = retryStore;
        this.key = intent;
    }

    @Override
    public Object compute() {
        RetryStore retryStore = this.owner;
        EventKey intent = this.key;
        return retryStore.eventStore.load(intent);
    }
}

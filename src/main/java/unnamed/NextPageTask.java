/*
 * Deferred work that stores the given position plus one under the event key in the owner's store
 * and returns null. For example, position 3 is stored as 4.
 */
package unnamed;

public final class NextPageTask implements ResultRunner.Work {
    public final RetryStore owner;
    public final int position;
    public final EventKey item;

    public NextPageTask(RetryStore owner, EventKey item, int position) {
        this.owner = owner;
        this.item = item;
        this.position = position;
    }

    @Override
    public Object compute() {
        RetryStore component = this.owner;
        EventKey key = this.item;
        int index = this.position;
        component.store.put(key, index + 1);
        return null;
    }
}

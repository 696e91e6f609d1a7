/*
 * Pushes a value into the owner's value store. With no key, it passes the value to onValueChanged
 * with a null second argument and returns. With a key, it calls ensureReady on the store and then
 * replaces currentValue while holding the store's lock.
 */
package unnamed;

public final class PreferenceSaveTask implements Runnable {
    public final String category;
    public final ValueTaskOwner owner;
    public final long timestamp;
    public final String value;
    public final String key;

    public PreferenceSaveTask(ValueTaskOwner owner, String key, String value, String category, long timestamp) {
        this.owner = owner;
        this.key = key;
        this.value = value;
        this.category = category;
        this.timestamp = timestamp;
    }

    public final void run() {
        if (this.key == null) {
            this.owner.component.runtime.getValueStore().onValueChanged(this.value, null);
            return;
        }
        DelayedCancelOwner store = this.owner.component.runtime.getValueStore();
        String newValue = this.value;
        store.ensureReady();
        // Locking on the store makes the read and the replacement of currentValue a single step
        // for any other code that synchronizes on the store.
        synchronized (store) {
            String current = store.currentValue;
            if (!(current == null || current.equals(newValue))) {
            }
            store.currentValue = newValue;
        }
    }
}

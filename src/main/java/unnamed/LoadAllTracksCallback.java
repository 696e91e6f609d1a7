/*
 * Work item that, when computed, schedules each key returned by the bundle's dispatcher in the
 * store with the value 1, then returns null.
 */
package unnamed;

public final class LoadAllTracksCallback implements ResultRunner.Work {
    public final ServiceBundle source;

    public LoadAllTracksCallback(ServiceBundle bundle) {
        this.source = bundle;
    }

    @Override
    public Object compute() {
        ServiceBundle bundle = this.source;
        for (EventKey key : bundle.dispatcher.m()) {
            bundle.store.schedule(key, 1);
        }
        return null;
    }
}

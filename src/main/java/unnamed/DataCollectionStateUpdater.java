/*
 * Runnable that stores a new default data-collection setting on the shared app object, then logs
 * in two cases. It logs when the default already had that value, and when the effective state
 * stayed the same or now differs from the default. Finally it asks the owner to apply the
 * resulting state.
 */
package unnamed;

public final class DataCollectionStateUpdater implements Runnable {
    public DataCollectionStateUpdater(AppContext owner, boolean enabled) {

        this.owner = owner;
        this.enabled = enabled;
    }

    public final AppContext owner;
    public final boolean enabled;

    @Override
    public final void run() {
        // Both readings are taken before the default is overwritten, so the checks below can
        // compare the old values with the new ones.
        boolean cond = owner.app.isDataCollectionEnabled();
        boolean cond2 = owner.app.isDefaultDataCollectionEnabled();
        owner.app.defaultDataCollectionEnabled = enabled;
        if (cond2 == enabled) {
            owner.app.logger().verboseLog.log("Default data collection state already set to", enabled);
        }
        // The info log fires if the effective state is unchanged from before, or if it no longer
        // agrees with the default just set.
        if (owner.app.isDataCollectionEnabled() == cond
                || owner.app.isDataCollectionEnabled() != owner.app.isDefaultDataCollectionEnabled()) {
            owner.app.logger().infoLog.log("Default data collection is different than actual status", enabled, cond);
        }
        owner.applyDataCollectionState();
    }
}

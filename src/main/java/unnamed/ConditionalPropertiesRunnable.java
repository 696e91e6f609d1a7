/*
 * Runs a legacy lookup of conditional user properties on the owner's MessageService and passes the
 * result to a waiting thread through an AtomicReference. The work runs inside the holder's
 * monitor, and the finally block calls notify on it. A caller waiting on the same object therefore
 * wakes only after a list has been set. If there is no service, or the call throws
 * RemoteException, an empty list is stored and the error is logged with the origin.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public final class ConditionalPropertiesRunnable implements Runnable {
    public final AtomicReference resultHolder;
    public final String name;
    public final ParcelableUserData callingInfo;
    public final String origin;
    public final MeasurementManager owner;


    @Override
    public final void run() {
        // notify needs this monitor, and holding it also stops the waiting caller from reading the
        // holder before it is set.
        synchronized(this.resultHolder) {
            try {
                MessageService msgService = this.owner.service;
                List<ConditionalUserProperty> list;
                if (msgService== null) {
                    this.owner.app.getLogger().error
                            .log("(legacy) Failed to get conditional properties; not connected to service",
                                    null, this.origin, this.name);
                    this.resultHolder.set(Collections.emptyList());
                } else {
                    if (TextUtils.isEmpty(null)) {
                        Preconditions.checkNotNull(this.callingInfo);
                        list= msgService.getConditionalUserProperties(this.origin, this.name, this.callingInfo);
                    } else {
                        list =msgService.getConditionalEvents(null, this.origin, this.name);
                    }
                    this.resultHolder.set(list);
                    // afterServiceCall runs only after a successful call, not on either error
                    // path.
                    this.owner.afterServiceCall();
                }
            } catch (RemoteException ex) {
                this.owner.app.getLogger().error
                        .log("(legacy) Failed to get conditional properties; remote exception",
                                null, this.origin,  ex);
                this.resultHolder.set(Collections.emptyList());
            } finally {
                this.resultHolder.notify();
            }
        }
    }

    public ConditionalPropertiesRunnable(MeasurementManager owner, AtomicReference resultHolder,
                                  String origin, String name, ParcelableUserData callingInfo) {
        this.owner = owner;
        this.resultHolder = resultHolder;
        this.origin = origin;
        this.name = name;
        this.callingInfo = callingInfo;
    }
}

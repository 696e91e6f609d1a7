/*
 * A Runnable that builds and logs an error event. When run, it asks the owner's service host for
 * its Strings and creates an event from the stored name and bundle, passing "_err" and "auto" and
 * stamping it with the current time. It then hands the event to the service's logEvent together
 * with the same name. The owner's service is looked up at run time, not when the task is built.
 */
package unnamed;

import android.os.Bundle;

public final class ErrorEventTask implements Runnable {
    public final ServiceHolder owner;
    public final String eventName;
    public final Bundle params;

    public ErrorEventTask(ServiceHolder owner, String eventName, Bundle params) {
        this.owner = owner;
        this.eventName = eventName;
        this.params = params;
    }

    @Override
    public final void run() {
        ServiceHolder component = this.owner;
        Strings strings = component.service.host.getStrings();
        String eventName = this.eventName;
        Bundle params = this.params;
        long currentTimeMillis = System.currentTimeMillis();
        EventParcel event = strings.createEvent(eventName, "_err", params, "auto", currentTimeMillis, false, false);
        ServiceHolder component2 = this.owner;
        component2.service.logEvent(event, this.eventName);
    }
}

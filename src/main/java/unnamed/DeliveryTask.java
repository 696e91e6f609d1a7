/*
 * Applies one user attribute change through the owner service's host. It calls ensureStarted
 * first. Then a null attribute value removes the attribute, and any other value stores it; both
 * calls pass the given user data.
 */
package unnamed;

public final class DeliveryTask implements Runnable {
    public final ParcelableUserData details;
    public final UserAttribute event;
    public final MeasurementServiceImpl owner;

    public DeliveryTask(MeasurementServiceImpl service, UserAttribute userAttribute, ParcelableUserData parcelableUserData) {
        this.owner = service;
        this.event = userAttribute;
        this.details = parcelableUserData;
    }

    @Override
    public final void run() {
        this.owner.host.ensureStarted();
        if (this.event.getValue() == null) {
            this.owner.host.removeUserAttribute(this.event, this.details);
        } else {
            this.owner.host.storeUserAttribute(this.event, this.details);
        }
    }
}

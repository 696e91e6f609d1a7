package unnamed;

/** The measurement service of this process; host stores and removes user attributes. */
public final class MeasurementServiceImpl {

    /** Where user attributes are kept. */
    public interface Host {
        void ensureStarted();

        void storeUserAttribute(UserAttribute attribute, ParcelableUserData app);

        void removeUserAttribute(UserAttribute attribute, ParcelableUserData app);
    }

    public final Host host;

    public MeasurementServiceImpl(Host host) {
        this.host = host;
    }
}

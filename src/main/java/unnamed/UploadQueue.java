package unnamed;

/** A component of the upload side; ready once initialized. */
public final class UploadQueue extends InitializableSession {
    public UploadQueue(AppInstanceIdManager owner) {
        super(owner);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}

package unnamed;

/** A component of the upload side; ready once initialized. */
public final class UploadStore extends InitializableSession {
    public UploadStore(AppInstanceIdManager owner) {
        super(owner);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}

package unnamed;

/** A component of the upload side; ready once initialized. */
public final class UploadSession extends InitializableSession {
    public UploadSession(AppInstanceIdManager owner) {
        super(owner);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}

package unnamed;

/** A component of the upload side; ready once initialized. */
public final class UploadConfig extends InitializableSession {
    public UploadConfig(AppInstanceIdManager owner) {
        super(owner);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}

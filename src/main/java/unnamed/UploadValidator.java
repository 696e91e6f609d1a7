package unnamed;

/** A component of the upload side; ready once initialized. */
public final class UploadValidator extends InitializableSession {
    public UploadValidator(AppInstanceIdManager owner) {
        super(owner);
    }

    @Override
    public final boolean onInitialize() {
        return false;
    }
}

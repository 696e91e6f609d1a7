package unnamed;

/** Processes the upload queue of its owner. */
public final class UploadProcessor {
    public final AppInstanceIdManager owner;

    public UploadProcessor(AppInstanceIdManager owner) {
        this.owner = owner;
    }
}

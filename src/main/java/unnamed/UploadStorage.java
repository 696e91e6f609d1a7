package unnamed;

/** Storage of the data waiting for upload; prepare() readies it. */
public final class UploadStorage {
    public boolean prepared;

    public final void prepare() {
        prepared = true;
    }
}

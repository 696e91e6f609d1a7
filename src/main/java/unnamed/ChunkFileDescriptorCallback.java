package unnamed;

/** Receives the file descriptor of a chunk from the asset service for the client's callback. */
public final class ChunkFileDescriptorCallback {
    public final FileChunkClient client;
    public final ResultCallback2 callback;

    public ChunkFileDescriptorCallback(FileChunkClient client, ResultCallback2 callback) {
        this.client = client;
        this.callback = callback;
    }
}

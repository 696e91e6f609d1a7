/*
 * Asks a remote service for the file descriptor of one chunk, identified by session id, package
 * name, file name and chunk index. On execute, FileChunkClient builds a request bundle and a
 * default options bundle, and a ChunkFileDescriptorCallback is made from the client and the
 * callback.
 */
package unnamed;

import android.os.RemoteException;

public final class ChunkReadRequest extends ResultTask {
    public final ResultCallback2 callback;
    public final FileChunkClient client;
    public final int sessionId;
    public final String packageName;
    public final String fileName;
    public final int chunkIndex;

    /**
     * The first callback goes to the ResultTask superclass; the last one gets failures here and is
     * handed to the descriptor callback.
     */
    public ChunkReadRequest(FileChunkClient fileChunkClient, ResultCallback2 resultCallback, int sessionId, String packageName, String fileName, int chunkIndex, ResultCallback2 callback) {
        super(resultCallback);
        this.client = fileChunkClient;
        this.sessionId = sessionId;
        this.packageName = packageName;
        this.fileName = fileName;
        this.chunkIndex = chunkIndex;
        this.callback = callback;
    }

    @Override
    public final void execute()
    {
        FileChunkClient client = this.client;
        // If the binder call throws RemoteException, the four request keys are logged and the
        // exception is set on the callback inside a RuntimeException.
        try { client.serviceConnection.service.getChunkFileDescriptor(this.client.appPackageName, FileChunkClient.chunkRequestBundle(this.sessionId, this.packageName, this.fileName, this.chunkIndex), FileChunkClient.defaultOptionsBundle(), new ChunkFileDescriptorCallback(this.client, this.callback)); }
        catch (RemoteException e)
        { FileChunkClient.logger.log(6, "getChunkFileDescriptor(%s, %s, %d, session=%d)", new Object[] { this.packageName, this.fileName, this.chunkIndex, this.sessionId }); this.callback.setException(new RuntimeException(e)); }
    }
}

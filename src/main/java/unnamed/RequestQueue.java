package unnamed;

/** The connection new requests of the IPC client are queued on. */
public final class RequestQueue extends MessengerConnection {
    public RequestQueue(IpcClient ipcClient, Object unused) {
        super(ipcClient);
    }
}

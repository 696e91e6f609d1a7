package unnamed;

/** Fails a request that has had no reply after the timeout. */
public final class RequestTimeoutTask implements Runnable {
    public final MessengerConnection connection;
    public final IpcRequest<?> request;

    public RequestTimeoutTask(MessengerConnection connection, IpcRequest<?> request) {
        this.connection = connection;
        this.request = request;
    }

    @Override
    public final void run() {
        connection.timeOut(request.requestId);
    }
}

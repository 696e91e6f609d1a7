package unnamed;

/** Sends the requests that wait on a connection once it is connected. */
public final class e60 implements Runnable {
    public final a60 connection;

    public e60(a60 connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        while (true) {
            Runnable next;
            synchronized (connection) {
                if (connection.a != 2) {
                    return;
                }
                next = connection.pending.poll();
                if (next == null) {
                    return;
                }
            }
            next.run();
        }
    }
}

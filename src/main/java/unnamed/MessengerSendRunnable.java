/*
 * Sends the connection's pending runnables one by one for as long as its state a stays 2.
 */
package unnamed;

/** Sends the requests that wait on a connection once it is connected. */
public final class MessengerSendRunnable implements Runnable {
    public final MessengerServiceConnection connection;

    public MessengerSendRunnable(MessengerServiceConnection connection) {
        this.connection = connection;
    }

    @Override
    public final void run() {
        while (true) {
            Runnable next;
            synchronized (connection) {
                // The state is checked under the connection's lock before each item, so closing
                // the connection stops the loop; each runnable itself runs outside the lock.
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

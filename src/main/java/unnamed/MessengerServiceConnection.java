package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

/**
 * Connection to a messenger service: state a (0 idle, 1 connecting, 2 connected, 3 closing),
 * messenger c, owner f with its executor b, and the requests waiting to go out.
 */
public final class MessengerServiceConnection {

    /** The client that owns the connection. */
    public static final class Owner {
        public final Executor b;

        public Owner(Executor executor) {
            this.b = executor;
        }
    }

    public int a;
    public MessengerWrapper c;
    public final Owner f;
    public final Queue<Runnable> pending = new ArrayDeque<>();
    public String lastError;

    public MessengerServiceConnection(Owner owner) {
        this.f = owner;
    }

    /** Closes the connection with the given reason. */
    public final synchronized void a(int code, String reason) {
        this.a = 3;
        this.lastError = reason;
        this.c = null;
        pending.clear();
        this.a = 0;
    }
}

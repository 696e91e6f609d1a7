package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Connection bookkeeping of the API manager. */
public final class ApiManagerConnections {

    /** The connection of one API: its listener registrations by key (f). */
    public static class a<O> {
        public final Map<ListenerKey<?>, ListenerRegistration> f = new HashMap<>();
    }

    /** Told when sign-in finishes. */
    public interface c {
        void b(SignInReply result);
    }
}

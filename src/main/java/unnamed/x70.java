package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Connection bookkeeping of the API manager. */
public final class x70 {

    /** The connection of one API: its listener registrations by key (f). */
    public static class a<O> {
        public final Map<a80<?>, u80> f = new HashMap<>();
    }

    /** Told when sign-in finishes. */
    public interface c {
        void b(w60 result);
    }
}

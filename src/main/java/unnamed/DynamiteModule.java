package unnamed;

import android.content.Context;

/** Loading of Play services modules: the policy that picks the local or the remote version. */
public final class DynamiteModule {

    /** Picks which version of a module to load. */
    public interface b {
        a a(Context context, String moduleId, b_2 versions);

        /** The choice: a local version, b remote version, c -1 local, 1 remote, 0 none. */
        final class a {
            public int a;
            public int b;
            public int c;
        }

        /** Gives the local (b) and remote (a) version of a module. */
        interface b_2 {
            int b(Context context, String moduleId);

            int a(Context context, String moduleId, boolean forceStaging);
        }
    }
}

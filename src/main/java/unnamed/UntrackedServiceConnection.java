package unnamed;

import android.content.ServiceConnection;

/** A service connection that is bound without being tracked. */
public abstract class UntrackedServiceConnection implements ServiceConnection {
}

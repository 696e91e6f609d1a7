package unnamed;

import android.content.Context;
import android.os.Looper;

/** Client of the profile sign-in service; onResponse signs in with the given callbacks. */
public final class ProfileClient extends GmsClientBase implements ConnectionListener {
    public final ba0 settings;
    public w41 pendingCallbacks;

    public ProfileClient(Context context, Looper looper, ba0 settings) {
        super(context, looper);
        this.settings = settings;
    }

    @Override
    public void onResponse(w41 result) {
        this.pendingCallbacks = result;
    }

    @Override
    public void onCancelled() {
        this.pendingCallbacks = null;
        disconnect();
    }
}

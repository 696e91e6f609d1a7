/*
 * Keeps the sign-in callbacks that onResponse receives until onCancelled clears them and
 * disconnects the base client. The account settings are held as given for the client's whole
 * lifetime.
 */
package unnamed;

import android.content.Context;
import android.os.Looper;

/** Client of the profile sign-in service; onResponse signs in with the given callbacks. */
public final class ProfileClient extends GmsClientBase implements ConnectionListener {
    public final AccountClientSettings settings;
    public SignInRequestCallbacks pendingCallbacks;

    public ProfileClient(Context context, Looper looper, AccountClientSettings settings) {
        super(context, looper);
        this.settings = settings;
    }

    @Override
    public void onResponse(SignInRequestCallbacks result) {
        // Replaces any earlier callbacks, so only the latest response is kept.
        this.pendingCallbacks = result;
    }

    @Override
    public void onCancelled() {
        // Cleared before disconnecting, so the client holds no callbacks once the connection is
        // down.
        this.pendingCallbacks = null;
        disconnect();
    }
}

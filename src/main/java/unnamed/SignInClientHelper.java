/*
 * Holds what a sign-in client needs: context, handler, client settings with their scope set, and a
 * builder. It also serves as that client's connection listener. On connect it passes itself to
 * signInClient.onResponse, on suspension it disconnects the client, and replies go to callbacks.
 * signInClient and callbacks are not set here, so both must be assigned before these events
 * arrive.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInClientHelper extends SignInClientBase implements ClientConnectionListeners.a, ClientConnectionListeners.b {
    /**
     * This field is static and mutable. Each constructor copies its current value, so reassigning
     * it affects only helpers created afterwards.
     */
    public static Api.AbstractClientBuilder<? extends ConnectionListener, EmptyCacheKey> DEFAULT_CLIENT_BUILDER = ProfileApi.PROFILE_BUILDER;
    public SignInCallbacks callbacks;
    public final Context context;
    public ConnectionListener signInClient;
    public final Handler handler;
    public final Api.AbstractClientBuilder<? extends ConnectionListener, EmptyCacheKey> clientBuilder;
    public AccountClientSettings clientSettings;
    public Set<Scope> requestedScopes;

    public SignInClientHelper(Context context, Handler handler, AccountClientSettings clientSettings) {
        this.context = context;
        this.handler = handler;
        SafeParcelHelpers.n(clientSettings, "ClientSettings must not be null");
        this.clientSettings = clientSettings;
        this.requestedScopes = clientSettings.b;
        this.clientBuilder = DEFAULT_CLIENT_BUILDER;
    }

    @Override
    public final void onConnectionSuspended(int cause) {
        this.signInClient.disconnect();
    }

    /**
     * callbacks must be an ApiManagerConnections.c, or the cast throws.
     */
    @Override
    public final void h(SignInReply result) {
        ((ApiManagerConnections.c) this.callbacks).b(result);
    }

    @Override
    public final void onConnected(Bundle bundle) {
        this.signInClient.onResponse(this);
    }
}

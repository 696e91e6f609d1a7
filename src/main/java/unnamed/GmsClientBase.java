/*
 * Implements the client interface with fixed answers: isConnected, e() and m() give false, scopes
 * and features are empty, f() gives 0 and i() gives the Play services package name. Its only
 * changing state is the connecting flag, which disconnect, d() and l() clear and g() reports, and
 * the last reason given to d(), which j() returns. Context, looper and callbacks are only stored.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Scope;

import java.util.Collections;
import java.util.Set;

/**
 * Stand-in for a client of a Play services service. Play services are not installed here, so a
 * connect attempt ends disconnected and nothing is ever bound.
 */
public abstract class GmsClientBase implements Api.Client {
    public final Context context;
    public final Looper looper;
    public ConnectionInfo connectionInfo;
    public GmsCallbacks.ConnectionCallbacks connectionCallbacks;
    public String lastDisconnectMessage;
    public boolean connecting;

    /** Receives the reply of the service broker to a connect request. */
    public abstract static class Callbacks extends GmsCallbacks2.Stub {
        public GmsClientBase client;

        public Callbacks(GmsClientBase client) {
            this.client = client;
        }

        public abstract void onPostInitComplete(int statusCode, IBinder binder, Bundle extras);
    }

    public GmsClientBase(Context context, Looper looper) {
        this.context = context;
        this.looper = looper;
    }

    @Override
    public boolean isConnected() {
        return false;
    }

    @Override
    public void disconnect() {
        connecting = false;
    }

    @Override
    public void a(GmsCallbacks.ConnectionFailedListener listener) {
    }

    @Override
    public Set<Scope> b() {
        return Collections.emptySet();
    }

    @Override
    public void c(AccountAccessor accountAccessor, Set<Scope> scopes) {
    }

    @Override
    public void d(String reason) {
        // The reason is stored before disconnecting, so j() still returns it afterwards.
        lastDisconnectMessage = reason;
        disconnect();
    }

    @Override
    public boolean e() {
        return false;
    }

    @Override
    public int f() {
        return 0;
    }

    @Override
    public boolean g() {
        return connecting;
    }

    @Override
    public Feature[] h() {
        // A fresh empty array on each call, so no caller can alter one shared with others.
        return new Feature[0];
    }

    @Override
    public String i() {
        return "com.google.android.gms";
    }

    @Override
    public String j() {
        return lastDisconnectMessage;
    }

    @Override
    public void l(GmsCallbacks.ConnectionCallbacks callbacks) {
        // The callbacks are kept but not called, and connecting is cleared rather than set.
        this.connectionCallbacks = callbacks;
        this.connecting = false;
    }

    @Override
    public boolean m() {
        return false;
    }
}

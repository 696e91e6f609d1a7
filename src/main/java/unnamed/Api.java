package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

/** A Play services API: its name, the builder of its client and the key the client is found by. */
public final class Api<O> {
    public final String name;
    public final AbstractClientBuilder<?, O> clientBuilder;
    public final ClientKey<?> clientKey;

    public <C extends Client> Api(String name, AbstractClientBuilder<C, O> clientBuilder, ClientKey<C> clientKey) {
        this.name = name;
        this.clientBuilder = clientBuilder;
        this.clientKey = clientKey;
    }

    /** Identifies the client of an API. */
    public static final class ClientKey<C extends Client> {
    }

    /** Target of an API call. */
    public interface RequestHandle {
    }

    /** Any client an API call can run on. */
    public interface AnyClient extends RequestHandle {
    }

    /**
     * A client connected to a Play services service: b() scopes, c(accessor, scopes) get the
     * remote service, d(reason) disconnect, e() needs sign-in, f() minimum APK version, g()
     * connecting, h() required features, i() endpoint package, j() last package, l(callbacks)
     * connect, m() needs an account, a(listener) sign out.
     */
    public interface Client extends AnyClient {
        boolean isConnected();

        void disconnect();

        void a(GmsCallbacks.ConnectionFailedListener listener);

        Set<Scope> b();

        void c(AccountAccessor accountAccessor, Set<Scope> scopes);

        void d(String reason);

        boolean e();

        int f();

        boolean g();

        Feature[] h();

        String i();

        String j();

        void l(GmsCallbacks.ConnectionCallbacks callbacks);

        boolean m();
    }

    /** Options of an API; c is the type of APIs without options and b its one value. */
    public interface ApiOptions {
        c b = new c() {
        };

        /** No options. */
        interface c extends ApiOptions {
        }
    }

    /** Builds the client of an API; each subclass overrides the form its callers use. */
    public abstract static class AbstractClientBuilder<T extends Client, O> {

        public T a(Context context, Looper looper, AccountClientSettings settings, O options, ApiClient.ApiConnectionCallbacks callbacks, ApiClient.ApiConnectionFailedListener failedListener) {
            return b(context, looper, settings, options, callbacks, failedListener);
        }

        public T b(Context context, Looper looper, AccountClientSettings settings, O options, GoogleApiClient.ConnectionCallbacks callbacks, ConnectionResultCallback failedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }

        public Client buildClient(Context context, Looper looper, ClientSettings settings, Object options, GoogleApiClient.ConnectionCallbacks callbacks, GoogleApiClient.OnConnectionFailedListener failedListener) {
            throw new UnsupportedOperationException("buildClient must be implemented");
        }
    }
}

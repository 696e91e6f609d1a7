package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import androidx.collection.ArraySet;

import com.google.android.gms.common.ConnectionResult;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** Runs API calls for all entry points on one handler thread; one instance per process. */
public final class GoogleApiManager {
    public static final Object lock = new Object();
    public static GoogleApiManager instance;

    public final Context context;
    public final Handler handler;
    public final AtomicInteger requestCounter = new AtomicInteger(1);
    /** The connection of each API key. */
    public final Map<Object, a> l = new ConcurrentHashMap<>();
    public ConnectionlessLifecycleHelper connectionlessHelper;
    public final ArraySet<ApiKey<?>> connectionlessKeys = new ArraySet<>();

    /** The connection of one API: reports failures to the calls waiting on it. */
    public final class a {
        public ConnectionResult lastFailure;

        public final void d(ConnectionResult result, Exception exception) {
            this.lastFailure = result;
        }
    }

    /** The connection of one client to its service: client a, key b, accessor c and scopes d. */
    public final class c {
        public final GoogleApiManager this$0 = GoogleApiManager.this;
        public final Api.Client a;
        public final Object b;
        public AccountAccessor c;
        public java.util.Set<com.google.android.gms.common.api.Scope> d;
        public boolean e;

        public c(Api.Client client, Object key) {
            this.a = client;
            this.b = key;
        }
    }

    public GoogleApiManager(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("GoogleApiHandler", 9);
        thread.start();
        this.handler = new Handler(thread.getLooper());
    }

    public static GoogleApiManager getInstance(Context context) {
        synchronized (lock) {
            if (instance == null) {
                instance = new GoogleApiManager(context.getApplicationContext());
            }
            return instance;
        }
    }

    /** Starts the pending connectionless requests of a lifecycle helper. */
    public final void flushRequests(ConnectionlessLifecycleHelper helper) {
        synchronized (lock) {
            if (connectionlessHelper != helper) {
                connectionlessHelper = helper;
                connectionlessKeys.clear();
            }
            connectionlessKeys.addAll(helper.pendingRequests);
        }
    }
}

/*
 * Wraps Context.bindService and unbindService and keeps the bound connections in a concurrent map;
 * b lazily creates the one shared instance. d does not bind to a package flagged as stopped.
 * Otherwise it records the connection unless it is an UntrackedServiceConnection, binds, and
 * removes the record again if binding fails or throws. a is d with the context's class name as the
 * caller. c unbinds through the recorded entry when there is one and drops that entry.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.RecentlyNonNull;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;
import com.google.android.gms.common.wrappers.Wrappers;

public class ConnectionTracker {
    /**
     * Lock for the double-checked creation in b; c is volatile so a reader that skips the lock
     * still sees a fully built tracker.
     */
    public static final Object b = new Object();
    @Nullable
    public static volatile ConnectionTracker c;
    /**
     * Each tracked connection maps to itself; an entry exists from a bind attempt in d until that
     * bind fails or c runs for it.
     */
    public ConcurrentHashMap<ServiceConnection, ServiceConnection> a = new ConcurrentHashMap<>();

    @SuppressLint({"UntrackedBindService"})
    public void c(@RecentlyNonNull Context context, @RecentlyNonNull ServiceConnection serviceConnection) {
        // Unbind errors are swallowed on both paths, so unbinding twice, or unbinding a connection
        // that was never bound, does not throw.
        if ((serviceConnection instanceof UntrackedServiceConnection) || !this.a.containsKey(serviceConnection)) {
            try {
                context.unbindService(serviceConnection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            }
        } else {
            try {
                ServiceConnection trackedConnection = this.a.get(serviceConnection);
                try {
                    context.unbindService(trackedConnection);
                } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e2) {
                }
            } finally {
                // This runs in finally, so the entry is removed even if something not caught above
                // is thrown.
                this.a.remove(serviceConnection);
            }
        }
    }

    /**
     * Binds and, unless the connection is an UntrackedServiceConnection, records it for c. A target package in the
     * stopped state is not bound and the call returns false. An unknown package counts as not
     * stopped.
     */
    public final boolean d(@RecentlyNonNull Context context, @RecentlyNonNull String callerName, @RecentlyNonNull Intent intent, @RecentlyNonNull ServiceConnection serviceConnection, int flags) {
        ConcurrentHashMap concurrentHashMap;
        ComponentName component = intent.getComponent();
        boolean bound = false;
        boolean stopped;
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            try {
                // 0x200000: the target application is in the stopped state
                stopped = (Wrappers.packageManager(context).getApplicationInfo(packageName, 0).flags & 0x200000) != 0;
            } catch (PackageManager.NameNotFoundException e) {
                stopped = false;
            }
        } else {
            stopped = false;
        }
        if (stopped) {
            Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
        } else if (!(serviceConnection instanceof UntrackedServiceConnection)) {
            concurrentHashMap = this.a;
            ServiceConnection value = serviceConnection;
            // The warning fires only when an equal but different instance is already stored;
            // binding the very same instance again is silent.
            ServiceConnection previous = (ServiceConnection) concurrentHashMap.putIfAbsent(serviceConnection, value);
            if (previous != null && serviceConnection != previous) {
                Object[] objArr = new Object[3];
                objArr[0] = serviceConnection;
                objArr[1] = callerName;
                objArr[2] = intent.getAction();
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", objArr));
            }
            try {
                bound = context.bindService(intent, serviceConnection, flags);
            } catch (Throwable e) {
                // Two-argument remove deletes the entry only if it maps to this instance, so an
                // earlier equal entry survives a failed bind.
                this.a.remove(serviceConnection, serviceConnection);
                throw e;
            }
            if (!bound) {
                this.a.remove(serviceConnection, serviceConnection);
            }
        } else {
            bound = context.bindService(intent, serviceConnection, flags);
        }
        return bound;
    }

    @RecentlyNonNull
    public static ConnectionTracker b() {
        // The second null check, inside the lock, stops two threads that both saw null from each
        // creating a tracker.
        if (c == null) {
            synchronized (b) {
                if (c == null) {
                    c = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker tracker = c;
        SafeParcelHelpers.q(tracker);
        return tracker;
    }

    /**
     * The context's runtime class name becomes the caller named in d's duplicate-binding warning.
     */
    public boolean a(@RecentlyNonNull Context context, @RecentlyNonNull Intent intent, @RecentlyNonNull ServiceConnection serviceConnection, int flags) {
        return d(context, context.getClass().getName(), intent, serviceConnection, flags);
    }
}

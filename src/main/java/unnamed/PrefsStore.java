package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Sign-in storage in shared preferences: the signed-in account and the options it signed in
 * with. One instance per process; lock guards every access.
 */
public final class PrefsStore {
    public static PrefsStore instance;
    public static final Lock instanceLock = new ReentrantLock();

    public final Lock lock = new ReentrantLock();
    public final SharedPreferences preferences;
    public String savedAccount;
    public String savedOptions;

    public PrefsStore(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", Context.MODE_PRIVATE);
    }

    public static PrefsStore getInstance(Context context) {
        instanceLock.lock();
        try {
            if (instance == null) {
                instance = new PrefsStore(context.getApplicationContext());
            }
            return instance;
        } finally {
            instanceLock.unlock();
        }
    }

    /** Reads the stored account of the default signed-in user. */
    public final void loadSavedData() {
        lock.lock();
        try {
            String id = preferences.getString("defaultGoogleSignInAccount", null);
            savedAccount = id == null ? null : preferences.getString("googleSignInAccount:" + id, null);
        } finally {
            lock.unlock();
        }
    }

    /** Reads the stored sign-in options of the default signed-in user. */
    public final void loadSavedSettings() {
        lock.lock();
        try {
            String id = preferences.getString("defaultGoogleSignInAccount", null);
            savedOptions = id == null ? null : preferences.getString("googleSignInOptions:" + id, null);
        } finally {
            lock.unlock();
        }
    }
}

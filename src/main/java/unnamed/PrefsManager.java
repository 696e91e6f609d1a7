/*
 * Provides one shared PrefsManager bound to the application context. On creation it gets the
 * PrefsStore and loads the saved data, then the saved settings. clearAll empties the store's
 * shared preferences while holding the store's lock.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class PrefsManager {
    static public PrefsManager instance;

    static public synchronized PrefsManager getInstance(Context context) {
        synchronized (PrefsManager.class) {
            Context applicationContext = context.getApplicationContext();
            synchronized (PrefsManager.class) {

                // The first caller creates the instance; later callers get the same one, whatever
                // context they pass.
                return instance != null ? instance : (PrefsManager.instance = new PrefsManager(applicationContext));
            }
        }
    }

    public PrefsStore store;


    public PrefsManager(Context context) {
        store=PrefsStore.getInstance(context);
        store.loadSavedData();

        store.loadSavedSettings();
    }




    public final synchronized void clearAll() {
        PrefsStore store = this.store;

        store.lock.lock();
        try {
            SharedPreferences sharedPreferences = store.preferences;

            // apply writes asynchronously, so the lock covers queuing the clear, not the disk
            // write.
            sharedPreferences.edit().clear().apply();
        } finally {
            store.lock.unlock();
        }
    }
}

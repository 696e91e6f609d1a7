package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

/**
 * The measurement runtime of the app: its context, the worker thread its tasks run on, its
 * settings, log, stored preferences and the connector to the measurement service.
 */
public class MeasurementContext {

    /** Runs the runtime's tasks on its worker thread. */
    public static final class TaskRunner {
        public final Handler handler;

        public TaskRunner(Looper looper) {
            this.handler = new Handler(looper);
        }

        /** Fails unless called on the worker thread. */
        public final void checkThread() {
            if (Looper.myLooper() != handler.getLooper()) {
                throw new IllegalStateException("Call expected from worker thread");
            }
        }

        public final void checkOnWorkerThread() {
            checkThread();
        }

        public final void post(Runnable task) {
            handler.post(task);
        }
    }

    /** Settings of the runtime; activeHandle is the component set handling uploads. */
    public static final class Settings {
        public SessionHandle activeHandle;
    }

    /** The measurement settings, read through ConfigService with each setting's default. */
    public static final class Config extends ConfigService {
        public Object getSetting(String appId, ConfigFlag<?> flag) {
            String value = provider.getValue(appId, flag.key);
            return value == null ? flag.defaultValue : value;
        }

        public String getString(String appId, ConfigFlag<?> flag) {
            return String.valueOf(getSetting(appId, flag));
        }

        public long getLong(String appId, ConfigFlag<Long> flag) {
            String value = provider.getValue(appId, flag.key);
            try {
                return value == null ? flag.defaultValue : Long.parseLong(value);
            } catch (NumberFormatException e) {
                return flag.defaultValue;
            }
        }

        public boolean getBoolean(String appId, ConfigFlag<Boolean> flag) {
            String value = provider.getValue(appId, flag.key);
            return value == null ? flag.defaultValue : Boolean.parseBoolean(value);
        }
    }

    /** The app measured: its app id. */
    public static final class Identity {
        public final String appId;

        public Identity(String appId) {
            this.appId = appId;
        }

        public String getAppId() {
            return appId;
        }
    }

    /** Values kept for the session: its start time and the last event logged. */
    public static final class Store {
        public final TimestampStore sessionTimestamp;
        public final AtomicText lastEvent = new AtomicText();

        public Store(TimestampStore sessionTimestamp) {
            this.sessionTimestamp = sessionTimestamp;
        }
    }

    /** A text value set from any thread. */
    public static final class AtomicText {
        public volatile String value;

        public void set(String value) {
            this.value = value;
        }
    }

    /** Restarts the session timer. */
    public static final class SessionManager {
        public long lastRefresh;

        public void refresh() {
            lastRefresh = System.currentTimeMillis();
        }
    }

    /** Hands service replies back to the callers' callbacks. */
    public static final class Utils {
        /** Gives the callback the bytes the service returned, or null when the call failed. */
        public void sendBytes(ResultCallback callback, byte[] bytes) {
            if (callback != null) {
                callback.onResult(null, 0, null, bytes, null);
            }
        }
    }

    /** Starts and stops the connection to the measurement service. */
    public final ServiceConnector serviceConnector = new ServiceConnector();
    public final Config config = new Config();
    public final ThreadUtils threadUtils = new ThreadUtils();
    public final SessionManager sessionManager = new SessionManager();
    public Boolean dataCollectionEnabled;
    public boolean defaultDataCollectionEnabled = true;
    public boolean disabled;
    public MeasurementManager measurementManager;
    public Store store;
    public final Context context;
    public final TaskRunner taskRunner;
    public final Settings settings = new Settings();
    public final AudienceLogger logger = new AudienceLogger();
    public final PreferenceStore preferences;

    public MeasurementContext(Context context) {
        this.context = context.getApplicationContext();
        HandlerThread thread = new HandlerThread("Measurement Worker");
        thread.start();
        this.taskRunner = new TaskRunner(thread.getLooper());
        this.preferences = new PreferenceStore(this.context);
        this.store = new Store(new TimestampStore(preferences.preferences, "session_timestamp"));
    }

    public final Identity getIdentity() {
        return new Identity(context.getPackageName());
    }

    public final Identity getAppInfo() {
        return getIdentity();
    }

    public final AudienceLogger logger() {
        return logger;
    }

    public final Utils utils = new Utils();

    public final Utils utils() {
        return utils;
    }

    public final Strings strings = new Strings();

    public final Strings getStrings() {
        return strings;
    }

    public final Store getStore() {
        return store;
    }

    public final SessionManager getSessionManager() {
        return sessionManager;
    }

    public final boolean isDisabled() {
        return disabled;
    }

    /** Whether data is collected: the explicit setting, else the default. */
    public final boolean isDataCollectionEnabled() {
        return dataCollectionEnabled != null ? dataCollectionEnabled : defaultDataCollectionEnabled;
    }

    public final boolean isDefaultDataCollectionEnabled() {
        return defaultDataCollectionEnabled;
    }

    public final MeasurementManager getMeasurementManager() {
        return measurementManager;
    }

    public final MeasurementManager serviceManager() {
        return measurementManager;
    }

    public final TaskRunner getTaskRunner() {
        return taskRunner;
    }

    public final TaskRunner scheduler() {
        return taskRunner;
    }

    public final TaskRunner getWorker() {
        return taskRunner;
    }

    public final TaskRunner getScheduler() {
        return taskRunner;
    }

    public final AudienceLogger getLogger() {
        return logger;
    }

    public final PreferenceStore getPreferences() {
        return preferences;
    }

    public final ServiceConnector getServiceConnector() {
        return serviceConnector;
    }
}

package unnamed;

import android.content.ComponentName;

import java.util.ArrayList;
import java.util.List;

/**
 * Client of the remote measurement service: queues work until the service is bound and sends
 * events and user properties to it. Play services are not installed, so the service stays
 * unbound and the queued work only waits.
 */
public final class MeasurementManager {
    public final MeasurementContext host;
    public final MeasurementContext app;
    public final MeasurementContext appInstance;
    public final MeasurementContext context;
    public MessageService service;
    public MessageService messageService;
    public MessageService boundService;
    public MessageService remoteService;
    public Runnable pendingTask;
    public final List<Runnable> queue = new ArrayList<>();
    public boolean setUp;
    public boolean initialized;
    public long lastActivity;

    public MeasurementManager(MeasurementContext host) {
        this.host = host;
        this.app = host;
        this.appInstance = host;
        this.context = host;
    }

    /** Sets the service all the aliases refer to. */
    public final void bind(MessageService bound) {
        this.service = bound;
        this.messageService = bound;
        this.boundService = bound;
        this.remoteService = bound;
    }

    public final void ensureSetup() {
        setUp = true;
    }

    public final void ensureInitialized() {
        initialized = true;
    }

    /** Runs queued work once bound; until then it waits. */
    public final void ensureConnected() {
        if (service != null) {
            flushQueue();
        }
    }

    /** The app details sent with each call. */
    public final ParcelableUserData getUserData(boolean withConsent) {
        return null;
    }

    public final void enqueueTask(Runnable task) {
        if (service != null) {
            task.run();
        } else {
            queue.add(task);
        }
    }

    public final void flushQueue() {
        List<Runnable> tasks = new ArrayList<>(queue);
        queue.clear();
        for (Runnable task : tasks) {
            task.run();
        }
    }

    public final void setUserPropertyInternal(MessageService target, UserAttribute property, ParcelableUserData app) {
        if (property != null) {
            target.setUserProperty(property, app);
        }
    }

    public final void sendEvent(MessageService target, EventParcel event, ParcelableUserData app) {
        if (event != null) {
            target.performEventAction(event, null, null);
        }
    }

    public final void onEventSent() {
        markServiceActive();
    }

    public final void markServiceActive() {
        lastActivity = System.currentTimeMillis();
    }

    /** Marks the service active again. */
    public final void refresh() {
        markServiceActive();
    }

    /** After consent settings reached the service: marks it active again. */
    public final void flushConsent() {
        markServiceActive();
    }

    /** After a call to the service returned: marks it active again. */
    public final void afterServiceCall() {
        markServiceActive();
    }

    /** Forgets a service that went away. */
    public static void onServiceDisconnected(MeasurementManager manager, ComponentName name) {
        manager.bind(null);
        manager.host.getLogger().verbose.log("Disconnected from service", name);
    }
}

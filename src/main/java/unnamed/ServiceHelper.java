package unnamed;

/** Runs the measurement service's jobs and wakeful intents for its owner (target, callbacks). */
public final class ServiceHelper {
    public final Object target;
    public final Object callbacks;
    public final AudienceLogger logger = new AudienceLogger();

    public ServiceHelper(Object target) {
        this.target = target;
        this.callbacks = target;
    }

    public final AudienceLogger getLogger() {
        return logger;
    }
}

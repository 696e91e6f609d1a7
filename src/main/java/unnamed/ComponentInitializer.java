/*
 * Runnable run on the owner's worker thread that builds the upload components in a fixed order,
 * initializing five and storing all six on the owner. It then checks the component count, marks
 * the owner initialized and prepares storage. It records the first-open time only if none is
 * stored, and finally schedules an upload.
 */
package unnamed;

public final class ComponentInitializer implements Runnable {
    public final AppInstanceIdManager owner;
    public final AppContextHolder callback;

    public ComponentInitializer(AppInstanceIdManager owner, AppContextHolder object){
        this.owner = owner;
        this.callback = object;
    }

    @Override
    public final void run() {
        final AppInstanceIdManager owner = this.owner;
        // Checks that this runs on the worker thread before any component is built.
        owner.host.getWorker().checkOnWorkerThread();
        UploadStore u0 = new UploadStore(owner);
        u0.initialize();
        owner.store = u0;
        owner.host.settings.activeHandle = owner.handle;

        UploadQueue u1 = new UploadQueue(owner);
        u1.initialize();
        owner.queue = u1;

        UploadValidator u2 = new UploadValidator(owner);
        u2.initialize();
        owner.validator = u2;

        UploadConfig u3 = new UploadConfig(owner);
        u3.initialize();
        owner.config = u3;

        UploadSession u4 = new UploadSession(owner);
        u4.initialize();
        owner.session = u4;

        UploadProcessor u5 = new UploadProcessor(owner);
        owner.processor = u5;

        // A count mismatch is only logged, and setup still goes on to mark the owner initialized.
        if (owner.initializedComponents != owner.expectedComponents) {
            owner.host.getLogger().error.log("Not all upload components initialized", owner.initializedComponents, owner.expectedComponents);
        }

        owner.initialized = true;
        AppInstanceIdManager o = this.owner;
        o.host.getWorker().checkOnWorkerThread();
        UploadStorage y = o.getStorage();
        y.prepare();
        // Record the current time once if no timestamp has been stored yet
        if (o.host.getPreferences().firstOpenTime.get() == 0) {
            TimestampStore z = o.host.getPreferences().firstOpenTime;
            long n = System.currentTimeMillis();
            z.set(n);
        }
        // Scheduling comes last, after the components, the storage and the first-open time are in
        // place.
        o.scheduleUpload();
    }
}

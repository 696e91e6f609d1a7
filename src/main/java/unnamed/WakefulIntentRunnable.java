/*
 * Finishes a wakeful intent. run asks the helper's target, cast to JobServiceCallbacks, whether
 * onStopJob returns true for startId, and only then logs both completion messages and passes the
 * intent to handleIntent. A target of any other type fails the cast with ClassCastException.
 */
package unnamed;

import android.content.Intent;

public final class WakefulIntentRunnable implements Runnable {

    public final ServiceHelper service;

    public final int startId;

    public final AudienceLogger logger;

    public final Intent intent;

    public WakefulIntentRunnable(ServiceHelper service, int startId, AudienceLogger logger, Intent intent) {
        this.service = service;
        this.startId = startId;
        this.logger = logger;
        this.intent = intent;
    }

    @Override
    public final void run() {
        ServiceHelper helper = service;
        int id = startId;
        AudienceLogger log = logger;
        Intent wakefulIntent = intent;
        if (((JobServiceCallbacks) helper.target).onStopJob(id)) {
            log.info.log("Local AppMeasurementService processed last upload request. StartId", id);
            helper.getLogger().info.log("Completed wakeful intent.");
            ((JobServiceCallbacks) helper.target).handleIntent(wakefulIntent);
        }
    }
}

/*
 * Callback contract for job-service work: reporting a finished job, stopping a job by id, and
 * handling an incoming intent.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobServiceCallbacks {

    void jobFinished(JobParameters jobParameters, boolean needsReschedule);

    boolean onStopJob(int jobId);

    void handleIntent(Intent intent);
}

/*
 * Finishes a scheduled job after an upload pass. It logs a verbose message through the given
 * formatter, then tells the service's callbacks that the job is done, passing false for
 * rescheduling. The service's callbacks must be a JobServiceCallbacks, because they are cast to
 * that type.
 */
package unnamed;

import android.app.job.JobParameters;

public final class UploadCompletionRunnable implements Runnable {
    public final ServiceHelper service;
    public final LogFormatter measurement;
    public final JobParameters jobParameters;

    public UploadCompletionRunnable(ServiceHelper service, LogFormatter measurement, JobParameters jobParameters) {
        this.service = service;
        this.measurement = measurement;
        this.jobParameters = jobParameters;
    }

    public final void run() {
        ServiceHelper service = this.service;
        LogFormatter measurement = this.measurement;
        JobParameters jobParameters = this.jobParameters;
        if (service != null) {
            measurement.verbose.log("AppMeasurementJobService processed last upload request.");
            ((JobServiceCallbacks) service.callbacks).jobFinished(jobParameters, false);
            return;
        }
        throw null;
    }
}

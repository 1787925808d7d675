// Stand-in for transport-runtime's JobInfoSchedulerService (Data Transport, not on the class path): the app calls its R8-only completion step.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import android.app.job.JobParameters;
import android.app.job.JobService;

/** The job that runs an upload; this stand-in has no uploads to run. */
public class JobInfoSchedulerService extends JobService {
    @Override
    public boolean onStartJob(JobParameters params) {
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

    /** The upload finished: ends the job without rescheduling. */
    public static void a(JobInfoSchedulerService service, JobParameters params) {
        service.jobFinished(params, false);
    }
}

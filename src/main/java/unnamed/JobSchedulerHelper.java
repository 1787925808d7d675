/*
 * Thin static wrappers over java.time.Duration factories and the JobScheduler work-item API,
 * adding no checks of their own.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Intent;

import java.time.Duration;

// Helpers for durations and JobScheduler work items.
public abstract class JobSchedulerHelper {
    public static Duration tenMinuteDuration() {
        return Duration.ofMinutes(10L);
    }
    public static Duration zeroDuration() {
        return Duration.ofSeconds(0L);
    }
    public static JobWorkItem newJobWorkItem(Intent intent) {
        return new JobWorkItem(intent);
    }
    public static void enqueueJobWork(JobScheduler scheduler, JobInfo info, JobWorkItem item) {
        // The int result of JobScheduler.enqueue is discarded, so callers cannot see whether
        // enqueueing succeeded.
        scheduler.enqueue(info, item);
    }
}

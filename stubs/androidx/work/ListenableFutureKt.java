// Stand-in for work-runtime's ListenableFutureKt (WorkManager, not on the class path): the app calls its R8-only cancellation listener.
package androidx.work;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class ListenableFutureKt {
    /** The future was cancelled: cancels the coroutine job that computes it. */
    public static void e(Job job) {
        job.cancel((CancellationException) null);
    }
}

// Stand-in for work-runtime's ListenableFutureKt (not on the class path).
package androidx.work;

import java.util.concurrent.CancellationException;

import kotlinx.coroutines.Job;

public final class ListenableFutureKt {
    public static void e(Job job) {
        job.cancel((CancellationException) null);
    }
}

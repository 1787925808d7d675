/*
 * Implements Executor as a choice among six ways to run a task, fixed by the variant at
 * construction. The options are posting to the main thread or to disk I/O through
 * ArchTaskExecutor, running inline on the caller's thread, or handing the task to one of three
 * static methods.
 */
package unnamed;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.webkit.WebStorageCompat;

import java.util.concurrent.Executor;

import org.chromium.net.Proxy;

public final class ExecutorDispatcher implements Executor {

    public final int variant;

    public ExecutorDispatcher(int variant) {
        this.variant = variant;
    }

    @Override // java.util.concurrent.Executor
    public final void execute(Runnable runnable) {
        // Values 5 and above, and all negatives, take the default branch.
        switch (this.variant) {
            case 0:
                ArchTaskExecutor.getInstance().postToMainThread(runnable);
                return;
            case 1:
                ArchTaskExecutor.getInstance().executeOnDiskIO(runnable);
                return;
            case 2:
                // Runs synchronously on the calling thread, so execute returns only after the task
                // finishes, and any exception it throws reaches the caller.
                runnable.run();
                return;
            case 3:
                Proxy.a(runnable);
                return;
            case 4:
                WebStorageCompat.b(runnable);
                return;
            default:
                WebStorageCompat.a(runnable);
                return;
        }
    }
}

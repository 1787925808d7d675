// Stand-in for work-runtime's OperationKt (WorkManager, not on the class path): the app calls its R8-only operation body.
package androidx.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class OperationKt {
    /**
     * Runs the block on the executor inside a trace section labelled label, then reports
     * "SUCCESS" (or the failure) to both the live data and the future's completer.
     */
    public static Object a(Executor executor, Tracer tracer, String label, Function0 block, MutableLiveData liveData, CallbackToFutureAdapter.Completer completer) {
        executor.execute(() -> {
            tracer.beginSection(label);
            try {
                block.invoke();
                liveData.postValue("SUCCESS");
                completer.set("SUCCESS");
            } catch (Throwable t) {
                liveData.postValue(t);
                completer.setException(t);
            } finally {
                tracer.endSection();
            }
        });
        return label;
    }
}

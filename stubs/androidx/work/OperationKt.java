// Stand-in for work-runtime's OperationKt (not on the class path).
package androidx.work;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;

import kotlin.jvm.functions.Function0;

public final class OperationKt {
    public static Object a(Executor executor, Tracer tracer, String label, Function0 block, MutableLiveData liveData, CallbackToFutureAdapter.Completer completer) {
        executor.execute(() -> {
            tracer.beginSection(label);
            try {
                block.invoke();
                // Posts a plain string, where WorkManager posts Operation.State objects for
                // success and failure.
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

/*
 * Wraps a ProcessDataManagerImpl as a Kotlin Function0, so a fixed static call on it can be passed
 * as a no-argument lambda. The index chosen at construction decides which of two calls invoke()
 * makes.
 */
package unnamed;

import com.google.firebase.sessions.ProcessDataManagerImpl;

import kotlin.jvm.functions.Function0;

// Function0 that calls ProcessDataManagerImpl.b(impl) for index 0 and ProcessDataManagerImpl.a(impl) otherwise.
public final class ProcessDataManagerInvoker implements Function0<Object> {
    public final ProcessDataManagerImpl manager;
    public final int index;
    public ProcessDataManagerInvoker(ProcessDataManagerImpl manager, int index) {
        this.index = index;
        this.manager = manager;
    }
    @Override public Object invoke() {
        // Any nonzero index, negative values included, takes the a branch; only 0 takes b.
        if (this.index != 0) {
            return ProcessDataManagerImpl.a(this.manager);
        }
        return ProcessDataManagerImpl.b(this.manager);
    }
}

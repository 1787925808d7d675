package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

// Supplier that captures a permit count and hands out the semaphore Striped.semaphore (index 0) or
// Striped.lazyWeakSemaphore (any other index) makes for a stripe with that many permits.
public final class StripedSupplier implements Supplier {
    public final int permits;
    public final int index;

    /**
     * permits is the permit count, passed unchanged on every get(), with no range check here.
     */
    public StripedSupplier(int permits, int index) {
        this.index = index;
        this.permits = permits;
    }

    @Override
    public Object get() {
        switch (this.index) {
            case 0: return Striped.semaphore(1, this.permits).getAt(0);
            // Every index other than 0 gets a plain, non-fair Semaphore.
            default: return Striped.lazyWeakSemaphore(1, this.permits).getAt(0);
        }
    }
}

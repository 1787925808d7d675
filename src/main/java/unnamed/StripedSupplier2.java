package unnamed;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * Mode 0 returns the new non-fair ReentrantLock a Striped.lazyWeakLock stripe gets; any other
 * mode returns a new ReentrantReadWriteLock on every call, never a shared one.
 */
public final class StripedSupplier2 implements Supplier {
    public final int mode;

    public StripedSupplier2(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object get() {
        switch (this.mode) {
            case 0:
                return Striped.lazyWeakLock(1).getAt(0);
            default:
                return new ReentrantReadWriteLock();
        }
    }
}

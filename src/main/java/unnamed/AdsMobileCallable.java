/*
 * Wraps a j23 instance and an index so that call() picks one of two j23 methods. The index is
 * fixed at construction, so each instance always makes the same call.
 */
package unnamed;

import ads_mobile_sdk.j23;

import java.util.concurrent.Callable;

// Callable that calls j23.e() for index 0 and j23.d() otherwise.
public final class AdsMobileCallable implements Callable {
    public final j23 source;
    public final int index;

    public AdsMobileCallable(j23 source, int index) {
        this.index = index;
        this.source = source;
    }

    @Override
    public Object call() {
        switch (this.index) {
            case 0: return this.source.e();
            // Every index other than 0 lands here, negative values included.
            default: return this.source.d();
        }
    }
}

package unnamed;

import androidx.room.InvalidationTracker;

import kotlin.jvm.functions.Function0;

/**
 * Deferred call into the tracker. Mode 0 selects c, 1 selects a and any other value b; the result
 * is returned as is on each call.
 */
public final class InvalidationTrackerSupplier implements Function0 {
    public final int mode;
    public final InvalidationTracker tracker;

    public InvalidationTrackerSupplier(InvalidationTracker invalidationTracker, int i) {
        this.mode = i;
        this.tracker = invalidationTracker;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        InvalidationTracker invalidationTracker = this.tracker;
        switch (i) {
            case 0:
                return InvalidationTracker.c(invalidationTracker);
            case 1:
                return InvalidationTracker.a(invalidationTracker);
            default:
                return InvalidationTracker.b(invalidationTracker);
        }
    }
}

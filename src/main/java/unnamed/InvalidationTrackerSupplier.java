/*
 * A Function0 that defers one of three InvalidationTracker static helpers, chosen by mode, until
 * invoke runs, passing the tracker captured at construction and returning that helper's result.
 */
package unnamed;

import androidx.room.InvalidationTracker;

import kotlin.jvm.functions.Function0;

public final class InvalidationTrackerSupplier implements Function0 {
    public final int mode;
    public final InvalidationTracker tracker;

    public InvalidationTrackerSupplier(InvalidationTracker invalidationTracker, int mode) {
        this.mode = mode;
        this.tracker = invalidationTracker;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return InvalidationTracker.c(this.tracker);
            case 1:
                return InvalidationTracker.a(this.tracker);
            // Modes other than 0 and 1 call b.
            default:
                return InvalidationTracker.b(this.tracker);
        }
    }
}

// Stand-in for work-runtime's ConstraintTracker (WorkManager, not on the class path): the app calls its R8-only listener notification.
package androidx.work.impl.constraints.trackers;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.List;

/** Holds the current state of one constraint (battery, network, storage ...). */
public class ConstraintTracker<T> {
    public T currentState;

    /** Tells each listener of the copied list the tracker's current state. */
    public static void a(List<?> listeners, ConstraintTracker<?> tracker) {
        for (Object listener : listeners) {
            ((ConstraintListener) listener).onConstraintChanged(tracker.currentState);
        }
    }
}

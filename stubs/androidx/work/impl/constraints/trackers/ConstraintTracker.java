// Stand-in for work-runtime's ConstraintTracker (not on the class path).
package androidx.work.impl.constraints.trackers;

import androidx.work.impl.constraints.ConstraintListener;

import java.util.List;

public class ConstraintTracker<T> {
    public T currentState;

    public static void a(List<?> listeners, ConstraintTracker<?> tracker) {
        for (Object listener : listeners) {
            ((ConstraintListener) listener).onConstraintChanged(tracker.currentState);
        }
    }
}

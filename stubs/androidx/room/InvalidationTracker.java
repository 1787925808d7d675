// Stand-in for room-runtime's InvalidationTracker (not on the class path).
package androidx.room;

import kotlin.Unit;

/** Tracks table changes; a refresh may run only while the database is open. */
public class InvalidationTracker {
    public boolean databaseOpen = true;
    public int pendingRefreshes;

    public static Object a(InvalidationTracker tracker) {
        tracker.pendingRefreshes++;
        return Unit.INSTANCE;
    }

    public static Object b(InvalidationTracker tracker) {
        tracker.pendingRefreshes--;
        return Unit.INSTANCE;
    }

    public static Object c(InvalidationTracker tracker) {
        return tracker.databaseOpen;
    }
}

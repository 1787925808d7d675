// Stand-in for room-runtime's InvalidationTracker (Room, not on the class path): the app calls its R8-only refresh callbacks.
package androidx.room;

import kotlin.Unit;

/** Tracks table changes; a refresh may run only while the database is open. */
public class InvalidationTracker {
    public boolean databaseOpen = true;
    public int pendingRefreshes;

    /** A refresh was scheduled: the database is kept open until it completes. */
    public static Object a(InvalidationTracker tracker) {
        tracker.pendingRefreshes++;
        return Unit.INSTANCE;
    }

    /** A refresh completed. */
    public static Object b(InvalidationTracker tracker) {
        tracker.pendingRefreshes--;
        return Unit.INSTANCE;
    }

    /** Whether a refresh may run now. */
    public static Object c(InvalidationTracker tracker) {
        return tracker.databaseOpen;
    }
}

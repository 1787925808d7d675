// Stand-in for work-runtime's generated WorkSpecDao_Impl (WorkManager, not on the class path): the app calls its R8-only updates.
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.WorkDatabase;

import kotlin.Unit;

/** The scheduled works (table workspec). */
public final class WorkSpecDao_Impl {
    public final WorkDatabase database;

    public WorkSpecDao_Impl(WorkDatabase database) {
        this.database = database;
    }

    /** Records why the work was stopped. */
    public static Object f(String id, int stopReason, SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("UPDATE workspec SET stop_reason=? WHERE id=?")) {
            statement.bindLong(1, stopReason);
            statement.bindText(2, id);
            statement.step();
        }
        return Unit.INSTANCE;
    }

    /** Drops the next-run time override set by that override generation. */
    public static Object A(String id, int overrideGeneration, SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE id=? AND next_schedule_time_override_generation=?")) {
            statement.bindText(1, id);
            statement.bindLong(2, overrideGeneration);
            statement.step();
        }
        return Unit.INSTANCE;
    }
}

// Stand-in for work-runtime's generated WorkSpecDao_Impl (not on the class path).
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;

public final class WorkSpecDao_Impl {
    public static Object f(String id, int stopReason, SQLiteConnection connection) {
        SystemIdInfoDao_Impl.step(connection, "UPDATE workspec SET stop_reason=?2 WHERE id=?1", id, stopReason);
        return Unit.INSTANCE;
    }

    public static Object A(String id, int overrideGeneration, SQLiteConnection connection) {
        SystemIdInfoDao_Impl.step(connection, "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE id=?1 AND next_schedule_time_override_generation=?2", id, overrideGeneration);
        return Unit.INSTANCE;
    }
}

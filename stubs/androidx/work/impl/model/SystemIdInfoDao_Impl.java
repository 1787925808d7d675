// Stand-in for work-runtime's generated SystemIdInfoDao_Impl (not on the class path).
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import kotlin.Unit;

public final class SystemIdInfoDao_Impl {
    public static Object a(String workSpecId, int generation, SQLiteConnection connection) {
        return step(connection, "SELECT system_id FROM SystemIdInfo WHERE work_spec_id=?1 AND generation=?2", workSpecId, generation);
    }

    public static Object d(String workSpecId, int generation, SQLiteConnection connection) {
        step(connection, "DELETE FROM SystemIdInfo WHERE work_spec_id=?1 AND generation=?2", workSpecId, generation);
        return Unit.INSTANCE;
    }

    /** Runs sql with ?1 the work's id and ?2 the number; answers the first row's first column, or null. */
    static Integer step(SQLiteConnection connection, String sql, String workSpecId, long number) {
        try (SQLiteStatement statement = connection.prepare(sql)) {
            statement.bindText(1, workSpecId);
            statement.bindLong(2, number);
            return statement.step() ? (int) statement.getLong(0) : null;
        }
    }
}

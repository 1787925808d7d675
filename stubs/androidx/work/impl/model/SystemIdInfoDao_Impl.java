// Stand-in for work-runtime's generated SystemIdInfoDao_Impl (WorkManager, not on the class path): the app calls its R8-only queries.
package androidx.work.impl.model;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.WorkDatabase;

import kotlin.Unit;

/** The job scheduler ids given to each work (table SystemIdInfo). */
public final class SystemIdInfoDao_Impl {
    public final WorkDatabase database;

    public SystemIdInfoDao_Impl(WorkDatabase database) {
        this.database = database;
    }

    /** The system id of the work's generation, or null. */
    public static Object a(String workSpecId, int generation, SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("SELECT system_id FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")) {
            statement.bindText(1, workSpecId);
            statement.bindLong(2, generation);
            return statement.step() ? (Object) (int) statement.getLong(0) : null;
        }
    }

    /** Forgets the system id of the work's generation. */
    public static Object d(String workSpecId, int generation, SQLiteConnection connection) {
        try (SQLiteStatement statement = connection.prepare("DELETE FROM SystemIdInfo WHERE work_spec_id=? AND generation=?")) {
            statement.bindText(1, workSpecId);
            statement.bindLong(2, generation);
            statement.step();
        }
        return Unit.INSTANCE;
    }
}

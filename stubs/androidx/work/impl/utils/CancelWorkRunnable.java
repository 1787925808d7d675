// Stand-in for work-runtime's CancelWorkRunnable (not on the class path).
package androidx.work.impl.utils;

import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.UUID;

/** Cancels works: state CANCELLED (5) unless finished (SUCCEEDED 2, FAILED 3, CANCELLED 5). */
public final class CancelWorkRunnable {
    public static void d(WorkManagerImpl workManager, UUID id) {
        try (SQLiteStatement statement = workManager.workDatabase().connection.prepare("UPDATE workspec SET state=5 WHERE id=? AND state NOT IN (2, 3, 5)")) {
            statement.bindText(1, id.toString());
            statement.step();
        }
    }

    public static void f(WorkDatabase workDatabase, WorkManagerImpl workManager) {
        try (SQLiteStatement statement = workDatabase.connection.prepare("UPDATE workspec SET state=5 WHERE state NOT IN (2, 3, 5)")) {
            statement.step();
        }
    }
}

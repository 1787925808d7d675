// Stand-in for work-runtime's CancelWorkRunnable (WorkManager, not on the class path; the real one is a file facade Kotlin cannot name): the app calls its R8-only cancel steps.
package androidx.work.impl.utils;

import androidx.sqlite.SQLiteStatement;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.WorkManagerImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/** Cancels works: state CANCELLED (5) for works not yet finished (SUCCEEDED 2, FAILED 3, CANCELLED 5). */
public final class CancelWorkRunnable {
    public static void d(WorkManagerImpl workManager, UUID id) {
        cancel(workManager.getWorkDatabase(), id.toString());
    }

    /** Cancels every unfinished work. */
    public static void f(WorkDatabase workDatabase, WorkManagerImpl workManager) {
        List<String> ids = new ArrayList<>();
        try (SQLiteStatement statement = workDatabase.connection.prepare("SELECT id FROM workspec WHERE state NOT IN (2, 3, 5)")) {
            while (statement.step()) {
                ids.add(statement.getText(0));
            }
        }
        for (String id : ids) {
            cancel(workDatabase, id);
        }
    }

    private static void cancel(WorkDatabase workDatabase, String id) {
        try (SQLiteStatement statement = workDatabase.connection.prepare("UPDATE workspec SET state=5 WHERE id=? AND state NOT IN (2, 3, 5)")) {
            statement.bindText(1, id);
            statement.step();
        }
    }
}

// Stand-in for work-runtime's Processor (WorkManager, not on the class path): the app calls its R8-only start-work transaction.
package androidx.work.impl;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

/** Starts the work WorkManager has scheduled. */
public class Processor {
    private final WorkDatabase workDatabase;

    public Processor(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }

    /** Adds the work's tags to tags and returns its worker class name, or null when the work is gone. */
    public static Object a(Processor processor, ArrayList tags, String workSpecId) {
        try (SQLiteStatement statement = processor.workDatabase.connection.prepare("SELECT tag FROM WorkTag WHERE work_spec_id=?")) {
            statement.bindText(1, workSpecId);
            while (statement.step()) {
                tags.add(statement.getText(0));
            }
        }
        try (SQLiteStatement statement = processor.workDatabase.connection.prepare("SELECT worker_class_name FROM workspec WHERE id=?")) {
            statement.bindText(1, workSpecId);
            return statement.step() ? statement.getText(0) : null;
        }
    }
}

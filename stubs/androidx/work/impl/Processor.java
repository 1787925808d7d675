// Stand-in for work-runtime's Processor (not on the class path).
package androidx.work.impl;

import androidx.sqlite.SQLiteStatement;

import java.util.ArrayList;

public record Processor(WorkDatabase workDatabase) {
    public static Object a(Processor processor, ArrayList tags, String workSpecId) {
        try (SQLiteStatement statement = processor.workDatabase().connection.prepare("SELECT tag FROM WorkTag WHERE work_spec_id=?")) {
            statement.bindText(1, workSpecId);
            while (statement.step()) {
                tags.add(statement.getText(0));
            }
        }
        try (SQLiteStatement statement = processor.workDatabase().connection.prepare("SELECT worker_class_name FROM workspec WHERE id=?")) {
            statement.bindText(1, workSpecId);
            // Gives only the worker class name, where WorkManager's Processor returns the whole
            // WorkSpec here.
            return statement.step() ? statement.getText(0) : null;
        }
    }
}

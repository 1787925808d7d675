// Stand-in for work-runtime's WorkDatabase (WorkManager, not on the class path): WorkManager's tables, reached through one connection.
package androidx.work.impl;

import androidx.sqlite.SQLiteConnection;

public abstract class WorkDatabase {
    public final SQLiteConnection connection;

    protected WorkDatabase(SQLiteConnection connection) {
        this.connection = connection;
    }
}

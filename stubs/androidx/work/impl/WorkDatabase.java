// Stand-in for work-runtime's WorkDatabase (not on the class path).
package androidx.work.impl;

import androidx.sqlite.SQLiteConnection;

public abstract class WorkDatabase {
    public final SQLiteConnection connection;

    protected WorkDatabase(SQLiteConnection connection) {
        this.connection = connection;
    }
}

// Stand-in for work-runtime's generated WorkDatabase_Impl (not on the class path).
package androidx.work.impl;

import androidx.sqlite.SQLiteConnection;

public final class WorkDatabase_Impl extends WorkDatabase {
    /** The DAO of one table. */
    public record Dao(WorkDatabase database, String table) {
    }

    public WorkDatabase_Impl(SQLiteConnection connection) {
        super(connection);
    }

    /**
     * Each call builds a new Dao naming only a table; WorkManager's generated accessors cache one
     * DAO.
     */
    public static Object g(WorkDatabase_Impl db) { return new Dao(db, "workspec"); }
    public static Object h(WorkDatabase_Impl db) { return new Dao(db, "Dependency"); }
    public static Object i(WorkDatabase_Impl db) { return new Dao(db, "WorkTag"); }
    public static Object j(WorkDatabase_Impl db) { return new Dao(db, "SystemIdInfo"); }
    public static Object k(WorkDatabase_Impl db) { return new Dao(db, "WorkName"); }
    public static Object l(WorkDatabase_Impl db) { return new Dao(db, "WorkProgress"); }
    public static Object m(WorkDatabase_Impl db) { return new Dao(db, "Preference"); }
    public static Object n(WorkDatabase_Impl db) { return new Dao(db, "RawWorkInfo"); }
}

// Stand-in for work-runtime's generated WorkDatabase_Impl (WorkManager, not on the class path): the app calls its R8-only DAO factories.
package androidx.work.impl;

import androidx.sqlite.SQLiteConnection;
import androidx.work.impl.model.SystemIdInfoDao_Impl;
import androidx.work.impl.model.WorkSpecDao_Impl;

/** Each factory makes the DAO of one WorkManager table. */
public final class WorkDatabase_Impl extends WorkDatabase {
    /** DAO of a table the app never queries itself. */
    public static final class Dao {
        public final WorkDatabase database;
        public final String table;

        Dao(WorkDatabase database, String table) {
            this.database = database;
            this.table = table;
        }
    }

    public WorkDatabase_Impl(SQLiteConnection connection) {
        super(connection);
    }

    public static Object g(WorkDatabase_Impl db) { return new WorkSpecDao_Impl(db); }

    public static Object h(WorkDatabase_Impl db) { return new Dao(db, "Dependency"); }

    public static Object i(WorkDatabase_Impl db) { return new Dao(db, "WorkTag"); }

    public static Object j(WorkDatabase_Impl db) { return new SystemIdInfoDao_Impl(db); }

    public static Object k(WorkDatabase_Impl db) { return new Dao(db, "WorkName"); }

    public static Object l(WorkDatabase_Impl db) { return new Dao(db, "WorkProgress"); }

    public static Object m(WorkDatabase_Impl db) { return new Dao(db, "Preference"); }

    public static Object n(WorkDatabase_Impl db) { return new Dao(db, "RawWorkInfo"); }
}

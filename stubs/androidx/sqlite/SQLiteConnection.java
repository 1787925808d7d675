// Stand-in for androidx.sqlite's SQLiteConnection (sqlite, not on the class path; WorkManager's and Room's stand-ins query through it).
package androidx.sqlite;

public interface SQLiteConnection {
    SQLiteStatement prepare(String sql);
}

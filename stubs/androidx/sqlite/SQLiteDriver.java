// Stand-in for androidx.sqlite's SQLiteDriver (sqlite, not on the class path; Room's stand-ins open connections with it).
package androidx.sqlite;

public interface SQLiteDriver {
    SQLiteConnection open(String fileName);
}

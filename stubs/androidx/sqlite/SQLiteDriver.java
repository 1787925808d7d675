// Stand-in for androidx.sqlite's SQLiteDriver (not on the class path).
package androidx.sqlite;

public interface SQLiteDriver {
    SQLiteConnection open(String fileName);
}

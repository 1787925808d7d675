// Stand-in for androidx.sqlite's SQLiteConnection (not on the class path).
package androidx.sqlite;

public interface SQLiteConnection {
    SQLiteStatement prepare(String sql);
}

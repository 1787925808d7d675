// Stand-in for room-runtime's ConnectionPoolImpl (not on the class path).
package androidx.room.coroutines;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteDriver;
import androidx.sqlite.SQLiteStatement;

public final class ConnectionPoolImpl {
    public static SQLiteConnection a(SQLiteDriver driver, String fileName) {
        return driver.open(fileName);
    }

    /** Opens a reader connection: it may only query. */
    public static SQLiteConnection b(SQLiteDriver driver, String fileName) {
        SQLiteConnection connection = driver.open(fileName);
        try (SQLiteStatement statement = connection.prepare("PRAGMA query_only = 1")) {
            statement.step();
        }
        return connection;
    }

    public static SQLiteConnection c(SQLiteDriver driver, String fileName) {
        return driver.open(fileName);
    }
}

package unnamed;

import androidx.room.coroutines.ConnectionPoolImpl;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

/**
 * Defers one ConnectionPoolImpl call on the stored driver and file name until invoked. Mode 0
 * calls a, 1 calls b and any other value c, with a fresh call each time.
 */
public final class ConnectionPoolSupplier implements Function0 {
    public final int mode;
    public final SQLiteDriver driver;
    public final String fileName;

    public ConnectionPoolSupplier(SQLiteDriver driver, String str, int i) {
        this.mode = i;
        this.driver = driver;
        this.fileName = str;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        SQLiteDriver driver = this.driver;
        String str = this.fileName;
        switch (i) {
            case 0:
                return ConnectionPoolImpl.a(driver, str);
            case 1:
                return ConnectionPoolImpl.b(driver, str);
            default:
                return ConnectionPoolImpl.c(driver, str);
        }
    }
}

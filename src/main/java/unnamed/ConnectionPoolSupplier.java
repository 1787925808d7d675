/*
 * A Kotlin Function0 that defers a call on ConnectionPoolImpl for one driver and file name until
 * invoke runs, choosing among three static helpers by the mode fixed at construction.
 */
package unnamed;

import androidx.room.coroutines.ConnectionPoolImpl;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

public final class ConnectionPoolSupplier implements Function0 {
    public final int mode;
    public final SQLiteDriver driver;
    public final String fileName;

    public ConnectionPoolSupplier(SQLiteDriver driver, String fileName, int mode) {
        this.mode = mode;
        this.driver = driver;
        this.fileName = fileName;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return ConnectionPoolImpl.a(this.driver, this.fileName);
            case 1:
                return ConnectionPoolImpl.b(this.driver, this.fileName);
            // Any mode other than 0 or 1, negatives included, falls through to helper c.
            default:
                return ConnectionPoolImpl.c(this.driver, this.fileName);
        }
    }
}

/*
 * Binds a JavaDataStorage instance into a one-argument Kotlin function whose input is either a
 * datastore corruption error or a Context, depending on kind.
 */
package unnamed;

import android.content.Context;

import androidx.datastore.core.CorruptionException;

import com.google.firebase.datastorage.JavaDataStorage;

import kotlin.jvm.functions.Function1;

public final class DataStorageFunction implements Function1 {
    public final int kind;
    public final JavaDataStorage storage;

    public DataStorageFunction(JavaDataStorage javaDataStorage, int kind) {
        this.kind = kind;
        this.storage = javaDataStorage;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // Kind 0 expects a CorruptionException as input; every other kind expects a Context, and
        // any other input type fails with ClassCastException.
        switch (this.kind) {
            case 0:
                return JavaDataStorage.b(this.storage, (CorruptionException) value);
            default:
                return JavaDataStorage.a(this.storage, (Context) value);
        }
    }
}

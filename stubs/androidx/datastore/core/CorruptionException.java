// Stand-in for AndroidX DataStore's CorruptionException (androidx.datastore:datastore-core): DataStore is not on the class path.
package androidx.datastore.core;

import java.io.IOException;

/** The stored data could not be read back. */
public class CorruptionException extends IOException {
    public CorruptionException(String message, Throwable cause) {
        super(message, cause);
    }
}

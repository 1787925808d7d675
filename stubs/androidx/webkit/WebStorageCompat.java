// Stand-in for webkit's WebStorageCompat (not on the class path).
package androidx.webkit;

import android.os.Handler;
import android.os.Looper;

public final class WebStorageCompat {
    public static void a(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    public static void b(Runnable callback) {
        a(callback);
    }
}

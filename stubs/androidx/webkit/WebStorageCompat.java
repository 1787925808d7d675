// Stand-in for AndroidX webkit's WebStorageCompat (androidx.webkit:webkit): the app calls R8-only members absent from the published AAR.
package androidx.webkit;

import android.os.Handler;
import android.os.Looper;

/** WebView storage helpers; their done-callbacks run on the main thread. */
public final class WebStorageCompat {
    /** Hands a done-callback of a browsing-data deletion to the main thread. */
    public static void a(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Hands a done-callback of a per-site deletion to the main thread. */
    public static void b(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }
}

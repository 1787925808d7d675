// Stand-in for AndroidX webkit's WebViewCompat (androidx.webkit:webkit): the app calls an R8-only member absent from the published AAR.
package androidx.webkit;

/** WebView helpers. */
public final class WebViewCompat {
    /** Told when WebView has started up. */
    public interface WebViewStartUpCallback {
        void onSuccess();
    }

    /** Posted once start-up is done: tells the callback. */
    public static void a(WebViewStartUpCallback callback) {
        callback.onSuccess();
    }
}

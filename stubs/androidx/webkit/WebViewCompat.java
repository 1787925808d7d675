// Stand-in for webkit's WebViewCompat (not on the class path).
package androidx.webkit;

public final class WebViewCompat {
    public interface WebViewStartUpCallback {
        void onSuccess();
    }

    public static void a(WebViewStartUpCallback callback) {
        callback.onSuccess();
    }
}

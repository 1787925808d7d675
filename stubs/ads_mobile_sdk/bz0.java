// Stand-in for the Next-Gen ads SDK's R8-named bz0 (not served).
package ads_mobile_sdk;

import android.os.IBinder;

public final class bz0 {
    public static Object a(IBinder binder) {
        return binder;
    }
}

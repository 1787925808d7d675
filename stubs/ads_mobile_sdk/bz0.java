// Stand-in for the GMA Next-Gen SDK's R8-named class ads_mobile_sdk.bz0 (ads-mobile-sdk, not served): turns a service binder into its interface.
package ads_mobile_sdk;

import android.os.IBinder;

public final class bz0 {
    /** The services answer in-process, so the binder is its own interface. */
    public static Object a(IBinder binder) {
        return binder;
    }
}
